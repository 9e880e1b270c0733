package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Drops the chosen order of the entries: the lists use their own.
 */
public final class AccountOrderDefaultListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public AccountOrderDefaultListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.saveAccountOrder("");
    }
}
