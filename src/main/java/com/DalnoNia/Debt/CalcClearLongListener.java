package com.DalnoNia.Debt;

import android.view.View;

/**
 * Long press on clear resets calcValue to NaN and empties both lines.
 */
public final class CalcClearLongListener implements View.OnLongClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcClearLongListener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public boolean onLongClick(View v) {
        dialogOpener.owner.calcValue = Double.NaN;
        dialogOpener.owner.totalBalanceText.setText("");
        dialogOpener.owner.resultText.setText("");
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
