// Stands in for Picasso's RequestCreator: into(ImageView) shows the picture at the request's address
// in the view.
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

public class RequestCreator {
    private final String path;

    RequestCreator(String path) {
        this.path = path;
    }

    public void into(ImageView target) {
        if (path != null && !path.isEmpty()) {
            target.setImageURI(Uri.parse(path));
        }
    }
}
