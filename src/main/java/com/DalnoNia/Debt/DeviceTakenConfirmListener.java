/*
 * Confirm handler for the device-already-linked warning. It puts an error on amountInput, whose
 * trimmed text SerialCheckListener compared with the stored serial numbers, then closes the
 * warning.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DeviceTakenConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
    public final SerialCheckListener owner;
    public DeviceTakenConfirmListener(SerialCheckListener o) { owner = o; }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        owner.owner.owner.amountInput.setError("تأكد من رقم الجهاز");
        sweetAlertDialog.dismissWithAnimation();
    }
}
