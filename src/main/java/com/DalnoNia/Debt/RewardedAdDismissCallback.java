/*
 * Clears ClientsMain's mRewardedAd when the rewarded ad is dismissed. Failed and shown events
 * change nothing, so the reference stays set in those cases.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final ClientsMain owner;

    public RewardedAdDismissCallback(ClientsMain owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.mRewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
