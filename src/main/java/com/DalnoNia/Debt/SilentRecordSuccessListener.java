/*
 * Success callback for a record write that does nothing when the task completes.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SilentRecordSuccessListener implements OnSuccessListener<Void> {
    public SilentRecordSuccessListener() {
        super();
    }

    @Override
    public void onSuccess(Void aVoid) {
    }
}
