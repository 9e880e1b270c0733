/*
 * Reacts to the end of a Firebase sign-in started from the phone-verification password-reset
 * screen. On success with user type "2" or "3", it hides the progress bar, opens NewPassword,
 * applies the screen's pending preference edits and finishes the screen. On failure it shows the
 * exception message in a long toast. Both failure and a successful sign-in with any other user
 * type end in the screen's logOut.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.NewPassword;
import com.DalnoNia.Debt.VerifyPhoneResetPasword;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class SignInCompleteListener2 implements OnCompleteListener<AuthResult> {
    public final VerifyPhoneResetPasword activity;
    public SignInCompleteListener2(VerifyPhoneResetPasword activity){
this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()){
            activity.progressBar.setVisibility(View.INVISIBLE);
            if(activity.userType.equals("2")){

                Intent intent=new Intent(activity,NewPassword.class);
                activity.startActivity(intent);
                // apply() runs after startActivity but before finish, and it writes the edits
                // asynchronously.
                activity.editor.apply();
                activity.finish();
                // Returning here skips the logOut call at the end of the method.
                return;

            }

            else if(activity.userType.equals("3")){

                Intent intent=new Intent(activity,NewPassword.class);
                activity.startActivity(intent);
                activity.editor.apply();
                activity.finish();
                return;

            }


        }
        else{
            String error=task.getException().getMessage();
            Toast.makeText(activity, error , Toast.LENGTH_LONG).show();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }

        activity.logOut();
    }
}
