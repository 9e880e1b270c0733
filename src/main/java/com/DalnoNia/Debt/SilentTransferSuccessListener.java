/*
 * Success callback for a transfer write that performs no action once the task succeeds.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SilentTransferSuccessListener implements OnSuccessListener<Void> {
    public SilentTransferSuccessListener() {
        super();
    }

    @Override
    public void onSuccess(Void aVoid) {

    }
}
