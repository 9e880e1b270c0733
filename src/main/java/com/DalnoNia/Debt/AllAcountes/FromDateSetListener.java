/*
 * Receives the date chosen in the from-date picker and writes it into the owner's from-date field
 * as year-month-day, with the month and day padded. It then runs both of the owner's filter steps,
 * using the from and to fields together with the current client and type.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import unnamed.AppUtils;
import unnamed.ZeroPadder;

public final class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FromDatePickerClickListener parent;

    public FromDateSetListener(FromDatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String paddedMonth;
        this.parent.owner.fromDateField.setText("");
        // The picker's month is zero-based: March arrives as 2, becomes 3 and is written "03",
        // while December becomes 12 and stays "12".
        int month = monthOfYear + 1;
        if (month <= 9) {
            paddedMonth = "0" + month;
        } else {
            paddedMonth = month + "";
        }
        // Days 10 and above are turned to text unchanged; days 1 to 9 go through ZeroPadder with a
        // "0" prefix.
        String paddedDay = dayOfMonth > 9 ? AppUtils.toText(dayOfMonth, "") : ZeroPadder.pad("0", dayOfMonth);
        // Date is written as year-month-day
        this.parent.owner.fromDateField.setText(AppUtils.join(year, "-", paddedMonth, "-", paddedDay));
        // filterAccounts gets the trimmed field text, while applyDateFilter below gets it
        // untrimmed.
        AllAcountesCliente.filterAccounts(this.parent.owner, this.parent.owner.fromDateField.getText().toString().trim(), this.parent.owner.toDateField.getText().toString().trim(), this.parent.owner.clientId, this.parent.owner.typeId);
        String fromDate = this.parent.owner.fromDateField.getText().toString();
        String toDate = this.parent.owner.toDateField.getText().toString();
        this.parent.owner.applyDateFilter(this.parent.owner.clientId, this.parent.owner.typeId, fromDate, toDate);
    }
}
