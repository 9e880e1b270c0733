/*
 * Click handler for the price dialog's receive button: checks the typed payment against the
 * client's remaining balance, then records it in the database. It updates the client's node under
 * "Client" with new status values and the dialog's remaining and paid totals, and pushes a payment
 * record under "paymentReciveClient" keyed by the client's userId and transaction id. That record
 * location replaces whatever the adapter's shared backupReference held.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public final class ReceivePriceClickListener implements View.OnClickListener {
    public final EditText remainingField;
    /**
     * The amount typed for this payment, as opposed to paidField, which the dialog first fills
     * with the client's price_paid.
     */
    public final EditText paymentField;
    public final ShowPriceDialogListener owner;

    public final EditText paidField;
    public final ProgressBar progressBar;
    public final Dialog dialog;

    public ReceivePriceClickListener(ShowPriceDialogListener owner, EditText paymentField, ProgressBar progressBar, Dialog dialog, EditText remainingField, EditText paidField) {
        this.owner = owner;

        this.paymentField = paymentField;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.remainingField = remainingField;
        this.paidField = paidField;
    }

    @Override
    public final void onClick(View view) {
       boolean remainingEmpty;
       // If reading price_remaining throws, for example on a null value, the click is ignored.
       try {
            remainingEmpty = owner.owner.popupMenuClickListener.client.getPrice_remaining().equals("");
        } catch (Exception e) {
            e.toString();
            return;
        }

        ClientMenuClickListener clientMenu = owner.owner;
        try {
            // An empty stored balance counts as 0, so any non-zero payment then fails the limit
            // check below.
            double total = remainingEmpty ? 0 : Double.parseDouble("" + clientMenu.popupMenuClickListener.client.getPrice_remaining());
            // Empty text and exactly "0" are rejected; other zero forms such as "0.0" pass on to
            // the limit check.
            if (paymentField.getText().toString() == "" || paymentField.getText().toString().length() <= 0 || paymentField.getText().toString().equals("0")) {
                paymentField.setError("ادخل المبلغ");
            } else if (Double.parseDouble(paymentField.getText().toString().trim()) > total) {
                paymentField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The dialog is only hidden, and neither handler below shows it again or hides the
                // progress bar.
                dialog.hide();

                Map update_product = new HashMap<>();
                update_product.put("status_recived", "1");
                update_product.put("status", "3");
                update_product.put("price_remaining", remainingField.getText().toString());
                update_product.put("price_paid", paidField.getText().toString());

                // The client's node key is taken from the adapter row at the holder's current
                // position.
                FirebaseDatabase.getInstance().getReference().child("Client").child(clientMenu.popupMenuClickListener.adapter.address).child(clientMenu.popupMenuClickListener.adapter.getRef(clientMenu.popupMenuClickListener.holder.getAdapterPosition()).getKey()).updateChildren(update_product)
                        .addOnSuccessListener(new PriceReceivedToastListener(this)).addOnFailureListener(new IgnoreTransferFailureListener());

                clientMenu.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(clientMenu.popupMenuClickListener.client.getUserId()).child(clientMenu.popupMenuClickListener.client.getIdtransactionData());
                // keepSynced keeps this location cached locally and in sync even when no listener
                // is attached.
                clientMenu.popupMenuClickListener.adapter.backupReference.keepSynced(true);

                // Seconds since the epoch, e.g. 12,345 ms gives 12, stored as text.
                long currentDate_long = System.currentTimeMillis() / 1000;
                Map all_datad = new HashMap<>();

                all_datad.put("day_Payments", "" + currentDate_long);
                all_datad.put("name", "" + clientMenu.popupMenuClickListener.client.getName());
                all_datad.put("price", "" + clientMenu.popupMenuClickListener.client.getPrice());
                all_datad.put("total_after_tax", "" + clientMenu.popupMenuClickListener.client.getTotal_after_tax());
                all_datad.put("tax", "" + clientMenu.popupMenuClickListener.client.getTax());
                all_datad.put("price_remaining", remainingField.getText().toString());
                // The record keeps only this payment's amount, while the client node gets the
                // dialog's paid total.
                all_datad.put("price_paid", "" + paymentField.getText().toString());
                all_datad.put("phone", "" + clientMenu.popupMenuClickListener.client.getPhone_number());
                all_datad.put("idtransactionData", "" + clientMenu.popupMenuClickListener.client.getIdtransactionData());
                all_datad.put("id", clientMenu.popupMenuClickListener.client.getId());
                all_datad.put("userId", "" + clientMenu.popupMenuClickListener.adapter.address);
                all_datad.put("tafolTypeUser", "" + clientMenu.popupMenuClickListener.client.getTafolTypeUser());

                all_datad.put("status_recived", "3");
                all_datad.put("status", "1");
                all_datad.put("typePaymentReciveClient", "2");


                clientMenu.popupMenuClickListener.adapter.backupReference.push().setValue(all_datad).addOnSuccessListener(new SilentTransferSuccessListener())
                        .addOnFailureListener(new SilentTransferFailureListener());
                // Database writes made offline complete only after reconnection, so the success
                // toast is shown here straight away when myadapter.isOnline returns false.
                if (!myadapter.isOnline(clientMenu.popupMenuClickListener.adapter.context)) {
                    Toast.makeText(clientMenu.popupMenuClickListener.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();
                }


            }
        } catch (NumberFormatException e) {
            paymentField.setError("ادخل المبلغ");
        } catch (Exception e) {
            e.toString();
        }
    }
}
