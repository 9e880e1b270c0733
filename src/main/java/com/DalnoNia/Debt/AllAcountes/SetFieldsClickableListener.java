/*
 * Sets the same clickable state on four input fields and two labels when its view is clicked. The
 * state is fixed when the listener is built, so enabling and disabling need two separate
 * instances.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

public final class SetFieldsClickableListener implements View.OnClickListener {

    public final EditText firstInput;
    public final EditText secondInput;
    public final AutoCompleteTextView accountInput;
    public final EditText thirdInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Only the value 1 makes the views clickable; any other value, including 0, 2 or a negative
     * number, makes them unclickable.
     */
    public final int enabled;

    public SetFieldsClickableListener(int enabled, EditText firstInput, EditText secondInput,
                               AutoCompleteTextView accountInput, EditText thirdInput,
                               TextView firstLabel, TextView secondLabel) {
        this.enabled = enabled;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.accountInput = accountInput;
        this.thirdInput = thirdInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View v) {
        // Either branch touches all six views, so they always end up in the same state.
        if (enabled == 1) {
            firstInput.setClickable(true);
            secondInput.setClickable(true);
            accountInput.setClickable(true);
            thirdInput.setClickable(true);
            firstLabel.setClickable(true);
            secondLabel.setClickable(true);
        } else {
            firstInput.setClickable(false);
            secondInput.setClickable(false);
            accountInput.setClickable(false);
            thirdInput.setClickable(false);
            firstLabel.setClickable(false);
            secondLabel.setClickable(false);
        }
    }
}
