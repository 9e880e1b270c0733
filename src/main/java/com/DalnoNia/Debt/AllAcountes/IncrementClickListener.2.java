package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class IncrementClickListener implements View.OnClickListener {
    public final EditText amountField;

    public IncrementClickListener(EditText amountField) {
        this.amountField = amountField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.amountField;
        // parseInt throws NumberFormatException when the field is empty or not a whole number, for
        // example "2.5".
        editText.setText("" + (Integer.parseInt(editText.getText().toString()) + 1));
    }
}
