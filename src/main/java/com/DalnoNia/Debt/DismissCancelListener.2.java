package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissCancelListener implements SweetAlertDialog.OnSweetClickListener
{
    public DismissCancelListener() {}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
    }
}
