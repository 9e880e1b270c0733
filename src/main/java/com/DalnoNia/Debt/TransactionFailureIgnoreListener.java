/*
 * Failure callback for the payment record push in SavePaymentClickListener; it ignores the
 * exception.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class TransactionFailureIgnoreListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exc) {
    }
}
