package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

 /**
  * Cancel button of the delivery alert; closes it without writing anything.
  */
 public final class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
