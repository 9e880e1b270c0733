package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the minus button on the calculator keypad; applies the pending subtraction operation on the current running balance total.
 */
public final class MinusOperatorClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public MinusOperatorClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.inputDisplay.getText().length() > 0) {
            Dailay_acount.applyCalculatorOperation(owner.activity);
            owner.activity.pendingOperator='-';

            // This is checked again after applyCalculatorOperation, so the output changes only if
            // the input still holds text at that point.
            if (owner.activity.inputDisplay.getText().length() > 0) {
                if (!Dailay_acount.isWholeBalance(owner.activity)) {
                    owner.activity.outputDisplay.setText(new StringBuilder(owner.activity.amountDue + "").append("-"));
                } else owner.activity.outputDisplay.setText(new StringBuilder((int) owner.activity.amountDue + "").append("-"));
            }
            // The input is cleared whether or not the output was updated.
            owner.activity.inputDisplay.setText(null);
        } else {
            owner.activity.outputDisplay.setText("Error");
        }
    }
}
