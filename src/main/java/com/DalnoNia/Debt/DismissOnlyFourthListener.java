/*
 * Sweet-alert click handler that only closes the alert with its animation and starts nothing else.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissOnlyFourthListener implements SweetAlertDialog.OnSweetClickListener
{
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
    }
}
