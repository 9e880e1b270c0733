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
        // Unlike the digit keys, this skips clearErrorOutput. A second point is ignored;
        // otherwise it calls shrinkInputText and then appends "." to inputDisplay.
        if (cdcl.owner.inputDisplay.getText().toString().contains(".")) {
            return;
        }
        Dailay_acount.shrinkInputText(cdcl.owner);
        TextView display = cdcl.owner.inputDisplay;
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(cdcl.owner.inputDisplay, sb, ".", display);
    }
}
