package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Only closes the alert with its animation. Nothing else runs.
 */
public final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public DismissDialogListener() {
        super();
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
