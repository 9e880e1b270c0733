package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Button handler that closes the alert it is attached to, with animation.
 */
public final class SweetDismissFirstListener implements SweetAlertDialog.OnSweetClickListener {
    public SweetDismissFirstListener() {
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
