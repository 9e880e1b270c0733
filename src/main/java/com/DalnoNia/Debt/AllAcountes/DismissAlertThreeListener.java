/*
 * A stateless handler that only closes the dialog it receives, so it can be shared between alerts.
 */
package com.DalnoNia.Debt.AllAcountes;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dismisses a SweetAlert dialog with animation.
 */
public final class DismissAlertThreeListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
