/*
 * Click handler that ignores every press, for a key meant to do nothing.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // intentionally does nothing
    }
}
