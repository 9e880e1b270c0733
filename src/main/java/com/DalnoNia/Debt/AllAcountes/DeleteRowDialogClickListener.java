/*
 * Handles a delete button in a row dialog by opening a confirmation alert. Its confirm action,
 * ConfirmRowDeleteListener, marks only the account at position as deleted; its cancel action just
 * closes the alert. The owner activity, the open dialog and the position are kept for the confirm
 * step, which closes the dialog and looks up the account.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import unnamed.DebtDatabaseHelper;

public final class DeleteRowDialogClickListener implements View.OnClickListener {
    public final AllAcountesCliente owner;
    public final Dialog dialog;
    public final int position;

    public DeleteRowDialogClickListener(AllAcountesCliente owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The helper is created per click and passed to the confirm listener.
        DebtDatabaseHelper db = new DebtDatabaseHelper(this.owner);
        new SweetAlertDialog(this.owner, 0).setContentText(" " + this.owner.getResources().getString(R.string.are_you_sure_delete) + " ").setConfirmText(this.owner.getResources().getString(R.string.yes)).setConfirmClickListener(new ConfirmRowDeleteListener(this, db)).setCancelButton("" + this.owner.getResources().getString(R.string.cancel), new CancelRowDeleteListener()).show();
    }
}
