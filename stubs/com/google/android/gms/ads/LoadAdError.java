// Stands in for play-services-ads' LoadAdError (the stand-in's loads do not fail).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
