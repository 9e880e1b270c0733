/*
 * Makes the four input fields and two labels it was given clickable when its view is clicked. It
 * only ever sets clickable to true, so nothing in this class turns them off again;
 * ToggleFieldsClickListener built with a mode other than 1 does that.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

public final class EnableFieldsClickListener implements View.OnClickListener {
    public final EditText firstField;
    public final EditText secondField;
    public final AutoCompleteTextView clientField;
    public final EditText thirdField;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public EnableFieldsClickListener(EditText firstField, EditText secondField, AutoCompleteTextView clientField, EditText thirdField, TextView firstLabel, TextView secondLabel) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.clientField = clientField;
        this.thirdField = thirdField;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View view) {
        // setClickable changes only click handling; it does not change whether a view is enabled.
        this.firstField.setClickable(true);
        this.secondField.setClickable(true);
        this.clientField.setClickable(true);
        this.thirdField.setClickable(true);
        this.firstLabel.setClickable(true);
        this.secondLabel.setClickable(true);
    }
}
