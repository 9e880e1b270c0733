package com.DalnoNia.Debt;

import android.view.View;

import unnamed.AppUtils;

/**
 * Minus key. Input must be non-empty, otherwise the result line shows "Error" and nothing else
 * changes.
 */
public final class CalcMinusListener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcMinusListener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        CalculatorDialogOpener co = dialogOpener;
        if (co.owner.totalBalanceText.getText().length() > 0) {
            AcountsPuplice.applyPendingOperation(co.owner);
            co.owner.pendingOperator = '-';

            // Input is checked again after applyPendingOperation. Only a still non-empty input
            // adds to the result line.
            if (co.owner.totalBalanceText.getText().length() > 0) {
                if (!AcountsPuplice.isWholeNumber(co.owner)) {
                    AppUtils.appendToResult(new StringBuilder()
                            .append(co.owner.calcValue), "-", co.owner.resultText);
                } else {
                    AppUtils.appendToResult(new StringBuilder()
                            .append((int) co.owner.calcValue), "-", co.owner.resultText);
                }
            }
            // The input is always emptied, whether or not anything was added to the result line.
            co.owner.totalBalanceText.setText(null);
        } else {
            co.owner.resultText.setText("Error");
        }
    }
}
