package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Drops failures of the confirmed status update.
 */
public final class IgnoreUpdateFailureListener implements OnFailureListener {
    public IgnoreUpdateFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
