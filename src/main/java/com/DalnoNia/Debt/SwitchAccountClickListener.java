/*
 * Click handler for the switch-account button in MainActivity. It opens a SweetAlertDialog that
 * asks whether to leave the account email stored in preferences. The yes button is bound to
 * ConfirmSwitchAccountListener, and the cancel button only dismisses the dialog.
 */
package com.DalnoNia.Debt;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SwitchAccountClickListener implements View.OnClickListener {
    /**
     * ConfirmSwitchAccountListener reaches the activity's preferences, views and sign-in through
     * this field.
     */
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View it) {
        (new SweetAlertDialog(mainActivity, 3)).setContentText(mainActivity.getResources().getString(R.string.switch_acounte_note) + "  " + mainActivity.preferences.getAccountEmail() + " " + mainActivity.getResources().getString(R.string.question)).setConfirmText(mainActivity.getResources().getString(R.string.yes)).setConfirmClickListener(new ConfirmSwitchAccountListener(this)).setCancelButton(mainActivity.getResources().getString(R.string.cancel), new CancelSwitchDialogListener()).show();
    }

    public SwitchAccountClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
