/*
 * Success callback that does nothing; it is used for the background client id write.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SilentUpdateSuccessListener implements OnSuccessListener<Void> {


    @Override
    public void onSuccess(Void aVoid) {

    }
}
