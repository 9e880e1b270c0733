/*
 * Click handler that dismisses its dialog, whatever view was clicked; dismiss removes the dialog's
 * window, while the cancel handlers only hide theirs.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
