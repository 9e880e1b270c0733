package com.DalnoNia.Debt;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ResetPasswordDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final ResetPasswordHost owner;

    public ResetPasswordDialogListener(ResetPasswordHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes the dialog before leaving, then finish() stops Back from returning to the reset
        // screen.
        sweetAlertDialog.dismissWithAnimation();

        ResetPasswordHost host = this.owner;
        Intent intent = new Intent(host.resetPasswordd, Login.class);
        host.resetPasswordd.startActivity(intent);
        host.resetPasswordd.finish();

    }
}
