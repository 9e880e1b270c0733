/*
 * Closes the SweetAlertDialog it is attached to, with animation; StatusActivity uses it for the
 * inactive-account warning's cancel button.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class InactiveAccountDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
