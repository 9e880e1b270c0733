package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

/**
 * Calculator equals (=) button listener.
 * <p>Requires non-empty display; computes the pending operation; if the result
 * is a whole number shows it as int (cast), otherwise shows the raw double.
 * The result is also written to the calculator's target text.</p>
 * <p>After result display, dismisses resultDialog.</p>
 */
final class EqualsListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;
    private final Dialog resultDialog;

    EqualsListener(OpenCalculatorListener p, Dialog d) {
        this.outer = p;
        this.resultDialog = d;
    }

    @Override
    public void onClick(View v) {
        AllAcountesCliente parent = outer.cliente;
        try {
            if (parent.inputView.getText().length() > 0) {
                // The calculation runs with the operator set by the last operator button; '=' is
                // stored only after it.
                AllAcountesCliente.calculatePending(parent);
                parent.pendingOperator = '=';

                if (AllAcountesCliente.isIntegerResult(parent)) {
                    parent.resultView.setText(String.valueOf((int) parent.storedValue));
                    // The target text always gets the double form, so a result of 5 shows as 5
                    // here but is written as 5.0.
                    outer.targetText.setText("" + parent.storedValue);
                } else {
                    parent.resultView.setText(String.valueOf(parent.storedValue));
                    outer.targetText.setText("" + parent.storedValue);
                }

                // Runs only on success, so empty input or any exception caught below leaves the
                // dialog open.
                resultDialog.dismiss();
                parent.inputView.setText(null);
            } else {
                parent.resultView.setText("Error");
            }
        } catch (Exception e) {
            e.toString();
            parent.resultView.setText("Error");
        }
    }
}
