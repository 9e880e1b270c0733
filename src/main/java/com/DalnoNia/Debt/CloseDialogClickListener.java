/*
 * Click handler that dismisses the DialogHolder it was built with; MenuItemListener attaches it to
 * the detail dialog's back layout.
 */
package com.DalnoNia.Debt;

import android.view.View;

import unnamed.DialogHolder;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final DialogHolder dialogHolder;

    public CloseDialogClickListener(DialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.dismiss();
    }

}
