package unnamed;

/** A Runnable that runs a success callback. */
public final class CallbackRunnable implements Runnable {
  public final Callbacks.SuccessCallback callback;

  /**
   * The frame start time is accepted but only the callback is kept.
   */
  public CallbackRunnable(Callbacks.SuccessCallback callback, long frameStartTime) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Invoked on every run call; the callback gets no arguments.
    callback.onSuccess();
  }
}
