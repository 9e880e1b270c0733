/*
 * Commits the pending calculator step, then records addition as the next operator. It shows the
 * running total followed by "+" and clears the input; with an empty input it only shows "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the plus button on the calculator keypad; applies the pending + operation on the current running balance total.
 */
public final class PlusOperatorClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public PlusOperatorClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.inputDisplay.getText().length() > 0) {
           // This runs before '+' is stored, so it applies the operator chosen earlier.
           Dailay_acount.applyCalculatorOperation(owner.activity);
            owner.activity.pendingOperator='+';

            // Whole totals are cast to int, so 7.0 is shown as "7+".
            if (!Dailay_acount.isWholeBalance(owner.activity)) {
               owner.activity.outputDisplay.setText(new StringBuilder(owner.activity.amountDue + "").append("+"));
            } else owner.activity.outputDisplay.setText(new StringBuilder((int) owner.activity.amountDue + "").append("+"));
            owner.activity.inputDisplay.setText(null);
        } else {
            owner.activity.outputDisplay.setText("Error");
        }    }
}
