/*
 * Wraps a t20.a listener and reposts its c, d and e callbacks as Runnables through a Dispatcher,
 * so the delegate runs wherever post executes them rather than on the calling thread. a() forwards
 * nothing: it drains the entry's streams into a local queue.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExecutorCallbackForwarder implements t20.a {

    public final Dispatcher dispatcher;
    public final t20.a delegate;
    public final ArrayDeque<InputStream> streams = new ArrayDeque<>();

    public ExecutorCallbackForwarder(cn0 delegate, gt dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void a(eo0.a entry) {
        InputStream is;
        // The loop stops at the first null from next(). Streams pile up across calls, because
        // nothing in this class takes them out.
        while ((is = entry.next()) != null) {
            this.streams.add(is);
        }
    }

    @Override
    public final void c(final boolean flushed) {
        // flushed is final so the anonymous Runnable can capture it, and its value is fixed when
        // the callback fires.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ExecutorCallbackForwarder.this.delegate.c(flushed);
            }
        };
        this.dispatcher.post(runnable);
    }

    @Override
    public final void d(final int numMessages) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ExecutorCallbackForwarder.this.delegate.d(numMessages);
            }
        };
        this.dispatcher.post(runnable);
    }

    @Override
    public final void e(final Throwable t) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ExecutorCallbackForwarder.this.delegate.e(t);
            }
        };
        this.dispatcher.post(runnable);
    }

    public interface Dispatcher {
        void post(Runnable runnable);
    }

}
