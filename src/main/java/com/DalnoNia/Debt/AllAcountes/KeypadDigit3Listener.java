/*
 * Each click calls clearErrorOutput and then shrinkInputText on the owner, reached through the
 * CalculatorDialogClickListener, and then appends "3" to inputDisplay.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

public final class KeypadDigit3Listener implements View.OnClickListener {
    public final CalculatorDialogClickListener listener;

    public KeypadDigit3Listener(CalculatorDialogClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dailay_acount.clearErrorOutput(this.listener.owner);
        Dailay_acount.shrinkInputText(this.listener.owner);
        TextView display = this.listener.owner.inputDisplay;
        // A new builder is made on every press, so nothing built up carries over between presses.
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(this.listener.owner.inputDisplay, sb, "3", display);
    }
}
