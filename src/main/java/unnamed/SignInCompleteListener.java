package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.VerifyPhoneActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Phone number proved by its SMS code: creates the account with the e-mail and password given for
 * it, and VerifyPhoneCompleteListener writes the user's record. A wrong code shows an error.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final VerifyPhoneActivity activity;

    public SignInCompleteListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.progressDialog.show();
            activity.emailAuth.createUserWithEmailAndPassword(activity.email, activity.password)
                    .addOnCompleteListener(new VerifyPhoneCompleteListener(activity));
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "البيانات المدخلة غير صحيحة", Toast.LENGTH_LONG).show();
    }
}
