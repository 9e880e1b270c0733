/*
 * Failure callback for the verification-email request; it reads the error message and takes no
 * further action.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class EmailVerifyFailureListener implements OnFailureListener {
    public EmailVerifyFailureListener() {
    }

    @Override
    public final void onFailure(Exception e) {
        e.getMessage();
    }
}
