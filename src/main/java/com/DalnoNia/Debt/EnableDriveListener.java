/*
 * Confirm handler for the drive prompt: closes the dialog, hides the owning screen's
 * continueDriveLayout, then starts MainActivity from that screen.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class EnableDriveListener implements SweetAlertDialog.OnSweetClickListener {
    public final SkipDriveListener skipDrive;

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
      sweetAlertDialog.dismissWithAnimation();
        this.skipDrive.puplice.continueDriveLayout.setVisibility(View.GONE);
        // The screen held by skipDrive serves as the Context for this intent.
        Intent logOutGoogle = new Intent( this.skipDrive.puplice , MainActivity.class);
        skipDrive.puplice.startActivity(logOutGoogle);
    }

    public EnableDriveListener(SkipDriveListener skipDrive) {
this.skipDrive = skipDrive;
    }
}
