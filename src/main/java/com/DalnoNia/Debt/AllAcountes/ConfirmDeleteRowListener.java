/*
 * Runs when the user confirms the alert raised by DeleteRowClickListener. It closes the alert and
 * the owner's row dialog, then marks the selected account row as deleted by setting its status to
 * "0" in acount_details. Before that, it does the same to the row that the account's linkedId
 * points at. On success it shows a toast and reloads the owner's list for the current client; a
 * false update or any exception shows a toast instead.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.HashMap;

import unnamed.DebtDatabaseHelper;

public final class ConfirmDeleteRowListener implements SweetAlertDialog.OnSweetClickListener {
    public final DeleteRowClickListener parent;
    public final DebtDatabaseHelper db;

    public ConfirmDeleteRowListener(DeleteRowClickListener parent, DebtDatabaseHelper db) {
        this.parent = parent;
        this.db = db;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        try {
            sDialog.dismissWithAnimation();
            // Both dialogs are closed before any database work, so they are gone even when an
            // update fails.
            this.parent.dialog.dismiss();
            HashMap values = new HashMap();
            values.put("status", "0");
            Toast message;
            // The linked row is marked deleted first, then the row itself
            if (this.db.updateRecord(this.parent.owner.accounts.get(this.parent.position).linkedId, "acount_details", values)) {
                // The selected row's own update runs only after the linked row's update returned
                // true.
                boolean rowUpdateSucess = this.db.updateRecord(this.parent.owner.accounts.get(this.parent.position).id, "acount_details", values);
                if (rowUpdateSucess) {
                    Toast.makeText(this.parent.owner, this.parent.owner.getResources().getString(R.string.delet_suce), Toast.LENGTH_SHORT).show();
                    this.parent.owner.refreshList();
                    this.parent.owner.loadAccounts(this.parent.owner.clientId);
                    return;
                }
                message = Toast.makeText(this.parent.owner, " " + this.parent.owner.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT);
            } else {
                // A false update on the linked row ends here, and the selected row is never
                // updated.
                message = Toast.makeText(this.parent.owner, "" + this.parent.owner.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT);
            }
            message.show();
        } catch (Exception ex) {
            Toast.makeText(this.parent.owner, "" + ex, Toast.LENGTH_SHORT).show();
        }
    }
}
