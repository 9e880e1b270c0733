/*
 * Wraps a FrameReader so that closing, flushing and writes become tasks submitted to a
 * TaskSerializer, while window size and settings updates go straight to the reader. The reader's
 * callbacks are routed through an ExecutorCallbackForwarder that shares the same serializer. That
 * forwarder also holds the message queue the tasks drain. A failed write reports the error to the
 * forwarder first and then closes the reader.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class QueuedTransport implements Transport {
    public final TaskSerializer serializer;
    public final ExecutorCallbackForwarder pending;
    public final FrameReader delegate;

    /**
     * Task handed to the serializer as a message producer. Its runnable runs on the first next()
     * call only, and every call, including the first, returns the head polled from the forwarder's
     * message queue.
     */
    public class ConsumableTask implements StreamListener.MessageProducer {
        public final Runnable task;
        public boolean consumed;

        public ConsumableTask(final Runnable task) {
            this.consumed = false;
            this.task = task;
        }

        @Override
        public final InputStream next() {
            if (!this.consumed) {
                this.task.run();
                this.consumed = true;
            }
            return (InputStream) QueuedTransport.this.pending.messages.poll();
        }
    }

    public final class CloseableTask extends ConsumableTask implements Closeable {
        public final Closeable closeable;

        public CloseableTask(final Runnable runnable, final CloseableFrame closeableFrame) {
            super(runnable);
            this.closeable = closeableFrame;
        }

        @Override
        public final void close() throws IOException {
            this.closeable.close();
        }
    }

    public QueuedTransport(final TransportListener listener, final TransportListener callbackListener, final FrameReader delegate) {
        this.serializer = new TaskSerializer(listener);
        this.pending = new ExecutorCallbackForwarder(this.serializer, callbackListener);
        // Installs the forwarder as the reader's listener before any task is submitted, so reader
        // events go through it.
        delegate.listener = this.pending;
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        // The closing flag is set at once on the caller's thread, while the actual close is only
        // queued as a task.
        this.delegate.closing = true;
        this.serializer.submit(new ConsumableTask(new Runnable() {
            @Override
            public final void run() {
                QueuedTransport.this.delegate.close();
            }
        }));
    }

    @Override
    public final void setWindowSize(final int d) {
        this.delegate.windowSize = d;
    }

    @Override
    public final void flush() {
        final ConsumableTask consumableTask = new ConsumableTask(new Runnable() {
            @Override
            public final void run() {
                QueuedTransport.this.delegate.flush();
            }
        });
        this.serializer.submit(consumableTask);
    }

    @Override
    public final void updateSettings(final TransportSettings settings) {
        this.delegate.updateSettings(settings);
    }

    @Override
    public final void writeFrame(final Frame frame) {
        final ByteFrame byteFrame = (ByteFrame) frame;
        // The frame is also wrapped as a Closeable, so whoever holds this task can release the
        // frame through close().
        final CloseableTask closeableTask = new CloseableTask(new Runnable() {
            @Override
            public final void run() {
                final QueuedTransport transport = QueuedTransport.this;
                try {
                    transport.delegate.writeFrame(byteFrame);
                } catch (Throwable e) {
                    transport.pending.onFailure(e);
                    transport.delegate.close();
                }
            }
        }, new CloseableFrame(byteFrame));
        this.serializer.submit(closeableTask);
    }

    @Override
    public final void write(final int i) {
        final ConsumableTask consumableTask = new ConsumableTask(new Runnable() {
            @Override
            public final void run() {
                final QueuedTransport transport = QueuedTransport.this;
                // Unlike writeFrame, this task does nothing once the reader reports it is closed.
                if (transport.delegate.isClosed()) {
                    return;
                }
                try {
                    transport.delegate.write(i);
                } catch (Throwable t) {
                    transport.pending.onFailure(t);
                    transport.delegate.close();
                }
            }
        });
        this.serializer.submit(consumableTask);
    }
}
