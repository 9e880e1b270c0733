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
        CalculatorDialogOpener co = dialogOpener;
        if (co.owner.totalBalanceText.getText().toString().contains(".")) {
            return;
        }
        AcountsPuplice.shrinkDisplayText(co.owner);
        AppUtils.appendToDisplay(co.owner.totalBalanceText, new StringBuilder(), ".", co.owner.totalBalanceText);
    }
}
