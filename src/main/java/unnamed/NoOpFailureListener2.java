/*
 * Receives a task failure and ignores the exception it is given.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener2 implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {}
}
