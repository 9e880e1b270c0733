/*
 * Asks for confirmation before removing the account at a list position. Confirming hands off to
 * DeleteAccountConfirmListener; cancelling only closes the prompt.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import unnamed.DebtDatabaseHelper;

public final class DeleteAccountClickListener implements View.OnClickListener {

    public final Dailay_acount activity;
    /**
     * Used later by the confirm listener as an index into activity.accountList2, so it points into
     * whichever list is current when the user confirms.
     */
    public final int position;

    public DeleteAccountClickListener(Dailay_acount activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A new helper is made per click and used only for the status update; the list reload
        // afterwards goes through activity.dbHelper.
        DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(activity);
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(" " + activity.getResources().getString(R.string.are_you_sure_delete) + " ")
                .setConfirmText(activity.getResources().getString(R.string.yes))
                .setConfirmClickListener(new DeleteAccountConfirmListener(this, dbHelper))
                .setCancelButton(activity.getResources().getString(R.string.cancel), new DeleteAccountCancelListener())
                .show();
    }
}
