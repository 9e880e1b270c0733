/*
 * A stateless handler, so one instance can serve any SweetAlert button; it only closes the dialog
 * passed in.
 */
package com.DalnoNia.Debt.AllAcountes;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dismisses a SweetAlert dialog with animation.
 */
public final class DismissAlertOneListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
