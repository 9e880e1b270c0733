/*
 * Failure callback for the client update in SavePaymentClickListener; the exception is ignored.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class PaymentFailureIgnoreListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exc) {
    }
}
