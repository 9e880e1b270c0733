/*
 * Closes the payment dialog with hide, which keeps the dialog for a later show, and clears any
 * error left on the amount field.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final  class HidePaymentDialogListener implements View.OnClickListener {
    public final EditText amountField;
    public final Dialog dialog;

    public HidePaymentDialogListener(Dialog dialog, EditText amountField) {
        this.dialog = dialog;
        this.amountField = amountField;
    }

    @Override
    public void onClick(View view) {
        dialog.hide();
        amountField.setError(null);
    }
}
