/*
 * Stateless confirm handler whose only action is to close the SweetAlert dialog it is attached to,
 * with the dialog's dismiss animation.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
    public DismissConfirmListener() {}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
    }
}
