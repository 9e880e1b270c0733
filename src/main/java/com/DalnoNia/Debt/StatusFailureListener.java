/*
 * Failure callback with an empty body, used for the status move write.
 */
package com.DalnoNia.Debt;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class StatusFailureListener implements OnFailureListener {


    @Override
    public final void onFailure(@NonNull Exception e) {

    }

}
