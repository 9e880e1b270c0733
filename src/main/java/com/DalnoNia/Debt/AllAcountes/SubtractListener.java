package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Calculator subtraction (−) operator listener.
 * <p>Requires non-empty display; applies the pending operator, then sets pendingOperator = '-'.
 * Shows the stored value cast to int when it is an integer result, otherwise as double.</p>
 */
final class SubtractListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    SubtractListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        AllAcountesCliente parent = outer.cliente;
        // Empty input leaves storedValue and pendingOperator unchanged and only writes Error to
        // the result line.
        if (parent.inputView.getText().length() > 0) {
            AllAcountesCliente.calculatePending(parent);
            parent.pendingOperator = '-';

            // The input is checked again after calculatePending, so the result line changes only
            // if the input is still non-empty; the input is cleared either way.
            if (parent.inputView.getText().length() > 0) {
                // The int cast truncates toward zero, so 12.0 shows as 12 while 12.5 stays 12.5.
                if (AllAcountesCliente.isIntegerResult(parent)) {
                    unnamed.AppUtils.setExpression(new StringBuilder().append((int) parent.storedValue), "-", parent.resultView);
                } else {
                    unnamed.AppUtils.setExpression(new StringBuilder().append(parent.storedValue), "-", parent.resultView);
                }
            }
            parent.inputView.setText(null);
        } else {
            parent.resultView.setText("Error");
        }
    }
}
