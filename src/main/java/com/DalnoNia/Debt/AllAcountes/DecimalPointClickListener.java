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
        // This appends even when the input is empty, and unlike the digit keys it does not clear the
        // error output. A second point in the same number is ignored.
        CharSequence text = owner.activity.inputDisplay.getText();
        for (int i = text.length() - 1; i >= 0 && (text.charAt(i) == '.' || Character.isDigit(text.charAt(i))); i--) {
            if (text.charAt(i) == '.') {
                return;
            }
        }
        Dailay_acount.shrinkInputText(owner.activity);
        owner.activity.inputDisplay.setText(new StringBuilder(owner.activity.inputDisplay.getText()).append("."));
    }
}
