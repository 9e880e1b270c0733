package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.VerifyPhoneResetPasword;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Results of the SMS code request of VerifyPhoneResetPasword: keeps the verification id for the
 * code the user types, signs in at once when the code is read automatically, shows why it failed.
 */
public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifyPhoneResetPasword activity;

    public PhoneVerificationCallbacks(VerifyPhoneResetPasword activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.codeSend = verificationId;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        activity.mAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new SignInCompleteListener2(activity));
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
