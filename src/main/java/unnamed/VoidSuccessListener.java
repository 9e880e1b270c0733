package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Accepts a Void task result and does nothing on success.
 */
public final class VoidSuccessListener implements OnSuccessListener<Void> {
    @Override
    public final void onSuccess(Void result) {
        // Nothing to do once the task succeeds.
    }
}
