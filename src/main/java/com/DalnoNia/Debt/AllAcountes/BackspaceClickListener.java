/*
 * Backspace key for the calculator. It deletes the last typed character, or, when the input is
 * already empty, sets the running value back to NaN and clears both the input and the result
 * display.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class BackspaceClickListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public BackspaceClickListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        if (parent.cliente.input.getText().length() > 0) {
            String currentText = parent.cliente.input.getText().toString();
            // One character is dropped per press, so "12.5" becomes "12." and the running value is
            // left as it was.
            parent.cliente.input.setText(currentText.subSequence(0, currentText.length() - 1));
        } else {
            parent.cliente.value = Double.NaN;
            parent.cliente.input.setText("");
            parent.cliente.result.setText("");
        }
    }
}
