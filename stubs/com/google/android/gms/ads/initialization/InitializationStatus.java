// Stands in for play-services-ads' InitializationStatus (the app reads none of its members).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
