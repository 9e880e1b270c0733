package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Drops failures of the delivery status update. The user gets no notice.
 */
public final class IgnoreDeliveryFailureListener implements OnFailureListener {
    public IgnoreDeliveryFailureListener() {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
