/*
 * Closes the confirmation dialog, opens the login screen and finishes the reset-password activity.
 */
package com.DalnoNia.Debt;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ResetPasswordDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final ResetPasswordd owner;

    public ResetPasswordDialogListener(ResetPasswordd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

        Intent intent = new Intent(this.owner, Login.class);
        this.owner.startActivity(intent);
        // Because the activity is finished, pressing back from Login does not return to the reset
        // screen.
        this.owner.finish();

    }
}
