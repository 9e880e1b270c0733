/*
 * Key for the digit 2. It runs resetIfFinished, then clearErrorDisplay, then appends "2" to the
 * input field.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class TwoKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public TwoKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        AllAcountesCliente.resetIfFinished(parent.cliente);
        AllAcountesCliente.clearErrorDisplay(parent.cliente);
        // The same input field is passed as both the first and the last argument, with a new empty
        // StringBuilder between them.
        AppUtils.appendDigit(parent.cliente.input, new StringBuilder(), "2", parent.cliente.input);
    }
}
