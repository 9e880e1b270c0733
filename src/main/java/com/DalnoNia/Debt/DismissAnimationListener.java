package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Listener for dismissing a sweet alert dialog with animation
 */
public final class DismissAnimationListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // Closes only the alert. The add dialog behind it stays open.
        sDialog.dismissWithAnimation();
    }
}
