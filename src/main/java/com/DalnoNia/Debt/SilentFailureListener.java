/*
 * Receives a task failure and does nothing with it, so the failure goes unreported.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class SilentFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
    }
}
