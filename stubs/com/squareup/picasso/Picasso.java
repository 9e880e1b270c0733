// Stands in for Picasso (com.squareup.picasso), the image loader: get() gives the loader, load(path)
// a request for a picture by its address (a content, file or resource URI; web addresses are not
// fetched here).
package com.squareup.picasso;

public class Picasso {
    public enum LoadedFrom { DISK }

    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
