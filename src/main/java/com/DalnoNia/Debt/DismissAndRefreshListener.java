/*
 * Dismisses the SweetAlertDialog it is attached to and then opens the adapter's contact dialog,
 * found through clientListener.popupMenuClickListener; it behaves the same as
 * DismissAndRefreshAltListener.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissAndRefreshListener implements SweetAlertDialog.OnSweetClickListener {
    public final ClientMenuClickListener clientListener;

    public DismissAndRefreshListener(ClientMenuClickListener clientListener) {
        super();
        this.clientListener = clientListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

        clientListener.popupMenuClickListener.adapter.showContactDialog();
    }
}
