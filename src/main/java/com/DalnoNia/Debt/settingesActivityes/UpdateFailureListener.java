/*
 * Failure callback for the name update that takes no action on an error.
 */
package com.DalnoNia.Debt.settingesActivityes;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
    }
}
