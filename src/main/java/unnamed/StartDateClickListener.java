/*
 * Each click builds a new picker preset to the current date. On confirmation, the picked date
 * overwrites the field's text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Opens a date picker on today's date and writes the picked day into the field as yyyy-MM-dd.
 */
public class StartDateClickListener implements View.OnClickListener {
    public final TextView dateText;

    public StartDateClickListener(TextView dateText) {
        this.dateText = dateText;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(view.getContext(), (picker, year, month, dayOfMonth) -> {
            // Both Calendar and the picker count months from 0, so 1 is added: index 2 becomes 3
            // and is padded to "03". Day 5 likewise becomes "05", while day 12 stays "12".
            int m = month + 1;
            String tMonth = m <= 9 ? "0" + m : m + "";
            String tDay = dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth + "";
            dateText.setText(year + "-" + tMonth + "-" + tDay);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
