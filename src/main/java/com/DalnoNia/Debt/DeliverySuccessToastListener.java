/*
 * Success callback for a delivery task: shows a short toast with the client's name, read at
 * callback time through the owning DeliverClickListener's chain of listeners to the adapter's
 * context.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeliverySuccessToastListener implements OnSuccessListener {
    public final DeliverClickListener owner;

    public DeliverySuccessToastListener(DeliverClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        Toast.makeText(this.owner.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العمل للعميل ( " + this.owner.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName() + " ) بنجاح ", Toast.LENGTH_SHORT).show();
    }
}
