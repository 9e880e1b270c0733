/*
 * Confirms a delivery from the prompt that DeliverOrderClickListener shows when
 * adapter.connectionWarned is false, and repeats the writes that listener makes directly when the
 * flag is true. It closes the prompt and hides the parent dialog. It then marks the client's entry
 * under Client/<adapter.address>/<row key> as delivered and pushes a record of the delivery under
 * paymentReciveClient/<userId>/<idtransactionData>. Both writes are asynchronous.
 * UpdateSuccessToastListener reports success of the status write, and the record's result is
 * ignored. Every value is reached through deliverListener.clientListener.popupMenuClickListener,
 * which holds the adapter, the row holder and the client.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public final class ConfirmDeliverOrderListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Listener that opened this prompt; its dialog is hidden here and its chain supplies the
     * adapter, holder and client.
     */
    public final DeliverOrderClickListener deliverListener;

    public ConfirmDeliverOrderListener(DeliverOrderClickListener deliverListener) {
        super();
        this.deliverListener = deliverListener;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        try {

            // Both dialogs are closed before any database work, so they close even when a later
            // step throws into the catch below.
            sDialog.dismissWithAnimation();
            deliverListener.dialog.hide();

            final HashMap<String, Object> updateInfo = new HashMap<String, Object>();

            // updateChildren changes only these two keys and leaves the rest of the client entry
            // as it is.
            updateInfo.put("status_recived", "1");
            updateInfo.put("status", "3");
            // The row key is looked up from the holder's adapter position at click time, not from
            // a key stored earlier.
            FirebaseDatabase.
                    getInstance()
                    .getReference()

                    .child("Client")
                    .child(deliverListener.clientListener.popupMenuClickListener.adapter.address).
                    child(deliverListener.clientListener.popupMenuClickListener.adapter.getRef(deliverListener.clientListener.popupMenuClickListener.holder.getAdapterPosition()).getKey()).
                    updateChildren(updateInfo)
                    .addOnSuccessListener(new UpdateSuccessToastListener(this))
                    .addOnFailureListener(new StatusUpdateFailureListener(deliverListener.clientListener.popupMenuClickListener.adapter.context));

            // The reference is stored on the adapter, where other listeners also assign it;
            // keepSynced(true) keeps this path mirrored in the local cache.
            deliverListener.clientListener.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().
                    getReference().child("paymentReciveClient").child(deliverListener.clientListener.popupMenuClickListener.client.getUserId())
                    .child(deliverListener.clientListener.popupMenuClickListener.client.getIdtransactionData());


            deliverListener.clientListener.popupMenuClickListener.adapter.backupReference.keepSynced(true);
            // Dividing milliseconds by 1000 gives whole seconds since the epoch, e.g. 5250 ms
            // becomes 5, written as the string "5".
            long now = System.currentTimeMillis() / 1000;

            final HashMap<String, Object> postBackUp = new HashMap<>();

            postBackUp.put("day_Payments", now + "");
            // Concatenating with "" turns a null name or price into the text "null" rather than a
            // missing value.
            postBackUp.put("name", "" + deliverListener.clientListener.popupMenuClickListener.client.getName());
            postBackUp.put("price", "" + deliverListener.clientListener.popupMenuClickListener.client.getPrice());

            // Remaining and total amounts are copied from the client unchanged, while price_paid
            // is written as "0" for this record.
            String price_remaining2 = deliverListener.clientListener.popupMenuClickListener.client.getPrice_remaining();

            postBackUp.put("price_remaining", price_remaining2);

            String totalprice = deliverListener.clientListener.popupMenuClickListener.client.getTotal_after_tax();
            postBackUp.put("total_after_tax", totalprice);
            postBackUp.put("tax", deliverListener.clientListener.popupMenuClickListener.client.getTax());
            postBackUp.put("price_paid", "0");

            postBackUp.put("phone", deliverListener.clientListener.popupMenuClickListener.client.getPhone_number());
            postBackUp.put("idtransactionData", deliverListener.clientListener.popupMenuClickListener.client.getIdtransactionData());
            postBackUp.put("id", deliverListener.clientListener.popupMenuClickListener.client.getId());
            // userId in the record is the adapter address used in the Client path, not
            // client.getUserId(), which keys the record path above.
            postBackUp.put("userId", "" + deliverListener.clientListener.popupMenuClickListener.adapter.address);
            postBackUp.put("tafolTypeUser", "" + deliverListener.clientListener.popupMenuClickListener.client.getTafolTypeUser());
            postBackUp.put("status_recived", "1");
            postBackUp.put("typePaymentReciveClient", "2");
            postBackUp.put("status", "3");
            // push() gives each record a new unique key, so confirming twice adds two records
            // rather than overwriting one.
            deliverListener.clientListener.popupMenuClickListener.adapter.backupReference.push().
                    setValue(postBackUp).addOnSuccessListener(new SilentRecordSuccessListener())
                    .addOnFailureListener(new SilentRecordFailureListener());


            // Offline, Firebase queues the writes and their callbacks wait for the server, so the
            // toast is shown here instead of by UpdateSuccessToastListener.
            if (!myadapter.isOnline(deliverListener.clientListener.popupMenuClickListener.adapter.context)) {
                Toast.makeText(deliverListener.clientListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العمل للعميل ( " + deliverListener.clientListener.popupMenuClickListener.client.getName() + " )بنجاح  ", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Only exceptions thrown synchronously above land here; failures of the asynchronous
            // writes go to the failure listeners instead.
            Toast.makeText(deliverListener.clientListener.popupMenuClickListener.adapter.context, "حدث خطأ أثناء تسليم العمل للعميل: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
