package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator long-click listener.
 * <p>Performs a full reset: storedValue = NaN, then clears the input and result displays.</p>
 */
final class ResetLongClickListener implements View.OnLongClickListener {

    private final OpenCalculatorListener outer;

    ResetLongClickListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public boolean onLongClick(View v) {
        outer.cliente.storedValue = Double.NaN;
        outer.cliente.inputView.setText("");
        outer.cliente.resultView.setText("");
        // Returning true consumes the long press, so the button's ordinary click does not also
        // fire.
        return true;
    }
}
