/*
 * Helpers for the home-screen tests: signing in at a subscription level, inserting rows from
 * column/value pairs, reading one value by SQL, and reaching the latest dialog or SweetAlert to
 * confirm it. Each database helper opens a new DebtDatabaseHelper on the application context.
 */
package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

/** What the home screens' tests share: a signed-in user at a subscription level, rows, dialogs. */
final class HomeSupport {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a user in at the given level; paid users (4) also get the storage allowance. */
    static void signIn(int level) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user@example.com", "PASSWORD_PLACEHOLDER");
        new SessionManager(app()).setLevel(level);
        // idVoice is true only at level 4 and false at every other level.
        app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).edit().putBoolean("idVoice", level == 4).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The arguments alternate column names and values. For example, insert("t", "a", 1, "b", "x")
     * stores a=1 and b="x". An odd count throws ArrayIndexOutOfBoundsException when the last name
     * has no value. The result comes from insertRecord.
     */
    static long insert(String table, Object... pairs) {
        HashMap<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], pairs[i + 1]);
        return new DebtDatabaseHelper(app()).insertRecord(table, values);
    }

    /**
     * Inserts an active account, then one active acount_details row in currency 1 for each
     * balance. With no balances, only the account row is written.
     */
    static long account(String name, int type, String... balances) {
        long id = insert("acountClient", "acount_name", name, "phone", "0551", "idTypeAcount", type, "status", "1");
        for (String balance : balances) {
            insert("acount_details", "idAcount", (int) id, "idTypeAcount", type, "balence", balance, "currency_type", 1,
                    "status", "1", "date", "2024-01-02");
        }
        return id;
    }

    /**
     * Returns column 0 of the first row, or null when the query returns nothing. The args bind to
     * the ? placeholders in order.
     */
    static String text(String sql, String... args) {
        android.database.Cursor c = new DebtDatabaseHelper(app()).getReadableDatabase().rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static SweetAlertDialog alert() {
        // The cast throws ClassCastException if the latest dialog is not a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the confirm button on the latest SweetAlert, then idles so the confirmed action
     * finishes.
     */
    static void confirm() {
        alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }
}
