/*
 * Click handler for one sort choice: it dismisses the choice dialog and hands saveAccountOrder a
 * complete ORDER BY fragment on the date column.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Sorts the entries by date, newest first.
 */
public final class AccountOrderTypeCreateListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public AccountOrderTypeCreateListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // This is the same column as the oldest-first choice, with the direction reversed.
        this.activity.saveAccountOrder("ORDER BY date DESC");
    }
}
