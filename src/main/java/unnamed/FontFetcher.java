package unnamed;

/** Interface for anything that can retrieve a font. */
public interface FontFetcher {

    /**
     * Requests a font with the given name.
     */
    FontResult requestFont(String name, FontRequest request, FontCallback callback);
}
