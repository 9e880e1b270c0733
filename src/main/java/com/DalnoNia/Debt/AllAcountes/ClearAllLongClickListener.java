package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles a long press on the calculator keypad — clears the input, the output and the running total.
 */
public final class ClearAllLongClickListener implements View.OnLongClickListener {
    public final CalculatorDialogOpener owner;

    public ClearAllLongClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public boolean onLongClick(View view) {
        // NaN is the same reset value that backspace sets on empty input.
        owner.activity.amountDue = Double.NaN;
        owner.activity.inputDisplay.setText("");
        owner.activity.outputDisplay.setText("");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
