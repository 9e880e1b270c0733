/*
 * Checks the profile's change-password dialog against the stored password and, if it passes,
 * overwrites it with the new one and closes the dialog. The old password is checked before the new
 * one, so a wrong old password is reported even when the new field is empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.UserActivity;

/**
 * Changes the app lock's password from the profile: the old one must be the one kept in "userPass".
 */
public final class PasswordSubmitListener implements View.OnClickListener {
    public final UserActivity activity;
    public final EditText oldPassword;
    public final EditText newPassword;
    public final Dialog dialog;
    public final ProgressBar progressBar;

    public PasswordSubmitListener(UserActivity activity, EditText oldPassword, EditText newPassword, Dialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences userPass = activity.getSharedPreferences("userPass", Context.MODE_PRIVATE);
        // Exact, case-sensitive string comparison with the value PasswordChangeListener saved
        // under "pass".
        if (!oldPassword.getText().toString().equals(userPass.getString("pass", ""))) {
            oldPassword.setError(activity.getResources().getString(R.string.password_wrong));
            return;
        }
        if (AppUtils.textLength(newPassword) < 1) {
            newPassword.setError(activity.getResources().getString(R.string.not_null));
            return;
        }
        // Nothing stops the new password from equalling the old one; it is written through the
        // same preferences object that was read above.
        userPass.edit().putString("pass", newPassword.getText().toString()).apply();
        dialog.dismiss();
        Toast.makeText(activity, "" + activity.getResources().getString(R.string.change_sucess), Toast.LENGTH_SHORT).show();
    }
}
