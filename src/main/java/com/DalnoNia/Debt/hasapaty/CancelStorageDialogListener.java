/*
 * Closes the storage-limit warning dialog with its dismiss animation when its cancel button is
 * pressed.
 */
package com.DalnoNia.Debt.hasapaty;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelStorageDialogListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
