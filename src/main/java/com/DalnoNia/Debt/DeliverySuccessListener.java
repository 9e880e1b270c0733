/*
 * Success callback for the delivery update written by ConfirmDeliveryListener; it shows a short
 * fixed toast through the adapter's context, reached over five owner links.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeliverySuccessListener implements OnSuccessListener<Void> {

    public final ConfirmDeliveryListener owner;

    public DeliverySuccessListener(ConfirmDeliveryListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        Toast.makeText(owner.owner.owner.owner.owner.mContext, "لقد تم تسليم العمل بنجاح", Toast.LENGTH_SHORT).show();

    }

}
