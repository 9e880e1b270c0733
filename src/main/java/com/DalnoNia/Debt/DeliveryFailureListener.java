package com.DalnoNia.Debt;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failed delivery writes are ignored, and no toast is shown.
 */
public final class DeliveryFailureListener implements OnFailureListener {

    @Override
    public void onFailure(@NonNull Exception e) {

    }

}
