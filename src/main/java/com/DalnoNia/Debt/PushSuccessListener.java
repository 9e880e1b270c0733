/*
 * Success callback for ConfirmClickListener's paymentReciveClient push; onSuccess takes no action
 * at all.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

 public final class PushSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void unused) {          /// عند انجاح التسجيل

    }
}
