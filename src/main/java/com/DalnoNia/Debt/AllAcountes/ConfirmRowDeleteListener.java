/*
 * Runs when the user confirms the alert raised by DeleteRowDialogClickListener. It closes the
 * alert and the row dialog, then marks only the selected account row as deleted by setting its
 * status to "0" in acount_details. No linkedId row is touched. On success it shows a toast and
 * reloads the owner's accounts for the current client.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.HashMap;

import unnamed.DebtDatabaseHelper;

public final class ConfirmRowDeleteListener implements SweetAlertDialog.OnSweetClickListener {
    public final DeleteRowDialogClickListener parent;
    public final DebtDatabaseHelper db;

    public ConfirmRowDeleteListener(DeleteRowDialogClickListener parent, DebtDatabaseHelper db) {
        this.parent = parent;
        this.db = db;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        try {
            sDialog.dismissWithAnimation();
            this.parent.dialog.dismiss();
            HashMap values = new HashMap();
            values.put("status", "0");
            // The owner's accounts and position are read at confirm time, so the list must still
            // hold that index.
            boolean updateSucess = this.db.updateRecord(this.parent.owner.accounts.get(this.parent.position).id, "acount_details", values);
            if (updateSucess) {
                Toast.makeText(this.parent.owner, this.parent.owner.getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                this.parent.owner.refreshList();
                this.parent.owner.loadAccounts(this.parent.owner.clientId);
                return;
            }
            Toast.makeText(this.parent.owner, "" + this.parent.owner.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // An exception gets the same failure message as a false update, not the exception
            // text.
            Toast.makeText(this.parent.owner, "" + this.parent.owner.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
        }
    }
}
