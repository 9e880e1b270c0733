package com.DalnoNia.Debt;

import android.view.View;

import unnamed.AppUtils;

/**
 * Digit key 4: appends "4" to the input line of the currently open calculator.
 */
public final class CalcDigit4Listener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcDigit4Listener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        // Runs before shrinkDisplayText and the append, the same order as the other digit keys.
        AcountsPuplice.clearErrorText(dialogOpener.owner);
        AcountsPuplice.shrinkDisplayText(dialogOpener.owner);
        AppUtils.appendToDisplay(dialogOpener.owner.totalBalanceText, new StringBuilder(), "4", dialogOpener.owner.totalBalanceText);
    }
}
