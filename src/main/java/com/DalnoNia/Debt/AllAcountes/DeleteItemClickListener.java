/*
 * Asks for confirmation before removing the list item at a position, keeping the dialog it was
 * opened from so the confirm step can close it. The prompt text ends with an Arabic question mark.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import unnamed.DebtDatabaseHelper;

public final class DeleteItemClickListener implements View.OnClickListener {

    public final Dailay_acount activity;
    public final Dialog dialog;
    /**
     * Index into activity.accountList2, read only when the user confirms.
     */
    public final int position;

    public DeleteItemClickListener(Dailay_acount activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(activity);
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(activity.getResources().getString(R.string.mesage_delte_qeed_baseete) + " ؟ ")
                .setConfirmText(activity.getResources().getString(R.string.yes))
                .setConfirmClickListener(new DeleteItemConfirmListener(this, dbHelper))
                .setCancelButton(activity.getResources().getString(R.string.cancel), new DeleteItemCancelListener())
                .show();
    }
}
