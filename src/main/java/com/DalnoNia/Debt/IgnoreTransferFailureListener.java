/*
 * Failure callback that discards the exception, so nothing is logged or shown.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class IgnoreTransferFailureListener implements OnFailureListener {
    public IgnoreTransferFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
