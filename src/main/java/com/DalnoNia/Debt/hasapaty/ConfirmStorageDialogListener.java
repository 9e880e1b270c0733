/*
 * Confirm button of the storage-limit warning; it only closes the dialog with its dismiss
 * animation.
 */
package com.DalnoNia.Debt.hasapaty;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmStorageDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
