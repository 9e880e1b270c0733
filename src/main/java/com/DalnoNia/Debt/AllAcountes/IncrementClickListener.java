package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

/**
 * Plus-button listener — increments the EditText value by 1.
 */
final class IncrementClickListener implements View.OnClickListener {

    private final EditText input;

    IncrementClickListener(EditText e) {
        this.input = e;
    }

    /**
     * Parses the current value, adds 1 and sets the result.
     */
    @Override
    public void onClick(View view) {
        String text = input.getText().toString();
        // Empty or non-integer text leaves the field as it is, and 2147483647 plus one wraps to
        // -2147483648.
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            return;
        }
        value = value + 1;
        input.setText("" + value);
    }
}
