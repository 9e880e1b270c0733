/*
 * Opens a date picker preset to today and hands the chosen date to ToDateSetListener, which fills
 * the owner's to-date field and refilters the accounts.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class ToDatePickerClickListener implements View.OnClickListener {
    public final AllAcountesCliente owner;

    public ToDatePickerClickListener(AllAcountesCliente owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on unchanged.
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this.owner, new ToDateSetListener(this), mYear, mMonth, mDay);
        mDatePicker.show();
    }
}
