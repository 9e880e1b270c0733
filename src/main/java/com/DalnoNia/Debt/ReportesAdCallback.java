/*
 * Clears the Reportes screen's rewardedAd once the ad is dismissed. Failure and show events do
 * nothing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ReportesAdCallback extends FullScreenContentCallback {
    public final Reportes owner;

    public ReportesAdCallback(Reportes owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After this, the owner no longer holds a reference to the ad that was just used.
        owner.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
