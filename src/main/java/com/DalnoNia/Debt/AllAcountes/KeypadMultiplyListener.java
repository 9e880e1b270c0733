/*
 * Handles the multiply key. With text in inputDisplay, it calls applyCalculatorOperation, stores
 * '*' as pendingOperator, shows amountDue followed by "×" and empties the input. With empty input,
 * it only writes "Error".
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.TextView;

import unnamed.AppUtils;

public final class KeypadMultiplyListener implements View.OnClickListener {
    public final CalculatorDialogClickListener listener;

    public KeypadMultiplyListener(CalculatorDialogClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorDialogClickListener cdcl = this.listener;
        if (cdcl.owner.inputDisplay.getText().length() > 0) {
            Dailay_acount.applyCalculatorOperation(cdcl.owner);
            // Stored after applyCalculatorOperation, so that call still sees the previous key's
            // operator.
            cdcl.owner.pendingOperator = '*';
            if (!Dailay_acount.isWholeBalance(cdcl.owner)) {
                TextView display = cdcl.owner.outputDisplay;
                StringBuilder sb = new StringBuilder();
                sb.append(cdcl.owner.amountDue);
                // The display shows the "×" sign, while pendingOperator holds '*'.
                AppUtils.appendAndShow(sb, "×", display);
            } else {
                TextView display2 = cdcl.owner.outputDisplay;
                StringBuilder sb2 = new StringBuilder();
                // The cast to int drops the fraction for whole amounts: 12.0 shows as "12×".
                sb2.append((int) cdcl.owner.amountDue);
                AppUtils.appendAndShow(sb2, "×", display2);
            }
            cdcl.owner.inputDisplay.setText((CharSequence) null);
            return;
        }
        cdcl.owner.outputDisplay.setText("Error");
    }
}
