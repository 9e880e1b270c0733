/*
 * Equals key for the calculator. It folds the typed number into the running value with the pending
 * operator and marks the state with '='. It then writes the result both to the calculator display
 * and to the parent's own input field, and closes the dialog.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

public final class EqualsClickListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;
    /**
     * Dismissed only after a result has been produced.
     */
    public final Dialog calculatorDialog;

    public EqualsClickListener(ShowCalculatorListener parent, Dialog calculatorDialog) {
        this.parent = parent;
        this.calculatorDialog = calculatorDialog;
    }

    @Override
    public final void onClick(View view) {
        ShowCalculatorListener outer = parent;
        try {
            if (outer.cliente.input.getText().length() > 0) {
                AllAcountesCliente.compute(outer.cliente);
                outer.cliente.pendingOp = '=';
                // The display drops ".0" for whole values, so 7.0 shows as "7", while a value such
                // as 7.25 shows in full.
                if (!AllAcountesCliente.isWholeNumber(outer.cliente)) {
                    outer.cliente.result.setText(String.valueOf(outer.cliente.value));
                    // Both branches write the double form to the parent field, so a whole 7.0
                    // appears there as "7.0" even though the display shows "7".
                    outer.input.setText("" + outer.cliente.value);
                } else {
                    outer.cliente.result.setText(String.valueOf((int) outer.cliente.value));
                    outer.input.setText("" + outer.cliente.value);
                }
                // The dialog closes only on this path. With an empty input, or if any step throws,
                // it stays open with "Error" in the result display.
                calculatorDialog.dismiss();
                outer.cliente.input.setText((CharSequence) null);
            } else {
                outer.cliente.result.setText("Error");
            }
        } catch (Exception e) {
            e.toString();
            outer.cliente.result.setText("Error");
        }
    }
}
