package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class DismissDialogOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogOnClickListener(Dialog dialog) {
this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
dialog.dismiss();
    }
}
