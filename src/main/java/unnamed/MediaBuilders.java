/*
 * Static helpers that each forward one value to a MediaDescription.Builder setter. Alongside
 * these, one helper builds an ObjectAnimator that moves a property along a Path, and another tests
 * a network for one capability.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaDescription;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.util.Property;

public final class MediaBuilders {
    public static void setTitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }

    public static void setSubtitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static ObjectAnimator animatePath(Object obj, Property property, Path path) {
        // With a null converter the animator feeds the Path's points straight into the property,
        // so the property must accept PointF values.
        return ObjectAnimator.ofObject(obj, property, null, path);
    }

    public static void setIconBitmap(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void setExtras(MediaDescription.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setDescription(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void setMediaId(MediaDescription.Builder builder, String str) {
        builder.setMediaId(str);
    }

    public static boolean hasRequiredCapability(NetworkCapabilities networkCapabilities) {
        // Tests a single capability given by its numeric constant, and returns true only if the
        // network reports it.
        return networkCapabilities.hasCapability(16);
    }
}
