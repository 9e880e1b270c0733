package com.DalnoNia.Debt;

import android.view.View;

import unnamed.AppUtils;

/**
 * Dot key: appends "." to the input. Unlike the digit keys, it does not call clearErrorText first.
 */
public final class CalcDotListener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcDotListener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        if (dialogOpener.owner.totalBalanceText.getText().toString().contains(".")) {
            return;
        }
        AcountsPuplice.shrinkDisplayText(dialogOpener.owner);
        AppUtils.appendToDisplay(dialogOpener.owner.totalBalanceText, new StringBuilder(), ".", dialogOpener.owner.totalBalanceText);
    }
}
