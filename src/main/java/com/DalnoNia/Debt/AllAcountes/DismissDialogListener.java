/*
 * SweetAlert button callback that closes the dialog it belongs to, using the library's dismiss
 * animation.
 */
package com.DalnoNia.Debt.AllAcountes;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public DismissDialogListener() {
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
