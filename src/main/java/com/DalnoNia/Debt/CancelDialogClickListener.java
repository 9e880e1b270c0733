package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for cancel button to close the dialog
 */
public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Hides rather than dismisses, so the same dialog object stays reusable.
        dialog.hide();
    }
}
