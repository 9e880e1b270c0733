/*
 * Builds a date range for the report, then works against the local SQLite store: it sums
 * price_paid with a raw query and loads the matching clients through DebtDatabaseHelper. It then
 * stores an equivalent Firebase query on the activity. DelayedLoader creates it and posts it to
 * the UI thread, and every result goes into public fields of that activity: localDb, total,
 * sqlQuery, listAdapter and query. Because run reads the view fields, onCreate must already have
 * set them. The dated flag picks the ranged path or the unfiltered path, and the same startDate
 * and endDate feed the SQL total, the client list and the Firebase query.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

/**
 * Runs on the UI thread. It writes the sum of price_paid into totalPriceView and binds a
 * ClientsAdapter: for today only when the intent has "reportes_paid_today" or
 * "displayReportesSalles_day", for the current year with "displayReportesSalles_yearly", otherwise
 * for all clients. It also sets activity.query to the matching Firebase path.
 */
public  final  class DataLoader implements Runnable {
    /**
     * The DelayedLoader supplies both the activity whose fields this writes and the year, month
     * and day that form the date bounds.
     */
    public final DelayedLoader  loader;

    public DataLoader(DelayedLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {

        // A new helper replaces the one onCreate stored, and both the raw query and the list
        // lookups below go through it.
        loader.activity.localDb = new DebtDatabaseHelper( loader.activity);
        // if from taday page
        Intent intentDday = loader. activity.getIntent();
        // The day's report is today's; the year's takes every received_date that starts with
        // the current year.
        boolean yearly = intentDday.hasExtra("displayReportesSalles_yearly");
        boolean dated = yearly || intentDday.hasExtra("reportes_paid_today") || intentDday.hasExtra("displayReportesSalles_day");
        // With year 2024, month 5 and day 3, a day gives startDate "2024-5-3" and a year gives
        // "2024-".
        String startDate = yearly ? loader.year + "-" : loader.year + "-" + loader.month + "-" + loader.day;
        String endDate = yearly ? loader.year + "-\uf8ff" : startDate;
        // The activity's useFirebase is the final value "false", so this local sum runs whenever
        // dated is true.
        if (! loader.activity.useFirebase.equals("true")) {
            if (dated) {
                // For a day both bounds are the same string, so the range is a text equality on
                // received_date in the unpadded "year-month-day" form.
                final String FetchClientsQuery = "select * from Client where received_date >=" + "'" + startDate + "'" + " and received_date <=" + "'" + endDate + "'  ";
                // The total is reset before summing, so a second run does not add onto the
                // previous figure.
                loader.activity. total = 0;
                // The query text is kept on the activity and read back from there to run it.
                loader.activity.sqlQuery = FetchClientsQuery;
                SQLiteDatabase database = loader.activity.localDb.getReadableDatabase();
                Cursor cursor = database.rawQuery(loader.activity.sqlQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        String total2 = cursor.getString(cursor.getColumnIndexOrThrow("price_paid"));

                        // Null, empty, "0" and "0.0" are skipped; a value with a dot is read as a
                        // float and any other as an int, so "15", "2.5" and null give 17.5. A
                        // dotless value that is not a whole number in int range makes parseInt
                        // throw NumberFormatException, which run does not catch.
                        if (total2 == null || total2.equals("") || total2.equals("0") || total2.equals("0.0")) {

                        } else if (total2.contains(".")) {
                            loader.activity. total += Float.parseFloat(total2);
                        } else {
                            loader.activity. total += Integer.parseInt(total2);
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();
                // total is a float, so the figure always prints with a decimal part, for example
                // 17.5, or 0.0 when no row has a price.
                loader.activity.totalPriceView.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a " + loader.activity. total);
                loader.activity. progressBar.setVisibility(View.GONE);
            }
        }

        if (dated) {
            if (! loader.activity.useFirebase.equals("true")) {

                ArrayList<Client> clientList;
                // This uses the same bounds as the SQL total above.
                clientList = loader.activity.localDb.getClientsByReceivedDate(startDate, endDate);

                // An empty list hides the RecyclerView and shows a short toast instead of binding
                // an empty adapter.
                if (clientList.size() > 0) {
                    loader.activity. progressBar.setVisibility(View.GONE);
                    loader.activity. recyclerView.setVisibility(View.VISIBLE);
                    loader.activity. listAdapter = new ClientsAdapter(clientList, loader.activity);
                    loader.activity. recyclerView.setAdapter(loader.activity.listAdapter);
                    loader.activity. listAdapter.notifyDataSetChanged();
                } else {
                    loader.activity. recyclerView.setVisibility(View.GONE);
                    loader.activity. progressBar.setVisibility(View.GONE);
                    Toast.makeText(loader.activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                }

            }
            // The Firebase query is only stored here, ordered by received_date between the same
            // bounds; run attaches no listener to it.
            loader.activity.query = loader.activity.rootRef.child("Client").child(loader.activity.auth.getCurrentUser().getUid()).orderByChild("received_date").startAt(startDate).endAt(endDate);
        } else {

            // Without a date extra, both the sum and the list cover every Client row.
            if (!(loader.activity.useFirebase.equals("true"))) {
                loader.activity. total = 0;
                final String FetchClientsQuery = "select * from Client";
                loader.activity.sqlQuery = FetchClientsQuery;
                SQLiteDatabase database = loader.activity.localDb.getReadableDatabase();
                Cursor cursor = database.rawQuery(loader.activity.sqlQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        String total2 = cursor.getString(cursor.getColumnIndexOrThrow("price_paid"));

                        // Same parsing rules as the dated sum, applied here to every Client row.
                        if (total2 == null || total2.equals("") || total2.equals("0") || total2.equals("0.0")) {

                        } else if (total2.contains(".")) {
                            loader.activity. total += Float.parseFloat(total2);
                        } else {
                            loader.activity. total += Integer.parseInt(total2);
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();

                loader.activity.totalPriceView.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a " + loader.activity. total);
                // The progress bar is hidden after the sum whether or not the list turns out
                // empty.
                loader.activity. progressBar.setVisibility(View.GONE);

                ArrayList<Client> clientList;
                clientList = loader.activity.localDb.getAllClients();

                if (clientList.size() > 0) {
                    loader.activity. progressBar.setVisibility(View.GONE);

                    loader.activity.    recyclerView.setVisibility(View.VISIBLE);
                    loader.activity.      listAdapter = new ClientsAdapter(clientList, loader.activity);
                    loader.activity.   recyclerView.setAdapter(loader.activity.listAdapter);
                    loader.activity.         listAdapter.notifyDataSetChanged();


                } else {
                    loader.activity. recyclerView.setVisibility(View.GONE);
                    loader.activity.  progressBar.setVisibility(View.GONE);
                    Toast.makeText(loader.activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                }

            }
            // Unfiltered query over all of the current user's Client children.
            loader.activity.query = loader.activity.rootRef.child("Client").child(loader.activity.auth.getCurrentUser().getUid());
        }
    }


}
