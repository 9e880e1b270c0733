/*
 * Failure callback for the new user document that SerialCheckListener writes. It shows a short
 * toast on the activity reached through the owner chain, and it does not dismiss the progress
 * dialog.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class CreateFailureListener implements OnFailureListener
{
    public final SerialCheckListener owner;
    public CreateFailureListener(SerialCheckListener o) { owner = o; }

    @Override
    public void onFailure(Exception e)
    {
        Toast.makeText(owner.owner.owner, "لم يتم انشاء الحساب بنجاح", Toast.LENGTH_SHORT).show();
        Objects.toString(e);
    }
}
