package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles the decimal-point (".") button on the calculator keypad.
 */
public final class DecimalPointClickListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public DecimalPointClickListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        // This appends even when the input is empty or already holds a point, and unlike the digit
        // keys it does not clear the error output.
        Dailay_acount.shrinkInputText(owner.activity);
        owner.activity.inputDisplay.setText(new StringBuilder(owner.activity.inputDisplay.getText()).append("."));
    }
}
