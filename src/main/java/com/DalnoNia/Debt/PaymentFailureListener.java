/*
 * Failure callback for PayClickListener's paymentReciveClient push; onFailure is empty, so no
 * message appears.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

 public final class PaymentFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) { /// عند الفشل

    }
}
