/*
 * Closes the SweetAlertDialog it is attached to, with animation; StatusActivity uses it as the
 * confirm action of the password-reset success message.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class ResetPasswordDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
