package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles tapping the "0" button on the calculator keypad — appends a zero to the current input value.
 */
public final class ZeroDigitClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public ZeroDigitClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        Dailay_acount.clearErrorOutput(owner.activity);
        Dailay_acount.shrinkInputText(owner.activity);
        // Leading zeros are not stripped, so repeated taps give text such as 000.
        owner.activity.inputDisplay.setText(new StringBuilder(owner.activity.inputDisplay.getText()).append("0"));
    }
}
