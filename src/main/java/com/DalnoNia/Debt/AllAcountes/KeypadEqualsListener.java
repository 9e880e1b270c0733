/*
 * Finishes a calculation. With text in inputDisplay, it applies the pending operation and stores
 * '='. It then writes the result to outputDisplay and to the amount field, closes the dialog and
 * clears the input. With empty input, or if any step throws, it writes "Error" and leaves the
 * dialog open.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

public final class KeypadEqualsListener implements View.OnClickListener {
    public final Dialog calculatorDialog;
    public final CalculatorDialogClickListener listener;

    public KeypadEqualsListener(CalculatorDialogClickListener listener, Dialog calculatorDialog) {
        this.listener = listener;
        this.calculatorDialog = calculatorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorDialogClickListener cdcl = this.listener;
        try {
            if (cdcl.owner.inputDisplay.getText().length() > 0) {
                // Runs while pendingOperator still holds the previous key's value; '=' is stored
                // only afterwards.
                Dailay_acount.applyCalculatorOperation(cdcl.owner);
                cdcl.owner.pendingOperator = '=';
                if (!Dailay_acount.isWholeBalance(cdcl.owner)) {
                    cdcl.owner.outputDisplay.setText(String.valueOf(cdcl.owner.amountDue));
                    // amountField always gets the full double text, for example "12.0", in both
                    // branches.
                    cdcl.amountField.setText(cdcl.owner.amountDue + "");
                } else {
                    // Only outputDisplay drops the fraction for whole amounts: 12.0 shows as "12".
                    cdcl.owner.outputDisplay.setText(String.valueOf((int) cdcl.owner.amountDue));
                    cdcl.amountField.setText(cdcl.owner.amountDue + "");
                }
                // Dismissed only on this path; the empty-input and exception paths keep the dialog
                // open.
                this.calculatorDialog.dismiss();
                cdcl.owner.inputDisplay.setText((CharSequence) null);
                return;
            }
            cdcl.owner.outputDisplay.setText("Error");
        } catch (Exception e) {
            e.toString();
            // Any exception from the steps above ends here, so a click never throws out of this
            // listener.
            cdcl.owner.outputDisplay.setText("Error");
        }
    }
}
