/*
 * Success callback for a push that takes no action when the write completes.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SilentPushSuccessListener implements OnSuccessListener<Void> {
    public SilentPushSuccessListener() {
        super();
    }

    @Override
    public void onSuccess(Void aVoid) {

    }
}
