/*
 * Same action as the cancel handler: closes the SweetAlert dialog with its animation, then opens
 * the contact-with-admin dialog of the activity behind SaveClickListener.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ContactAdminConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
    public final SaveClickListener owner;
    public ContactAdminConfirmListener(SaveClickListener o) { owner = o; }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
        owner.owner.contatce_with_admin_app();
    }
}
