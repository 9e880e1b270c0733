package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, which the screens check before showing an ad, opening a
 * paid feature for a free user or signing in.
 */
public final class BannerAds {
    private final Context context;

    public BannerAds(Context context, int kind) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean shouldShowAd() {
        return isNetworkAvailable();
    }

    public boolean isDue() {
        return isNetworkAvailable();
    }

    public boolean isReady() {
        return isNetworkAvailable();
    }

    public boolean d() {
        return isNetworkAvailable();
    }
}
