/*
 * Takes the date chosen in the picker that OpenDatePickerListener2 opens and writes it into the
 * activity's start-date field. It then queries the transactions again between that start date and
 * the current end-date text, and either shows them in a new adapter with a refreshed summary or
 * shows the empty message.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import unnamed.AppUtils;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final OpenDatePickerListener2 parent;

    public DatePickerDateSetListener(OpenDatePickerListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so month 2 and day 5 become "-03-05" after the year.
        // Values below 10 get a leading zero so the text always has the same yyyy-MM-dd width.
        int displayMonth = month + 1;
        String monthStr;
        if (displayMonth <= 9) {
            monthStr = "0" + displayMonth;
        } else {
            monthStr = displayMonth + "";
        }
        String dayStr;
        if (day <= 9) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }
        parent.activity.firstDateText.setText(AppUtils.concat(year, "-", monthStr, "-", dayStr));
        // Falls back to 0 when the intent carries no "idTypeAcount" extra.
        parent.activity.accountTypeId2 = parent.activity.getIntent().getIntExtra("idTypeAcount", 0);
        // The new start date is read back from the text field just set, so the query and the field
        // always agree.
        parent.activity.accountList2 = parent.activity.dbHelper.getFilteredTransactions(
                parent.activity.currencyType2,
                parent.activity.firstDateText.getText().toString(),
                parent.activity.endDateView.getText().toString(),
                parent.activity.statusFilter);
        // Zero rows takes the else branch, which hides the list and leaves the old adapter and
        // summary in place.
        if (parent.activity.accountList2.size() > 0) {
            parent.activity.recyclerView.setVisibility(View.VISIBLE);
            parent.activity.emptyMessageText.setVisibility(View.GONE);
            parent.activity.getIntent().getIntExtra("totalBalence", 0);
            parent.activity.accountAdapter = new AccountListAdapter(parent.activity, parent.activity.accountList2);
            parent.activity.recyclerView.setAdapter(parent.activity.accountAdapter);
            // The listener is set on the new adapter before notifying, because each reload
            // replaces the adapter and the old one's listener is lost.
            parent.activity.accountAdapter.listener = parent.activity;
            parent.activity.accountAdapter.notifyDataSetChanged();
            // The summary uses the same currency and date range as the list query above.
            parent.activity.loadAccountSummary(
                    parent.activity.currencyType2,
                    parent.activity.firstDateText.getText().toString(),
                    parent.activity.endDateView.getText().toString());
        } else {
            parent.activity.recyclerView.setVisibility(View.GONE);
            parent.activity.emptyMessageText.setVisibility(View.VISIBLE);
        }
    }
}
