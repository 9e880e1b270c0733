/*
 * Click handler for one sort choice: it dismisses the choice dialog and hands saveAccountOrder a
 * complete ORDER BY fragment on the amount column.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Sorts the entries by amount, largest first.
 */
public final class AccountOrderBalanceDescListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public AccountOrderBalanceDescListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // balence is the column name as the table spells it, and the clause must match it exactly.
        this.activity.saveAccountOrder("ORDER BY balence DESC");
    }
}
