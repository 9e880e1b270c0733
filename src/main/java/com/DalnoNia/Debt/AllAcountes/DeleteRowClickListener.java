/*
 * Handles a delete button inside a row dialog by opening a confirmation alert. Its confirm action,
 * ConfirmDeleteRowListener, marks the account at position and its linked row as deleted; its
 * cancel action just closes the alert. The owner, the open dialog and the position are kept so
 * that the confirm step can close the dialog and find the account.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import unnamed.DebtDatabaseHelper;

public final class DeleteRowClickListener implements View.OnClickListener {
    public final AllAcountesCliente owner;
    public final Dialog dialog;
    public final int position;

    public DeleteRowClickListener(AllAcountesCliente owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A new helper is built on each click and handed to the confirm listener.
        DebtDatabaseHelper db = new DebtDatabaseHelper(this.owner);
        new SweetAlertDialog(this.owner, 0).setContentText(this.owner.getResources().getString(R.string.are_you_sure_delete) + "  ").setConfirmText("" + this.owner.getResources().getString(R.string.yes)).setConfirmClickListener(new ConfirmDeleteRowListener(this, db)).setCancelButton("" + this.owner.getResources().getString(R.string.cancel), new CancelDeleteListener()).show();
    }
}
