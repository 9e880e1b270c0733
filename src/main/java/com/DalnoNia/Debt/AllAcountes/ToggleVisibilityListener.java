/*
 * Each click flips the target layout between VISIBLE and GONE.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.LinearLayout;

public final class ToggleVisibilityListener implements View.OnClickListener {
    public final LinearLayout target;

    public ToggleVisibilityListener(LinearLayout target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden, so an INVISIBLE target becomes GONE on the first click.
        if (target.getVisibility() == View.GONE) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.GONE);
        }
    }
}
