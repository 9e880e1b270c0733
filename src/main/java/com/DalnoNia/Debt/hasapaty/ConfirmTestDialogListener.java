/*
 * Confirm button of the account-not-activated warning; it only closes the dialog, with animation.
 */
package com.DalnoNia.Debt.hasapaty;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmTestDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
