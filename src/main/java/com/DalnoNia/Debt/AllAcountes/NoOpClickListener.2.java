package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Stateless; clicks reach it and are ignored.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
