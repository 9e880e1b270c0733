/*
 * On a long press, sets the client's stored value to NaN and empties both its input and result
 * text views.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class ClearLongClickListener implements View.OnLongClickListener {
    public final ShowCalculatorListener parent;

    public ClearLongClickListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final boolean onLongClick(View view) {
        parent.cliente.value = Double.NaN;
        parent.cliente.input.setText("");
        parent.cliente.result.setText("");
        // Returning true reports the long press as handled.
        return true;
    }
}
