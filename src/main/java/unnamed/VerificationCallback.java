package unnamed;

import android.widget.Toast;

import com.DalnoNia.Debt.VerifyPhoneActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Results of the SMS code request of VerifyPhoneActivity: keeps the verification id for the code
 * the user types, signs in at once when the code is read automatically, shows why it failed.
 */
public final class VerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifyPhoneActivity activity;

    public VerificationCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.verificationId = verificationId;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        activity.phoneAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new SignInCompleteListener(activity));
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
