/*
 * Carries the activity and the date parts across a Handler delay; when run, it wraps itself in a
 * ReportLoadTask and hands that to the activity's runOnUiThread.
 */
package com.DalnoNia.Debt;

public final class DelayedReportLoad implements Runnable {
    public DelayedReportLoad(ReortesPriceReaming reaming, int year, int currentMonth, int day) {
        this.reaming = reaming;
        this.year = year;
        this.month = currentMonth;
        this.day = day;
    }

    public final ReortesPriceReaming reaming;
    public final int year;
    public final int month;
    public final int day;

    @Override
    public final void run() {
        ReportLoadTask internalTask =  new ReportLoadTask(this);
        reaming.runOnUiThread(internalTask);
    }

}
