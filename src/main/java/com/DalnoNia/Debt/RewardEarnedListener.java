/*
 * Runs when the user earns a rewarded-ad reward. It opens the report named by the clicked event
 * key, with that key set as a true Intent extra, then closes the progress dialog if it is still
 * visible.
 */
package com.DalnoNia.Debt;

import android.content.Intent;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final ConnectionStateListener parent;

    public RewardEarnedListener(ConnectionStateListener connectionStateListener) {
        this.parent = connectionStateListener;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getAmount();
        rewardItem.getType();
        ConnectionStateListener connectionStateListener = this.parent;
        // The remaining-price report opens its own screen; the others open the paid report
        Class<?> target = "reportes_price_reaming_today".equals(connectionStateListener.parent.eventKey)
                ? ReortesPriceReaming.class : TotalSalesPaidActivitye.class;
        // For "reportes_paid_today" the target is TotalSalesPaidActivitye with
        // reportes_paid_today=true; for "reportes_price_reaming_today" it is ReortesPriceReaming.
        Intent intent = new Intent(connectionStateListener.parent.owner.getApplicationContext(), target);
        intent.putExtra(connectionStateListener.parent.eventKey, true);
        connectionStateListener.parent.owner.startActivity(intent);
        // The dialog was made cancelable, so the user may have closed it while the ad played; it
        // is dismissed only if still showing.
        if (connectionStateListener.parent.dialog.isShowing()) {
            connectionStateListener.parent.dialog.dismiss();
        }
    }
}
