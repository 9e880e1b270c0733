package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the confirmation alert. Nothing is written.
 */
public final class CancelDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public CancelDismissListener() {
        super();
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
