/*
 * Stores the tapped status item's index as a string in adapter.shareName, e.g. the third item
 * gives 2, for StatusChangeDialogListener to parse as the target status.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;

public final class StatusPickerListener implements DialogInterface.OnClickListener
{
    public final ClientMenuClickListener clientMenuClickListener;

    public StatusPickerListener(ClientMenuClickListener clientMenuClickListener)
    {
        this.clientMenuClickListener = clientMenuClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
		clientMenuClickListener.popupMenuClickListener.adapter.shareName = String.valueOf(i);
    }
}
