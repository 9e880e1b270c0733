/*
 * Success callback for the verification-email request; it does nothing once the email is sent.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class EmailVerifySuccessListener implements OnSuccessListener<Void> {
    public EmailVerifySuccessListener() {
    }

    @Override
    public final void onSuccess(Void aVoid) {
    }
}
