package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Button handler that closes the alert it is attached to, with animation.
 */
public final class SweetDismissFourthListener implements SweetAlertDialog.OnSweetClickListener {
    public SweetDismissFourthListener() {
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
