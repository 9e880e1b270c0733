/*
 * Turns the date chosen in the picker into day/month/year text followed by an Arabic weekday name,
 * and writes it into the client's cityInput field. The weekday name is also left in
 * pendingTransaction.
 */
package com.DalnoNia.Debt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

// The listener for the date picker dialog.
final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private final DatePickerClickListener listener;

    DateSetListener(DatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    // Gets the selected date and shows it in the field.
    public final void onDateSet(DatePicker arg0, int year, int month, int day) {
        Calendar cal = new GregorianCalendar(year, month, day);
        Date date = cal.getTime();

        Date currentDate = new Date();
        // The string comes from the picked date, not currentDate; Date.toString() begins with the
        // English three-letter weekday abbreviation that the checks below search for.
        String strCurrentDate = String.valueOf(date);

        // Picks the Arabic day name from the English one in the date string.
        if (strCurrentDate.contains("Sat")) {
            listener.client.pendingTransaction = "السبت";
        }
        if (strCurrentDate.contains("Sun")) {
            listener.client.pendingTransaction = "الأحد";
        }
        if (strCurrentDate.contains("Mon")) {
            listener.client.pendingTransaction = "الاثنين";
        }
        if (strCurrentDate.contains("Tue")) {
            listener.client.pendingTransaction = "الثلاثاء";
        }
        if (strCurrentDate.contains("Wed")) {
            listener.client.pendingTransaction = "الاربعاء";
        }
        if (strCurrentDate.contains("Thu")) {
            listener.client.pendingTransaction = "الخميس";
        }
        if (strCurrentDate.contains("Fri")) {
            listener.client.pendingTransaction = "الجمعة";
        }
        // The picker's month is zero-based, so 1 is added: month index 2 is written as 3. Each
        // check above overwrites the last, so the last match sets the weekday.
        listener.client.cityInput.setText(day + "/" + (month + 1) + "/" + year + " [ " + listener.client.pendingTransaction + " ]      ");
    }
}
