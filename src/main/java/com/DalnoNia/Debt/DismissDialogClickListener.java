/*
 * Click handler that dismisses the dialog it was constructed with, whichever view receives the
 * click.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
