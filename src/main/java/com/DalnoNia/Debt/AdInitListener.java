package com.DalnoNia.Debt;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The initialization listener for the AdMob SDK.
 */
final class AdInitListener
        implements
        OnInitializationCompleteListener {

    AdInitListener() {
    }

    /**
     * The status passed in is ignored, so the result of initialization never changes behavior.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
// Does nothing.
    }
}
