/*
 * Deletes the last character of the owner's inputDisplay on each click. When inputDisplay is
 * already empty, it resets amountDue to NaN and blanks both displays instead.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class KeypadBackspaceListener implements View.OnClickListener {
    public final CalculatorDialogClickListener listener;

    public KeypadBackspaceListener(CalculatorDialogClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorDialogClickListener cdcl = this.listener;
        if (cdcl.owner.inputDisplay.getText().length() > 0) {
            String inputText = cdcl.owner.inputDisplay.getText().toString();
            // Drops one character per press; for example, "12.5" becomes "12.".
            cdcl.owner.inputDisplay.setText(inputText.subSequence(0, inputText.length() - 1));
            return;
        }
        // Reached only when there is nothing left to delete, so a further press clears the running
        // amount.
        cdcl.owner.amountDue = Double.NaN;
        cdcl.owner.inputDisplay.setText("");
        cdcl.owner.outputDisplay.setText("");
    }
}
