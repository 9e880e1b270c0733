/*
 * Success callback for the plain status move written by StatusUpdateClickListener; it shows a
 * short fixed toast through the adapter's context.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class StatusSuccessListener implements OnSuccessListener<Void> {

    public final StatusUpdateClickListener owner;

    public StatusSuccessListener(StatusUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        Toast.makeText(owner.owner.owner.owner.mContext, "لقد تم نقل مقاس الزبون بنجاح", Toast.LENGTH_SHORT).show();

    }

}
