package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the percent button on the calculator keypad; after computing the percentage, displays the current running balance in the output field.
 */
public final class PercentOperatorClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public PercentOperatorClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        // Empty input shows Error and leaves the pending operator and the total unchanged.
        if (owner.activity.inputDisplay.getText().length() > 0) {
            Dailay_acount.applyCalculatorOperation(owner.activity);
            owner.activity.pendingOperator='%';

            if (!Dailay_acount.isWholeBalance(owner.activity)) {
                // When isWholeBalance is true the total is cast to int, e.g. 5.0 shows as 5%;
                // otherwise it shows as, say, 2.5%.
                owner.activity.outputDisplay.setText(new StringBuilder(owner.activity.amountDue + "").append("%"));
            } else owner.activity.outputDisplay.setText(new StringBuilder((int) owner.activity.amountDue + "").append("%"));
           owner.activity.inputDisplay.setText(null);
        } else {
           owner.activity.outputDisplay.setText("Error");
        }    }
}
