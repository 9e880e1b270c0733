/*
 * Negative-button handler of the delivery confirmation dialog: it shows a short toast through the
 * adapter's context and cancels the dialog, so no database write happens.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;
import android.widget.Toast;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final StatusUpdateClickListener owner;

    public DialogCancelListener(StatusUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Toast.makeText(owner.owner.owner.owner.mContext, "لم يتم التسليم ", Toast.LENGTH_SHORT).show();
        dialog.cancel();

    }

}
