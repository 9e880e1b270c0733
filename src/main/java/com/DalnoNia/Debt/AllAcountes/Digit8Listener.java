/*
 * Handles the 8 key by calling clearIfResult, then prepareDigitEntry on the shared client, then
 * passing "8" to AppUtils.appendDigit with the input view.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

/**
 * Calculator digit-8 button listener.
 * <p>Appends "8" to the input display.</p>
 */
final class Digit8Listener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    Digit8Listener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        AllAcountesCliente.clearIfResult(outer.cliente);
        AllAcountesCliente.prepareDigitEntry(outer.cliente);

        TextView display = outer.cliente.inputView;
        StringBuilder sb = new StringBuilder();
        // The input view goes in as both source and display, with a fresh empty builder each
        // press.
        unnamed.AppUtils.appendDigit(outer.cliente.inputView, sb, "8", display);
    }
}
