/*
 * Click handler that hides its dialog, keeping the instance for a later show, and clears any error
 * shown on its input field; it does the same as CancelPriceDialogListener.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class DismissAndClearErrorListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText inputField;

    public DismissAndClearErrorListener(Dialog dialog, EditText inputField) {
        this.dialog = dialog;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.hide();
        this.inputField.setError(null);
    }
}
