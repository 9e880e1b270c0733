/*
 * Closes the SweetAlertDialog it is attached to, with animation; StatusActivity uses it as the
 * suggestion dialog's cancel button.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class SuggestionCancelListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
