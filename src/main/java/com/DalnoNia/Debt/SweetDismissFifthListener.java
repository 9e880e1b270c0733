package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Button handler that closes the alert it is attached to, with animation.
 */
public final class SweetDismissFifthListener implements SweetAlertDialog.OnSweetClickListener {
    public SweetDismissFifthListener() {
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
