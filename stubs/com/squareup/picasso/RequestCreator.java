// Stands in for Picasso's RequestCreator: into(ImageView) shows the image of a file or content
// path at once, and downloads an http(s) image on a worker thread, then shows it on the main
// thread. An empty path or an image that can't be read leaves the view as it is.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestCreator {
    private final String path;

    RequestCreator(String path) {
        this.path = path;
    }

    public void into(final ImageView target) {
        if (path == null || path.trim().isEmpty()) {
            return;
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            target.setImageURI(Uri.parse(path));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(path).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                target.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // the view keeps what it shows
                }
            }
        }).start();
    }
}
