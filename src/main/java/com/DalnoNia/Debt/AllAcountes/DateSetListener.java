/*
 * Reacts to a date chosen in the picker that OpenDatePickerListener opens. It writes that date as
 * the end date and reloads the filtered transactions for the activity's currency, start date, end
 * date and status filter. Then it either shows them through a new adapter and refreshes the
 * summary, or shows the empty message instead.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final OpenDatePickerListener owner_d;

    public DateSetListener(OpenDatePickerListener instance) {
        this.owner_d = instance;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so January arrives as 0 and becomes 1 here.
        month = month + 1;

        // Pads single digits, so year 2024, month 3 and day 7 becomes "2024-03-07".
        String formattedMonth = month <= 9
                ? "0" + month
                : month + "";

        String formattedDay = dayOfMonth <= 9
                ? "0" + dayOfMonth
                : dayOfMonth + "";

        Dailay_acount activity = owner_d.activity;

        activity.endDateView.setText(year + "-" + formattedMonth + "-" + formattedDay);

        activity.accountTypeId2 = activity.getIntent().getIntExtra("idTypeAcount", 0);

        // The end date is read back from the view just set, so the query and the summary both use
        // the padded text.
        activity.accountList2 = activity.dbHelper.getFilteredTransactions(
                activity.currencyType2,
                activity.firstDateText.getText().toString(),
                activity.endDateView.getText().toString(),
                activity.statusFilter
        );

        if (activity.accountList2.size() > 0) {

            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyMessageText.setVisibility(View.GONE);

            activity.getIntent().getIntExtra("totalBalence", 0);

            activity.accountAdapter = new AccountListAdapter(
                    activity,
                    activity.accountList2
            );

            activity.recyclerView.setAdapter(activity.accountAdapter);
            // Routes the adapter's callbacks to the activity; this is set before the refresh so
            // the new rows report to it.
            activity.accountAdapter.listener = activity;
            activity.accountAdapter.notifyDataSetChanged();

            activity.loadAccountSummary(
                    activity.currencyType2,
                    activity.firstDateText.getText().toString(),
                    activity.endDateView.getText().toString()
            );

        } else {
            // With no matches the old adapter stays attached but hidden, and the summary is not
            // reloaded.
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyMessageText.setVisibility(View.VISIBLE);
        }
    }

}
