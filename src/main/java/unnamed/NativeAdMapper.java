/*
 * Builds a mediation mapper by copying the headline, images, body, icon, call to action,
 * advertiser, star rating, store, price and video controller from an existing UnifiedNativeAd at
 * construction. Both override flags are then turned on.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
  public NativeAdMapper(UnifiedNativeAd unifiedNativeAd) {
    setHeadline(unifiedNativeAd.getHeadline());
    setImages(unifiedNativeAd.getImages());
    setBody(unifiedNativeAd.getBody());
    setIcon(unifiedNativeAd.getIcon());
    setCallToAction(unifiedNativeAd.getCallToAction());
    setAdvertiser(unifiedNativeAd.getAdvertiser());
    setStarRating(unifiedNativeAd.getStarRating());
    setStore(unifiedNativeAd.getStore());
    setPrice(unifiedNativeAd.getPrice());
    zzd(unifiedNativeAd.zza());
    // With both overrides set, the SDK leaves impression recording and click handling to this
    // mapper instead of doing them itself.
    setOverrideImpressionRecording(true);
    setOverrideClickHandling(true);
    zze(unifiedNativeAd.getVideoController());
  }

  @Override // com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
  public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
    if (view instanceof zzg) {
      zzg adView = (zzg) view;
      throw null;
    }
    if ((zze) zze.zza.get(view) != null) {
      throw null;
    }
  }
}
