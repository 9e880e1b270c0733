/*
 * Handles the "9" key of the calculator dialog that CalculatorDialogClickListener builds. Each
 * press clears the activity's error output and shrinks its input text before the digit is added.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

public final class CalculatorDigit9Listener implements View.OnClickListener {

    public final CalculatorDialogClickListener parent;

    public CalculatorDigit9Listener(CalculatorDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        Dailay_acount.clearErrorOutput(parent.activity);
        Dailay_acount.shrinkInputText(parent.activity);
        TextView display = parent.activity.inputDisplay;
        StringBuilder builder = new StringBuilder();
        // The display view is passed in two argument positions, with a fresh empty StringBuilder
        // and "9" as the text to add.
        AppUtils.appendText(parent.activity.inputDisplay, builder, "9", display);
    }
}
