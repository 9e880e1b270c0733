/*
 * Key for the digit 6. It runs resetIfFinished, then clearErrorDisplay, then appends "6" to the
 * input field.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

public final class SixKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public SixKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        AllAcountesCliente.resetIfFinished(parent.cliente);
        AllAcountesCliente.clearErrorDisplay(parent.cliente);
        // The same input field is passed as both the first and the last argument, with a new empty
        // StringBuilder between them.
        AppUtils.appendDigit(parent.cliente.input, new StringBuilder(), "6", parent.cliente.input);
    }
}
