/*
 * Click handler that dismisses the dialog passed in at construction without saving anything typed
 * into it.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class DismissPhoneDialogListener implements View.OnClickListener {

    private final Dialog changeEditDialog;

    public DismissPhoneDialogListener(final Dialog changeEditDialog) {
        this.changeEditDialog = changeEditDialog;
    }

    @Override
    public void onClick(final View view) {
        changeEditDialog.dismiss();
    }
}
