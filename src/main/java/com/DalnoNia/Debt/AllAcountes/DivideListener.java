package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator division (/) operator listener.
 * <p>Requires non-empty display; applies the pending operator, then sets pendingOperator = '/'.
 * Shows the stored value cast to int when it is an integer result, otherwise as double.</p>
 */
final class DivideListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    DivideListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        AllAcountesCliente parent = outer.cliente;
        // Empty input leaves storedValue and pendingOperator unchanged and only writes Error to
        // the result line.
        if (parent.inputView.getText().length() > 0) {
            AllAcountesCliente.calculatePending(parent);
            parent.pendingOperator = '/';

            // The int cast truncates toward zero, so a storedValue of 12.0 shows as 12 while 12.5
            // keeps its double form.
            if (AllAcountesCliente.isIntegerResult(parent)) {
                unnamed.AppUtils.setExpression(new StringBuilder().append((int) parent.storedValue), "/", parent.resultView);
            } else {
                unnamed.AppUtils.setExpression(new StringBuilder().append(parent.storedValue), "/", parent.resultView);
            }
            // The input is cleared only after the result line is written, and only on this branch.
            parent.inputView.setText(null);
        } else {
            parent.resultView.setText("Error");
        }
    }
}
