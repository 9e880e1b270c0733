/*
 * Cancel handler for the drive prompt: closes the dialog and hides the screen's
 * continueDriveLayout without leaving the current screen.
 */
package com.DalnoNia.Debt;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SkipCancelListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Reaches the screen through its puplice field.
     */
    public final SkipDriveListener skipDrive;

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
      sweetAlertDialog.dismissWithAnimation();
        this.skipDrive.puplice.continueDriveLayout.setVisibility(View.GONE);
    }

    public SkipCancelListener(SkipDriveListener skipDrive) {
this.skipDrive = skipDrive;
    }
}
