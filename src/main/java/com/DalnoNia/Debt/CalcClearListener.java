package com.DalnoNia.Debt;

import android.view.View;

/**
 * Clear key. Works as a backspace on the input, or as a full reset when the input is empty.
 */
public final class CalcClearListener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public CalcClearListener(CalculatorDialogOpener opener) {
        this.dialogOpener = opener;
    }

    @Override
    public void onClick(View v) {
        if (dialogOpener.owner.totalBalanceText.getText().length() > 0) {
            CharSequence cs = dialogOpener.owner.totalBalanceText.getText().toString();
            // Drops the last character, e.g. "12.5" becomes "12.".
            dialogOpener.owner.totalBalanceText.setText(cs.subSequence(0, cs.length() - 1));
        } else {
            // Same reset as a long press on the clear key.
            dialogOpener.owner.calcValue = Double.NaN; //reset calculator
            dialogOpener.owner.totalBalanceText.setText("");
            dialogOpener.owner.resultText.setText("");
        }
    }
}
