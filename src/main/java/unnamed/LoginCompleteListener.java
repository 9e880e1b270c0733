/*
 * Handles the result of a sign-in task. On success it opens the navigation drawer screen and
 * finishes the login activity so it leaves the back stack; on failure the user stays on the login
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.logInApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final logInApp activity;

    public LoginCompleteListener(logInApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.startActivity(new Intent(activity, NavagationDrawerActivity.class));
            activity.finish();
        } else {
            // Shows the exception's own message as a long toast.
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
