package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Toggles visibility of a panel between VISIBLE and GONE.
 */
final class VisibilityToggleListener implements View.OnClickListener {

    private final LinearLayout panel;

    VisibilityToggleListener(LinearLayout p) {
        this.panel = p;
    }

    /**
     * Toggles the panel's visibility.
     */
    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden, so a panel that is INVISIBLE becomes GONE on the first
        // click, not VISIBLE.
        if (panel.getVisibility() == View.GONE) {
            panel.setVisibility(View.VISIBLE);
        } else {
            panel.setVisibility(View.GONE);
        }
    }
}
