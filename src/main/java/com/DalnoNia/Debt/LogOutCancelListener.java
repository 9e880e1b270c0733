/*
 * Closes the SweetAlertDialog it is attached to, with animation; StatusActivity uses it as the
 * cancel button of the sign-out confirmation.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class LogOutCancelListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }

}
