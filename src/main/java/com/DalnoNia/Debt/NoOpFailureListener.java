/*
 * Task failure callback with an empty body; the exception is dropped.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(Exception e)
    {
    }
}
