/*
 * Failure callback for a record write that discards the exception and reports nothing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class SilentRecordFailureListener implements OnFailureListener {
    public SilentRecordFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
