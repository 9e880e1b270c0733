/*
 * Handles the click that delivers a client's order. When the adapter's connectionWarned flag is
 * set, it writes the delivery at once. Otherwise it shows a SweetAlertDialog whose confirm button
 * runs ConfirmDeliverOrderListener, which makes the same writes. Those writes set status_recived
 * "1" and status "3" on Client/<adapter.address>/<row key> and push a record under
 * paymentReciveClient/<userId>/<idtransactionData>. The dialog and remainingPrice passed in by
 * ClientMenuClickListener are read back through this object by ConfirmDeliverOrderListener and
 * DeliveredToastListener.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public final class DeliverOrderClickListener implements View.OnClickListener {
    public final ClientMenuClickListener clientListener;
    /**
     * Dialog hidden once delivery goes ahead, either here or in ConfirmDeliverOrderListener.
     */
    public final Dialog dialog;
    /**
     * Used only in the confirmation text; it is not written to the database.
     */
    public final String remainingPrice;

    public DeliverOrderClickListener(ClientMenuClickListener clientListener, Dialog dialog, String remainingPrice) {
        super();
        this.clientListener = clientListener;
        this.dialog = dialog;
        this.remainingPrice = remainingPrice;
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs and the flag is read again at the second one, so the
        // prompt appears only when the flag is false at that point.
        if (clientListener.popupMenuClickListener.adapter.connectionWarned) {
            try {

                // hide() keeps the dialog instance, unlike the dismiss() used by
                // HideDialogClickListener.
                dialog.hide();

                final HashMap<String, Object> updateInfo = new HashMap<String, Object>();

                updateInfo.put("status_recived", "1");
                updateInfo.put("status", "3");
                // Only the two status keys change. DeliveredToastListener reports success, and
                // DeliveryUpdateFailureListener receives failures with the adapter's context.
                FirebaseDatabase.
                        getInstance()
                        .getReference()

                        .child("Client")
                        .child(clientListener.popupMenuClickListener.adapter.address).
                        child(clientListener.popupMenuClickListener.adapter.getRef(clientListener.popupMenuClickListener.holder.getAdapterPosition()).getKey()).
                        updateChildren(updateInfo)
                        .addOnSuccessListener(new DeliveredToastListener(this))
                        .addOnFailureListener(new DeliveryUpdateFailureListener(clientListener.popupMenuClickListener.adapter.context));

                // Reassigns the adapter's shared backupReference; keepSynced(true) mirrors this
                // path in the local cache.
                clientListener.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().
                        getReference().child("paymentReciveClient").child(clientListener.popupMenuClickListener.client.getUserId())
                        .child(clientListener.popupMenuClickListener.client.getIdtransactionData());


                clientListener.popupMenuClickListener.adapter.backupReference.keepSynced(true);
                // Whole seconds since the epoch, because integer division drops the milliseconds,
                // e.g. 5250 ms gives "5".
                long now = System.currentTimeMillis() / 1000;

                final HashMap<String, Object> postBackUp = new HashMap<>();

                postBackUp.put("day_Payments", now + "");
                // Prefixing with "" writes a null name or price as the text "null".
                postBackUp.put("name", "" + clientListener.popupMenuClickListener.client.getName());
                postBackUp.put("price", "" + clientListener.popupMenuClickListener.client.getPrice());

                String price_remaining2 = clientListener.popupMenuClickListener.client.getPrice_remaining();

                postBackUp.put("price_remaining", price_remaining2);

                String totalprice = clientListener.popupMenuClickListener.client.getTotal_after_tax();
                postBackUp.put("total_after_tax", totalprice);
                postBackUp.put("tax", clientListener.popupMenuClickListener.client.getTax());
                // price_paid is fixed at "0" while price_remaining keeps the client's stored
                // value.
                postBackUp.put("price_paid", "0");

                postBackUp.put("phone", clientListener.popupMenuClickListener.client.getPhone_number());
                postBackUp.put("idtransactionData", clientListener.popupMenuClickListener.client.getIdtransactionData());
                postBackUp.put("id", clientListener.popupMenuClickListener.client.getId());
                // The record's userId is the adapter address, while its path is keyed by
                // client.getUserId().
                postBackUp.put("userId", "" + clientListener.popupMenuClickListener.adapter.address);
                postBackUp.put("tafolTypeUser", "" + clientListener.popupMenuClickListener.client.getTafolTypeUser());
                postBackUp.put("status_recived", "1");
                postBackUp.put("typePaymentReciveClient", "2");
                postBackUp.put("status", "3");
                // Each push() creates a new child key; the result of this write is ignored.
                clientListener.popupMenuClickListener.adapter.backupReference.push().
                        setValue(postBackUp).addOnSuccessListener(new SilentPushSuccessListener())
                        .addOnFailureListener(new SilentPushFailureListener());


                // Firebase holds write callbacks until the server acknowledges, so when offline
                // the success toast is shown here directly.
                if (!myadapter.isOnline(clientListener.popupMenuClickListener.adapter.context)) {
                    Toast.makeText(clientListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العمل ( " + clientListener.popupMenuClickListener.client.getName() + " ) بنجاح  ", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                // Logs under the tag "DeliverOrder" and shows the exception text, covering only
                // errors thrown while building the writes.
                Log.e("DeliverOrder", "Delivery update failed", e);
                Toast.makeText(clientListener.popupMenuClickListener.adapter.context, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        if (!clientListener.popupMenuClickListener.adapter.connectionWarned) {
            // Prompt text includes the client name and remainingPrice; cancelling goes to
            // CancelDismissListener and writes nothing.
            new SweetAlertDialog(clientListener.popupMenuClickListener.adapter.context, SweetAlertDialog.NORMAL_TYPE)

                    .setContentText("هل تريد تسليم العمل  للعميل " +
                            clientListener.popupMenuClickListener.client.getName() + " بدون التوصيل من حساب المبلغ المتبقي ( " +
                            remainingPrice + " )  ؟")
                    .setConfirmText("نعم")
                    .setConfirmClickListener(new ConfirmDeliverOrderListener(this))
                    .setCancelButton("الغاء", new CancelDismissListener())
                    .show();
        }
    }
}
