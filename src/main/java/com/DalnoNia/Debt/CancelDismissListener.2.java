package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
