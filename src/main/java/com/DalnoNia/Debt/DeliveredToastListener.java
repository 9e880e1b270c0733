/*
 * Shows a short toast naming the client once the status write started by DeliverOrderClickListener
 * succeeds. It reads the context and client through that listener's chain at callback time.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeliveredToastListener implements OnSuccessListener<Void> {
    public final DeliverOrderClickListener deliverListener;

    public DeliveredToastListener(DeliverOrderClickListener deliverListener) {
        super();
        this.deliverListener = deliverListener;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Toast.makeText(deliverListener.clientListener.popupMenuClickListener.adapter.context, " تم تسليم العمل للعميل ( " + deliverListener.clientListener.popupMenuClickListener.client.getName() + " ) بنجاح ", Toast.LENGTH_SHORT).show();
    }
}
