package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Provide a dismiss action to the alert dialog.
 */
final class DismissClickListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {

    DismissClickListener() {
    }

    @Override
    public final void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
        // Only closes the dialog; confirming has no other effect.
        sDialog.dismissWithAnimation();
    }
}
