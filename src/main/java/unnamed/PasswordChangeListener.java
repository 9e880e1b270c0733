/*
 * Checks the settings screen's password dialog and, if both entries pass, stores the password and
 * closes the dialog. Each failed check sets an error on the field at fault and returns with the
 * dialog still open, so the person can correct it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Setting_Apps;

/**
 * Turns the app lock on from the settings: the password, typed twice, is kept in "userPass".
 */
public final class PasswordChangeListener implements View.OnClickListener {
    public final Setting_Apps activity;
    public final EditText password;
    public final EditText confirmation;
    public final Dialog dialog;
    public final ProgressBar progressBar;

    public PasswordChangeListener(Setting_Apps activity, EditText password, EditText confirmation, Dialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.password = password;
        this.confirmation = confirmation;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        // Only the first field is tested for emptiness; an empty confirmation then fails the match
        // check below.
        if (AppUtils.textLength(password) < 1) {
            password.setError(activity.getResources().getString(R.string.not_null));
            return;
        }
        if (!password.getText().toString().equals(confirmation.getText().toString())) {
            confirmation.setError(activity.getResources().getString(R.string.password_not_match));
            return;
        }
        // Same file and key that PasswordSubmitListener compares against; apply updates memory at
        // once and writes to disk in the background.
        activity.getSharedPreferences("userPass", Context.MODE_PRIVATE).edit().putString("pass", password.getText().toString()).apply();
        dialog.dismiss();
        Toast.makeText(activity, "" + activity.getResources().getString(R.string.enable_security_seting), Toast.LENGTH_SHORT).show();
    }
}
