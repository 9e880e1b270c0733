/*
 * Steps the whole number in a text field down by one and shows 0 for any result at or below zero.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class DecrementClickListener implements View.OnClickListener {
    public final EditText input;

    public DecrementClickListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        int value;
        try {
            value = Integer.parseInt(this.input.getText().toString()) - 1;
        } catch (NumberFormatException e) {
            return;
        }
        // Empty or non-integer text returns early and leaves the field unchanged. "5" gives "4",
        // while "0" gives -1, which the next check replaces with "0".
        this.input.setText("" + value);
        if (value <= 0) {
            this.input.setText("0");
        }
    }
}
