/*
 * Decimal-point key for the calculator, which adds "." to the input at most once per number.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class DotKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public DotKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // "3.1" already has a point, so the press is ignored and neither the error display nor the
        // input changes.
        if (parent.cliente.input.getText().toString().contains(".")) {
            return;
        }
        AllAcountesCliente.clearErrorDisplay(parent.cliente);
        // Unlike the digit keys, resetIfFinished is not called here.
        AppUtils.appendDigit(parent.cliente.input, new StringBuilder(), ".", parent.cliente.input);
    }
}
