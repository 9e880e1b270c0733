/*
 * Success callback for the new user document write. It dismisses the progress dialog held by
 * SerialCheckListener, shows a toast, then finishes the registration activity reached through the
 * owner chain.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CreateSuccessListener implements OnSuccessListener<Void>
{
    public final SerialCheckListener owner;
    public CreateSuccessListener(SerialCheckListener o) { owner = o; }

    @Override
    public void onSuccess(Void aVoid)
    {
        String uid = owner.owner.owner.userId;
        owner.dialog.dismissWithAnimation();
        Toast.makeText(owner.owner.owner, "تم انشاء الحساب بنجاح", Toast.LENGTH_SHORT).show();
        owner.owner.owner.finish();
    }
}
