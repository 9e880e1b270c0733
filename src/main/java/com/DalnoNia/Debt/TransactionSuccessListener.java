/*
 * Success callback for the payment record push in SavePaymentClickListener; it takes no action.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TransactionSuccessListener implements OnSuccessListener {

    @Override
    public final void onSuccess(Object obj) {
    }
}
