/*
 * Handles button6, where CalculatorDialogOpener attaches it: each press calls clearErrorOutput and
 * then shrinkInputText on the owner, and appends "6" to inputDisplay.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

public final class DialogDigit6Listener implements View.OnClickListener {
    public final CalculatorDialogOpener opener;

    public DialogDigit6Listener(CalculatorDialogOpener opener) {
        this.opener = opener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dailay_acount.clearErrorOutput(this.opener.owner);
        Dailay_acount.shrinkInputText(this.opener.owner);
        TextView display = this.opener.owner.inputDisplay;
        // A new builder is made on every press, so nothing built up carries over between presses.
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(this.opener.owner.inputDisplay, sb, "6", display);
    }
}
