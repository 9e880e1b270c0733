/*
 * Loads every row of the paymentTrnsaction table whose idtransactionData matches the id passed to
 * the OrdersClients activity in its launching intent, and turns each row into a Client. It then
 * shows those Client objects through a ClientsAdapter on the activity's recycler view. It is built
 * by UiLoader, which passes in itself so this runnable can reach the activity. It is run through
 * runOnUiThread, so the database query, the cursor walk and the view changes all happen on the
 * main thread. It reads and writes the activity's public fields dbHelper, recyclerView and
 * listAdapter, so dbHelper and recyclerView must already be set in onCreate before it runs.
 */
package com.DalnoNia.Debt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ClientsAdapter;

/**
 * Runnable whose only state is the UiLoader that created it; it keeps no data between runs, and
 * each run builds a fresh list and a fresh adapter.
 */
public final class ClientsQueryRunnable implements Runnable {
    /**
     * Kept only to reach the OrdersClients activity through loader.activity; the field is final
     * and is set once in the constructor.
     */
    public final UiLoader loader;

    @Override
    public void run() {
        // The activity supplies both the database helper and the intent extra, so this runnable
        // works only once onCreate of that OrdersClients instance has created dbHelper.
        OrdersClients activity = loader.activity;
        SQLiteOpenHelper dbHelper = activity.dbHelper;
        // The transaction id chosen by whatever started the activity; if the intent has no such
        // extra, the value is null.
        String stringExtra = activity.getIntent().getStringExtra("idtransactionData");
        // The single placeholder binds the transaction id as a parameter, so the id text is never
        // spliced into the SQL string itself.
        String query = "select * from paymentTrnsaction  where idtransactionData =?";

        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        ArrayList<Client> arrayList = new ArrayList<>();
        // String.valueOf turns a null extra into the text "null", so a missing id does not throw
        // here. For example, an intent without the extra yields the argument array {"null"}, which
        // matches only rows whose idtransactionData is that literal text.
        Cursor cursor = readableDatabase.rawQuery(query, new String[]{String.valueOf(stringExtra)});
        // moveToFirst returns false on an empty result, which skips the do-while entirely, so no
        // Client is built for zero rows. Otherwise the loop visits each row once and ends when
        // moveToNext reports no further row.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name with getColumnIndexOrThrow, which throws
                // IllegalArgumentException if the table lacks the column, so a single missing
                // column aborts the whole load. The argument order must follow the Client
                // constructor's parameter order exactly. Every value is a String, so a swapped
                // pair would still compile but would land in the wrong field. Only idClient is
                // read through AppUtils.getStringColumn rather than a direct lookup.
                Client client = new Client(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("phone_number")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price")),
                        cursor.getString(cursor.getColumnIndexOrThrow("quantity")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price_paid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price_remaining")),
                        cursor.getString(cursor.getColumnIndexOrThrow("delivery_date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("length")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alkutaf")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sleeve_length")),
                        cursor.getString(cursor.getColumnIndexOrThrow("wasaeat_alsadr")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck")),
                        cursor.getString(cursor.getColumnIndexOrThrow("wasae_alyad")),
                        cursor.getString(cursor.getColumnIndexOrThrow("cupcake_length")),
                        cursor.getString(cursor.getColumnIndexOrThrow("notes")),
                        cursor.getString(cursor.getColumnIndexOrThrow("received_date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("status")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imgUrl")),
                        cursor.getString(cursor.getColumnIndexOrThrow("userId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("status_recived")),
                        cursor.getString(cursor.getColumnIndexOrThrow("user_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("number_bage")),
                        cursor.getString(cursor.getColumnIndexOrThrow("number_katalog")),
                        cursor.getString(cursor.getColumnIndexOrThrow("userTailorStatus")),
                        AppUtils.getStringColumn(cursor, "idClient"),
                        cursor.getString(cursor.getColumnIndexOrThrow("valueplaket")),
                        cursor.getString(cursor.getColumnIndexOrThrow("valuejeep")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neckValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("capakValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("typeTafsolThope")),
                        cursor.getString(cursor.getColumnIndexOrThrow("jeepCheeckValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neckCeeckValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("capakCheckValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("note_jeep")),
                        cursor.getString(cursor.getColumnIndexOrThrow("notes_placket")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck_note")),
                        cursor.getString(cursor.getColumnIndexOrThrow("capak_note")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck_note_check")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alkamer_truser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alkadah_truser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alfakath_truser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alrakpah_truser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("alahjel_truser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mouda_kaligei")),
                        cursor.getString(cursor.getColumnIndexOrThrow("waseh_under_kahlegi")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kafah_under_kahlegi")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sader_kaligei")),
                        cursor.getString(cursor.getColumnIndexOrThrow("waset_under_kalegi")),
                        cursor.getString(cursor.getColumnIndexOrThrow("hp_sader_kaligeh")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type_kmash")),
                        cursor.getString(cursor.getColumnIndexOrThrow("talol_alkom_s")),
                        cursor.getString(cursor.getColumnIndexOrThrow("talol_alkom_k")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kapak_s")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kapak_k")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mofasal_kalige_s")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mofasal_kalige_k")),
                        cursor.getString(cursor.getColumnIndexOrThrow("tafolTypeUser")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sewingtypeValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("idtransactionData")),
                        cursor.getString(cursor.getColumnIndexOrThrow("pants_lenth")),
                        cursor.getString(cursor.getColumnIndexOrThrow("note_pantes")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_lenth")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_kative")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_lenth_kom")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_waset_alsader")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_belly")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_waseaalyed")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_wast_alyed")),
                        cursor.getString(cursor.getColumnIndexOrThrow("kot_note")),
                        cursor.getString(cursor.getColumnIndexOrThrow("tax")),
                        cursor.getString(cursor.getColumnIndexOrThrow("number_tax")),
                        cursor.getString(cursor.getColumnIndexOrThrow("total_after_tax")),
                        cursor.getString(cursor.getColumnIndexOrThrow("note_jeep_check_pox")),
                        cursor.getString(cursor.getColumnIndexOrThrow("note_kome_check_pox")),
                        cursor.getString(cursor.getColumnIndexOrThrow("shap_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("zarar_down_neck_checkValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("size_sahape")),
                        cursor.getString(cursor.getColumnIndexOrThrow("pocket_descent")),
                        cursor.getString(cursor.getColumnIndexOrThrow("zarar_down_neck")),
                        cursor.getString(cursor.getColumnIndexOrThrow("jeep_kalemValue")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck1_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck2_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck3_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck4_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck5_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck6_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck7_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck8_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("neck9_value")),
                        cursor.getString(cursor.getColumnIndexOrThrow("policemant_hat")),
                        cursor.getString(cursor.getColumnIndexOrThrow("towl_alkapack")),
                        cursor.getString(cursor.getColumnIndexOrThrow("towl_alyed")),
                        cursor.getString(cursor.getColumnIndexOrThrow("addressClient")),
                        cursor.getString(cursor.getColumnIndexOrThrow("towl_alkapack_thope")),
                        cursor.getString(cursor.getColumnIndexOrThrow("worker1")),
                        cursor.getString(cursor.getColumnIndexOrThrow("worker2")),
                        cursor.getString(cursor.getColumnIndexOrThrow("test1")),
                        cursor.getString(cursor.getColumnIndexOrThrow("test2")),
                        cursor.getString(cursor.getColumnIndexOrThrow("test3")));
                // Rows are appended in cursor order; the query has no ORDER BY, so that order is
                // whatever SQLite returns.
                arrayList.add(client);
            } while (cursor.moveToNext());
        }
        // Every Client was already built from getString results, so nothing after this point reads
        // the cursor, and closing it here releases it before any view work.
        cursor.close();
        // For a non-empty result, a new ClientsAdapter replaces whatever adapter the activity held
        // before, so running this again rebuilds the list rather than adding to it.
        if (arrayList.size() > 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.listAdapter = new ClientsAdapter(arrayList, activity);
            activity.listAdapter.notifyDataSetChanged();
            // The adapter is stored on the activity's public listAdapter field and is also
            // attached to the view; attaching it is what makes the rows appear.
            activity.recyclerView.setAdapter(activity.listAdapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // For an empty result, GONE removes the list from the layout so it takes no space, and
            // a short toast message is shown in its place.
            activity.recyclerView.setVisibility(View.GONE);
            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the UiLoader that creates it. run reads loader.activity straight away, so passing null
     * fails with a NullPointerException as soon as run starts.
     */
    public ClientsQueryRunnable(UiLoader loader) {
        this.loader = loader;
    }
}
