/*
 * Success callback for the status update in StatusChangeDialogListener: once updateChildren
 * completes, it shows a short toast that the client's measurement was moved, using the adapter
 * context reached through the stored listener.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TransferSuccessToastListener implements OnSuccessListener
{
    public final StatusChangeDialogListener statusChangeDialog;

    public TransferSuccessToastListener(StatusChangeDialogListener self)
    {
        this.statusChangeDialog = self;
    }

    @Override
    public final void onSuccess(Object o)
    {
        Toast.makeText(this.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context,
                "لقد تم نقل مقاس الزبون بنجاح", Toast.LENGTH_SHORT).show();
    }
}
