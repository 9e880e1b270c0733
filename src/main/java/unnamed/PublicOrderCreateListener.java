/*
 * Dismisses the sort dialog, then passes savePublicAccountOrder an SQL ORDER BY clause on
 * created_at, ascending.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.UserActivity;

/**
 * Sorts the accounts by creation time, oldest first.
 */
public final class PublicOrderCreateListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Dialog dialog;

    public PublicOrderCreateListener(UserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Dismissal comes first, so the dialog closes even if saving the order throws.
        this.activity.savePublicAccountOrder("ORDER BY created_at ASC");
    }
}
