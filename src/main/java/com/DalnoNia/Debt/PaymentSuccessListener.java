/*
 * Success callback for PayClickListener's paymentReciveClient push; its onSuccess is empty, so
 * nothing is shown.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

   public final class PaymentSuccessListener implements OnSuccessListener<Void> {
        @Override
        public void onSuccess(Void unused) {          /// عند انجاح التسجيل

        }
    }
