/*
 * Divide key for the calculator. When the input holds a number, the key folds it into the running
 * value, records '/' as the pending operator, shows the running value and the symbol, and empties
 * the input for the divisor. With an empty input it only shows "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class DivideOperatorListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public DivideOperatorListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        ShowCalculatorListener outer = parent;
        if (outer.cliente.input.getText().length() > 0) {
            // compute runs before pendingOp is overwritten, so it applies the operator chosen on
            // the previous key press, not '/'.
            AllAcountesCliente.compute(outer.cliente);
            outer.cliente.pendingOp = '/';
            // A whole running value is shown through an int cast, so 6.0 shows as "6/" and 2.5 as
            // "2.5/".
            if (AllAcountesCliente.isWholeNumber(outer.cliente)) {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append((int) outer.cliente.value), "/", outer.cliente.result);
            } else {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append(outer.cliente.value), "/", outer.cliente.result);
            }
            outer.cliente.input.setText((CharSequence) null);
            return;
        }
        outer.cliente.result.setText("Error");
    }
}
