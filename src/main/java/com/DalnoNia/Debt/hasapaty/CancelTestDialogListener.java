/*
 * Closes the account-not-activated warning dialog with its dismiss animation when cancel is
 * pressed.
 */
package com.DalnoNia.Debt.hasapaty;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelTestDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
