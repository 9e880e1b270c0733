/*
 * Percent key for the calculator. When the input holds a number, the key folds it into the running
 * value with the earlier operator, records '%' as the pending operator, shows the value followed
 * by "%", and clears the input. With an empty input it shows "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class PercentOperatorListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public PercentOperatorListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        ShowCalculatorListener outer = parent;
        if (outer.cliente.input.getText().length() > 0) {
            AllAcountesCliente.compute(outer.cliente);
            // '%' is only stored here, and any computation with it happens on the next compute
            // call.
            outer.cliente.pendingOp = '%';
            // A running value of 50.0 is shown as "50%", and 12.5 as "12.5%".
            if (!AllAcountesCliente.isWholeNumber(outer.cliente)) {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append(outer.cliente.value), "%", outer.cliente.result);
            } else {
                AppUtils.appendOperator((StringBuilder) new StringBuilder().append((int) outer.cliente.value), "%", outer.cliente.result);
            }
            outer.cliente.input.setText((CharSequence) null);
            return;
        }
        outer.cliente.result.setText("Error");
    }
}
