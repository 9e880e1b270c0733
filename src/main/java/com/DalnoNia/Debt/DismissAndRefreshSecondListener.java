/*
 * Click handler for a sweet alert that closes it and reopens the contact dialog; the adapter is
 * looked up through the menu listener's popup listener at click time, not when the handler is
 * built.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Closes the alert with its animation, then reopens the adapter's contact dialog.
 */
public final class DismissAndRefreshSecondListener implements SweetAlertDialog.OnSweetClickListener
{
    public final ClientMenuClickListener clientMenuClickListener;

    public DismissAndRefreshSecondListener(ClientMenuClickListener clientMenuClickListener)
    {
        this.clientMenuClickListener = clientMenuClickListener;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog)
    {
        sDialog.dismissWithAnimation();
        this.clientMenuClickListener.popupMenuClickListener.adapter.showContactDialog();
    }
}
