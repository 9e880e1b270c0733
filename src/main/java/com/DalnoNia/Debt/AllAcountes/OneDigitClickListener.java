package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles tapping the "1" button on the calculator keypad — appends a one to the current input value.
 */
public final class OneDigitClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public OneDigitClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        // Same order as the zero key: clear the error output, shrink the text, then append the
        // digit.
        Dailay_acount.clearErrorOutput(owner.activity);
        Dailay_acount.shrinkInputText(owner.activity);
        owner.activity.inputDisplay.setText(new StringBuilder(owner.activity.inputDisplay.getText()).append("1"));
    }
}
