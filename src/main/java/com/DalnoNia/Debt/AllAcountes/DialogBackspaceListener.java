/*
 * Removes the last character of the calculator input. When the input is already empty, a further
 * press resets the running total to NaN and clears both displays, the same reset a long press on
 * the keypad does.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Handles tapping the backspace button on the calculator keypad — removes the last typed character.
 */
public final class DialogBackspaceListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;

    public DialogBackspaceListener(CalculatorDialogOpener dialogOpener) {
        this.owner=dialogOpener;
    }

    @Override
    public void onClick(View view) {
        int length = owner.activity.inputDisplay.getText().length();
        if (length > 0) {
            String newInputStr = owner.activity.inputDisplay.getText().toString();
            // Drops one character, so "12." becomes "12".
            owner.activity.inputDisplay.setText(newInputStr.subSequence(0, newInputStr.length() - 1));
        } else {
            owner.activity.amountDue = Double.NaN;
            owner.activity.inputDisplay.setText("");
            owner.activity.outputDisplay.setText("");
        }
    }
}
