/*
 * Carries the activity and the date onCreate computed, with month already counted from 1, and when
 * the Handler fires it hands a new DataLoader to the activity's runOnUiThread.
 */
package com.DalnoNia.Debt;

public  final   class DelayedLoader  implements Runnable {
        public final TotalSalesPaidActivitye activity;
        public final int  year  ;
        public final  int month ;
        public final int day;

        public DelayedLoader(TotalSalesPaidActivitye activity, int year, int month, int day) {
            this.activity = activity;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void run() {

            DataLoader thread = new DataLoader(this);
            activity.runOnUiThread(thread);

        }
    }
