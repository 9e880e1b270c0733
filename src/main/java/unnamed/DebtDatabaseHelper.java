/*
 * Manages the app's local SQLite database "sajal" at schema version 7. onCreate builds the client,
 * payment, account and currency tables and seeds account categories and one currency, and
 * onUpgrade migrates older files step by step. Callers read Client rows through one long
 * column-to-constructor mapping, and read account entries from acount_details, summing their
 * balence text per account, per category or as a running total. Several queries append an ORDER BY
 * clause kept in SharedPreferences, which the version 7 upgrade step also writes. exportBackup
 * copies the database file, can open a share chooser or post a notification, and starts at most
 * one cloud upload per calendar day through uploadBackupToCloud.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Only insertRecord closes the database it opened. Every other method leaves the helper's
 * connection open, and SQLiteOpenHelper hands back that same cached instance on the next
 * getReadableDatabase or getWritableDatabase call until it is closed.
 */
public final class DebtDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Scratch sum shared by searchAccountClients, getAccountClientsByType and
     * getSortedAccountClients. Each of them resets it to 0.0 and then passes its current value
     * into AccountRecord. Because it is public and is never reset at the end of a call, it still
     * holds the last processed account's sum, if any, after searchAccountClients or
     * getSortedAccountClients returns.
     */
    public double totalBalance = 0.0;
    /**
     * The context given at construction. Besides going to the SQLiteOpenHelper superclass, it
     * serves SharedPreferences lookups, string resources, the database file path, FileProvider
     * URIs, toasts, notifications and startActivity calls, and it is passed to SessionManager.
     */
    public final Context context;


    /**
     * The pattern is 24-hour, so text order is time order and updated_at or created_at sort as
     * text. Locale.ENGLISH keeps the digits ASCII whatever the device language, which these
     * stored strings need to stay comparable.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(
                Calendar.getInstance().getTime());
    }

    /**
     * Date-only form of getCurrentDateTime. exportBackup compares it with the day stored in
     * SharedPreferences so that some steps run at most once per calendar day.
     * getAccountTypeSummaries builds the same zero-padded yyyy-MM-dd shape by hand from Calendar
     * fields.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns every Client row whose received_date text lies between fromDate and toDate, with
     * both ends included. SQLite compares the TEXT values character by character, so the bounds
     * must use the same layout as the stored dates. A null bound becomes the literal text "null"
     * through String.valueOf.
     */
    public final ArrayList<Client> getClientsByReceivedDate(String fromDate, String toDate) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<Client> arrayList = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery("select * from Client where received_date >=? and received_date <=?",
                new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        // moveToFirst is false for an empty result. The do-while body therefore runs only when at
        // least one row exists, and an empty list is returned otherwise.
        if (rawQuery.moveToFirst()) {
            do {
                // The arguments are positional, so their order must match the Client constructor
                // exactly; idClient, read through AppUtils.getInt, is the 25th.
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so
                // each name here must exist in the Client table built in onCreate.
                Client client = new Client(
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone_number")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("quantity")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_paid")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_remaining")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("delivery_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkutaf")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sleeve_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasaeat_alsadr")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasae_alyad")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("cupcake_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("received_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("imgUrl")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userId")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status_recived")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("user_name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_bage")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_katalog")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userTailorStatus")),
                        AppUtils.getInt(rawQuery, "idClient"),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valueplaket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valuejeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("typeTafsolThope")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeepCheeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckCeeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakCheckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes_placket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capak_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note_check")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkamer_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkadah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alfakath_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alrakpah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alahjel_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mouda_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waseh_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kafah_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sader_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waset_under_kalegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("hp_sader_kaligeh")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("type_kmash")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tafolTypeUser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sewingtypeValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("idtransactionData")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pants_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_pantes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_kative")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth_kom")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waset_alsader")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_belly")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waseaalyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_wast_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_after_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_kome_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("shap_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck_checkValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("size_sahape")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pocket_descent")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeep_kalemValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck1_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck2_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck3_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck4_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck5_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck6_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck7_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck8_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck9_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("policemant_hat")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("addressClient")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack_thope")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test3")));
                arrayList.add(client);
            } while (rawQuery.moveToNext());
        }
        // Closing the cursor releases its result window. The database connection stays open for
        // later calls.
        rawQuery.close();
        return arrayList;
    }

    /**
     * Writes the map's values onto the Client row whose idtransactionData equals the map's
     * idtransactionData entry. The map must contain that key, because its value becomes the WHERE
     * argument through toString(). A missing key throws NullPointerException while the update
     * arguments are evaluated, before anything is written.
     */
    public final boolean updateClient(HashMap<String, Object> hashMap) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            // The selector key is left out of the SET list, so this method never changes a row's
            // idtransactionData.
            if (!entry.getKey().equals("idtransactionData")) {
                // Only Integer, String and Double values are copied. A value of any other type,
                // such as Long, Float, Boolean or null, is skipped without notice, and that column
                // keeps its stored value.
                if (entry.getValue() instanceof Integer) {
                    contentValues.put(entry.getKey(), (Integer) entry.getValue());
                }
                if (entry.getValue() instanceof String) {
                    contentValues.put(entry.getKey(), (String) entry.getValue());
                }
                if (entry.getValue() instanceof Double) {
                    contentValues.put(entry.getKey(), (Double) entry.getValue());
                }
            }
        }
        // This is put after the loop, so it replaces any updated_at the caller supplied with the
        // current yyyy-MM-dd HH:mm:ss time.
        contentValues.put("updated_at", getCurrentDateTime());
        // update returns the count of changed rows, so the comparison with -1 succeeds whenever
        // the statement runs, including when zero rows match. A SQL error is thrown as an
        // exception rather than returned.
        if (writableDatabase.update("Client", contentValues, String.format("%s = ?", "idtransactionData"), new String[]{hashMap.get("idtransactionData").toString()}) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Generic form of updateClient for any table keyed by an integer id column. Every map entry
     * except "id" becomes a SET value, and the row is chosen by the id argument, not by an id
     * inside the map. Example: updateRecord(5, "acountClient", {acount_name="A", id=9}) updates
     * row 5 and ignores the 9.
     */
    public final boolean updateRecord(int id, String tableName, HashMap<String, ?> hashMap) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, ?> entry : hashMap.entrySet()) {
            if (!entry.getKey().equals("id")) {
                if (entry.getValue() instanceof Integer) {
                    contentValues.put(entry.getKey(), (Integer) entry.getValue());
                }
                if (entry.getValue() instanceof String) {
                    contentValues.put(entry.getKey(), (String) entry.getValue());
                }
                // Unlike updateClient, this method also accepts Float values. The four checks are
                // separate ifs, but a value is an instance of at most one of these classes, so
                // each entry is put only once.
                if (entry.getValue() instanceof Float) {
                    contentValues.put(entry.getKey(), (Float) entry.getValue());
                }
                if (entry.getValue() instanceof Double) {
                    contentValues.put(entry.getKey(), (Double) entry.getValue());
                }
            }
        }
        // Stamped last, so it overrides a caller's updated_at. getSortedAccountClients sorts
        // acountClient by this column by default, so accounts changed through this method move
        // toward the front of that list.
        contentValues.put("updated_at", getCurrentDateTime());
        // As in updateClient, the row count from update is compared with -1. The result is
        // therefore true even when no row has that id.
        if (writableDatabase.update(tableName, contentValues, String.format("%s = ?", "id"), new String[]{String.valueOf(id)}) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Uploads the file behind uri to Firebase Storage, under a folder named by the signed-in
     * user's uid. A user must be signed in, because FirebaseAuth.getCurrentUser() returns null
     * otherwise and getUid() then throws. The work is asynchronous: the method returns before the
     * upload finishes, and the outcome reaches only the listeners below.
     */
    public final void uploadBackupToCloud(Uri uri) {
        // The editor for the "getlastDateBackUp" preferences is created now and handed to
        // BackupCallback once the download URL is known. exportBackup separately writes its own
        // date key in the same preferences file when it starts the upload.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("getlastDateBackUp", Context.MODE_PRIVATE).edit();
        // The object path is a fixed prefix, then the uid, then getCurrentDateTime(). Each upload
        // by the same user therefore gets its own object as long as the uploads fall in different
        // seconds. The timestamp keeps its space and colons inside the object name.
        StorageReference child = FirebaseStorage.getInstance().getReference().child("BaKfd02RjLcrXG65BFile/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + getCurrentDateTime());
        // putFile starts the transfer and returns a task at once. The success and failure
        // listeners attached to it run later, when the transfer completes.
        child.putFile(uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Runs only after putFile succeeds. It asks the same reference for its download
                // URL and passes the result to BackupUriSuccessListener, which wraps a
                // BackupCallback built from the saved editor. No failure listener is attached to
                // the URL request.
                child.getDownloadUrl().addOnSuccessListener(new BackupUriSuccessListener(new BackupCallback(editor)));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                // An upload failure ends here: nothing is retried, stored or shown to the user.
                exc.toString();
            }
        });
    }

    /**
     * Inserts one row built from the map into tableName and returns the new row id.
     * SQLiteDatabase.insert reports a rejected insert by returning -1 instead of throwing.
     */
    public final long insertRecord(String tableName, HashMap<String, Object> hashMap) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The else-if chain puts each entry at most once. Entries whose value is not an Integer,
        // String, Float or Double, such as a Long or null, are dropped, so those columns fall back
        // to their table defaults.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                contentValues.put(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof String) {
                contentValues.put(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                contentValues.put(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                contentValues.put(entry.getKey(), (Double) entry.getValue());
            }
        }
        // A caller-supplied created_at is kept. Otherwise the current 24-hour timestamp is
        // stamped.
        if (!contentValues.containsKey("created_at")) {
            contentValues.put("created_at", getCurrentDateTime());
        }
        // Passing null as nullColumnHack works here because created_at is always in the values by
        // this point, so the insert is never an empty row.
        long insert = writableDatabase.insert(tableName, null, contentValues);
        // Closing releases the helper's cached connection. The next getReadableDatabase or
        // getWritableDatabase call from any method opens a new one.
        writableDatabase.close();
        return insert;
    }

    /**
     * Only defers to the superclass. No foreign keys, journal mode or other connection settings
     * are turned on in this method.
     */
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    /**
     * Names the database file "sajal" at version 7. exportBackup reads the same name through
     * getDatabasePath. Raising the version number makes SQLiteOpenHelper call onUpgrade with the
     * old number on the next open.
     */
    public DebtDatabaseHelper(Context context) {
        super(context, "sajal", null, 7);
        this.context = context;
    }

    /**
     * Runs only when the database has no version yet, inside a transaction that SQLiteOpenHelper
     * opens. An exception here rolls every table and seed row back, and the next open tries again.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        prefs.getString("Language", "");
        // Client columns are all TEXT except idClient and id. Every name the four Client-reading
        // methods pass to getColumnIndexOrThrow comes from this list, so removing or renaming a
        // column here breaks those reads. The three timestamp columns default to zero-filled text,
        // which sorts before any real getCurrentDateTime value.
        db.execSQL(" CREATE TABLE IF NOT EXISTS Client( \nidClient INTEGER PRIMARY KEY  AUTOINCREMENT, \nname TEXT, \nphone_number TEXT, \nprice TEXT, \nquantity TEXT, \nprice_paid TEXT, \nprice_remaining TEXT, \ndelivery_date TEXT, \nlength TEXT, \nalkutaf TEXT, \nsleeve_length TEXT, \nwasaeat_alsadr TEXT, \nneck TEXT, \nwasae_alyad TEXT, \ncupcake_length TEXT, \nnotes TEXT, \nreceived_date TEXT, \nstatus TEXT, \nimgUrl TEXT, \nuserId TEXT, \nstatus_recived TEXT, \nuser_name TEXT, \nnumber_bage TEXT, \nnumber_katalog TEXT, \nuserTailorStatus TEXT, \nid INTEGER DEFAULT 0, \nvalueplaket TEXT, \nvaluejeep TEXT, \nneckValue TEXT, \ncapakValue TEXT, \ntypeTafsolThope TEXT, \njeepCheeckValue TEXT, \nneckCeeckValue TEXT, \ncapakCheckValue TEXT, \nnote_jeep TEXT, \nnotes_placket TEXT, \nneck_note TEXT, \ncapak_note TEXT, \nneck_note_check TEXT, \nalkamer_truser TEXT, \nalkadah_truser TEXT, \nalfakath_truser TEXT, \nalrakpah_truser TEXT, \nalahjel_truser TEXT, \nmouda_kaligei TEXT, \nwaseh_under_kahlegi TEXT, \nkafah_under_kahlegi TEXT, \nsader_kaligei TEXT, \nwaset_under_kalegi TEXT, \nhp_sader_kaligeh TEXT, \ntype_kmash TEXT, \ntalol_alkom_s TEXT, \ntalol_alkom_k TEXT, \nkapak_s TEXT, \nkapak_k TEXT, \nmofasal_kalige_s TEXT, \nmofasal_kalige_k TEXT, \ntafolTypeUser TEXT, \nsewingtypeValue TEXT, \nidtransactionData TEXT, \npants_lenth TEXT, \nnote_pantes TEXT, \nkot_lenth TEXT, \nkot_kative TEXT, \nkot_lenth_kom TEXT, \nkot_waset_alsader TEXT, \nkot_belly TEXT, \nkot_waseaalyed TEXT, \nkot_wast_alyed TEXT, \nkot_note TEXT, \ntax TEXT, \nnumber_tax TEXT, \ntotal_after_tax TEXT, \nnote_jeep_check_pox TEXT, \nnote_kome_check_pox TEXT, \nshap_value TEXT, \nzarar_down_neck_checkValue TEXT, \nsize_sahape TEXT, \npocket_descent TEXT, \nzarar_down_neck TEXT, \njeep_kalemValue TEXT, \nneck1_value TEXT, \nneck2_value TEXT, \nneck3_value TEXT, \nneck4_value TEXT, \nneck5_value TEXT, \nneck6_value TEXT, \nneck7_value TEXT, \nneck8_value TEXT, \nneck9_value TEXT, \npolicemant_hat TEXT, \ntowl_alkapack TEXT, \ntowl_alyed  TEXT ,\naddressClient  TEXT ,\ntowl_alkapack_thope  TEXT ,\nworker1  TEXT ,\nworker2  TEXT ,\ntest1  TEXT ,\ntest2  TEXT ,\ntest3  TEXT ,\n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // paymentTrnsaction repeats the Client column list exactly, so the same map of column
        // values fits either table.
        db.execSQL(" CREATE TABLE IF NOT EXISTS paymentTrnsaction( \nidClient INTEGER PRIMARY KEY  AUTOINCREMENT, \nname TEXT, \nphone_number TEXT, \nprice TEXT, \nquantity TEXT, \nprice_paid TEXT, \nprice_remaining TEXT, \ndelivery_date TEXT, \nlength TEXT, \nalkutaf TEXT, \nsleeve_length TEXT, \nwasaeat_alsadr TEXT, \nneck TEXT, \nwasae_alyad TEXT, \ncupcake_length TEXT, \nnotes TEXT, \nreceived_date TEXT, \nstatus TEXT, \nimgUrl TEXT, \nuserId TEXT, \nstatus_recived TEXT, \nuser_name TEXT, \nnumber_bage TEXT, \nnumber_katalog TEXT, \nuserTailorStatus TEXT, \nid INTEGER DEFAULT 0, \nvalueplaket TEXT, \nvaluejeep TEXT, \nneckValue TEXT, \ncapakValue TEXT, \ntypeTafsolThope TEXT, \njeepCheeckValue TEXT, \nneckCeeckValue TEXT, \ncapakCheckValue TEXT, \nnote_jeep TEXT, \nnotes_placket TEXT, \nneck_note TEXT, \ncapak_note TEXT, \nneck_note_check TEXT, \nalkamer_truser TEXT, \nalkadah_truser TEXT, \nalfakath_truser TEXT, \nalrakpah_truser TEXT, \nalahjel_truser TEXT, \nmouda_kaligei TEXT, \nwaseh_under_kahlegi TEXT, \nkafah_under_kahlegi TEXT, \nsader_kaligei TEXT, \nwaset_under_kalegi TEXT, \nhp_sader_kaligeh TEXT, \ntype_kmash TEXT, \ntalol_alkom_s TEXT, \ntalol_alkom_k TEXT, \nkapak_s TEXT, \nkapak_k TEXT, \nmofasal_kalige_s TEXT, \nmofasal_kalige_k TEXT, \ntafolTypeUser TEXT, \nsewingtypeValue TEXT, \nidtransactionData TEXT, \npants_lenth TEXT, \nnote_pantes TEXT, \nkot_lenth TEXT, \nkot_kative TEXT, \nkot_lenth_kom TEXT, \nkot_waset_alsader TEXT, \nkot_belly TEXT, \nkot_waseaalyed TEXT, \nkot_wast_alyed TEXT, \nkot_note TEXT, \ntax TEXT, \nnumber_tax TEXT, \ntotal_after_tax TEXT, \nnote_jeep_check_pox TEXT, \nnote_kome_check_pox TEXT, \nshap_value TEXT, \nzarar_down_neck_checkValue TEXT, \nsize_sahape TEXT, \npocket_descent TEXT, \nzarar_down_neck TEXT, \njeep_kalemValue TEXT, \nneck1_value TEXT, \nneck2_value TEXT, \nneck3_value TEXT, \nneck4_value TEXT, \nneck5_value TEXT, \nneck6_value TEXT, \nneck7_value TEXT, \nneck8_value TEXT, \nneck9_value TEXT, \npolicemant_hat TEXT, \ntowl_alkapack TEXT, \ntowl_alyed  TEXT ,\naddressClient  TEXT ,\ntowl_alkapack_thope  TEXT ,\nworker1  TEXT ,\nworker2  TEXT ,\ntest1  TEXT ,\ntest2  TEXT ,\ntest3  TEXT ,\n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // A smaller table with its own key, idpaymentReciveClient. It carries the same
        // idtransactionData text column as Client, along with price, tax and status fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS paymentReciveClient ( \nidpaymentReciveClient INTEGER PRIMARY KEY  AUTOINCREMENT, \nday_Payments TEXT, \nname TEXT, \nprice TEXT, \nprice_paid TEXT, \nprice_remaining TEXT, \ntotal_after_tax TEXT, \nphone TEXT, \nidtransactionData TEXT, \nid INTEGER DEFAULT 0, \nuserId TEXT, \ntafolTypeUser TEXT, \ntax TEXT, \nstatus TEXT, \nstatus_recived TEXT, \ntypePaymentReciveClient TEXT, \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // usertTax has the same data columns as paymentReciveClient, listed in a different order
        // and keyed by idUserTax.
        db.execSQL("CREATE TABLE IF NOT EXISTS usertTax ( \nidUserTax INTEGER PRIMARY KEY  AUTOINCREMENT, \nid INTEGER DEFAULT 0, \nday_Payments TEXT, \nidtransactionData TEXT, \nname TEXT, \nphone TEXT, \nprice TEXT, \nprice_paid TEXT, \nprice_remaining TEXT, \nstatus TEXT, \nstatus_recived TEXT, \ntafolTypeUser TEXT, \ntax TEXT, \ntotal_after_tax TEXT, \ntypePaymentReciveClient TEXT, \nuserId TEXT  , \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // ClientDeleteTransaction is a third table with the Client column list, so insertRecord
        // can write the same map into any of the three.
        db.execSQL(" CREATE TABLE IF NOT EXISTS ClientDeleteTransaction( \nidClient INTEGER PRIMARY KEY  AUTOINCREMENT, \nname TEXT, \nphone_number TEXT, \nprice TEXT, \nquantity TEXT, \nprice_paid TEXT, \nprice_remaining TEXT, \ndelivery_date TEXT, \nlength TEXT, \nalkutaf TEXT, \nsleeve_length TEXT, \nwasaeat_alsadr TEXT, \nneck TEXT, \nwasae_alyad TEXT, \ncupcake_length TEXT, \nnotes TEXT, \nreceived_date TEXT, \nstatus TEXT, \nimgUrl TEXT, \nuserId TEXT, \nstatus_recived TEXT, \nuser_name TEXT, \nnumber_bage TEXT, \nnumber_katalog TEXT, \nuserTailorStatus TEXT, \nid INTEGER DEFAULT 0, \nvalueplaket TEXT, \nvaluejeep TEXT, \nneckValue TEXT, \ncapakValue TEXT, \ntypeTafsolThope TEXT, \njeepCheeckValue TEXT, \nneckCeeckValue TEXT, \ncapakCheckValue TEXT, \nnote_jeep TEXT, \nnotes_placket TEXT, \nneck_note TEXT, \ncapak_note TEXT, \nneck_note_check TEXT, \nalkamer_truser TEXT, \nalkadah_truser TEXT, \nalfakath_truser TEXT, \nalrakpah_truser TEXT, \nalahjel_truser TEXT, \nmouda_kaligei TEXT, \nwaseh_under_kahlegi TEXT, \nkafah_under_kahlegi TEXT, \nsader_kaligei TEXT, \nwaset_under_kalegi TEXT, \nhp_sader_kaligeh TEXT, \ntype_kmash TEXT, \ntalol_alkom_s TEXT, \ntalol_alkom_k TEXT, \nkapak_s TEXT, \nkapak_k TEXT, \nmofasal_kalige_s TEXT, \nmofasal_kalige_k TEXT, \ntafolTypeUser TEXT, \nsewingtypeValue TEXT, \nidtransactionData TEXT, \npants_lenth TEXT, \nnote_pantes TEXT, \nkot_lenth TEXT, \nkot_kative TEXT, \nkot_lenth_kom TEXT, \nkot_waset_alsader TEXT, \nkot_belly TEXT, \nkot_waseaalyed TEXT, \nkot_wast_alyed TEXT, \nkot_note TEXT, \ntax TEXT, \nnumber_tax TEXT, \ntotal_after_tax TEXT, \nnote_jeep_check_pox TEXT, \nnote_kome_check_pox TEXT, \nshap_value TEXT, \nzarar_down_neck_checkValue TEXT, \nsize_sahape TEXT, \npocket_descent TEXT, \nzarar_down_neck TEXT, \njeep_kalemValue TEXT, \nneck1_value TEXT, \nneck2_value TEXT, \nneck3_value TEXT, \nneck4_value TEXT, \nneck5_value TEXT, \nneck6_value TEXT, \nneck7_value TEXT, \nneck8_value TEXT, \nneck9_value TEXT, \npolicemant_hat TEXT, \ntowl_alkapack TEXT, \ntowl_alyed  TEXT ,\naddressClient  TEXT ,\ntowl_alkapack_thope  TEXT ,\nworker1  TEXT ,\nworker2  TEXT ,\ntest1  TEXT ,\ntest2  TEXT ,\ntest3  TEXT ,\n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // typeAcount holds one row per account category (category_name). status defaults to '1',
        // which getAccountTypeSummaries requires before it lists a category. orderItem is stored
        // as TEXT but sorted there as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS typeAcount ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \ncategory_name TEXT, \nstatus TEXT DEFAULT '1' , \ntypeUser INTEGER DEFAULT 0, \nimage TEXT DEFAULT '0' , \norderItem TEXT DEFAULT '0' , \ntypeStatusAcaount TEXT DEFAULT '0' , \ncurencyType TEXT DEFAULT '0' , \nbalence TEXT DEFAULT '0' , \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // acountClient holds one row per account, tied to a category by idTypeAcount. The listing
        // methods read only rows whose status is the text '1'. They do not read total_balance
        // here; they sum acount_details instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS acountClient ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidTypeAcount INTEGER DEFAULT 0, \nacount_name TEXT, \ntotal_balance TEXT DEFAULT '0', \nphone TEXT, \nstatus TEXT, \nprice_piece TEXT DEFAULT '0', \ncount_pieces TEXT DEFAULT '0', \ncurrency_type INTEGER DEFAULT 0, \ntypeUser INTEGER DEFAULT 0, \ncoulmn1 TEXT DEFAULT '0', \ncoulmn2 TEXT DEFAULT '0', \ncoulmn3 TEXT DEFAULT '0', \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // acount_details holds the entries: idAcount matches acountClient.id and idTypeAcount
        // matches typeAcount.id. balence is TEXT that every summing method parses with
        // Double.parseDouble, so it must hold numeric text. Its default is '0'.
        db.execSQL("CREATE TABLE IF NOT EXISTS acount_details ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidTypeAcount INTEGER DEFAULT 0, \nidAcount INTEGER DEFAULT 0, \nidTransactionDAte Text DEFAULT '0', \nbalence TEXT DEFAULT '0', \ntotal_balance TEXT DEFAULT '0', \nprice_paid TEXT DEFAULT '0', \nprice_reaming TEXT DEFAULT '0', \ndetails TEXT, \ndate TEXT, \nprice_piece TEXT DEFAULT '0', \ncount_pieces TEXT DEFAULT '0', \nstatus TEXT, \nimage TEXT, \ncurrency_type INTEGER DEFAULT 0, \ntypeUser INTEGER DEFAULT 0, \nuid_date Text DEFAULT '0', \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        db.execSQL("CREATE TABLE IF NOT EXISTS SpDyTables ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidTypeActivity INTEGER DEFAULT 0, \nidActivity TEXT, \nname TEXT, \ndetales TEXT, \nstatus TEXT, \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        db.execSQL("CREATE TABLE IF NOT EXISTS OrderClient ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidClient INTEGER DEFAULT 0, \nidTransactionDAte INTEGER DEFAULT 0, \nidTransactionOrder TEXT, \ntypeKmash TEXT, \nitem1 TEXT, \nitem2 TEXT, \nitem3 TEXT, \nitem4 TEXT, \nitem5 TEXT, \nitem6 TEXT, \nitem7 TEXT, \nitem8 TEXT, \nitem9 TEXT, \nitem10 TEXT, \nstatus TEXT, \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // curency rows carry a name, a code and an equivalent, all TEXT. status defaults to '1',
        // which is the value getActiveCurrencies checks for.
        db.execSQL("CREATE TABLE IF NOT EXISTS curency ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nname TEXT, \nsecond_name TEXT, \ncode TEXT, \ncountry TEXT, \npart_name TEXT, \neverl TEXT, \nrate TEXT, \nequivalent TEXT, \nstatus TEXT DEFAULT '1' , \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");

        // Built here but executed only after the typeAcount seed. The order of the two inserts
        // does not affect ids, since each table has its own AUTOINCREMENT counter.
        String sql2 = "INSERT INTO " + "curency" + " (name,code,equivalent) " + "VALUES " + "('"
                + context.getResources().getString(R.string.local) + "','','1.0')";
        // On a fresh table, AUTOINCREMENT gives these eight rows ids 1 to 8 in the order listed.
        // The last row is therefore id 8, the category that getAccountTypeSummaries totals from
        // today's entries only. Reordering the VALUES changes which category gets which id. Rows
        // seeded with status '0' are left out of that summary.
        db.execSQL("INSERT INTO " + "typeAcount" + " (category_name,image,orderItem,status) " + "VALUES " +
                "('" + context.getResources().getString(R.string.general_acounte) + "','8','1','1'),"
                + "('" + context.getResources().getString(R.string.sijal_count) + "','4','4','0'),"
                + "('" + context.getResources().getString(R.string.sijal_mored) + "','3','3','1'),"
                + "('" + context.getResources().getString(R.string.hisapat_mosrofat) + "','5','5','0'),"
                + "('" + context.getResources().getString(R.string.hisapat_into) + "','6','6','0'),"
                + "('" + context.getResources().getString(R.string.hisapat_clients) + "','1','2','1'),"
                + "('" + context.getResources().getString(R.string.hisapat_dayoun) + "','7','7','0'),"
                + "('" + context.getResources().getString(R.string.hisapat_move_day) + "','8','8','0')");
        db.execSQL(sql2);
    }

    /**
     * Called with the stored and the new version when the file is below version 7, and the blocks
     * below are cumulative. Example: a file at version 3 skips the version 2 and 3 blocks, then
     * runs the blocks for below 4, below 6 and below 7, in that order.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // A backup through DriveBackupManager2 is attempted before any schema change. If it
            // fails, the failure is caught here and the migration still runs.
            new DriveBackupManager2().backup(this, 1);
        } catch (Exception e) {
            e.toString();
        }
        // An exception from the steps below is passed on, so SQLiteOpenHelper rolls the whole
        // upgrade back, keeps the old version and tries again on the next open.
        try {
            if (oldVersion < 2) {
                try {
                    db.execSQL("ALTER TABLE acount_details ADD COLUMN typeUser INTEGER DEFAULT 0");
                    // uid_date is declared without a type, so SQLite gives it no type affinity and
                    // stores values as given. Its default is the text '0'.
                    db.execSQL("ALTER TABLE acount_details ADD COLUMN uid_date  DEFAULT '0'");
                    db.execSQL("ALTER TABLE acountClient ADD COLUMN typeUser INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE typeAcount ADD COLUMN typeUser INTEGER DEFAULT 0");

                } catch (Exception e) {
                    // Rethrown so the outer catch, and then SQLiteOpenHelper, abort the upgrade. A
                    // file already at version 2 never reaches this block, so these ADD COLUMN
                    // statements are never repeated.
                    e.toString();
                    throw e;
                }
            }
            if (oldVersion < 3) {
                // Rebuild both account tables through copies; the old tables are kept as "...mineversion".
                String orginalCounts = "acountClient";
                String orginlDepts = "acount_details";

                // Temporary names for the rebuilt tables. After the renames below, these tables
                // take over the original names.
                String backUpCount = "acounts_clientCopy";
                String backupDept = "acount_details_copy";

                // This copy lacks coulmn1 to coulmn3. The version 4 block adds them to
                // acountClient after the rename, so that block must keep running after this one.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + backUpCount + " ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidTypeAcount INTEGER DEFAULT 0, \nacount_name TEXT, \ntotal_balance TEXT DEFAULT '0', \nphone TEXT, \nstatus TEXT, \nprice_piece TEXT DEFAULT '0', \ncount_pieces TEXT DEFAULT '0', \ncurrency_type INTEGER DEFAULT 0, \ntypeUser INTEGER DEFAULT 0, \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + backupDept + " ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nidTypeAcount INTEGER DEFAULT 0, \nidAcount INTEGER DEFAULT 0, \nidTransactionDAte Text DEFAULT '0', \nbalence TEXT DEFAULT '0', \ntotal_balance TEXT DEFAULT '0', \nprice_paid TEXT DEFAULT '0', \nprice_reaming TEXT DEFAULT '0', \ndetails TEXT, \ndate TEXT, \nprice_piece TEXT DEFAULT '0', \ncount_pieces TEXT DEFAULT '0', \nstatus TEXT, \nimage TEXT, \ncurrency_type INTEGER DEFAULT 0, \ntypeUser INTEGER DEFAULT 0, \nuid_date Text DEFAULT '0', \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");

                // Both source cursors are opened before any insert. The inserts go only to the
                // copy tables, so the rows being read do not change while they are walked.
                Cursor cursorCount_Get = db.rawQuery("select * from  " + orginalCounts, null);
                Cursor cursorDept_Get = db.rawQuery("select * from  " + orginlDepts + " ", null);

                // An empty source table skips its loop and leaves its copy empty.
                if (cursorCount_Get.moveToFirst()) {
                    do {
                        // id is not in the column list, so every copied account gets a fresh
                        // AUTOINCREMENT id, assigned in the order the cursor returns rows.
                        String sql = "INSERT INTO " + "acounts_clientCopy" + " (idTypeAcount,acount_name,total_balance,phone,status," +
                                "price_piece,count_pieces,currency_type,typeUser,created_at" +
                                ",updated_at,deleted_at) " + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                        // Integer.parseInt throws on a null or non-numeric idTypeAcount,
                        // currency_type or typeUser, which stops the whole upgrade.
                        db.execSQL(sql, new Object[]{
                                Integer.parseInt(cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("idTypeAcount"))),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("acount_name")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("total_balance")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("phone")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("status")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("price_piece")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("count_pieces")),
                                Integer.parseInt(cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("currency_type"))),
                                Integer.parseInt(cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("typeUser"))),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("created_at")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("updated_at")),
                                cursorCount_Get.getString(cursorCount_Get.getColumnIndexOrThrow("deleted_at"))});
                    } while (cursorCount_Get.moveToNext());
                }
                // acount_details is copied the same way, with id left out. idTypeAcount, idAcount,
                // currency_type and typeUser are parsed to integers, so a null or non-numeric
                // value in any of them throws and aborts the whole upgrade.
                if (cursorDept_Get.moveToFirst()) {
                    do {

                        String sql = "INSERT INTO " + "acount_details_copy" + " (idTypeAcount,idAcount" +
                                ",idTransactionDAte,balence,total_balance,price_paid,price_reaming,details" +
                                ",date,price_piece,count_pieces,status,image,currency_type,typeUser,uid_date" +
                                ",created_at,updated_at,deleted_at) " + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                        db.execSQL(sql, new Object[]{
                                Integer.parseInt(cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("idTypeAcount"))),
                                Integer.parseInt(cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("idAcount"))),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("idTransactionDAte")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("balence")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("total_balance")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("price_paid")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("price_reaming")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("details")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("date")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("price_piece")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("count_pieces")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("status")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("image")),
                                Integer.parseInt(cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("currency_type"))),
                                Integer.parseInt(cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("typeUser"))),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("uid_date")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("created_at")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("updated_at")),
                                cursorDept_Get.getString(cursorDept_Get.getColumnIndexOrThrow("deleted_at"))});
                    } while (cursorDept_Get.moveToNext());
                }

                cursorCount_Get.close();
                cursorDept_Get.close();

                // The originals are renamed out of the way first to free their names. SQLite
                // refuses to rename a table onto a name that is still in use.
                db.execSQL("ALTER TABLE `" +
                        orginalCounts + "` RENAME TO `" + orginalCounts + "" + "mineversion" + "`");
                db.execSQL("ALTER TABLE `" +
                        orginlDepts + "` RENAME TO `" + orginlDepts + "" + "mineversion" + "`");


                // From here on, acountClient and acount_details refer to the rebuilt tables. Every
                // later statement, including the version 4 block, works on them.
                db.execSQL("ALTER TABLE `" +
                        backUpCount + "` RENAME TO `" + orginalCounts + "`");
                db.execSQL("ALTER TABLE `" +
                        backupDept + "` RENAME TO `" + orginlDepts + "`");


            }
            // orderItem is added with the highest typeAcount id as its default, and then ids 1 to
            // 8 get explicit image and orderItem values. Only categories with ids above 8 keep
            // that default. Example: with ids up to 10, rows 9 and 10 both get orderItem '10'.
            if (oldVersion < 4) {
                int sizeOrder = 0;
                // An aggregate query without GROUP BY always yields exactly one row, so
                // moveToFirst succeeds even on an empty table.
                String selectSizeOg = "SELECT Max (id) from typeAcount";
                Cursor ok = db.rawQuery(selectSizeOg, null);
                if (ok.moveToFirst()) {
                    sizeOrder = ok.getInt(0);
                }

                // ADD COLUMN with a DEFAULT makes every existing row read that value, so no
                // existing row is left null. These columns have no declared type.
                db.execSQL("ALTER TABLE " + "typeAcount" + " ADD COLUMN image  DEFAULT '0' ");
                // sizeOrder is spliced into the DEFAULT clause as quoted text, for example DEFAULT
                // '8'.
                db.execSQL("ALTER TABLE " + "typeAcount" + " ADD COLUMN orderItem  DEFAULT  '" + sizeOrder + "' ");
                db.execSQL("ALTER TABLE " + "typeAcount" + " ADD COLUMN typeStatusAcaount  DEFAULT '0' ");
                db.execSQL("ALTER TABLE " + "typeAcount" + " ADD COLUMN curencyType  DEFAULT '0' ");
                db.execSQL("ALTER TABLE " + "typeAcount" + " ADD COLUMN balence  DEFAULT '0' ");

                // These are the three spare columns the version 3 copy lacked. Every AccountRecord
                // built in this class reads them through getColumnIndexOrThrow, so an upgraded
                // file needs them.
                db.execSQL("ALTER TABLE " + "acountClient" + " ADD COLUMN coulmn1  DEFAULT '0' ");
                db.execSQL("ALTER TABLE " + "acountClient" + " ADD COLUMN coulmn2  DEFAULT '0' ");
                db.execSQL("ALTER TABLE " + "acountClient" + " ADD COLUMN coulmn3  DEFAULT '0' ");

                // Fixed display settings for ids 1 to 8. They are separate from the image and
                // orderItem values that onCreate seeds, so editing one set does not change the
                // other.
                db.execSQL("UPDATE typeAcount SET image ='3', orderItem ='3' WHERE id =1");
                db.execSQL("UPDATE typeAcount SET image ='4', orderItem ='4' WHERE id =2");
                db.execSQL("UPDATE typeAcount SET image ='2', orderItem ='2' WHERE id =3");
                db.execSQL("UPDATE typeAcount SET image ='5', orderItem ='5' WHERE id =4");
                db.execSQL("UPDATE typeAcount SET image ='6', orderItem ='6' WHERE id =5");
                db.execSQL("UPDATE typeAcount SET image ='1', orderItem ='1' WHERE id =6");
                db.execSQL("UPDATE typeAcount SET image ='7', orderItem ='7' WHERE id =7");
                db.execSQL("UPDATE typeAcount SET image ='8', orderItem ='8' WHERE id =8");

            }

            // Runs for files at version 4 or 5, since there is no step of its own for 5. IF NOT
            // EXISTS makes the create a no-op when the table is already there.
            if (oldVersion < 6) {

                db.execSQL("CREATE TABLE IF NOT EXISTS curency ( \nid INTEGER PRIMARY KEY  AUTOINCREMENT, \nname TEXT, \nsecond_name TEXT, \ncode TEXT, \ncountry TEXT, \npart_name TEXT, \neverl TEXT, \nrate TEXT, \nequivalent TEXT, \nstatus TEXT DEFAULT '1' , \n  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");

                // Seeds one currency with an empty code and equivalent '1.0', the same shape
                // onCreate inserts, but with a literal name instead of R.string.local. status
                // takes its default of '1'.
                String sql2 = "INSERT INTO curency (name,code,equivalent) VALUES (' \u0645\u062d\u0644\u064a','','1.0')";
                db.execSQL(sql2);

            }

            // Stores the ORDER BY clause that getTransactionsInDateRange, getAccountTransactions
            // and getFilteredTransactions append to their queries. This preference write is
            // outside the SQL transaction that wraps onUpgrade, and apply() writes it
            // asynchronously.
            if (oldVersion < 7) {
                SharedPreferences preferences = context.getSharedPreferences
                        ("Orders_acaountes", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = preferences.edit();
                // The trailing space is harmless, because each reader appends the clause at the
                // very end of its query.
                String orderKey = "ORDER BY id ASC ";
                editor.putString("order", orderKey);
                editor.apply();
            }


        } catch (Exception e) {
            e.toString();
            throw e;
        }
    }

    /**
     * Lists active entries of one account in one currency whose date text is within fromDate and
     * toDate. Each entry gets the running sum of balence over the entries listed before it, plus
     * its own. Account, currency and status are filtered in Java after the SQL date filter, so the
     * running sum counts only the kept rows.
     */
    public final ArrayList<AccountRecord2> getTransactionsInDateRange(int accountId, int currencyType, String fromDate, String toDate) {
        // Uses the saved ORDER BY clause and falls back to date order when none is stored. The
        // version 7 upgrade stores id order, so upgraded files sort by id here. The clause is
        // appended verbatim, so it must be valid SQL.
        String string = this.context.
                getSharedPreferences("Orders_acaountes",
                        Context.MODE_PRIVATE).
                getString("order", "ORDER BY date ASC");
        String sb = "select * from acount_details where date >=? and date <=? " + string;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<AccountRecord2> arrayList = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery(sb, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        if (rawQuery.moveToFirst()) {
            // Declared once per call, so the running total carries across rows in the order the
            // query returned them. Changing the saved sort changes every running value.
            double runningBalance = 0.0d;
            do {
                // A row is listed only if it has status '1', the requested idAcount and the
                // requested currency_type. The checks go through AppUtils.columnEquals and
                // AppUtils.getInt.
                if (AppUtils.columnEquals(rawQuery, "status", "1") && AppUtils.getInt(rawQuery, "idAcount") == accountId
                        && AppUtils.getInt(rawQuery, "currency_type") == currencyType) {
                    int id = AppUtils.getInt(rawQuery, "id");
                    int idTypeAcount = AppUtils.getInt(rawQuery, "idTypeAcount");
                    int idAcount = AppUtils.getInt(rawQuery, "idAcount");
                    int idTransactionDate = AppUtils.getInt(rawQuery, "idTransactionDAte");
                    // Double.parseDouble throws NumberFormatException for non-numeric text and
                    // NullPointerException for null, and either one ends the whole call.
                    double balance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence")));
                    // Worked example: kept balence values 100, -30 and 50 give running values 100,
                    // 70 and 120, while balance keeps each row's own amount.
                    runningBalance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence"))) + runningBalance;
                    int pricePaid = AppUtils.getInt(rawQuery, "price_paid");
                    int priceRemaining = AppUtils.getInt(rawQuery, "price_reaming");
                    String details = rawQuery.getString(rawQuery.getColumnIndexOrThrow("details"));
                    String date = rawQuery.getString(rawQuery.getColumnIndexOrThrow("date"));
                    // The parsed price_piece is not kept, but the parse still runs. A non-integer
                    // value such as '2.5' therefore throws NumberFormatException here.
                    Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_piece")));
                    // count_pieces must also hold integer text; its '0' default passes.
                    int countPieces = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("count_pieces")));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("status"));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("image"));
                    String createdAt = rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at"));
                    int currency = AppUtils.getInt(rawQuery, "currency_type");
                    String totalBalanceText = rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_balance"));
                    // The arguments are positional: the two doubles are this row's own balance,
                    // followed by the running total.
                    arrayList.add(new AccountRecord2(id, idTypeAcount, idAcount, idTransactionDate, balance, runningBalance, pricePaid, priceRemaining, details, date, countPieces, createdAt, currency, totalBalanceText));
                }
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Lists active entries in one currency for one account, or for every account when accountId is
     * 0. It adds the same running total as getTransactionsInDateRange, but falls back to id order
     * rather than date order.
     */
    public final ArrayList<AccountRecord2> getAccountTransactions(int accountId, int currencyType) {
        String string = this.context.getSharedPreferences
                ("Orders_acaountes", Context.MODE_PRIVATE).
                getString("order", "ORDER BY id ASC");
        // With accountId 0 there is no account condition, so the running total mixes the entries
        // of all accounts in that currency.
        String sql = accountId == 0 ? "select * from  acount_details " + string
                : "select * from  acount_details where  idAcount =" + accountId + " " + string;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<AccountRecord2> arrayList = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        if (rawQuery.moveToFirst()) {
            double runningBalance = 0.0d;
            do {
                // Currency and status are checked per row in Java, so only matching rows enter the
                // running sum.
                if (AppUtils.columnEquals(rawQuery, "status", "1") && AppUtils.getInt(rawQuery, "currency_type") == currencyType) {
                    int id = AppUtils.getInt(rawQuery, "id");
                    int idTypeAcount = AppUtils.getInt(rawQuery, "idTypeAcount");
                    int idAcount = AppUtils.getInt(rawQuery, "idAcount");
                    int idTransactionDate = AppUtils.getInt(rawQuery, "idTransactionDAte");
                    double balance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence")));
                    // Example with accountId 0: entries of 40 on one account and 60 on another
                    // give running values 40 and 100 when read in that order.
                    runningBalance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence"))) + runningBalance;
                    int pricePaid = AppUtils.getInt(rawQuery, "price_paid");
                    int priceRemaining = AppUtils.getInt(rawQuery, "price_reaming");
                    String details = rawQuery.getString(rawQuery.getColumnIndexOrThrow("details"));
                    String date = rawQuery.getString(rawQuery.getColumnIndexOrThrow("date"));
                    Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_piece")));
                    int countPieces = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("count_pieces")));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("status"));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("image"));
                    String createdAt = rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at"));
                    int currency = AppUtils.getInt(rawQuery, "currency_type");
                    String totalBalanceText = rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_balance"));
                    arrayList.add(
                            new AccountRecord2(id, idTypeAcount, idAcount, idTransactionDate, balance, runningBalance, pricePaid, priceRemaining, details, date, countPieces, createdAt, currency, totalBalanceText));
                }
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Loads every Client row, with no ORDER BY, using the same positional constructor call as
     * getClientsByReceivedDate.
     */
    public final ArrayList<Client> getAllClients() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<Client> arrayList = new ArrayList<Client>();
        Cursor rawQuery = readableDatabase.rawQuery("select * from Client", null);
        if (rawQuery.moveToFirst()) {
            do {
                // Keep this argument list identical to the other three Client reads in this class.
                // A parameter added to the Client constructor has to be added in all four places.
                Client client = new Client(rawQuery.getString(rawQuery.getColumnIndexOrThrow("name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone_number")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("quantity")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_paid")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_remaining")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("delivery_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkutaf")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sleeve_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasaeat_alsadr")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasae_alyad")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("cupcake_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("received_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("imgUrl")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userId")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status_recived")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("user_name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_bage")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_katalog")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userTailorStatus")),
                        AppUtils.getInt(rawQuery, "idClient"),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valueplaket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valuejeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("typeTafsolThope")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeepCheeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckCeeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakCheckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes_placket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capak_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note_check")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkamer_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkadah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alfakath_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alrakpah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alahjel_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mouda_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waseh_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kafah_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sader_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waset_under_kalegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("hp_sader_kaligeh")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("type_kmash")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tafolTypeUser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sewingtypeValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("idtransactionData")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pants_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_pantes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_kative")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth_kom")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waset_alsader")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_belly")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waseaalyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_wast_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_after_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_kome_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("shap_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck_checkValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("size_sahape")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pocket_descent")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeep_kalemValue")),


                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck1_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck2_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck3_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck4_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck5_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck6_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck7_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck8_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck9_value")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("policemant_hat")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("addressClient")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack_thope")),


                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker2")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test3"))


                );
                arrayList.add(client);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }


    /**
     * Finds clients whose name or phone_number contains query anywhere. SQLite LIKE ignores case
     * for ASCII letters only, and a % or _ typed inside query acts as a wildcard.
     */
    public final ArrayList<Client> searchClients(String query) {
        // Example: query "55" becomes "%55%", which matches "1550" or "A55". An empty query gives
        // "%%", which matches every row with a non-null name or phone. A null query becomes
        // "%null%".
        String pattern = "%" + query + "%";
        ArrayList<Client> arrayList = new ArrayList<>();
        Cursor rawQuery = getReadableDatabase().
                rawQuery("SELECT * FROM Client  WHERE name LIKE  ? OR phone_number LIKE  ?", new String[]{pattern, pattern});
        if (rawQuery.moveToFirst()) {
            do {
                Client client = new Client(
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone_number")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("quantity")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_paid")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_remaining")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("delivery_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkutaf")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sleeve_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasaeat_alsadr")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasae_alyad")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("cupcake_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("received_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("imgUrl")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userId")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status_recived")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("user_name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_bage")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_katalog")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userTailorStatus")),
                        AppUtils.getInt(rawQuery, "idClient"),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valueplaket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valuejeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("typeTafsolThope")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeepCheeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckCeeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakCheckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes_placket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capak_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note_check")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkamer_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkadah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alfakath_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alrakpah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alahjel_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mouda_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waseh_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kafah_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sader_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waset_under_kalegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("hp_sader_kaligeh")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("type_kmash")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tafolTypeUser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sewingtypeValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("idtransactionData")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pants_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_pantes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_kative")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth_kom")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waset_alsader")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_belly")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waseaalyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_wast_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_after_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_kome_check_pox")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("shap_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck_checkValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("size_sahape")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pocket_descent")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeep_kalemValue")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck1_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck2_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck3_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck4_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck5_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck6_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck7_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck8_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck9_value")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("policemant_hat")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("addressClient")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack_thope")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test3"))
                );
                arrayList.add(client);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Returns clients whose status text equals the argument exactly, so "1" does not match " 1" or
     * "01". A null argument becomes the text "null".
     */
    public final ArrayList<Client> getClientsByStatus(String status) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<Client> arrayList = new ArrayList<Client>();
        Cursor rawQuery = readableDatabase.rawQuery("select * from Client where status=?", new String[]{String.valueOf(status)});
        if (rawQuery.moveToFirst()) {
            do {
                Client client = new Client(
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone_number")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("quantity")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_paid")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_remaining")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("delivery_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkutaf")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sleeve_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasaeat_alsadr")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("wasae_alyad")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("cupcake_length")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("received_date")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("imgUrl")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userId")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status_recived")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("user_name")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_bage")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_katalog")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("userTailorStatus")),
                        AppUtils.getInt(rawQuery, "idClient"),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valueplaket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("valuejeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("typeTafsolThope")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeepCheeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neckCeeckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capakCheckValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("notes_placket")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("capak_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck_note_check")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkamer_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alkadah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alfakath_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alrakpah_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("alahjel_truser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mouda_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waseh_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kafah_under_kahlegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sader_kaligei")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("waset_under_kalegi")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("hp_sader_kaligeh")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("type_kmash")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("talol_alkom_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kapak_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_s")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("mofasal_kalige_k")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tafolTypeUser")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("sewingtypeValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("idtransactionData")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pants_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_pantes")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_kative")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_lenth_kom")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waset_alsader")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_belly")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_waseaalyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_wast_alyed")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("kot_note")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("number_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_after_tax")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_jeep_check_pox")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("note_kome_check_pox")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("shap_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck_checkValue")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("size_sahape")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("pocket_descent")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("zarar_down_neck")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("jeep_kalemValue")),


                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck1_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck2_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck3_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck4_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck5_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck6_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck7_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck8_value")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("neck9_value")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("policemant_hat")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alyed")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("addressClient")),

                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("towl_alkapack_thope")),


                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("worker2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("test3"))
                );
                arrayList.add(client);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * For each active account whose name or phone contains query, sums balence over that account's
     * active entries in currencyType and returns the sum in AccountRecord. One detail query runs
     * for each matching account.
     */
    public final ArrayList<AccountRecord> searchAccountClients(int currencyType, String query) {
        String pattern = "%" + query + "%";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<AccountRecord> arrayList = new ArrayList<>();
        Cursor detailsCursor = null;
        // Only active accounts whose name or phone matches.
        Cursor rawQuery = readableDatabase.rawQuery("select * from  acountClient  WHERE status='1' And (acount_name LIKE  ? OR phone LIKE  ?) ",
                new String[]{pattern, pattern});
        if (rawQuery.moveToFirst()) {
            do {
                // The account id is read as text, parsed and spliced into the SQL together with
                // currencyType. An INTEGER PRIMARY KEY always yields integer text, so the parse
                // succeeds.
                detailsCursor = readableDatabase.rawQuery("select *  FROM acount_details where currency_type= " + currencyType + " and  idAcount =" + Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("id"))) + " and status ='1' ", null);
                // Reset for each account, so each AccountRecord carries only its own sum. Example:
                // entries of 200 and -50 in this currency give 150, and an account with no entries
                // gets 0.0.
                this.totalBalance = 0.0d;
                if (detailsCursor.moveToFirst()) {
                    do {
                        this.totalBalance = Double.parseDouble(detailsCursor.getString(detailsCursor.getColumnIndexOrThrow("balence"))) + this.totalBalance;
                    } while (detailsCursor.moveToNext());
                }
                AccountRecord account = new AccountRecord(
                        AppUtils.getInt(rawQuery, "id"),
                        AppUtils.getInt(rawQuery, "idTypeAcount"),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("acount_name")),
                        this.totalBalance,
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                        AppUtils.getInt(rawQuery, "price_piece"),
                        AppUtils.getInt(rawQuery, "count_pieces"),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at")),
                        AppUtils.getInt(rawQuery, "currency_type"),
                        AppUtils.getInt(rawQuery, "typeUser"),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn1")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn2")),
                        rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn3"))
                );
                arrayList.add(account);
            } while (rawQuery.moveToNext());
        }
        // detailsCursor stays null when no account matched, hence the check.
        if (detailsCursor != null) {
            detailsCursor.close();
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Lists active accounts: all of them when id is 0, otherwise only those whose idTypeAcount
     * equals id. No entries are summed here. totalBalance is set to 0.0 once and never changed in
     * the loop, so every record carries 0.0.
     */
    public final ArrayList<AccountRecord> getAccountClientsByType(int id) {
        // Before each qualifying row is added, SessionManager is asked for its state. When
        // getState() returns zero or less, the loop stops and the accounts gathered so far are
        // returned.
        SessionManager sessionManager = new SessionManager(context);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<AccountRecord> arrayList = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery("select * from " + " acountClient" + " Where status='1'", null);
        if (rawQuery.moveToFirst()) {
            this.totalBalance = 0.0d;
            do {
                if (id == 0) {
                    if (AppUtils.columnEquals(rawQuery, "status", "1")) {
                        if (sessionManager.getState() <= 0) {
                            break;
                        }

                        AccountRecord account = new AccountRecord(
                                AppUtils.getInt(rawQuery, "id"),
                                AppUtils.getInt(rawQuery, "idTypeAcount"),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("acount_name")),
                                this.totalBalance,
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone")),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                                AppUtils.getInt(rawQuery, "price_piece"),
                                AppUtils.getInt(rawQuery, "count_pieces"),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at")),
                                AppUtils.getInt(rawQuery, "currency_type"),
                                AppUtils.getInt(rawQuery, "typeUser"),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn1")),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn2")),
                                rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn3"))
                        );

                        arrayList.add(account);
                    }
                } else if (AppUtils.columnEquals(rawQuery, "status", "1") && AppUtils.getInt(rawQuery, "idTypeAcount") == id) {
                    if (sessionManager.getState() <= 0) {
                        break;
                    }

                    AccountRecord account2 = new AccountRecord(
                            AppUtils.getInt(rawQuery, "id"),
                            AppUtils.getInt(rawQuery, "idTypeAcount"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("acount_name")),
                            this.totalBalance,
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                            AppUtils.getInt(rawQuery, "price_piece"),
                            AppUtils.getInt(rawQuery, "count_pieces"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at")),
                            AppUtils.getInt(rawQuery, "currency_type"),
                            AppUtils.getInt(rawQuery, "typeUser"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn1")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn2")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn3"))
                    );

                    arrayList.add(account2);
                }
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Builds one AccountItem per active category, in orderItem order, holding the formatted total
     * balence of that category's active entries in currencyType. Category id 8 is the exception:
     * it totals today's entries across all categories.
     */
    public final ArrayList<AccountItem> getAccountTypeSummaries(int currencyType) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, with January as 0, so 1 is added.
        int monthNumber = month + 1;
        // Zero-padding gives the same shape as getCurrentDate: month 3 and day 7 become "03" and
        // "07", so the result reads yyyy-03-07 and compares correctly as text.
        String monthText = monthNumber <= 9 ? "0" + monthNumber : monthNumber + "";
        String dayText = day <= 9 ? "0" + day : day + "";
        ArrayList<AccountItem> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        // Both bounds are today, so only entries whose date text equals today's yyyy-MM-dd string
        // match. A date stored with a time part sorts after that string and is left out.
        String todayQuery = "select * from acount_details where date >='" + year + "-" + monthText + "-" + dayText + "'and date <='" + year + "-" + monthText + "-" + dayText + "'";

        // CAST makes orderItem sort numerically. Compared as text, '10' would sort before '9'.
        Cursor typeCursor = readableDatabase.rawQuery("select * from  typeAcount ORDER BY CAST (orderItem AS INTEGER) ASC", null);
        // Loaded once and rescanned from the start for every category, so the work grows with the
        // number of categories times the number of entries.
        Cursor detailsCursor = readableDatabase.rawQuery("select * from " + "acount_details" + "  ", null);
        Cursor todayCursor = readableDatabase.rawQuery(todayQuery, null);

        if (typeCursor.moveToFirst()) {
            do {
                // Only categories with status '1' produce an item. The onCreate seed marks several
                // categories '0'.
                if (AppUtils.columnEquals(typeCursor, "status", "1")) {
                    double balance = 0.0d;
                    // Account type 8 only sums the entries dated today.
                    if (AppUtils.getInt(typeCursor, "id") == 8) {
                        // Today's rows are filtered by status and currency only, not by
                        // idTypeAcount, so the id 8 total covers every category.
                        if (todayCursor.moveToFirst()) {
                            do {
                                if (AppUtils.columnEquals(todayCursor, "status", "1") && AppUtils.getInt(todayCursor, "currency_type") == currencyType) {
                                    balance = Double.parseDouble(todayCursor.getString(todayCursor.getColumnIndexOrThrow("balence"))) + balance;
                                }
                            } while (todayCursor.moveToNext());

                        }
                    } else {
                        // moveToFirst rewinds the shared cursor for each category. An empty
                        // acount_details leaves balance at 0.0.
                        if (detailsCursor.moveToFirst()) {
                            do {
                                if (AppUtils.getInt(detailsCursor, "idTypeAcount") == AppUtils.getInt(typeCursor, "id")) {
                                    if (AppUtils.columnEquals(detailsCursor, "status", "1")) {

                                        if (AppUtils.getInt(detailsCursor, "currency_type") == currencyType) {
                                            balance = Double.parseDouble(detailsCursor.getString(detailsCursor.getColumnIndexOrThrow("balence"))) + balance;
                                        }
                                    }
                                }

                            } while (detailsCursor.moveToNext());
                        }

                    }

                    int typeId = AppUtils.getInt(typeCursor, "id");
                    String categoryName = typeCursor.getString(typeCursor.getColumnIndexOrThrow("category_name"));
                    typeCursor.getString(typeCursor.getColumnIndexOrThrow("status"));
                    String image = typeCursor.getString(typeCursor.getColumnIndexOrThrow("image"));
                    String orderItem = typeCursor.getString(typeCursor.getColumnIndexOrThrow("orderItem"));
                    // The en-US NumberFormat groups thousands with commas and keeps at most three
                    // fraction digits. For example, 1234.5678 becomes "1,234.568" and -50.0
                    // becomes "-50".
                    String formattedBalance = "" + numberFormat.format(balance);
                    arrayList.add(new AccountItem(typeId, categoryName, image, orderItem, formattedBalance));
                }
            } while (typeCursor.moveToNext());
        }
        // All three cursors are closed only after the category loop, because each one is rescanned
        // for every category.
        detailsCursor.close();
        typeCursor.close();
        todayCursor.close();
        return arrayList;
    }

    /**
     * Copies the live database file to path, then acts on mode: 2 opens a share chooser, 3 opens
     * it limited to one app package, and 5 offers that restricted share once per day and otherwise
     * posts a notification. After a successful copy, any mode starts a cloud upload at most once
     * per calendar day.
     */
    public final void exportBackup(int mode, String path) {
        File file = new File(path);
        // The content URI is built before the copy and outside the try. FileProvider.getUriForFile
        // throws IllegalArgumentException when path is not under a root configured for the
        // ".provider" authority, and that exception reaches the caller.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Must name the same file as the constructor's "sajal".
        String dbPath = context.getDatabasePath("sajal").toString();
        try {
            File dbFile = new File(dbPath);
            FileInputStream fileInputStream = new FileInputStream(dbFile);
            OutputStream fileOutputStream = new FileOutputStream(path);
            // Copies in 1024-byte chunks. read returns -1 at end of file, which ends the loop, and
            // each write covers only the bytes actually read, so the last partial chunk is written
            // unpadded.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            // The share intents attach the copy through the content URI rather than the raw file
            // path, so the receiving app reads it through the FileProvider.
            if (mode == 2 || mode == 3) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The generic binary type lets any receiver that accepts arbitrary files offer
                    // itself in the chooser.
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.SUBJECT", getCurrentDate() + "DebtBook");
                    intent.putExtra("android.intent.extra.TEXT", "مشاركة النسخة الإحتياطية الى");
                    // Mode 3 restricts the share to the package set here, and the other share
                    // fields stay the same as in mode 2.
                    if (mode == 3) {
                        intent.setPackage("com.google.android.apps.docs");
                    }
                    // Errors while opening the share are caught here, so the upload step below
                    // still runs.
                    context.startActivity(Intent.createChooser(intent, "" + context.getResources().getString(R.string.share_back_up)));
                } catch (Exception e) {
                    e.toString();
                }
            }
            if (mode == 5) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("getlastDateBackUpGoogle", Context.MODE_PRIVATE);
                // The "getlastDateBackUpGoogle" file stores the last day the restricted share was
                // offered. On a day it was already offered, only a notification showing path is
                // posted.
                if (sharedPreferences.getString("getlastDateBackUpFileGoogle", "").equals(getCurrentDate())) {
                    showBackupNotification("" + path);
                } else {
                    try {
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("application/octet-stream");
                        intent2.putExtra("android.intent.extra.STREAM", uri);
                        intent2.putExtra("android.intent.extra.SUBJECT", getCurrentDate() + "DebtBook");
                        intent2.putExtra("android.intent.extra.TEXT", "مشاركة النسخة الإحتياطية الى");
                        intent2.setPackage("com.google.android.apps.docs");
                        // The toast appears before the chooser opens.
                        Toast.makeText(context, "" + context.getResources().getString(R.string.click_save), Toast.LENGTH_SHORT).show();
                        context.startActivity(Intent.createChooser(intent2, "" + context.getResources().getString(R.string.share_back_up)));
                    } catch (Exception e3) {
                        e3.toString();
                        // If opening the chooser fails, a different toast is shown instead.
                        Toast.makeText(context, "" + context.getResources().getString(R.string.message_download_google_drive), Toast.LENGTH_SHORT).show();
                    }
                    // The day is recorded whether or not the chooser opened, so mode 5 offers the
                    // share at most once per day.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("getlastDateBackUpFileGoogle", getCurrentDate());
                    edit.apply();
                }
            }
            // This check is separate from the mode 5 record. The "getlastDateBackUpFile" key in
            // "getlastDateBackUp" gates the cloud upload for every mode.
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("getlastDateBackUp", Context.MODE_PRIVATE);
            if (!sharedPreferences2.getString("getlastDateBackUpFile", "").equals(getCurrentDate())) {
                // The day is saved as soon as the upload is started. uploadBackupToCloud runs
                // asynchronously, and its outcome does not change this record.
                uploadBackupToCloud(uri);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("getlastDateBackUpFile", getCurrentDate());
                edit2.apply();
            }
        } catch (Exception exc) {
            // Any failure in the copy or the steps after it is shown as a toast that contains the
            // exception text.
            exc.toString();
            Toast.makeText(context, "" + exc, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like getTransactionsInDateRange but across every account. Filter "9" keeps entries
     * whose total_balance is exactly '00', "10" keeps the rest, and any other value adds no
     * balance condition. The running total spans all kept rows in currencyType.
     */
    public final ArrayList getFilteredTransactions(int currencyType, String fromDate, String toDate, String filter) {
        String string = this.context.
                getSharedPreferences("Orders_acaountes",
                        Context.MODE_PRIVATE).
                getString("order", "ORDER BY id ASC");
        // Read the nested ternary from the outside in: a filter that is neither "9" nor "10" gets
        // the plain date filter, "10" adds total_balance != '00', and "9" adds total_balance =
        // '00'. The comparison is on text, so '0' or '0.00' do not equal '00'.
        String prefix = !filter.equals("9") ? !filter.equals("10") ? "select * from acount_details where date >=" : "select * from acount_details where total_balance !='" + "00" + "' and date >=" : "select * from acount_details where total_balance ='" + "00" + "' and date >=";
        // The two placeholders bind fromDate and toDate. The saved ORDER BY clause, which defaults
        // to id order, goes last.
        String sb = prefix + "? and date <=? " + string;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = readableDatabase.rawQuery(sb, new String[]{String.valueOf(fromDate), String.valueOf(toDate)});
        if (rawQuery.moveToFirst()) {
            double runningBalance = 0.0d;
            do {
                // Status and currency are filtered in Java, so only the matching rows enter the
                // running sum.
                if (AppUtils.columnEquals(rawQuery, "status", "1") && AppUtils.getInt(rawQuery, "currency_type") == currencyType) {
                    int id = AppUtils.getInt(rawQuery, "id");
                    int idTypeAcount = AppUtils.getInt(rawQuery, "idTypeAcount");
                    int idAcount = AppUtils.getInt(rawQuery, "idAcount");
                    int idTransactionDate = AppUtils.getInt(rawQuery, "idTransactionDAte");
                    double balance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence")));
                    runningBalance = Double.parseDouble(rawQuery.getString(rawQuery.getColumnIndexOrThrow("balence"))) + runningBalance;
                    int pricePaid = AppUtils.getInt(rawQuery, "price_paid");
                    int priceRemaining = AppUtils.getInt(rawQuery, "price_reaming");
                    String details = rawQuery.getString(rawQuery.getColumnIndexOrThrow("details"));
                    String date = rawQuery.getString(rawQuery.getColumnIndexOrThrow("date"));
                    Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("price_piece")));
                    int countPieces = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("count_pieces")));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("status"));
                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("image"));
                    String createdAt = rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at"));
                    int currency = AppUtils.getInt(rawQuery, "currency_type");
                    String totalBalanceText = rawQuery.getString(rawQuery.getColumnIndexOrThrow("total_balance"));
                    arrayList.add(new AccountRecord2(id, idTypeAcount, idAcount, idTransactionDate, balance, runningBalance, pricePaid, priceRemaining, details, date, countPieces, createdAt, currency, totalBalanceText));
                }
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Returns the id, name and equivalent of each currency whose status is '1'. Any exception is
     * passed to AppUtils.showError, and the currencies collected up to that point are returned.
     */
    public final ArrayList<CurrencyItem> getActiveCurrencies() {
        Exception e;
        ArrayList<CurrencyItem> arrayList;
        arrayList = new ArrayList<CurrencyItem>();
        try {
            // Reads through a second helper on the same "sajal" file instead of through this one.
            DebtDatabaseHelper debtDatabaseHelper = new DebtDatabaseHelper(context);
            Cursor cursor = debtDatabaseHelper.getReadableDatabase().rawQuery("select * from " + "curency", null);
            if (cursor.moveToFirst()) {
                do {
                    // equals is called on the stored status, so a null status throws inside the
                    // try and ends the scan. The column default of '1' covers rows inserted
                    // without a status.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        arrayList.add(new CurrencyItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.
                                getString(cursor.getColumnIndexOrThrow("name")), cursor.getString(cursor.getColumnIndexOrThrow("equivalent"))));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            e = exception;
            AppUtils.showError("item  ", e, context, 0);
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Posts notification id 1 with the given text, so each call replaces the previous notification
     * rather than adding another. Any failure here is caught and not reported.
     */
    public final void showBackupNotification(String text) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist from API 26 onward. Below that, NotificationCompat
            // ignores the builder's channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                // Creating a channel that already exists leaves its importance, lights and
                // vibration as they were. Changing these values later does not reach devices that
                // already have the channel.
                NotificationChannel notificationChannel = new NotificationChannel("geecoders", "geecoder", 4);
                notificationChannel.setDescription("geecoders chanel is test");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(-16776961);
                // Pattern entries alternate off and on durations in milliseconds: no delay, then
                // 500 ms of vibration.
                notificationChannel.setVibrationPattern(new long[]{0, 500});
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The builder's channel id must match the channel created above for the notification
            // to appear on API 26 and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "geecoders");
            // Auto-cancel removes the notification when it is tapped; no content intent is set
            // here.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setDefaults(-1);
            long currentTimeMillis = System.currentTimeMillis();
            notificationBuilder.setWhen(currentTimeMillis);
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setSmallIcon(R.drawable.logoapp);
            notificationBuilder.setContentTitle(context.getResources().getString(R.string.save_backup_data_auto));
            notificationBuilder.setContentText(text);
            notificationBuilder.setContentInfo("");
            notificationManager.notify(1, notificationBuilder.build());
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Lists active accounts, all categories when typeId is 0 or one category otherwise, each with
     * the summed balence of its active entries in currencyType. Rows follow the saved order clause
     * when it passes the check below, otherwise newest updated_at first.
     */
    public final ArrayList<AccountRecord> getSortedAccountClients(int typeId, int currencyType) {
        // With this default order, rows that were only ever inserted keep the zero-filled
        // updated_at default, because insertRecord stamps only created_at. Those rows sort after
        // every updated row.
        String order = "ORDER BY updated_at DESC";
        String savedOrder = context.getSharedPreferences("Orders_acaountes_puplice",
                Context.MODE_PRIVATE).getString("order_puplice", order);
        // The saved clause is used only if it is longer than one character and contains no "id".
        // This also rejects clauses on columns such as idTypeAcount, which then fall back to
        // updated_at DESC.
        if (savedOrder.length() > 1 && !savedOrder.contains("id")) {
            order = savedOrder;
        }
        // The session state is read for each qualifying row. A value of zero or less stops the
        // loop and returns the accounts gathered so far.
        SessionManager sessionManager = new SessionManager(this.context);
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // The order clause is appended verbatim after the status filter.
        String sb = "select * from  " + "acountClient" + " where status='1' " + order;
        ArrayList<AccountRecord> arrayList = new ArrayList<>();
        Cursor detailsCursor = null;
        Cursor rawQuery = readableDatabase.rawQuery(sb, null);
        if (rawQuery.moveToFirst()) {
            do {
                // For a non-zero typeId, rows of other categories are skipped without a state
                // check, so only matching rows can stop the loop.
                if (typeId != 0) {
                    if (AppUtils.columnEquals(rawQuery, "status", "1") && AppUtils.getInt(rawQuery, "idTypeAcount") == typeId) {
                        if (sessionManager.getState() > 0) {
                            // Same per-account sum as searchAccountClients: entries with this
                            // account id, this currency and status '1'.
                            detailsCursor = readableDatabase.rawQuery("select *  FROM acount_details where " + "currency_type" + "= " + currencyType + " and  idAcount =" + Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("id"))) + " and status ='1' ", null);
                            // Reset for each account so sums do not carry over. Example: entries
                            // of 300 and -120 give the record 180.
                            this.totalBalance = 0.0d;
                            if (detailsCursor.moveToFirst()) {
                                do {
                                    this.totalBalance = Double.parseDouble(detailsCursor.getString(detailsCursor.getColumnIndexOrThrow("balence"))) + this.totalBalance;
                                } while (detailsCursor.moveToNext());
                            }
                            // The account's own currency_type column is passed as read,
                            // independent of the currencyType used for the sum.
                            AccountRecord account = new AccountRecord(
                                    AppUtils.getInt(rawQuery, "id"),
                                    AppUtils.getInt(rawQuery, "idTypeAcount"),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("acount_name")),
                                    this.totalBalance,
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone")),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                                    AppUtils.getInt(rawQuery, "price_piece"),
                                    AppUtils.getInt(rawQuery, "count_pieces"),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at")),
                                    AppUtils.getInt(rawQuery, "currency_type"),
                                    AppUtils.getInt(rawQuery, "typeUser"),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn1")),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn2")),
                                    rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn3"))
                            );

                            arrayList.add(account);
                        } else {
                            break;
                        }
                    }
                } else if (sessionManager.getState() > 0) {
                    // The typeId 0 branch gives every active account the same per-account sum.
                    detailsCursor = readableDatabase.rawQuery("select *  FROM acount_details where " + "currency_type" + "= " + currencyType + " and  idAcount =" + Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("id"))) + " and status ='1' ", null);
                    this.totalBalance = 0.0d;
                    if (detailsCursor.moveToFirst()) {
                        do {
                            this.totalBalance = Double.parseDouble(detailsCursor.getString(detailsCursor.getColumnIndexOrThrow("balence"))) + this.totalBalance;
                        } while (detailsCursor.moveToNext());
                    }

                    AccountRecord account3 = new AccountRecord(
                            AppUtils.getInt(rawQuery, "id"),
                            AppUtils.getInt(rawQuery, "idTypeAcount"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("acount_name")),
                            this.totalBalance,
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("phone")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")),
                            AppUtils.getInt(rawQuery, "price_piece"),
                            AppUtils.getInt(rawQuery, "count_pieces"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("created_at")),
                            AppUtils.getInt(rawQuery, "currency_type"),
                            AppUtils.getInt(rawQuery, "typeUser"),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn1")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn2")),
                            rawQuery.getString(rawQuery.getColumnIndexOrThrow("coulmn3"))
                    );

                    arrayList.add(account3);
                } else {
                    break;
                }
            } while (rawQuery.moveToNext());
        }
        // detailsCursor is null when no account was summed, hence the check.
        if (detailsCursor != null) {
            detailsCursor.close();
        }
        rawQuery.close();
        return arrayList;
    }



}
