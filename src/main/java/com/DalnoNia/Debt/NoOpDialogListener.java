/*
 * Dialog button handler with an empty body; the click is ignored.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
