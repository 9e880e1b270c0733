/*
 * Cancel action for a SweetAlert dialog that dismisses it with its animation and does nothing
 * else.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelLogoutListener implements SweetAlertDialog.OnSweetClickListener {

    public CancelLogoutListener() {
    }

    @Override
    public void onClick(final SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
