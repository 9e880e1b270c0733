package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

public final class KeypadDecimalListener implements View.OnClickListener {
    public final CalculatorDialogClickListener listener;

    public KeypadDecimalListener(CalculatorDialogClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorDialogClickListener cdcl = this.listener;
        // Unlike the digit keys, this skips clearErrorOutput. It only calls shrinkInputText and
        // then appends "." to inputDisplay.
        Dailay_acount.shrinkInputText(cdcl.owner);
        TextView display = cdcl.owner.inputDisplay;
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(cdcl.owner.inputDisplay, sb, ".", display);
    }
}
