/*
 * Success callback for database tasks that does nothing with the result.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpDatabaseSuccessListener implements OnSuccessListener
{
    @Override
    public final void onSuccess(Object o)
    {
    }
}
