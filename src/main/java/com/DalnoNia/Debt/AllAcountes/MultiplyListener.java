package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator multiplication (×) operator listener.
 * <p>Requires non-empty display; applies the pending operator, then sets pendingOperator = '*'.
 * Shows the stored value cast to int when it is an integer result, otherwise as double.</p>
 */
final class MultiplyListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    MultiplyListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        AllAcountesCliente parent = outer.cliente;
        // Empty input leaves storedValue and pendingOperator unchanged and only writes Error to
        // the result line.
        if (parent.inputView.getText().length() > 0) {
            // The stored operator is '*', while the result line shows the sign ×.
            AllAcountesCliente.calculatePending(parent);
            parent.pendingOperator = '*';

            // The int cast truncates toward zero, so a storedValue of 12.0 shows as 12 while 12.5
            // keeps its double form.
            if (AllAcountesCliente.isIntegerResult(parent)) {
                unnamed.AppUtils.setExpression(new StringBuilder().append((int) parent.storedValue), "×", parent.resultView);
            } else {
                unnamed.AppUtils.setExpression(new StringBuilder().append(parent.storedValue), "×", parent.resultView);
            }
            parent.inputView.setText(null);
        } else {
            parent.resultView.setText("Error");
        }
    }
}
