/*
 * Handles a click on a SweetAlert dialog button: closes the dialog with its animation, then opens
 * the activity's contact-with-admin dialog through the owning SaveClickListener.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ContactAdminCancelListener implements SweetAlertDialog.OnSweetClickListener
{
    public final SaveClickListener owner;
    public ContactAdminCancelListener(SaveClickListener o) { owner = o; }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();
        owner.owner.contatce_with_admin_app();
    }
}
