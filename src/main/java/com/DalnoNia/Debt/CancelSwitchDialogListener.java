/*
 * Cancel handler for the switch-account dialog. It only closes the dialog with its animation and
 * changes no stored setting or sign-in state.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelSwitchDialogListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
