/*
 * Base for image loaders: a subclass says through canHandleRequest whether it takes a request, and
 * load returns a Result holding either a decoded Bitmap or an ImageSource, plus origin and flags.
 * The static helpers build BitmapFactory options and set the sample size for a decode. By default
 * a handler asks for no retries and reports no network support.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

public abstract class ImageRequestHandler {

    public static final class Result {

        public final ImageLoader.Origin loadedFrom;
        public final int flags;
        public final Bitmap bitmap;
        public final ImageSource source;

        /**
         * Source-only result with flags 0; a null source throws NullPointerException here before
         * the exactly-one check runs.
         */
        public Result(ImageSource source, ImageLoader.Origin loadedFrom) {
            this(null, requireSource(source), loadedFrom, 0);
        }

        public Result(Bitmap bitmap, ImageSource source, ImageLoader.Origin loadedFrom, int flags) {
            // Exactly one of bitmap and source must be given.
            if ((bitmap != null) == (source != null)) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = loadedFrom;
            this.flags = flags;
        }

        private static ImageSource requireSource(ImageSource source) {
            if (source != null) {
                return source;
            }
            throw new NullPointerException("source == null");
        }
    }

    public abstract boolean canHandleRequest(ImageRequest request);

    /**
     * Sets the sample size only when the image exceeds the request on some axis, taking the floor
     * of the ratio per axis; a requested side of 0 means that axis is ignored. Example: 4000x3000
     * into 1000x1000 gives width ratio 4 and height ratio 3, so centerInside takes 4 and otherwise
     * 3.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, ImageRequest request) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((double) (((float) width) / ((float) reqWidth)));
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((double) (((float) height) / ((float) reqHeight)));
            } else {
                int heightRatio = (int) Math.floor((double) (((float) height) / ((float) reqHeight)));
                int widthRatio = (int) Math.floor((double) (((float) width) / ((float) reqWidth)));
                if (request.centerInside) {
                    sampleSize = Math.max(heightRatio, widthRatio);
                } else {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        options.inSampleSize = sampleSize;
        // Clearing inJustDecodeBounds makes the next decode with these options produce pixels
        // after a bounds-only pass.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createBitmapOptions(ImageRequest request) {
        boolean isJustBounds = request.isJustBounds();
        Bitmap.Config config = request.config;
        boolean hasConfig = config != null;
        boolean purgeable = request.purgeable;
        if (isJustBounds || hasConfig || purgeable) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = isJustBounds;
            options.inInputShareable = purgeable;
            options.inPurgeable = purgeable;
            if (hasConfig) {
                options.inPreferredConfig = config;
            }
            return options;
        }
        // Null means no option is needed, so callers must handle a null result.
        return null;
    }

    public int getRetryCount() {
        return 0;
    }

    public abstract Result load(ImageRequest request, int networkPolicy) throws IOException;

    public boolean supportsNetwork(NetworkInfo networkInfo) {
        return false;
    }
}
