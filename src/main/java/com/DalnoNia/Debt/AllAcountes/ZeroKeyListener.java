/*
 * Key for the digit 0. It runs resetIfFinished, then clearErrorDisplay, then appends "0" to the
 * input field.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class ZeroKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public ZeroKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        AllAcountesCliente.resetIfFinished(parent.cliente);
        AllAcountesCliente.clearErrorDisplay(parent.cliente);
        // The same input field is passed as both the first and the last argument, with a new empty
        // StringBuilder between them.
        AppUtils.appendDigit(parent.cliente.input, new StringBuilder(), "0", parent.cliente.input);
    }
}
