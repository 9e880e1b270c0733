package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Drops the chosen order of the accounts: the list uses its own.
 */
public final class PublicOrderDefaultListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public PublicOrderDefaultListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.savePublicAccountOrder("");
    }
}
