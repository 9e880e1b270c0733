/*
 * Click handler that saves a partial payment from the price dialog: it validates the typed amount
 * against the client's remaining balance, writes the new remaining and paid totals to the client's
 * node under "Client", and pushes a payment record under "paymentReciveClient". Unlike
 * ReceivePriceClickListener it leaves the client's status values untouched and copies them into
 * the record. Any failure after the early read restores the dialog and shows the exception text in
 * a toast.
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

public final class SavePaymentClickListener implements View.OnClickListener {
    public final EditText paymentField;
    /**
     * Gives access to the client, adapter and row holder through its popupMenuClickListener.
     */
    public final ClientMenuClickListener owner;

    public final EditText remainingField;
    public final EditText paidField;
    public final ProgressBar progressBar;
    public final Dialog dialog;

    public SavePaymentClickListener(ClientMenuClickListener owner, EditText paymentField, ProgressBar progressBar, Dialog dialog, EditText remainingField, EditText paidField) {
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
        EditText paymentInput = this.paymentField;
        ClientMenuClickListener clientMenu = this.owner;

            // A throw while reading price_remaining, such as on a null value, ends the click
            // silently.
            try {
                remainingEmpty = clientMenu.popupMenuClickListener.client.getPrice_remaining().equals("");
            } catch (Exception exception) {
                exception.toString();
                return;
            }

        try {
            // An empty stored balance counts as 0, so every non-zero amount is then refused as too
            // large.
            double total = remainingEmpty ? 0 : Double.parseDouble("" + this.owner.popupMenuClickListener.client.getPrice_remaining());
            // Empty text and exactly "0" get an error; other spellings of zero go on to the limit
            // check.
            if (paymentInput.getText().toString() == "" || paymentInput.getText().toString().length() <= 0 || paymentInput.getText().toString().equals("0")) {
                paymentInput.setError("ادخل المبلغ");
            } else if (Double.parseDouble(paymentInput.getText().toString().trim()) > total) {
                paymentInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                this.dialog.hide();

                Map update_product = new HashMap<>();
                update_product.put("price_remaining", this.remainingField.getText().toString());
                update_product.put("price_paid", this.paidField.getText().toString());
                // Only the two totals are updated, keyed by the adapter row at the holder's
                // current position.
                FirebaseDatabase.getInstance().getReference().child("Client").child(clientMenu.popupMenuClickListener.adapter.address).child(clientMenu.popupMenuClickListener.adapter.getRef(clientMenu.popupMenuClickListener.holder.getAdapterPosition()).getKey()).updateChildren(update_product)
                        .addOnSuccessListener(new PaymentSuccessToastListener(this)).addOnFailureListener(new PaymentFailureIgnoreListener());
                // The adapter's shared backupReference is replaced here, so it points at the
                // latest record location set by either save handler.
                clientMenu.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(clientMenu.popupMenuClickListener.client.getUserId()).child(clientMenu.popupMenuClickListener.client.getIdtransactionData());
                clientMenu.popupMenuClickListener.adapter.backupReference.keepSynced(true);

                // Seconds since the epoch, e.g. 12,345 ms becomes 12.
                long currentDate_long = System.currentTimeMillis() / 1000;
                Map all_datad = new HashMap<>();
                all_datad.put("day_Payments", "" + currentDate_long);
                all_datad.put("name", "" + clientMenu.popupMenuClickListener.client.getName());
                all_datad.put("total_after_tax", "" + clientMenu.popupMenuClickListener.client.getTotal_after_tax());
                all_datad.put("tax", "" + clientMenu.popupMenuClickListener.client.getTax());
                all_datad.put("price", "" + clientMenu.popupMenuClickListener.client.getPrice());
                all_datad.put("price_remaining", this.remainingField.getText().toString());
                // The record stores this payment's amount, while the client node above gets the
                // paid total field.
                all_datad.put("price_paid", "" + paymentInput.getText().toString());
                all_datad.put("phone", "" + clientMenu.popupMenuClickListener.client.getPhone_number());
                all_datad.put("idtransactionData", "" + clientMenu.popupMenuClickListener.client.getIdtransactionData());
                all_datad.put("id", clientMenu.popupMenuClickListener.client.getId());
                all_datad.put("userId", "" + clientMenu.popupMenuClickListener.adapter.address);
                all_datad.put("tafolTypeUser", "" + clientMenu.popupMenuClickListener.client.getTafolTypeUser());
                all_datad.put("status_recived", "" + clientMenu.popupMenuClickListener.client.getStatus_recived());
                all_datad.put("status", "" + clientMenu.popupMenuClickListener.client.getStatus());


                all_datad.put("typePaymentReciveClient", "2");
                // Both callbacks on the record push do nothing.
                clientMenu.popupMenuClickListener.adapter.backupReference.push().setValue(all_datad).addOnSuccessListener(new TransactionSuccessListener())
                        .addOnFailureListener(new TransactionFailureIgnoreListener());

                // Offline writes complete only after reconnection, so the toast is shown right
                // away when myadapter.isOnline returns false.
                if (!myadapter.isOnline(clientMenu.popupMenuClickListener.adapter.context)) {
                    Toast.makeText(clientMenu.popupMenuClickListener.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception exception) {
            // Undoes the hide and progress display so the amount can be corrected; a
            // NumberFormatException from the amount parse also ends here.
            this.progressBar.setVisibility(View.GONE);
            this.dialog.show();
            Toast.makeText(view.getContext(), exception.toString(), Toast.LENGTH_SHORT).show();
        }
    }


}
