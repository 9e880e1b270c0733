/*
 * Shows a short toast naming the client once the status write started by
 * ConfirmDeliverOrderListener succeeds. It reads the context and client through
 * confirmListener.deliverListener.clientListener.popupMenuClickListener when the callback runs.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateSuccessToastListener implements OnSuccessListener<Void> {
    /**
     * Listener whose chain supplies the context and client for the message.
     */
    public final ConfirmDeliverOrderListener confirmListener;

    public UpdateSuccessToastListener(ConfirmDeliverOrderListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Toast
                .makeText(
                        confirmListener.deliverListener.clientListener.popupMenuClickListener.adapter.context,
                        " تم تسليم العمل للعميل ( " +
                                confirmListener.deliverListener.clientListener.popupMenuClickListener.client.getName() + " ) بنجاح ",
                        Toast.LENGTH_SHORT
                )
                .show();
    }
}
