/*
 * Receives a task failure, converts the exception to a string and discards that string, doing
 * nothing else.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class LoggingFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Objects.toString(e);
    }
}
