// Stands in for Picasso's RequestCreator: into(ImageView) shows the picture at the request's address
// in the view; when it cannot be read, the view is left as it was, as Picasso does without an error
// image. into(Target) hands the picture of a file address to the target as a Bitmap.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RequestCreator {
    private final String path;

    RequestCreator(String path) {
        this.path = path;
    }

    public void into(ImageView target) {
        try (InputStream in = target.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            target.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            // Not readable here: nothing is shown.
        }
    }

    public void into(Target target) {
        Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(Uri.parse(path).getPath());
        if (bitmap != null) {
            target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.DISK);
        } else {
            target.onBitmapFailed(new IllegalArgumentException("Cannot load " + path), null);
        }
    }
}
