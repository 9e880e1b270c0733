/*
 * Covers RegisterTailor, the account form, under Robolectric with an owner who is signed in at
 * subscription level 1. The tests add an account from a contact picked through a local contacts
 * provider, edit an existing account opened from the AcountsPuplice list, check the piece-count
 * buttons and create a worker's login record in Firestore. Views are found by their visible text,
 * and the main looper is idled after each click so database and Firestore work has landed. The
 * asserts then read the ledger database or the users' collection.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.DalnoNia.Debt.hasapaty.AcountsActivityTest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTailorTest {
    /**
     * Name of the Firestore collection of user documents, which createLogin seeds and reads back.
     */
    private static final String USERS = "UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP";

    /** The phone book: one contact whose number is picked. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"data1", "display_name"});
            cursor.addRow(new Object[]{"777-123 456", "سالم محمد"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        new SessionManager(app).setSubscriptionLevel(1);
        app.getSharedPreferences("maxValueVoice", 0).edit().putBoolean("idVoice", true).apply();
        app.getSharedPreferences("user_inof_Register", 0).edit().putString("code_phone", "967").apply();
    }

    private RegisterTailor start(Intent intent) {
        // Sets the activity up from the given intent and idles the main looper so its start-up
        // loads have finished.
        ActivityController<RegisterTailor> controller = Robolectric.buildActivity(RegisterTailor.class, intent);
        RegisterTailor activity = controller.setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for the first TextView whose text equals the label; returns null if none,
     * so click throws a NullPointerException when a label is missing.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, String label) {
        withText(activity.getWindow().getDecorView(), label).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Test
    public void addsAnAccountPickedFromContactsWithItsOpeningBalance() {
        ActivityController<AcountsActivityTest.LedgerAcountsActivity> list =
                Robolectric.buildActivity(AcountsActivityTest.LedgerAcountsActivity.class);
        // The theme is set on the not-yet-created activity so it applies when setup inflates the
        // layout.
        list.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        app.getSharedPreferences("maxValueVoice", 0).edit().putBoolean("idVoice", true).apply();
        Activity accounts = list.setup().get();
        click(accounts, "إضافة حساب جديد");
        // Reuses the intent the add button started, so the form opens with the extras the list
        // passes.
        RegisterTailor activity = start(shadowOf(accounts).getNextStartedActivity());

        // Registers Contacts under the com.android.contacts authority and grants READ_CONTACTS, so
        // the pick runs without a permission prompt.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(activity, "جهات الاتصال");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning a contacts data URI makes the form query Contacts and fill the name and number
        // from its one row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("سالم محمد", activity.nameInput.getText().toString());
        // "777-123 456" is stored as "777123456", with the dash and space removed.
        assertEquals("777123456", activity.phoneInput.getText().toString());

        activity.amountInput.setText("1500");
        click(activity, "حفظ");

        // Without the test choosing them, the account is expected to get type 1 and currency 1,
        // plus an opening movement of 1500 with status 1.
        Cursor account = new DebtDatabaseHelper(app).getReadableDatabase()
                .rawQuery("select * from acountClient where acount_name = ?", new String[]{"سالم محمد"});
        assertTrue(account.moveToFirst());
        assertEquals("777123456", column(account, "phone"));
        assertEquals("1", column(account, "idTypeAcount"));
        assertEquals("1", column(account, "currency_type"));
        Cursor opening = new DebtDatabaseHelper(app).getReadableDatabase()
                .rawQuery("select * from acount_details where idAcount = ?", new String[]{column(account, "id")});
        assertTrue(opening.moveToFirst());
        assertEquals("1500", column(opening, "balence"));
        assertEquals("رصيد افتتاحي", column(opening, "details"));
        assertEquals("1", column(opening, "status"));
        // After saving, the form opens AcountsPuplice for type 1 and finishes.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcountsPuplice.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("typeAcount"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowOpensItsAccountForEditAndSavingKeepsTheOtherAccounts() {
        // Two type-1 accounts: one with 1500, and one with -250 and coulmn1 = 2, which the form is
        // expected to show with the SMS radio checked; the curency row gives the spinner another
        // entry.
        HomeSupport.account("سالم", 1, "1500");
        long id = HomeSupport.insert("acountClient", "idTypeAcount", 1, "acount_name", "أحمد", "phone", "700", "status", "1", "coulmn1", "2");
        HomeSupport.insert("acount_details", "idAcount", (int) id, "idTypeAcount", 1, "balence", "-250", "currency_type", 1, "status", "1");
        HomeSupport.insert("curency", "name", "دولار", "status", "1");
        ActivityController<AcountsPuplice> accounts = Robolectric.buildActivity(AcountsPuplice.class,
                new Intent(app, AcountsPuplice.class).putExtra("typeAcount", "1")).setup();
        row(accounts.get().findViewById(R.id.recycler_acounts_puplice), "أحمد").performClick();
        RegisterTailor activity = start(shadowOf(accounts.get()).getNextStartedActivity());
        // The -250 balance appears in the edit form as the positive amount 250.0.
        assertEquals("250.0", activity.amountInput.getText().toString());
        assertTrue(activity.smsRadio.isChecked());

        activity.nameInput.setText("أحمد صالح");
        activity.phoneInput.setText("711222333");
        activity.currencySpinner.setSelection(1);
        click(activity, "حفظ التعديل");
        assertTrue(activity.isFinishing());

        // Pausing and resuming the list screen is what brings the edited data into it.
        accounts.pause().resume();
        View list = accounts.get().findViewById(R.id.recycler_acounts_puplice);
        // The other account keeps 1,500, the edited one now shows 0, and its new phone number is
        // listed.
        assertEquals("1,500", balance(row(list, "سالم")));
        assertEquals("0", balance(row(list, "أحمد صالح")));
        assertTrue(withText(list, "711222333") != null);
    }

    /**
     * The row view is two levels above the TextView that holds its name.
     */
    private static View row(View list, String name) {
        return (View) withText(list, name).getParent().getParent();
    }

    private static String balance(View row) {
        return ((TextView) row.findViewById(R.id.balance_acount_record)).getText().toString();
    }

    @Test
    public void plusAndMinusCountFromZeroWhenThePieceCountIsCleared() {
        // idTypeAcount "2" with edit "false" opens a new-entry form that has the unit price row.
        RegisterTailor activity = start(new Intent(app, RegisterTailor.class)
                .putExtra("idTypeAcount", "2").putExtra("edit", "false"));
        activity.unitPriceInput.setText("500");
        View pieces = activity.findViewById(R.id.unit_price_linear);
        activity.countInput.setText("");
        // With the count cleared, + gives 1 and the amount 1 × 500 = 500.0; - from a cleared count
        // gives 0.
        withText(pieces, "+").performClick();
        assertEquals("1", activity.countInput.getText().toString());
        assertEquals("500.0", activity.amountInput.getText().toString());
        activity.countInput.setText("");
        withText(pieces, "-").performClick();
        assertEquals("0", activity.countInput.getText().toString());
    }

    /** Fills the worker's login form and presses its button; returns the users' documents. */
    private List<QueryDocumentSnapshot> createLogin(String serial) {
        // Seeds the subType and userInfo preferences before the form starts.
        app.getSharedPreferences("subType", 0).edit().putString("testSubType", "4").apply();
        app.getSharedPreferences("userInfo", 0).edit().putString("userT", "2").apply();
        // An existing user already holds serial 556677889 in serial_number2, so registering with
        // that serial must be refused.
        Map<String, Object> other = new HashMap<>();
        other.put("phone", "700000001");
        other.put("serial_number1", "0");
        other.put("serial_number2", "556677889");
        FirebaseFirestore.getInstance().collection(USERS).document("other").set(other);
        RegisterTailor activity = start(new Intent(app, RegisterTailor.class)
                .putExtra("idTypeAcount", "2").putExtra("edit", "false"));
        activity.nameInput.setText("عامل الخياطة");
        // The form's fields carry the worker's data here: dateInput holds the password and
        // amountInput the serial.
        activity.dateInput.setText("pass123");
        activity.phoneInput.setText("733000111");
        activity.amountInput.setText(serial);
        activity.registerButton.performClick();
        shadowOf(activity.getMainLooper()).idle();

        List<QueryDocumentSnapshot> users = new ArrayList<>();
        // getResult() is read at once, which needs the query task to be complete already after
        // idling.
        for (QueryDocumentSnapshot doc : FirebaseFirestore.getInstance().collection(USERS).get().getResult()) {
            users.add(doc);
        }
        return users;
    }

    @Test
    public void createsAWorkersLoginRecord() {
        createLogin("483920175");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The worker's document id is the owner's uid followed by the local phone number.
        DocumentSnapshot worker = SignInSupport.user(uid + "733000111");
        assertEquals("عامل الخياطة", worker.get("fName"));
        // The phone gets a "+" and the stored 967 country code; userType is "3" and userId is the
        // owner's uid.
        assertEquals("+967733000111", worker.get("phoneNumber"));
        assertEquals("483920175", worker.get("serial_number2"));
        assertEquals("3", worker.get("userType"));
        assertEquals(uid, worker.get("userId"));
    }

    @Test
    public void refusesASerialLinkedToAnotherDevice() {
        // Only the seeded document is found, so nothing was written for the refused serial, and
        // the latest dialog must contain the linked-device message.
        assertEquals(1, createLogin("556677889").size());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentText().contains("رقم الجهاز مرتبط بجهاز اخر"));
    }
}
