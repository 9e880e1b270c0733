/*
 * Commits the pending calculator step, then records multiplication as the next operator. It shows
 * the running total followed by "×" and clears the input for the next factor; with an empty input
 * it only shows "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the multiply ("×") button on the calculator keypad; applies the pending multiplication operation on the current running balance total.
 */
public final class MultiplyOperatorClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public MultiplyOperatorClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.inputDisplay.getText().length() > 0) {
            Dailay_acount.applyCalculatorOperation(owner.activity);
            // The stored operator is '*', while the display uses the "×" sign; the two differ on
            // purpose.
            owner.activity.pendingOperator='*';

            // Whole totals are cast to int, so 6.0 is shown as "6×" and 6.5 as "6.5×".
            if (!Dailay_acount.isWholeBalance(owner.activity)) {
                owner.activity.outputDisplay.setText(new StringBuilder(owner.activity.amountDue + "").append("×"));
            } else owner.activity.outputDisplay.setText(new StringBuilder((int) owner.activity.amountDue + "").append("×"));
           owner.activity.inputDisplay.setText(null);
        } else {
           owner.activity.outputDisplay.setText("Error");
        }    }
}
