/*
 * Stateless confirm handler for the phone-already-registered warning in SerialCheckListener; its
 * only action is to close that dialog with its animation.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissSerialConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
    public DismissSerialConfirmListener() {}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
    }
}
