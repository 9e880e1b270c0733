/*
 * Closes the SweetAlert dialog with animation. Login attaches it to the confirm button of its
 * another-device warning.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AnotherDeviceDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
