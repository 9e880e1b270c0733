/*
 * When the task succeeds, calls the owning StatusActivity's logOutPayment. The task result is a
 * Void and carries nothing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LogOutSuccessListener implements OnSuccessListener {
    public final StatusActivity owner;

    public LogOutSuccessListener(StatusActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        owner.logOutPayment();

    }
}
