/*
 * Loads the payment rows for one transaction from the local SQLite table paymentReciveClient and
 * shows them in the activity's list. It gets everything through the LocalLoader it is given: the
 * transaction id comes from the activity's intent, and the database helper and RecyclerView come
 * from the activity. The new adapter is stored back on the activity as localAdapter. LocalLoader
 * posts it with runOnUiThread, so the query and the view updates run on the UI thread.
 */
package com.DalnoNia.Debt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.DebtDatabaseHelper;
import unnamed.PaymentItem;

public final class LocalLoadRunnable implements Runnable {
    public final LocalLoader loader;

    public LocalLoadRunnable(LocalLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A missing extra gives null here, and String.valueOf turns it into the text "null", which
        // is then bound as the query argument.
        String f_id = loader.main.getIntent().getStringExtra("idtransactionData");
        DebtDatabaseHelper dbHelper=loader.main.dbHelper;

        // Query to a Cursor
        ArrayList<PaymentItem> list = new ArrayList<PaymentItem>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select * from paymentReciveClient  where idtransactionData =?", new String[]{String.valueOf(f_id)});

        if (cursor.moveToFirst()) {
            do {
                String day_Payments = cursor.getString(cursor.getColumnIndexOrThrow("day_Payments"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String price = cursor.getString(cursor.getColumnIndexOrThrow("price"));
                String price_paid = cursor.getString(cursor.getColumnIndexOrThrow("price_paid"));
                String price_remaining = cursor.getString(cursor.getColumnIndexOrThrow("price_remaining"));
                String total_after_tax = cursor.getString(cursor.getColumnIndexOrThrow("total_after_tax"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                String idtransactionData = cursor.getString(cursor.getColumnIndexOrThrow("idtransactionData"));
                // The id column is read as text and parsed, so a null or non-numeric value throws
                // NumberFormatException and ends the load.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                String userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
                String tafolTypeUser = cursor.getString(cursor.getColumnIndexOrThrow("tafolTypeUser"));
                String tax = cursor.getString(cursor.getColumnIndexOrThrow("tax"));
                String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String status_recived = cursor.getString(cursor.getColumnIndexOrThrow("status_recived"));
                String typePaymentReciveClient = cursor.getString(cursor.getColumnIndexOrThrow("typePaymentReciveClient"));

                // The item takes seven of the values, in this order: date, name, paid, remaining,
                // phone, status, type.
                list.add(new PaymentItem(
                        day_Payments,
                        name,
                        price_paid,
                        price_remaining,
                        phone,
                        status,
                        typePaymentReciveClient));

            } while (cursor.moveToNext());
        }
        cursor.close();

        int length = list.size();
        if (length > 0) {
            // Each load builds a new adapter and replaces whatever localAdapter held. An empty
            // result instead hides the list and shows the no_data string as a short toast.
            loader.main.localAdapter=new PaymentStatusAdapter(loader.main,list);
            loader.main.localAdapter.notifyDataSetChanged();
            loader.main. paymentsList.setAdapter(loader.main.localAdapter);
            loader.main.paymentsList.setVisibility(View.VISIBLE);
        } else {
            loader.main.paymentsList.setVisibility(View.GONE);
            Toast.makeText(loader.main, "" + loader.main.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();

        }
    }
}
