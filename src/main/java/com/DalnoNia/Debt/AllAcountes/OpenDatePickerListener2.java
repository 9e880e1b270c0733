/*
 * Opens a date picker for choosing the activity's start date; the chosen date is handled by
 * DatePickerDateSetListener.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class OpenDatePickerListener2 implements View.OnClickListener {

    public final Dailay_acount activity;

    public OpenDatePickerListener2(Dailay_acount activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The picker starts at today's date, not the date already in the field. Calendar months
        // are zero-based like DatePickerDialog's, so no conversion is needed.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(
                activity,
                new DatePickerDateSetListener(this),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }
}
