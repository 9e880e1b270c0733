/*
 * Multiply key for the calculator. When the input holds a number, the key folds it into the
 * running value with the earlier operator, records '*' as pending, and shows the value followed by
 * the multiplication sign. With an empty input it shows "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class MultiplyOperatorListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public MultiplyOperatorListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        ShowCalculatorListener outer = parent;
        if (outer.cliente.input.getText().length() > 0) {
            AllAcountesCliente.compute(outer.cliente);
            // The stored code is '*', while the display uses the multiplication sign, so both must
            // be changed together.
            outer.cliente.pendingOp = '*';
            // A running value of 12.0 is shown as "12×" through the int cast, and 1.5 as "1.5×".
            if (!AllAcountesCliente.isWholeNumber(outer.cliente)) {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append(outer.cliente.value), "\u00d7", outer.cliente.result);
            } else {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append((int) outer.cliente.value), "\u00d7", outer.cliente.result);
            }
            outer.cliente.input.setText((CharSequence) null);
            return;
        }
        outer.cliente.result.setText("Error");
    }
}
