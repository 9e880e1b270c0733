package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

    /**
     * Failure callback for the confirmed client status update; takes no action.
     */
    public final class ConfirmFailureListener implements OnFailureListener {
        @Override
        public void onFailure(Exception e) { /// عند الفشل

        }
    }
