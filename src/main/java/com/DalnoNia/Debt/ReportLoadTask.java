/*
 * Loads the report from the local SQLite database on the UI thread, using the activity's intent
 * extras to pick the rows. The year or today's received_date range comes first, then status "3",
 * otherwise every Client row. Each branch stores a matching Firebase query and the SQL text on the
 * activity. It then resets and sums price_remaining from a raw cursor, prints the total into
 * totalText, fetches the matching Client list through DebtDatabaseHelper and binds a
 * ClientsAdapter, or hides the list and shows a toast when that list is empty. The date parts come
 * from the DelayedReportLoad that created this task.
 */
package com.DalnoNia.Debt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

public final class ReportLoadTask implements Runnable {
    public ReportLoadTask(DelayedReportLoad delayed) {
        this.delayed = delayed;
    }

    /**
     * Supplies the activity plus year, month and day, all fixed when the delay was posted.
     */
    public final DelayedReportLoad delayed;

    @Override
    public final void run() {
        final ReortesPriceReaming reaming=delayed.reaming;
        // Replaces the helper made in onCreate with a fresh one bound to the same activity.
        reaming.databaseHelper = new DebtDatabaseHelper(reaming);

      // For today start and end are one unpadded string, so the range is an exact match:
      // "<year>-3-7" matches, while a stored "<year>-03-07" does not. The year's report takes
      // every received_date that starts with the current year.
      boolean yearly = reaming.getIntent().hasExtra("reportes_price_reaming_yearly");
      String startDate = yearly ? delayed.year + "-" : delayed.year + "-" + delayed.month + "-" + delayed.day;
      String endDate = yearly ? delayed.year + "-\uf8ff" : startDate;
      // A yearly extra takes this branch even without the today extra. Both cases share the code
      // below, differing only in startDate and endDate.
      if (yearly || reaming.getIntent().hasExtra("reportes_price_reaming_today")) {
//                    received today or this year
                    reaming.query = reaming.databaseRef.child("Client").child(reaming.auth.getCurrentUser().getUid())
                            .orderByChild("received_date")
                            .startAt(startDate).endAt(endDate);

                    // With offlineMode "true" only the Firebase query above is stored, and nothing
                    // is summed or listed.
                    if (!reaming.offlineMode.equals("true")) {
                    // Reset first, so a second run does not add onto an earlier sum.
                    reaming.total=0;
                    reaming.sqlQuery = "select * from Client where received_date >='" + startDate + "' and received_date <='"+endDate+"'  ";

                    SQLiteDatabase db = reaming.databaseHelper.getReadableDatabase();
                    // If the query returns no rows, moveToFirst is false, total stays 0 and the
                    // text shows 0.0.
                    Cursor cursor = db.rawQuery(reaming.sqlQuery, null);
                    if (cursor.moveToFirst()) {
                        do {
                            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor
                            // has no price_remaining column.
                            String moneyValue=cursor.getString(cursor.getColumnIndexOrThrow("price_remaining"));
                            // Null, empty, "0" and "0.0" are skipped; the empty check also keeps
                            // "" away from parseInt, which would throw on it.
                            if (moneyValue != null && !moneyValue.equals("") && !moneyValue.equals("0") && !moneyValue.equals("0.0")){
                                // A dot selects parseFloat, otherwise parseInt. For "12.5" and
                                // "30" the sum is 42.5. Text like "1,000" makes parseInt throw
                                // NumberFormatException, which run does not catch.
                                if (moneyValue.contains(".")){
                                    reaming.total=reaming.total+ Float.parseFloat(moneyValue);
                                }else {
                                    reaming.total=reaming.total+ Integer.parseInt(moneyValue);
                                }
                            }


                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // The fixed prefix is followed by the float total, so a whole sum of 30 prints
                    // as "30.0".
                    reaming.totalText.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a "+reaming.total);
                    reaming.progressBar.setVisibility(View.GONE);

                    // The list comes from a separate helper query with the same bounds, not from
                    // the cursor that was summed.
                    ArrayList<Client> clients = reaming.databaseHelper.getClientsByReceivedDate(startDate,endDate);
                    // An empty list hides the RecyclerView and shows a short toast instead of
                    // binding an adapter.
                    if (clients.size() > 0) {
                        // Bind the clients list to the RecyclerView
                        reaming.progressBar.setVisibility(View.GONE);
                        reaming.recyclerView.setVisibility(View.VISIBLE);
                        reaming.listAdapter = new ClientsAdapter(clients, reaming);
                        reaming.recyclerView.setAdapter(reaming.listAdapter);

                        // A new adapter is set each run, and notifyDataSetChanged follows
                        // setAdapter.
                        reaming.listAdapter.notifyDataSetChanged();

                    } else {
                        // Handle no data available
                        reaming.recyclerView.setVisibility(View.GONE);
                        reaming.progressBar.setVisibility(View.GONE);
                        Toast.makeText(reaming, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                    }

                }
                else if (reaming.getIntent().hasExtra("reportes_price_reaming_with_recive_maqas")){
//                    with recived maqas
                    reaming.query = reaming.databaseRef.child("Client").child(reaming.auth.getCurrentUser().getUid())
                            .orderByChild("status").equalTo("3");

                    if (!reaming.offlineMode.equals("true")) {
                    reaming.total=0;
                    // Same steps as the date branch, with rows chosen by status equal to the
                    // string '3'.
                    reaming.sqlQuery = "select * from Client where status= '3'";

                    SQLiteDatabase db = reaming.databaseHelper.getReadableDatabase();
                    Cursor cursor = db.rawQuery(reaming.sqlQuery, null);
                    if (cursor.moveToFirst()) {
                        do {
                            String moneyValue=cursor.getString(cursor.getColumnIndexOrThrow("price_remaining"));
                            if (moneyValue != null && !moneyValue.equals("") && !moneyValue.equals("0") && !moneyValue.equals("0.0")){
                                if (moneyValue.contains(".")){
                                    reaming.total=reaming.total+ Float.parseFloat(moneyValue);
                                }else {
                                    reaming.total=reaming.total+ Integer.parseInt(moneyValue);
                                }
                            }


                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    reaming.totalText.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a "+reaming.total);
                    reaming.progressBar.setVisibility(View.GONE);

                    // The list is fetched by the same status "3" that the sum used.
                    ArrayList<Client> clients = reaming.databaseHelper.getClientsByStatus("3");
                    if (clients.size() > 0) {
                        // Bind the clients list to the RecyclerView
                        reaming.progressBar.setVisibility(View.GONE);
                        reaming.recyclerView.setVisibility(View.VISIBLE);
                        reaming.listAdapter = new ClientsAdapter(clients, reaming);
                        reaming.recyclerView.setAdapter(reaming.listAdapter);

                        reaming.listAdapter.notifyDataSetChanged();

                    } else {
                        // Handle no data available
                        reaming.recyclerView.setVisibility(View.GONE);
                        reaming.progressBar.setVisibility(View.GONE);
                        Toast.makeText(reaming, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                    }

                }
                else {
//                    for all data
                    reaming.query = reaming.databaseRef.child("Client").child(reaming.auth.getCurrentUser().getUid());

                    if (!reaming.offlineMode.equals("true")) {
                    reaming.total=0;
                    // No filter, so the total covers every Client row in the local table.
                    reaming.sqlQuery = "select * from Client";

                    SQLiteDatabase db = reaming.databaseHelper.getReadableDatabase();
                    Cursor cursor = db.rawQuery(reaming.sqlQuery, null);
                    if (cursor.moveToFirst()) {
                        do {
                            String moneyValue=cursor.getString(cursor.getColumnIndexOrThrow("price_remaining"));
                            if (moneyValue != null && !moneyValue.equals("") && !moneyValue.equals("0") && !moneyValue.equals("0.0")){
                                if (moneyValue.contains(".")){
                                    reaming.total=reaming.total+ Float.parseFloat(moneyValue);
                                }else {
                                    reaming.total=reaming.total+ Integer.parseInt(moneyValue);
                                }
                            }


                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    reaming.totalText.setText(" \u0627\u0644\u0625\u062c\u0640\u0640\u0640\u0645\u0640\u0640\u0640\u0640\u0640\u0627\u0644\u0640\u0640\u0640\u0640\u064a "+reaming.total);
                    reaming.progressBar.setVisibility(View.GONE);

                    // getAllClients supplies the list to match the unfiltered sum.
                    ArrayList<Client> clients = reaming.databaseHelper.getAllClients();
                    if (clients.size() > 0) {
                        // Bind the clients list to the RecyclerView
                        reaming.progressBar.setVisibility(View.GONE);
                        reaming.recyclerView.setVisibility(View.VISIBLE);
                        reaming.listAdapter = new ClientsAdapter(clients, reaming);
                        reaming.recyclerView.setAdapter(reaming.listAdapter);

                        reaming.listAdapter.notifyDataSetChanged();

                    } else {
                        // Handle no data available
                        reaming.recyclerView.setVisibility(View.GONE);
                        reaming.progressBar.setVisibility(View.GONE);
                        Toast.makeText(reaming, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                    }

                }

                // Runs after whichever branch was taken, so the bar is hidden even when
                // offlineMode "true" skipped the local load.
                reaming.progressBar.setVisibility(View.GONE);
            }

}
