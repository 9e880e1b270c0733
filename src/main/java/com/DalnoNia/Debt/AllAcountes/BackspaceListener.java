package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator backspace (⌫) button listener.
 * <p>If the display is non-empty, removes the last character; otherwise resets storedValue
 * to NaN and clears both the input and result displays.</p>
 */
final class BackspaceListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    BackspaceListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        String input = outer.cliente.inputView.getText().toString();
        // Removes one trailing character, so 12.5 becomes 12.; on an empty display the press
        // performs the full reset below instead.
        if (outer.cliente.inputView.getText().length() > 0) {
            outer.cliente.inputView.setText(input.subSequence(0, input.length() - 1));
        } else {
            outer.cliente.storedValue = Double.NaN;
            outer.cliente.inputView.setText("");
            outer.cliente.resultView.setText("");
        }
    }
}
