/*
 * Sets the clickable state of four input fields and two labels in one click. Mode 1 makes all six
 * clickable, and any other mode makes all six not clickable. The mode is fixed when the listener
 * is built, so every click on one instance applies the same state.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

public final class ToggleFieldsClickListener implements View.OnClickListener {
    /**
     * Compared only against 1: for example, 0, 2 or -1 all take the disabling path.
     */
    public final int enableMode;
    public final EditText firstField;
    public final EditText secondField;
    public final AutoCompleteTextView clientField;
    public final EditText thirdField;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public ToggleFieldsClickListener(int enableMode, EditText firstField, EditText secondField, AutoCompleteTextView clientField, EditText thirdField, TextView firstLabel, TextView secondLabel) {
        this.enableMode = enableMode;
        this.firstField = firstField;
        this.secondField = secondField;
        this.clientField = clientField;
        this.thirdField = thirdField;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 enables the fields, any other value disables them
        if (this.enableMode == 1) {
            this.firstField.setClickable(true);
            this.secondField.setClickable(true);
            this.clientField.setClickable(true);
            this.thirdField.setClickable(true);
            this.firstLabel.setClickable(true);
            this.secondLabel.setClickable(true);
            // Returning here keeps the disabling block below from running in mode 1.
            return;
        }
        // Reached for every mode other than 1, which turns click handling off on all six views.
        this.firstField.setClickable(false);
        this.secondField.setClickable(false);
        this.clientField.setClickable(false);
        this.thirdField.setClickable(false);
        this.firstLabel.setClickable(false);
        this.secondLabel.setClickable(false);
    }
}
