/*
 * On a long press, resets the owner's amountDue to NaN and empties both inputDisplay and
 * outputDisplay.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

public final class KeypadClearLongClickListener implements View.OnLongClickListener {
    public final CalculatorDialogClickListener listener;

    public KeypadClearLongClickListener(CalculatorDialogClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.listener.owner.amountDue = Double.NaN;
        this.listener.owner.inputDisplay.setText("");
        this.listener.owner.outputDisplay.setText("");
        // Returning true consumes the long press, so Android fires no click after it.
        return true;
    }
}
