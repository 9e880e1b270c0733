/*
 * Failure callback for a push that drops the exception without logging or showing anything.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class SilentPushFailureListener implements OnFailureListener {
    public SilentPushFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
