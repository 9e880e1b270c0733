/*
 * Failure callback for a transfer write that swallows the exception and shows nothing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class SilentTransferFailureListener implements OnFailureListener {
    public SilentTransferFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
