/*
 * Success callback for DeliverClickListener's paymentReciveClient push; onSuccess takes no action
 * at all.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

 public final class ReceiveSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void unused) {          /// عند انجاح التسجيل

    }
}
