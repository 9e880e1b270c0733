/*
 * Handles a failed write of the new user record: it shows the error in a toast, hides the progress
 * bar and dismisses the dialog, so the activity does not stay in a loading state.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.VerifyPhoneActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class UserSaveFailureListener implements OnFailureListener {
    public final VerifyPhoneActivity activity;

    public UserSaveFailureListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, "Error ! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
        activity.progressDialog.dismissWithAnimation();
    }
}
