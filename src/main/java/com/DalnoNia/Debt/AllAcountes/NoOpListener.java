/*
 * Click listener whose onClick does nothing, leaving all state unchanged.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator no-op click listener.
 */
final class NoOpListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
