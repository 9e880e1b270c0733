/*
 * Opens a date picker on AddClient that starts at today's date, after hiding the keyboard; a
 * DateSetListener built with this object reads back its client field to fill in the chosen date.
 */
package com.DalnoNia.Debt;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

// Opens the date picker dialog on click.
final class DatePickerClickListener implements View.OnClickListener {

    final AddClient client;

    DatePickerClickListener(AddClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(View arg0) {
        // Hides soft keyboard.
        AddClient.hideKeyboard(client);

        // Calendar MONTH is zero-based, the form DatePickerDialog expects for its initial month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Creates a date picker dialog.
        client.datePicker = new DatePickerDialog(
                client, new DateSetListener(this), year, month, day);
        client.datePicker.show();
    }
}
