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
        // Unlike the digit keys, this skips clearErrorOutput. A second point is ignored;
        // otherwise it calls shrinkInputText and then appends "." to inputDisplay.
        if (this.listener.owner.inputDisplay.getText().toString().contains(".")) {
            return;
        }
        Dailay_acount.shrinkInputText(this.listener.owner);
        TextView display = this.listener.owner.inputDisplay;
        StringBuilder sb = new StringBuilder();
        AppUtils.appendToDisplay(this.listener.owner.inputDisplay, sb, ".", display);
    }
}
