package com.DalnoNia.Debt;

import android.view.View;

import unnamed.AppUtils;

/**
 * Digit key 1. It is attached to the button held in addFormButton.
 */
public final class CalcDigit1Listener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcDigit1Listener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        // Runs before shrinkDisplayText and the append, the same order as the other digit keys.
        AcountsPuplice.clearErrorText(dialogOpener.owner);
        AcountsPuplice.shrinkDisplayText(dialogOpener.owner);
        AppUtils.appendToDisplay(dialogOpener.owner.totalBalanceText, new StringBuilder(), "1", dialogOpener.owner.totalBalanceText);
    }
}
