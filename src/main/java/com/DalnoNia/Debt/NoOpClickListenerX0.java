package com.DalnoNia.Debt;

import android.view.View;

/**
 * A click listener that does nothing.
 */
final class NoOpClickListenerX0 implements View.OnClickListener {

    /**
     * Holds no state; every instance ignores every click the same way.
     */
    NoOpClickListenerX0() {
    }

    @Override
    public final void onClick(View v) {
        // Does nothing.
    }
}
