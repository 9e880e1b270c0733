// Stands in for Picasso (com.squareup.picasso:picasso, an AndroidX AAR): get() and load(String),
// whose RequestCreator puts the image behind a path or address into an ImageView.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
