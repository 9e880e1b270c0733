/*
 * Handles the watch-ad button in the reward dialog. It shows a progress dialog and subscribes a
 * ConnectionStateListener to the database connection flag, which then decides whether the rewarded
 * ad plays.
 */
package com.DalnoNia.Debt;

import android.graphics.Color;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.FirebaseDatabase;

public final class RewardDialogClickListener implements View.OnClickListener {
    /**
     * The report extra name passed from showRewardDialog. RewardEarnedListener uses it as the
     * Intent extra key and to choose the target screen.
     */
    public final String eventKey;
    public final SweetAlertDialog dialog;
    public final Reportes owner;

    public RewardDialogClickListener(Reportes reportes, SweetAlertDialog sweetAlertDialog, String eventKey) {
        this.owner = reportes;
        this.dialog = sweetAlertDialog;
        this.eventKey = eventKey;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
        this.dialog.setCancelable(true);
        this.dialog.show();
        FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new ConnectionStateListener(this));
    }
}
