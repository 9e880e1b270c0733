package com.DalnoNia.Debt.AllAcountes;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Does nothing on AdMob initialization completion.
 */
final class AdInitListener implements OnInitializationCompleteListener {

    /**
     * No-op completion handler.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
