/*
 * Commits the pending calculator step, records division as the next operator, shows the running
 * total followed by "/", and clears the input for the divisor. With an empty input it only shows
 * "Error" and keeps the total.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the divide button on the calculator keypad; applies the pending division operation on the current running balance total.
 */
public final class DivideOperatorClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public DivideOperatorClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.inputDisplay.getText().length() > 0) {
            // applyCalculatorOperation runs before '/' is stored, so it sees the operator chosen
            // earlier, not this one.
            Dailay_acount.applyCalculatorOperation(owner.activity);
            owner.activity.pendingOperator='/';

            // Whole totals are cast to int, so 12.0 is shown as "12/" instead of "12.0/".
            if (!Dailay_acount.isWholeBalance(owner.activity)) {
                owner.activity.outputDisplay.setText(new StringBuilder(owner.activity.amountDue + "").append("/"));
            } else owner.activity.outputDisplay.setText(new StringBuilder((int) owner.activity.amountDue + "").append("/"));
            owner.activity.inputDisplay.setText(null);
        } else {
            owner.activity.outputDisplay.setText("Error");
        }    }
}
