/*
 * Closes the row delete confirmation alert with its animation on cancel, leaving the record and
 * the row dialog behind it open.
 */
package com.DalnoNia.Debt.AllAcountes;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelRowDeleteListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
