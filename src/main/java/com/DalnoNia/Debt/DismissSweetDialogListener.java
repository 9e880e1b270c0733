package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Listener for dismissing a sweet alert dialog
 */
public final class DismissSweetDialogListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // Only the alert is closed. The picker option has already been handled.
        sDialog.dismissWithAnimation();
    }
}
