/*
 * Failure callback for database tasks that ignores the exception it receives.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpDatabaseFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(Exception e)
    {
    }
}
