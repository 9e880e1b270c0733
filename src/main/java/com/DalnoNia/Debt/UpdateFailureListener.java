/*
 * Failure callback for database updates that ignores the exception it receives.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {

    public UpdateFailureListener() {
    }

    @Override
    public void onFailure(Exception e) {

    }
}
