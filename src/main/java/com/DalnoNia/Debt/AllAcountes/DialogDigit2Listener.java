package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

/**
 * Click handler wired by CalculatorDialogOpener to button2. Each press runs clearErrorOutput
 * and shrinkInputText on the owner, then appends "2" to inputDisplay.
 */
public final class DialogDigit2Listener implements View.OnClickListener {
    public final CalculatorDialogOpener opener;

    public DialogDigit2Listener(CalculatorDialogOpener opener) {
        this.opener = opener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorDialogOpener cdb = this.opener;
        Dailay_acount.clearErrorOutput(cdb.owner);
        Dailay_acount.shrinkInputText(cdb.owner);
        TextView display = cdb.owner.inputDisplay;
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(cdb.owner.inputDisplay, sb, "2", display);
    }
}
