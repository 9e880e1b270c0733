/*
 * Makes four input fields and two labels clickable again when its view is clicked. Only
 * clickability changes; enabled state, focus and text are left as they are, and it never sets them
 * back to unclickable. It does the same as SetFieldsClickableListener built with enabled equal to
 * 1.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

public final class EnableFieldsListener implements View.OnClickListener {

    public final EditText firstInput;
    public final EditText secondInput;
    /**
     * Set together with the other five views, all of which must be non-null when a click arrives.
     */
    public final AutoCompleteTextView accountInput;
    public final EditText thirdInput;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public EnableFieldsListener(EditText firstInput, EditText secondInput,
                         AutoCompleteTextView accountInput, EditText thirdInput,
                         TextView firstLabel, TextView secondLabel) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.accountInput = accountInput;
        this.thirdInput = thirdInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View v) {
        firstInput.setClickable(true);
        secondInput.setClickable(true);
        accountInput.setClickable(true);
        thirdInput.setClickable(true);
        firstLabel.setClickable(true);
        secondLabel.setClickable(true);
    }
}
