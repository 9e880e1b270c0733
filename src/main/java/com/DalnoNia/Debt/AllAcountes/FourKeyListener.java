/*
 * Key for the digit 4. It runs resetIfFinished, then clearErrorDisplay, then appends "4" to the
 * input field.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class FourKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public FourKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        AllAcountesCliente.resetIfFinished(parent.cliente);
        AllAcountesCliente.clearErrorDisplay(parent.cliente);
        // The same input field is passed as both the first and the last argument, with a new empty
        // StringBuilder between them.
        AppUtils.appendDigit(parent.cliente.input, new StringBuilder(), "4", parent.cliente.input);
    }
}
