package com.DalnoNia.Debt;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failed id writes are ignored; nothing is shown or retried.
 */
public final class UpdateFailureListener implements OnFailureListener {


    @Override
    public void onFailure(@NonNull Exception e) {

    }
}
