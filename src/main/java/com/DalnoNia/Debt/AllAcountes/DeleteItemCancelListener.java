/*
 * Closes the item-delete confirmation SweetAlert with its dismiss animation when its cancel button
 * is pressed.
 */
package com.DalnoNia.Debt.AllAcountes;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DeleteItemCancelListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
