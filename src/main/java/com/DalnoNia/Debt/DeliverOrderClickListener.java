package com.DalnoNia.Debt;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * Marks the client's order as delivered. When the adapter's connectionWarned flag is false, it
 * asks for confirmation first.
 */
public final class DeliverOrderClickListener implements View.OnClickListener {
    public final ClientMenuClickListener clientListener;
    public final Dialog dialog;
    public final String remainingPrice;

    public DeliverOrderClickListener(ClientMenuClickListener clientListener, Dialog dialog, String remainingPrice) {
        super();
        this.clientListener = clientListener;
        this.dialog = dialog;
        this.remainingPrice = remainingPrice;
    }

    @Override
    public void onClick(View v) {
        // When the flag is set, the writes happen at once. The second check below only runs the
        // confirmation path, which repeats these writes.
        if (clientListener.this$0.adapter.connectionWarned) {
            try {

                // hide() keeps the dialog object, so it can be shown again later.
                dialog.hide();

                final HashMap<String, Object> updateInfo = new HashMap<String, Object>();

                // Both status values are stored as strings, not numbers.
                updateInfo.put("status_recived", "1");
                updateInfo.put("status", "3");
                // updateChildren merges only these two keys. The client's other fields under the
                // row key stay untouched.
                FirebaseDatabase.
                        getInstance()
                        .getReference()

                        .child("Client")
                        .child(clientListener.this$0.adapter.address).
                        child(clientListener.this$0.adapter.getRef(clientListener.this$0.holder.getAdapterPosition()).getKey()).
                        updateChildren(updateInfo)
                        .addOnSuccessListener(new DeliveredToastListener(this))
                        .addOnFailureListener(new DeliveryUpdateFailureListener(clientListener.this$0.adapter.context));

                // This reference is stored on the adapter and replaced on every delivery, so it
                // always points to the latest client's transaction.
                clientListener.this$0.adapter.backupReference = FirebaseDatabase.getInstance().
                        getReference().child("paymentReciveClient").child(clientListener.this$0.client.getUserId())
                        .child(clientListener.this$0.client.getIdtransactionData());


                // keepSynced keeps this path in the local cache, so the pushed record is queued
                // while offline.
                clientListener.this$0.adapter.backupReference.keepSynced(true);
                // Seconds, not milliseconds. For example, 12345678 ms becomes 12345.
                long now = System.currentTimeMillis() / 1000;

                final HashMap<String, Object> postBackUp = new HashMap<>();

                // Stored as a string, like every other numeric field in this record.
                postBackUp.put("day_Payments", now + "");
                postBackUp.put("name", "" + clientListener.this$0.client.getName());
                postBackUp.put("price", "" + clientListener.this$0.client.getPrice());

                String price_remaining2 = clientListener.this$0.client.getPrice_remaining();

                postBackUp.put("price_remaining", price_remaining2);

                String totalprice = clientListener.this$0.client.getTotal_after_tax();
                postBackUp.put("total_after_tax", totalprice);
                postBackUp.put("tax", clientListener.this$0.client.getTax());
                // Records a payment of zero. This delivery takes no money.
                postBackUp.put("price_paid", "0");

                postBackUp.put("phone", clientListener.this$0.client.getPhone_number());
                postBackUp.put("idtransactionData", clientListener.this$0.client.getIdtransactionData());
                postBackUp.put("id", clientListener.this$0.client.getId());
                postBackUp.put("userId", "" + clientListener.this$0.adapter.address);
                postBackUp.put("tafolTypeUser", "" + clientListener.this$0.client.getTafolTypeUser());
                postBackUp.put("status_recived", "1");
                postBackUp.put("typePaymentReciveClient", "2");
                postBackUp.put("status", "3");
                // push() creates a new unique key on each call, so each tap appends another record
                // instead of overwriting one.
                clientListener.this$0.adapter.backupReference.push().
                        setValue(postBackUp).addOnSuccessListener(new SilentPushSuccessListener())
                        .addOnFailureListener(new SilentPushFailureListener());


                // Offline, the success listener does not fire until the server accepts the write.
                // This toast shows the message right away instead.
                if (!myadapter.isOnline(clientListener.this$0.adapter.context)) {
                    Toast.makeText(clientListener.this$0.adapter.context, "لقد تم تسليم العمل ( " + clientListener.this$0.client.getName() + " ) بنجاح  ", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Log.e("DeliverOrder", "Delivery update failed", e);
                Toast.makeText(clientListener.this$0.adapter.context, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // The confirmation text includes remainingPrice as it was passed in, not as a value read
        // from the client.
        if (!clientListener.this$0.adapter.connectionWarned) {
            new SweetAlertDialog(clientListener.this$0.adapter.context, SweetAlertDialog.NORMAL_TYPE)

                    .setContentText("هل تريد تسليم العمل  للعميل " +
                            clientListener.this$0.client.getName() + " بدون التوصيل من حساب المبلغ المتبقي ( " +
                            remainingPrice + " )  ؟")
                    .setConfirmText("نعم")
                    .setConfirmClickListener(new ConfirmDeliverOrderListener(this))
                    .setCancelButton("الغاء", new CancelDismissListener())
                    .show();
        }
    }
}
