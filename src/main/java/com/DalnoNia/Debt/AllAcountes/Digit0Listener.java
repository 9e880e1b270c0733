package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

/**
 * Calculator digit-0 button listener.
 * <p>Appends "0" to the input display.</p>
 */
final class Digit0Listener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    Digit0Listener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        AllAcountesCliente parent = outer.cliente;

        // Called before prepareDigitEntry, the same order as in every digit listener.
        AllAcountesCliente.clearIfResult(parent);
        AllAcountesCliente.prepareDigitEntry(parent);

        TextView display = parent.inputView;
        // A new builder is made on each click, and inputView is passed both as the source and as
        // the display.
        StringBuilder sb = new StringBuilder();
        unnamed.AppUtils.appendDigit(parent.inputView, sb, "0", display);
    }
}
