package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;

import java.util.List;

/**
 * Registers this device: its account is the e-mail made from the device id. An e-mail without a
 * sign-in method gets the account created, a known one is signed in; the country the launcher
 * shows is kept under userInfo "country" (as "+967"), then the launcher starts again and, with
 * the user signed in, opens the next screen. Without an answer "try again" shows.
 */
public final class EmailCheckListener implements OnCompleteListener<SignInMethodQueryResult> {
    public final RslkjifalfjeeoilkkasjffjfhhsJossskr activity;
    public final FirebaseAuth auth;
    public final String email;
    public final String password;

    public EmailCheckListener(RslkjifalfjeeoilkkasjffjfhhsJossskr activity, FirebaseAuth auth, String email, String password, int kind) {
        this.activity = activity;
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onComplete(Task<SignInMethodQueryResult> task) {
        if (!task.isSuccessful()) {
            showTryAgain(activity.getResources().getString(R.string.no_inter_conection));
            return;
        }
        List<String> methods = task.getResult().getSignInMethods();
        Task<AuthResult> signIn = methods == null || methods.isEmpty()
                ? auth.createUserWithEmailAndPassword(email, password)
                : auth.signInWithEmailAndPassword(email, password);
        signIn.addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("country", activity.countryCodePicker.getSelectedCountryCodeWithPlus()).apply();
                activity.startActivity(new Intent(activity.getApplicationContext(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class));
                activity.finish();
            } else {
                showTryAgain(result.getException().getMessage());
            }
        });
    }

    private void showTryAgain(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.tryAgainLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
