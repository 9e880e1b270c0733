package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class DecrementClickListener implements View.OnClickListener {
    public final EditText amountField;

    public DecrementClickListener(EditText amountField) {
        this.amountField = amountField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.amountField;
        int value = Integer.parseInt(editText.getText().toString()) - 1;
        editText.setText("" + value);
        // Floors the field at zero: both "1" and "0" end as "0". A non-integer field makes
        // parseInt throw first.
        if (value <= 0) {
            editText.setText("0");
        }
    }
}
