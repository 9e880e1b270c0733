/*
 * Copies the stream behind a content URI into memory in 8192-byte chunks and returns it whole. The
 * stream closes even if reading throws, and exceptions propagate out of call.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Reads the whole content of the file the person picked.
 */
public final class ReadFileCallable implements Callable<byte[]> {
    public final int kind;
    public final ContentResolver contentResolver;
    public final Uri uri;

    public ReadFileCallable(int kind, ContentResolver contentResolver, Uri uri) {
        this.kind = kind;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final byte[] call() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = contentResolver.openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at end of stream and, with this non-empty buffer, never 0, so the loop
            // stops only at the end.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return out.toByteArray();
    }
}
