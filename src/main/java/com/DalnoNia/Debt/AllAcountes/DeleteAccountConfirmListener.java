/*
 * Runs when the user confirms an account deletion. It closes the prompt and the activity's
 * addDialog, then sets the "status" column of the selected acount_details row to "0" instead of
 * removing the row. On success it reloads the filtered list, rebuilds the adapter and refreshes
 * the summary with the current currency and date fields.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.HashMap;

import unnamed.DebtDatabaseHelper;

public final class DeleteAccountConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final DeleteAccountClickListener parent;
    public final DebtDatabaseHelper helper;

    public DeleteAccountConfirmListener(DeleteAccountClickListener parent, DebtDatabaseHelper helper) {
        this.parent = parent;
        this.helper = helper;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        try {
            sweetAlertDialog.dismissWithAnimation();
            // The nested tries give each stage its own handling: a failure in the update stage
            // shows a toast, while one while dismissing addDialog ends the handler without any
            // update or message.
            try {
                // If this throws, for example when addDialog is null, the record is left
                // unchanged.
                parent.activity.addDialog.dismiss();
                try {
                    HashMap<String, String> data = new HashMap<>();
                    // The same single-entry map is used as the set of column values to write.
                    data.put("status", "0");
                    // A false return shows the failure toast; a position beyond the list throws
                    // and lands in the catch below, which shows the same toast.
                    if (helper.updateRecord(parent.activity.accountList2.get(parent.position).id, "acount_details", data)) {
                        Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.delet_suce), Toast.LENGTH_SHORT).show();
                        // Re-queried after the update so the list reflects the changed status.
                        parent.activity.accountList2 = parent.activity.dbHelper.getFilteredTransactions(
                                parent.activity.currencyType2,
                                parent.activity.firstDateText.getText().toString(),
                                parent.activity.endDateView.getText().toString(),
                                parent.activity.statusFilter);
                        parent.activity.getIntent().getIntExtra("totalBalence", 0);
                        parent.activity.accountAdapter = new AccountListAdapter(parent.activity, parent.activity.accountList2);
                        parent.activity.recyclerView.setAdapter(parent.activity.accountAdapter);
                        // The listener must be set again on each new adapter.
                        parent.activity.accountAdapter.listener = parent.activity;
                        parent.activity.accountAdapter.notifyDataSetChanged();
                        parent.activity.loadAccountSummary(
                                parent.activity.currencyType2,
                                parent.activity.firstDateText.getText().toString(),
                                parent.activity.endDateView.getText().toString());
                    } else {
                        Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any error in the update or reload stage is reported with the same message as
                    // a false update.
                    Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.toString();
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
