/*
 * Validates and saves a payment typed into the price dialog. It uses the client's price_remaining
 * as the ceiling and checks that paymentInput holds a positive number not above it. It then hides
 * the dialog, shows the progress bar, updates the client's row locally with the values from the
 * remaining and paid fields, and inserts a paymentReciveClient record. Finally it either restarts
 * StatusActivity or reloads the ClientsMain list, chosen by the context's class name. Any
 * exception ends the click with a toast showing its text.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.StatusActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PaidConfirmClickListener implements View.OnClickListener {
    /**
     * Amount being paid now. It is validated here and stored as price_paid in the inserted record.
     */
    public final EditText paymentInput;
    /**
     * Its text becomes price_paid in the client's row update, which is separate from the amount in
     * paymentInput.
     */
    public final EditText paidAmountInput;
    public final Dialog dialog;
    /**
     * Its text is saved as price_remaining in both the row update and the record, without being
     * parsed here.
     */
    public final EditText remainingInput;
    public final ProgressBar progressBar;
    public final ShowPriceDialogListener showPriceListener;

    public PaidConfirmClickListener(ShowPriceDialogListener showPriceListener, EditText paymentInput, ProgressBar progress, Dialog dialog,EditText remainingInput, EditText paidAmountInput){
        this.showPriceListener = showPriceListener;
        this.paymentInput = paymentInput;
        this.progressBar = progress;
        this.dialog = dialog;
        this.remainingInput = remainingInput;
        this.paidAmountInput = paidAmountInput;

    }
    @Override
    public final void onClick(View v) {
        double totalRemainingDouble;
        String remaining_price;
        try {
            // A null price_remaining throws here and is caught at the end, which shows the
            // exception text.
            remaining_price = this.showPriceListener.menuListener.outer.client.getPrice_remaining();

            // An empty price_remaining counts as 0, so every positive payment then fails the check
            // below. For example, "" with a payment of 10 sets the error.
            if (!(remaining_price.equals(""))) {
                String priceRemaining = "" + this.showPriceListener.menuListener.outer.client.getPrice_remaining();
                // A non-numeric price_remaining throws NumberFormatException and ends in the catch
                // at the end.
                totalRemainingDouble = Double.parseDouble(priceRemaining);
            } else {
                totalRemainingDouble = 0.0d;
            }

            // Rejects empty input and the exact text "0". Forms such as "0.0", "00" or a negative
            // amount pass this check and are rejected after parsing below.
            if (!this.paymentInput.getText().toString().equals("") && this.paymentInput.getText().toString().length() > 0
                    && !this.paymentInput.getText().toString().equals("0"))
            {
                    // A payment equal to the remaining amount is accepted. With 50 remaining, 50
                    // passes and 50.5 sets the error. Non-numeric text throws and ends the click
                    // with the exception text and the dialog still open.
                    double paymentResponse = Double.parseDouble(this.paymentInput.getText().toString().trim());
                    // For example, "-5" parses to -5.0 and sets the same error as empty input,
                    // leaving the dialog open and nothing saved.
                    if (paymentResponse <= 0) {
                        this.paymentInput.setError("ادخل المبلغ");
                        return;
                    }
                    if (paymentResponse > totalRemainingDouble) {

                        this.paymentInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        return;

                    } else {
                            // The progress bar is shown and the dialog hidden before the writes.
                            // The progress bar is hidden again if an exception reaches the end of
                            // this method.
                            this.progressBar.setVisibility(View.VISIBLE);
                            // The dialog is hidden, not dismissed. Only the StatusActivity path
                            // below dismisses it.
                            this.dialog.hide();
                            // Local row update made of the status columns plus price_remaining and
                            // price_paid, taken as typed from remainingInput and paidAmountInput.
                            HashMap<String, Object> stringMap = new HashMap<>();
                            stringMap.put("status_recived", "1");
                            stringMap.put("status", "3");
                            stringMap.put("price_remaining", remainingInput.getText().toString());
                            stringMap.put("price_paid", paidAmountInput.getText().toString());

                            // saved becomes false if either the row update or the record insert
                            // throws. Later steps still run either way.
                            boolean saved = true;
                            try {
                                // The row key is added inside the try, so a failing getter is
                                // reported by toast and the insert still follows.
                                stringMap.put("idtransactionData", showPriceListener.menuListener.outer.client.getIdtransactionData());
                                showPriceListener.menuListener.outer.adapter.databaseHelper.updateClient(stringMap);

                            } catch (Exception e) {
                                saved = false;
                                Toast.makeText(this.showPriceListener.menuListener.outer.adapter.context, "" + e, Toast.LENGTH_SHORT).show();
                            }
                            // Sets and syncs the adapter's Firebase reference for
                            // paymentReciveClient/userId/idtransactionData. The record below is
                            // stored only through insertRecord.
                            this.showPriceListener.menuListener.outer.adapter.databaseRef = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(this.showPriceListener.menuListener.outer.client.getUserId()).child(showPriceListener.menuListener.outer.client.getIdtransactionData());
                            this.showPriceListener.menuListener.outer.adapter.databaseRef.keepSynced(true);


                            // This is whole seconds since the epoch. For example, 12345678 ms is
                            // stored as "12345".
                            long unixTime = System.currentTimeMillis() / 1000;

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("day_Payments", "" + unixTime);
                            map.put("name", "" + showPriceListener.menuListener.outer.client.getName());


                            map.put("price", "" + showPriceListener.menuListener.outer.client.getPrice());
                            map.put("total_after_tax", "" + showPriceListener.menuListener.outer.client.getTotal_after_tax());
                            map.put("tax", "" + showPriceListener.menuListener.outer.client.getTax());


                            map.put("price_remaining", remainingInput.getText().toString());


                            // The record's price_paid is the amount validated above; for example,
                            // "25" typed into paymentInput is stored as "25". The row update used
                            // paidAmountInput instead.
                            map.put("price_paid", "" + paymentInput.getText().toString());


                            map.put("phone", "" + showPriceListener.menuListener.outer.client.getPhone_number());
                            map.put("idtransactionData", "" + showPriceListener.menuListener.outer.client.getIdtransactionData());
                            map.put("id", showPriceListener.menuListener.outer.client.getId());
                            map.put("userId", "" + showPriceListener.menuListener.outer.adapter.userAddress);
                            map.put("tafolTypeUser", "" + showPriceListener.menuListener.outer.client.getTafolTypeUser());
                            map.put("status_recived", "3");
                            map.put("status", "1");
                            map.put("typePaymentReciveClient", "2");

                            try {
                                map.put("idtransactionData", showPriceListener.menuListener.outer.client.getIdtransactionData());
                                // The value returned by insertRecord is narrowed to int and kept
                                // in adapter.counter.
                                showPriceListener.menuListener.outer.adapter.counter = (int) showPriceListener.menuListener.outer.adapter.databaseHelper.insertRecord("paymentReciveClient", map);
                                int out = showPriceListener.menuListener.outer.adapter.counter;
                            } catch (Exception e) {
                                saved = false;
                                Toast.makeText(this.showPriceListener.menuListener.outer.adapter.context, "" + e, Toast.LENGTH_SHORT).show();
                            }
                            // The success message is shown only if neither write above raised.
                            if (saved) {
                                Toast.makeText(this.showPriceListener.menuListener.outer.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();
                            }

                            // A context class name containing neither StatusActivity nor
                            // ClientsMain leaves the screen unchanged after the toasts.
                            String comparison = this.showPriceListener.menuListener.outer.adapter.context.getClass().getName();

                            if ((comparison.contains("StatusActivity"))) {
                                Intent usersActivity = new Intent(this.showPriceListener.menuListener.outer.adapter.context, StatusActivity.class);
                                usersActivity.putExtra("navigationOp", true);
                                // new_m is 3 minus the old status for "0" to "3"; for example,
                                // status "0" sends "3". Other statuses send no extra, and a null
                                // status throws into the final catch.
                                if (showPriceListener.menuListener.outer.client.getStatus().equals("0"))
                                    usersActivity.putExtra("new_m", "3");
                                if (showPriceListener.menuListener.outer.client.getStatus().equals("1"))
                                    usersActivity.putExtra("new_m", "2");
                                if (showPriceListener.menuListener.outer.client.getStatus().equals("2"))
                                    usersActivity.putExtra("new_m", "1");
                                if (showPriceListener.menuListener.outer.client.getStatus().equals("3"))
                                    usersActivity.putExtra("new_m", "0");
                                // The dialog is dismissed before the new StatusActivity starts,
                                // and then this activity finishes.
                                this.dialog.dismiss();
                                this.showPriceListener.menuListener.outer.adapter.context.startActivity(usersActivity);
                                ((Activity) this.showPriceListener.menuListener.outer.adapter.context).finish();
                            }
                            // ClientsMain replaces the adapter's list from DebtDatabaseHelper and
                            // refreshes it in place.
                            if ((comparison.contains("ClientsMain"))) {
                                showPriceListener.menuListener.outer.adapter.clients.clear();

                                DebtDatabaseHelper loader = new DebtDatabaseHelper(this.showPriceListener.menuListener.outer.adapter.context);
                                ArrayList<Client> newClients = loader.getAllClients();
                                showPriceListener.menuListener.outer.adapter.clients = newClients;
                                showPriceListener.menuListener.outer.adapter.notifyDataSetChanged();

                            }

                    }


            } else {
                // Empty input or exactly "0" lands here with the error set and nothing saved.
                this.paymentInput.setError("ادخل المبلغ");
            }

        } catch ( Exception e) {
            // Parse errors and null client fields end here with the exception text, and the
            // progress bar is hidden.
            this.progressBar.setVisibility(View.GONE);
            Toast.makeText(v.getContext(), "" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
