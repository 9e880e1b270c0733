/*
 * Click handler that records a partial payment against a client. It checks the typed amount
 * against the client's stored remaining balance, updates the client row through the adapter's
 * databaseHelper, and inserts a payment record into the "paymentReciveClient" table. It then
 * refreshes the host screen when its class name matches one of two screens. The remaining and paid
 * values that get saved come from remainingInput and paidInput, which must already hold the
 * recalculated totals when the button is pressed; only the amount field is parsed here. Exceptions
 * outside the two guarded writes land in the outer catch, which hides the progress bar and shows
 * the exception text.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.StatusActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public final class SavePaymentClickListener implements View.OnClickListener {
    public final ClientMenuItemListener menuListener;
    public final EditText amountInput;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    public final EditText remainingInput;
    public final EditText paidInput;

    public SavePaymentClickListener(ClientMenuItemListener menuListener, EditText amountInput, ProgressBar progressBar, Dialog dialog, EditText remainingInput, EditText paidInput) {
        this.menuListener = menuListener;
        this.amountInput = amountInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.remainingInput = remainingInput;
        this.paidInput = paidInput;
    }

    @Override
    public final void onClick(View v) {
        EditText amount_edit = this.amountInput;
        try {
            double remaing_price = 0;
            double paid_price = 0;
            // An empty stored remaining amount leaves remaing_price at 0, so every positive
            // payment is then rejected as too large.
            boolean node_remaing = this.menuListener.outer.client.getPrice_remaining().equals("");
            OptionsMenuClickListener options = this.menuListener.outer;
            if (!node_remaing) {
                remaing_price = Double.parseDouble("" + options.client.getPrice_remaining());
            }
            // An empty amount or "0" shows an error and nothing is saved; so do "0.0" and negative
            // amounts, after parsing below.
            if (amount_edit.getText().toString() != "" && amount_edit.getText().toString().length() > 0 && !amount_edit.getText().toString().equals("0")) {
                paid_price = Double.parseDouble(amount_edit.getText().toString().trim());
                if (paid_price <= 0) {
                    amount_edit.setError("ادخل المبلغ");
                    return;
                }
                // Example: a stored remaining amount of 50 accepts 20 or 50 and rejects 60 with an
                // error on the amount field; nothing is saved in any rejected case.
                if (paid_price > remaing_price) {
                    amount_edit.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                dialog.hide();
                HashMap map = new HashMap<>();
                // These values are copied from the dialog fields as text, not computed from
                // paid_price.
                map.put("price_remaining", this.remainingInput.getText().toString());
                map.put("price_paid", paidInput.getText().toString());
                boolean saved = true;
                try {
                    map.put("idtransactionData", options.client.getIdtransactionData());
                    options.adapter.databaseHelper.updateClient(map);
                } catch (Exception ex) {
                    saved = false;
                    Toast.makeText(options.adapter.context, "" + ex, Toast.LENGTH_SHORT).show();
                }
                // The Firebase reference is stored on the shared adapter and marked keepSynced; it
                // points at paymentReciveClient/<user id>/<transaction id> for this client.
                options.adapter.databaseRef = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient")
                        .child(options.client.getUserId()).child(options.client.getIdtransactionData());
                options.adapter.databaseRef.keepSynced(true);
                // Seconds since the epoch, truncated by integer division: 5,500 ms would become
                // "5".
                long currentDateTime = System.currentTimeMillis() / 1000;
                HashMap map2 = new HashMap<>();
                map2.put("day_Payments", currentDateTime + "");
                map2.put("name", options.client.getName() + "");
                map2.put("total_after_tax", options.client.getTotal_after_tax() + "");
                map2.put("tax", options.client.getTax() + "");
                map2.put("price", options.client.getPrice() + "");
                map2.put("price_remaining", this.remainingInput.getText().toString());
                map2.put("price_paid", amount_edit.getText().toString() + "");
                map2.put("phone", options.client.getPhone_number() + "");
                map2.put("idtransactionData", options.client.getIdtransactionData() + "");
                // Unlike the other entries, id is stored as the getter returns it, and the later
                // idtransactionData put replaces the string form added above with the raw getter
                // value.
                map2.put("id", options.client.getId());
                map2.put("userId", "" + options.adapter.userAddress);
                map2.put("tafolTypeUser", options.client.getTafolTypeUser() + "");
                map2.put("status_recived", options.client.getStatus_recived() + "");
                map2.put("status", options.client.getStatus() + "");
                map2.put("typePaymentReciveClient", "2");
                try {
                    map2.put("idtransactionData", options.client.getIdtransactionData());
                    // The row id returned by insertRecord is narrowed to int and kept in the
                    // adapter's counter.
                    options.adapter.counter = (int) options.adapter.databaseHelper.insertRecord("paymentReciveClient", map2);
                    int resultid=options.adapter.counter;
                } catch (Exception ex) {
                    saved = false;
                    Toast.makeText(options.adapter.context, "" + ex, Toast.LENGTH_SHORT).show();
                }
                // The success toast appears only if neither local write failed. Those failures
                // show in their own toasts.
                if (saved) {
                    Toast.makeText(options.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();
                }
                String className = options.adapter.context.getClass().getName();
                // Host screens are told apart by a class-name substring. From a StatusActivity, a
                // new one is started with new_m set to 3 minus the client's status for statuses 0
                // to 3 (status "1" gives "2"), and any other status adds no new_m. This dialog is
                // then dismissed and the current activity finished.
                if (className.contains("StatusActivity")) {
                    Intent statusActivity = new Intent(options.adapter.context, StatusActivity.class);
                    statusActivity.putExtra("navigationOp", true);
                    if (options.client.getStatus().equals("0")) {
                        statusActivity.putExtra("new_m", "3");
                    }
                    if (options.client.getStatus().equals("1")) {
                        statusActivity.putExtra("new_m", "2");
                    }
                    if (options.client.getStatus().equals("2")) {
                        statusActivity.putExtra("new_m", "1");
                    }
                    if (options.client.getStatus().equals("3")) {
                        statusActivity.putExtra("new_m", "0");
                    }
                    dialog.dismiss();
                    options.adapter.context.startActivity(statusActivity);
                    ((Activity) options.adapter.context).finish();
                }
                // From ClientsMain, the old list is cleared, the adapter's list is replaced by a
                // fresh load from a new DebtDatabaseHelper, and the view is notified.
                if (className.contains("ClientsMain")) {
                    options.adapter.clients.clear();
                    options.adapter.clients = new DebtDatabaseHelper(options.adapter.context).getAllClients();
                    options.adapter.notifyDataSetChanged();
                }
            } else {
                amount_edit.setError("ادخل المبلغ");
            }
        } catch (Exception ex) {
            ex.toString();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(v.getContext(), "" + ex, Toast.LENGTH_SHORT).show();
        }
    }
}
