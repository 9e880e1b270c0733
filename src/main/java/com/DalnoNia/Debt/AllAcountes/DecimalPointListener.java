package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

/**
 * Calculator decimal-point (.) listener.
 * <p>Prepares digit entry and appends "." to the input display without a guard.</p>
 */
final class DecimalPointListener implements View.OnClickListener {

    private final OpenCalculatorListener outer;

    DecimalPointListener(OpenCalculatorListener p) { this.outer = p; }

    @Override
    public void onClick(View v) {
        if (outer.cliente.inputView.getText().toString().contains(".")) {
            return;
        }

        // Unlike the digit listeners, clearIfResult is not called before entry starts.
        AllAcountesCliente.prepareDigitEntry(outer.cliente);

        TextView display = outer.cliente.inputView;
        // A new builder is made on each click, and inputView is passed both as the source and as
        // the display.
        StringBuilder sb = new StringBuilder();
        unnamed.AppUtils.appendDigit(outer.cliente.inputView, sb, ".", display);
    }
}
