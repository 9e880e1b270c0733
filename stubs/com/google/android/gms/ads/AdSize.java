// Stands in for play-services-ads' AdSize: a banner's size (the app uses SMART_BANNER; the
// stand-in's banners show nothing, so no size is kept).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
