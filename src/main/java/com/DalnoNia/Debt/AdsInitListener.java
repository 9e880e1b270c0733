/*
 * Receives the Google Mobile Ads initialization callback passed to MobileAds.initialize and
 * ignores the reported status, so nothing waits on initialization finishing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
