package com.DalnoNia.Debt;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * Confirmed path of a delivery. It performs the same two writes as DeliverOrderClickListener once
 * the user accepts the alert.
 */
public final class ConfirmDeliverOrderListener implements SweetAlertDialog.OnSweetClickListener {
    public final DeliverOrderClickListener deliverListener;

    public ConfirmDeliverOrderListener(DeliverOrderClickListener deliverListener) {
        super();
        this.deliverListener = deliverListener;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        try {

            // The alert is closed and the owning dialog is hidden before any write starts.
            sDialog.dismissWithAnimation();
            deliverListener.dialog.hide();

            final HashMap<String, Object> updateInfo = new HashMap<String, Object>();

            updateInfo.put("status_recived", "1");
            updateInfo.put("status", "3");
            // Only the two status keys change under Client/address/rowKey. updateChildren leaves
            // the other fields as they are.
            FirebaseDatabase.
                    getInstance()
                    .getReference()

                    .child("Client")
                    .child(deliverListener.clientListener.popupListener.adapter.address).
                    child(deliverListener.clientListener.popupListener.adapter.getRef(deliverListener.clientListener.popupListener.holder.getAdapterPosition()).getKey()).
                    updateChildren(updateInfo)
                    .addOnSuccessListener(new UpdateSuccessToastListener(this))
                    .addOnFailureListener(new IgnoreUpdateFailureListener());

            // This replaces the adapter's shared backupReference, so later users of that field see
            // this client's path.
            deliverListener.clientListener.popupListener.adapter.backupReference = FirebaseDatabase.getInstance().
                    getReference().child("paymentReciveClient").child(deliverListener.clientListener.popupListener.client.getUserId())
                    .child(deliverListener.clientListener.popupListener.client.getIdtransactionData());


            // Keeps the path cached so the push below is queued while offline.
            deliverListener.clientListener.popupListener.adapter.backupReference.keepSynced(true);
            // Whole seconds since the epoch. For example, 98765432 ms gives 98765.
            long now = System.currentTimeMillis() / 1000;

            final HashMap<String, Object> postBackUp = new HashMap<>();

            postBackUp.put("day_Payments", now + "");
            postBackUp.put("name", "" + deliverListener.clientListener.popupListener.client.getName());
            postBackUp.put("price", "" + deliverListener.clientListener.popupListener.client.getPrice());

            String price_remaining2 = deliverListener.clientListener.popupListener.client.getPrice_remaining();

            postBackUp.put("price_remaining", price_remaining2);

            String totalprice = deliverListener.clientListener.popupListener.client.getTotal_after_tax();
            postBackUp.put("total_after_tax", totalprice);
            postBackUp.put("tax", deliverListener.clientListener.popupListener.client.getTax());
            // Stored as "0". This record takes no payment.
            postBackUp.put("price_paid", "0");

            postBackUp.put("phone", deliverListener.clientListener.popupListener.client.getPhone_number());
            postBackUp.put("idtransactionData", deliverListener.clientListener.popupListener.client.getIdtransactionData());
            postBackUp.put("id", deliverListener.clientListener.popupListener.client.getId());
            postBackUp.put("userId", "" + deliverListener.clientListener.popupListener.adapter.address);
            postBackUp.put("tafolTypeUser", "" + deliverListener.clientListener.popupListener.client.getTafolTypeUser());
            postBackUp.put("status_recived", "1");
            postBackUp.put("typePaymentReciveClient", "2");
            postBackUp.put("status", "3");
            // Each confirmation pushes a new record under a fresh key. Nothing is deduplicated.
            deliverListener.clientListener.popupListener.adapter.backupReference.push().
                    setValue(postBackUp).addOnSuccessListener(new SilentRecordSuccessListener())
                    .addOnFailureListener(new SilentRecordFailureListener());


            // Offline the success toast would wait for the server, so this one is shown at once.
            if (!myadapter.isOnline(deliverListener.clientListener.popupListener.adapter.context)) {
                Toast.makeText(deliverListener.clientListener.popupListener.adapter.context, "لقد تم تسليم العمل للعميل ( " + deliverListener.clientListener.popupListener.client.getName() + " )بنجاح  ", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.toString();
        }
    }
}
