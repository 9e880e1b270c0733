/*
 * Runs when the user confirms an item deletion. It closes the prompt and the originating dialog,
 * then sets "status" to "0" on two acount_details rows: first the item's linkedId, then its own
 * id. Only when both updates succeed does it show success and reload the accounts.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.HashMap;

import unnamed.DebtDatabaseHelper;

public final class DeleteItemConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final DeleteItemClickListener parent;
    public final DebtDatabaseHelper helper;

    public DeleteItemConfirmListener(DeleteItemClickListener parent, DebtDatabaseHelper helper) {
        this.parent = parent;
        this.helper = helper;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        try {
            sweetAlertDialog.dismissWithAnimation();
            parent.dialog.dismiss();
            HashMap<String, String> data = new HashMap<>();
            data.put("status", "0");
            // The second update runs only if this one returns true.
            if (helper.updateRecord(parent.activity.accountList2.get(parent.position).linkedId, "acount_details", data)) {
                // If this fails after the first succeeded, the linked row keeps status "0" and
                // only a failure toast follows.
                if (helper.updateRecord(parent.activity.accountList2.get(parent.position).id, "acount_details", data)) {
                    Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                    Dailay_acount.reloadAccounts(parent.activity);
                    // Returning here keeps the failure toast below from also showing.
                    return;
                }
                Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, such as an out-of-range position, is logged, reported, and followed
            // by a reload so the list reflects whatever was written before the failure.
            Log.e("DeleteItemConfirm", "Delete failed", e);
            Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
            Dailay_acount.reloadAccounts(parent.activity);
        }
    }
}
