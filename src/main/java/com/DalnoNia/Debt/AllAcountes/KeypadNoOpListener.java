/*
 * Click listener that does nothing, so clicks on its button have no effect.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class KeypadNoOpListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
