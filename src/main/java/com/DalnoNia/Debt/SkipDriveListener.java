/*
 * Click handler that shows the drive prompt on the AcountsPuplice screen; its two buttons go to
 * EnableDriveListener and SkipCancelListener, which reach the screen back through this object.
 */
package com.DalnoNia.Debt;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SkipDriveListener implements View.OnClickListener {
    public final AcountsPuplice puplice;

    public SkipDriveListener(AcountsPuplice puplice) {
this.puplice = puplice;
    }

    @Override
    public final void onClick(View view) {
        // Type 4 is the library's custom-image style, so setCustomImage supplies the icon.
        new SweetAlertDialog( puplice ,4)
                .setCustomImage(R.drawable.google_drive)
                .setContentText(puplice.getResources().getString(R.string.mesage_when_skip_google_drive))
                .setConfirmText(puplice.getResources().getString(R.string.enable))
                .setConfirmClickListener(new EnableDriveListener(this))
                .setCancelButton(puplice.getResources().getString(R.string.skip) , new SkipCancelListener(this))
                .show();
    }
}
