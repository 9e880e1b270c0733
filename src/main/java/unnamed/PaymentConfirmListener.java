/*
 * Handles the confirm button of the payment dialog. It checks the typed amount against the
 * client's remaining balance, writes a client update and a payment record to the database, and
 * then refreshes whichever screen owns the adapter. The client and the adapter are reached through
 * the chain paymentListener.deliveryListener.menuListener.outer. The remaining and paid values
 * saved for the client are read from the dialog fields that PriceTextWatcher rewrites on each
 * edit, so they reflect the last edit the watcher processed. Failures inside the handler end in
 * toasts.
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

import java.util.HashMap;

public final  class PaymentConfirmListener implements View.OnClickListener {
   public final   PaymentDialogListener paymentListener ;
    /**
     * The remaining and first-paid fields are read only at save time, and their text is whatever
     * PriceTextWatcher last wrote.
     */
    public final EditText paidField, remainingField, firstPaidField;
    public final Dialog dialog;
    public final ProgressBar progressBar;

    @Override
    public final void onClick(View view) {
        double d ;
        try {

            try {
                // An empty stored remaining balance counts as 0, so any positive amount then fails
                // the larger-than-remaining check: remaining "" and typed 5 give d = 0 and the
                // error below.
                if (paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining().equals("")) {
                    d = 0.0;
                } else {
                    d = Double.parseDouble( paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining() + "");
                }

                // Empty text and exactly "0" are rejected here; "0.0", "00" and negative amounts
                // are rejected after parsing below.
                if (paidField.getText().toString() == "" || paidField.getText().toString().length() <= 0 ||
                        paidField.getText().toString().equals("0")) {
                    paidField.setError("ادخل المبلغ");
                    return;
                }
                // Non-numeric text throws here and the outer catch reports it in a toast. A
                // larger amount keeps the dialog open with an error.
                if (Double.parseDouble(paidField.getText().toString().trim()) <= 0) {
                    paidField.setError("ادخل المبلغ");
                    return;
                }
                // Only a strictly larger amount is rejected: with remaining "100", typing "100"
                // passes, while "100.5" fails.
                if (Double.parseDouble(paidField.getText().toString().trim()) > d) {
                    paidField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                    return;
                }
                // From here on, validation has passed; the dialog is dismissed.
                this.progressBar.setVisibility(View.VISIBLE);
                dialog.dismiss();

                // The client update marks the record received with status "3" and stores the field
                // texts; remaining 100, previously paid 50 and typed 30 give "70.0" and "80.0".
                HashMap recordValues = new HashMap<>();
                recordValues.put("status_recived", "1");
                recordValues.put("status", "3");
                recordValues.put("price_remaining", remainingField.getText().toString());
                recordValues.put("price_paid", firstPaidField.getText().toString());
                boolean saved = true;
                // The id lookup sits inside the try, so a failing getter or update clears saved
                // and shows the exception as a toast, and the payment insert below still runs.
                try {
                    recordValues.put("idtransactionData", paymentListener.deliveryListener.menuListener.outer.client.getIdtransactionData());
                    paymentListener.deliveryListener.menuListener.outer.adapter.databaseHelper.updateClient(recordValues);
                } catch (Exception e2) {
                    saved = false;
                    Toast.makeText(paymentListener.deliveryListener.menuListener.outer.adapter.context
                            , "" + e2, Toast.LENGTH_SHORT).show();
                }

                // Payment time is stored as whole seconds since the epoch, as a string.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                // The payment record is built from the client object's stored values, not the
                // dialog fields, so price_remaining is the balance before this payment; price_paid
                // is the literal "0" and typePaymentReciveClient is "2".
                HashMap map2 = new HashMap<>();
                map2.put("day_Payments", "" + currentTimeMillis);
                map2.put("name", "" + paymentListener.deliveryListener.menuListener.outer.client.getName());
                map2.put("price", "" + paymentListener.deliveryListener.menuListener.outer.client.getPrice());

                map2.put("price_remaining", paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining());
                map2.put("total_after_tax", paymentListener.deliveryListener.menuListener.outer.client.getTotal_after_tax());
                map2.put("tax", paymentListener.deliveryListener.menuListener.outer.client.getTax());

                map2.put("price_paid", "0");
                map2.put("phone", paymentListener.deliveryListener.menuListener.outer.client.getPhone_number());
                map2.put("idtransactionData", paymentListener.deliveryListener.menuListener.outer.client.getIdtransactionData());
                map2.put("id", paymentListener.deliveryListener.menuListener.outer.client.getId());

                map2.put("userId", paymentListener.deliveryListener.menuListener.outer.adapter.userAddress+"");
                map2.put("tafolTypeUser", paymentListener.deliveryListener.menuListener.outer.client.getTafolTypeUser()+"");
                map2.put("status_recived","1");
                map2.put("status","3");
                map2.put("typePaymentReciveClient","2");
                try {
                    map2.put("idtransactionData",paymentListener.deliveryListener.menuListener.outer.client.getIdtransactionData());
                    ClientsAdapter specialAmount = paymentListener.deliveryListener.menuListener.outer.adapter;
                    // insertRecord's long result is narrowed to int and kept on the adapter as
                    // counter.
                    specialAmount.counter = (int) specialAmount.databaseHelper.insertRecord("paymentReciveClient", map2);
                    int i = paymentListener.deliveryListener.menuListener.outer.adapter.counter;


                } catch (Exception e6) {
                    saved = false;
                    Toast.makeText(paymentListener.deliveryListener.menuListener.outer.adapter.context
                            , "" + e6, Toast.LENGTH_SHORT).show();
                }



                // Shown only when neither write above failed.
                if (saved) {
                    Toast.makeText(paymentListener.deliveryListener.menuListener.outer.adapter.context
                            , "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();
                }
                // The class name of the adapter's context picks the refresh: a StatusActivity is
                // restarted, a ClientsMain list is reloaded in place, and any other host only gets
                // the toast.
                String name = paymentListener.deliveryListener.menuListener.outer.adapter.context.getClass().getName();
                Intent intent;
                if (name.contains("StatusActivity")) {
                    intent = new Intent(paymentListener.deliveryListener.menuListener.outer.adapter.context
                            , StatusActivity.class);
                    intent.putExtra("navigationOp", true);
                    // new_m is 3 minus the status read from the client object, so status "1" sends
                    // "2"; any status outside "0" to "3" adds no new_m extra.
                    if (paymentListener.deliveryListener.menuListener.outer.client.getStatus().equals("0")) {
                        intent.putExtra("new_m", "3");
                    }
                    if (paymentListener.deliveryListener.menuListener.outer.client.getStatus().equals("1")) {
                        intent.putExtra("new_m", "2");
                    }
                    if (paymentListener.deliveryListener.menuListener.outer.client.getStatus().equals("2")) {
                        intent.putExtra("new_m", "1");
                    }
                    if (paymentListener.deliveryListener.menuListener.outer.client.getStatus().equals("3")) {
                        intent.putExtra("new_m", "0");
                    }
                    // The new activity is started before the current one is finished, and the
                    // context is cast to Activity, so a non-Activity context throws into the catch
                    // below.
                    paymentListener.deliveryListener.menuListener.outer.adapter.context.startActivity(intent);
                    ((Activity) paymentListener.deliveryListener.menuListener.outer.adapter.context).finish();
                }
                if (name.contains("ClientsMain")) {
                    // The adapter's list is cleared, then replaced by a fresh getAllClients result
                    // from a new DebtDatabaseHelper before notifyDataSetChanged redraws.
                    paymentListener.deliveryListener.menuListener.outer.adapter.clients.clear();

                    DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(paymentListener.deliveryListener.menuListener.outer.adapter.context);
                    paymentListener.deliveryListener.menuListener.outer.adapter.clients = databaseHelper.getAllClients();
                    paymentListener.deliveryListener.menuListener.outer.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception, including a bad number in the amount field, ends the click
                // with a toast.
                Toast.makeText(paymentListener.deliveryListener.menuListener.outer.adapter.context
                        , "" + e, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e5) {
            // Catches anything thrown while the inner handler reports an error, such as while
            // showing its toast, and discards it.
            e5.toString();
        }

    }



    /**
     * Argument order differs from field order: editText1 is the paid-amount field, editText2 the
     * remaining field and editText3 the first-paid field, matching the call in
     * PaymentDialogListener.
     */
    public PaymentConfirmListener(PaymentDialogListener paymentDialog1, EditText editText1, ProgressBar progressBar1,
                                  Dialog dialog1, EditText editText2, EditText editText3) {
        paymentListener = paymentDialog1;
        paidField = editText1;
        progressBar = progressBar1;
        dialog = dialog1;
        remainingField = editText2;
        firstPaidField = editText3;

    }
}
