/*
 * Cancel handler for the price dialog: hides the dialog, keeping the instance, and clears any
 * error message left on the payment field.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class CancelPriceDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText inputField;

    public CancelPriceDialogListener(Dialog dialog, EditText inputField) {
        this.dialog = dialog;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View view) {
        dialog.hide();
        inputField.setError(null);
    }
}
