package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

import unnamed.AppUtils;

/**
 * Appends "8" to the entry, after resetIfFinished and clearErrorDisplay, in the same order as the
 * other digit keys.
 */
public final class EightKeyListener implements View.OnClickListener {
    public final ShowCalculatorListener parent;

    public EightKeyListener(ShowCalculatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        ShowCalculatorListener outer = parent;
        AllAcountesCliente.resetIfFinished(outer.cliente);
        AllAcountesCliente.clearErrorDisplay(outer.cliente);
        AppUtils.appendDigit(outer.cliente.input, new StringBuilder(), "8", outer.cliente.input);
    }
}
