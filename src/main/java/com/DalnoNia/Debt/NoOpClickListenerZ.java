package com.DalnoNia.Debt;

import android.view.View;

/**
 * A click listener that does nothing.
 */
final class NoOpClickListenerZ implements View.OnClickListener {

    /**
     * Holds no state; every instance ignores every click the same way.
     */
    NoOpClickListenerZ() {
    }

    @Override
    public final void onClick(View v) {
        // Does nothing.
    }
}
