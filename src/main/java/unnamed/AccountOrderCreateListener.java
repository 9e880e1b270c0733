/*
 * Click handler for one sort choice: it dismisses the choice dialog and hands saveAccountOrder a
 * complete ORDER BY fragment on the date column.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Sorts the entries by date, oldest first.
 */
public final class AccountOrderCreateListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public AccountOrderCreateListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The clause names no second key, so entries that share a date have no fixed order among
        // themselves.
        this.activity.saveAccountOrder("ORDER BY date ASC");
    }
}
