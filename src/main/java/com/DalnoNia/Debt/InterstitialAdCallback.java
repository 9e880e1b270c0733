/*
 * Handles full-screen ad events for ClientsMain. When the ad is shown, the owner's interstitial
 * reference is cleared, and when the user closes it, the add-client screen opens.
 */
package com.DalnoNia.Debt;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final ClientsMain owner;

    public InterstitialAdCallback(ClientsMain owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // This runs only on dismissal. A failed show opens nothing, so AddClient starts here only
        // after an ad was shown and closed.
        Intent intent = new Intent(owner, AddClient.class);
        owner.startActivity(intent);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.mInterstitialAd = null;
    }
}
