package com.DalnoNia.Debt;

import android.view.View;

import unnamed.AppUtils;

/**
 * Plus key. Input must be non-empty, otherwise the result line shows "Error" and nothing else
 * changes.
 */
public final class CalcPlusListener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcPlusListener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        CalculatorDialogOpener co = dialogOpener;
        if (co.owner.totalBalanceText.getText().length() > 0) {
            // The operator waiting from the previous key is applied first, as the equals key
            // does; this key's operator then waits for the next input.
            AcountsPuplice.applyPendingOperation(co.owner);
            co.owner.pendingOperator = '+';

            // Whole values show cast to int, so 12.0 shows as "12" and 12.5 stays "12.5".
            if (!AcountsPuplice.isWholeNumber(co.owner)) {
                AppUtils.appendToResult(new StringBuilder()
                        .append(co.owner.calcValue), "+", co.owner.resultText);
                co.owner.totalBalanceText.setText(null);
            } else {
                AppUtils.appendToResult(new StringBuilder()
                        .append((int) co.owner.calcValue), "+", co.owner.resultText);
                co.owner.totalBalanceText.setText(null);
            }
        } else {
            co.owner.resultText.setText("Error");
        }
    }
}
