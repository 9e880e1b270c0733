/*
 * Confirm handler for a SweetAlertDialog that first dismisses the dialog with its animation, then
 * calls showContactDialog on the adapter reached through the ClientMenuClickListener given at
 * construction.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissAndRefreshAltListener implements SweetAlertDialog.OnSweetClickListener {
    public final ClientMenuClickListener clientListener;

    public DismissAndRefreshAltListener(ClientMenuClickListener clientListener) {
        super();
        this.clientListener = clientListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

        clientListener.popupMenuClickListener.adapter.showContactDialog();
    }
}
