/*
 * Adapts a byte frame to Closeable, so closing this wrapper closes the wrapped frame.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableFrame implements Closeable {
    public final Frame frame;

    public CloseableFrame(final ByteFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void close() {
        this.frame.close();
    }
}
