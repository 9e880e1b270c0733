/*
 * Click handler for one sort choice: it dismisses the choice dialog and hands saveAccountOrder a
 * complete ORDER BY fragment on the id column.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Sorts the entries by the order they were added, last first.
 */
public final class AccountOrderDescListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public AccountOrderDescListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // DESC on id puts the highest id first, for example 42 before 7.
        this.activity.saveAccountOrder("ORDER BY id DESC");
    }
}
