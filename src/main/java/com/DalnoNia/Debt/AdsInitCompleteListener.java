package com.DalnoNia.Debt;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads SDK startup callback. It ignores the status and does nothing on completion.
 */
public final class AdsInitCompleteListener implements OnInitializationCompleteListener {
    public AdsInitCompleteListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
