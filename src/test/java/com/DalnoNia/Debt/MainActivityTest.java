/*
 * Tests for the backup screen MainActivity. They sign into a Google account by answering the
 * account-picker result, create a backup, and restore one from the list after the current data is
 * uploaded first. They also restore from a picked backup file and switch to another account. Each
 * test sets drive.server.dir to a fresh TemporaryFolder path before any screen starts. Because
 * results arrive later, waitFor keeps idling the main looper until a condition holds.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.DebtDatabaseHelper;
import unnamed.DriveBackupManager2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder drive = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        // The property is set before the first activity is built in a test.
        System.setProperty("drive.server.dir", drive.getRoot().getPath());
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
    }

    /**
     * Inserts an active acountClient row that has only a name.
     */
    private void account(String name) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("acount_name", name);
        values.put("status", "1");
        new DebtDatabaseHelper(app).insertRecord("acountClient", values);
    }

    private List<String> accounts() {
        List<String> names = new ArrayList<>();
        // Names are returned in id order, which is the order they were inserted. The
        // try-with-resources block closes the cursor.
        try (Cursor cursor = new DebtDatabaseHelper(app).getReadableDatabase().rawQuery("select acount_name from acountClient order by id", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * Polls up to 500 times, idling the looper and sleeping 10 ms between checks, which is about
     * five seconds plus idle time. It stops early once the condition is true. The final assert
     * fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                break;
            }
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the screen and picks the Google account in the sign-in it opens. */
    private MainActivity signedIn(String email) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickAccount(activity, email);
        return activity;
    }

    private void pickAccount(MainActivity activity, String email) throws InterruptedException {
        // The screen starts the sign-in for a result. Answering with KEY_ACCOUNT_NAME chooses the
        // account, and the wait lasts until the progress dialog is hidden.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        waitFor(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void backsUpListsAndRestoresAChosenBackupAfterSavingTheCurrentData() throws InterruptedException {
        account("Ali");
        MainActivity activity = signedIn("a@b.c");
        assertEquals("a@b.c", activity.accountName.getText().toString());
        // The no-backup message is visible before any backup has been made.
        assertEquals(View.VISIBLE, activity.noBackupMessage.getVisibility());

        activity.findViewById(R.id.create_btn).performClick();
        waitFor(() -> activity.backupItems.size() == 1);
        // The new row's name starts with the prefix checked here.
        assertTrue(((TextView) activity.backupList.getChildAt(0).findViewById(R.id.name_back_up)).getText().toString().startsWith("US "));

        // This account is added after the backup, so a restore that works must remove it.
        account("Omar");
        activity.backupList.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.restore_back_up_to_google_drive).performClick();
        // There are two list items: the backup chosen for the restore and the upload made just
        // before the restore.
        waitFor(() -> activity.backupItems.size() == 2 && !activity.progressDialog.isShowing());

        assertEquals(List.of("Ali"), accounts());
        // The data replaced by the restore was uploaded first.
        assertTrue(activity.backupItems.get(0).name.startsWith(app.getString(R.string.before_resore)));
    }

    @Test
    public void restoresABackupFile() throws InterruptedException {
        account("Ali");
        DebtDatabaseHelper db = new DebtDatabaseHelper(app);
        // backup writes a file named after the current date followed by "DebtBook" into the files
        // directory, which the next line points to.
        new DriveBackupManager2().backup(db, 1);
        File backup = new File(app.getFilesDir(), DebtDatabaseHelper.getCurrentDate() + "DebtBook");
        shadowOf(Looper.getMainLooper()).idle();
        // The day's first backup file is also uploaded to the user's cloud folder.
        File[] uploaded = new File(app.getFilesDir(), "firebase-storage/BaKfd02RjLcrXG65BFile/" + FirebaseAuth.getInstance().getCurrentUser().getUid()).listFiles();
        assertEquals(1, uploaded.length);
        assertEquals(backup.length(), uploaded[0].length());
        account("Omar");
        MainActivity activity = signedIn("a@b.c");

        activity.findViewById(R.id.open_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The GET_CONTENT request is answered with the backup file's uri, and the wait lasts until
        // the restore has left one account.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        waitFor(() -> accounts().size() == 1);

        assertEquals(List.of("Ali"), accounts());
    }

    @Test
    public void switchingTheAccountShowsTheOtherAccountsBackups() throws InterruptedException {
        account("Ali");
        MainActivity activity = signedIn("a@b.c");
        activity.findViewById(R.id.create_btn).performClick();
        waitFor(() -> activity.backupItems.size() == 1);

        // Switching asks for confirmation first. Confirming clears the shown account and starts a
        // new sign-in, which is answered with a second account that has no backups.
        activity.findViewById(R.id.swith_acounte).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("", activity.accountName.getText().toString());
        pickAccount(activity, "x@y.z");

        assertEquals("x@y.z", activity.accountName.getText().toString());
        assertEquals(0, activity.backupItems.size());
        assertEquals(View.VISIBLE, activity.noBackupMessage.getVisibility());
    }
}
