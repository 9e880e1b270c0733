/*
 * Opens a date picker that starts on today's date. The chosen date goes to a DateSetListener,
 * which reaches the activity through this object.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class OpenDatePickerListener implements View.OnClickListener {
    public final Dailay_acount activity;

    public OpenDatePickerListener(Dailay_acount activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH stays zero-based, as
        // DatePickerDialog expects.
        int year  = calendar.get(1);
        int month = calendar.get(2);
        int day   = calendar.get(5);

        DateSetListener dateListener = new DateSetListener(this);
        DatePickerDialog dialog      = new DatePickerDialog(activity, dateListener, year, month, day);
        dialog.show();
    }
}
