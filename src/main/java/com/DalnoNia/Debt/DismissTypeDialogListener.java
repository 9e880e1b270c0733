/*
 * Click handler that closes the dialog it was given when clicked. It reads and writes no stored
 * data.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class DismissTypeDialogListener implements View.OnClickListener {

    private final Dialog changCartofieDialog;

    public DismissTypeDialogListener(final Dialog changCartofieDialog) {
        this.changCartofieDialog = changCartofieDialog;
    }

    @Override
    public void onClick(final View view) {
        changCartofieDialog.dismiss();
    }
}
