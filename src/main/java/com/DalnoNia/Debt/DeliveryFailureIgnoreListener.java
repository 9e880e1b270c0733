/*
 * Failure callback for a Play services task that does nothing with the exception it gets.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeliveryFailureIgnoreListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exc) {
    }
}
