/*
 * Applies the saved language before inflating the layout. It signs out at once when there is no
 * Firebase user. Otherwise it builds the drawer and starts several watchers, which separate
 * listener classes handle: a billing connection, a connection-state listener, a Firestore listener
 * on the user's document and, through checkSubscription, a Realtime Database listener. It also
 * manages the database file named sajal. Back presses and handleBackupAction send it to Google
 * Drive or DriveBackupManager2, and onActivityResult exports or restores it through a document
 * URI.
 */
package com.DalnoNia.Debt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AccountItem;
import unnamed.BackupResultListener;
import unnamed.BillingSetupListener;
import unnamed.DaysLimitListener;
import unnamed.DebtDatabaseHelper;
import unnamed.DrawerItemListener;
import unnamed.DriveBackupManager2;
import unnamed.DriveHelper;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;
import unnamed.SubscriptionDataListener;
import unnamed.SubscriptionListener;

/**
 * The signed-in user's home: a drawer whose menu DrawerItemListener handles, with HomeFragment as
 * its content, and the subscription checks that keep the session's level.
 */
public class NavagationDrawerActivity extends AppCompatActivity {
    public static int requestCode = 1;
    /**
     * Stays null when onCreate logs out early, which is why onBackPressed checks it before use.
     */
    public DrawerLayout drawer;
    public PreferencesHelper settings;
    /**
     * Both names point to the one SessionManager instance created in onCreate.
     */
    public SessionManager subscription, expiryHandler;
    public FirebaseAuth auth;
    public DatabaseReference maxValueRef;
    /**
     * Built as a ProgressDialog in onCreate. backupToDrive shows it while the upload runs and
     * dismisses it on failure.
     */
    public Dialog progressDialog;
    public String alertValue;
    public boolean isSubscribed, showFiveDayNotice = true, showThreeDayNotice = true;
    public int recordCount;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored language keeps the device locale. Any other value replaces the default
        // locale and the resources configuration before setContentView, so the layout inflates in
        // that language.
        String language = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_navagation_drawer);
        settings = new PreferencesHelper(this);
        // Created before the user check because logOut calls subscription.setLevel.
        subscription = expiryHandler = new SessionManager(this);
        auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            // Returning here skips every view lookup and listener below, so drawer, billingClient
            // and maxValueRef stay null.
            logOut();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar_navagation_drawer);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(Gravity.START));
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.inflateHeaderView(R.layout.nav_header_navagation_drawer);
        navigationView.inflateMenu(R.menu.activity_navagation_drawer_drawer);
        navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_home, new HomeFragment()).commit();
        progressDialog = new ProgressDialog(this);
        ((ProgressDialog) progressDialog).setMessage(getResources().getString(R.string.please_wait));

        // A count(*) query yields one row, so recordCount becomes the number of rows in
        // acount_details. It stays 0 only if the cursor has no row.
        Cursor cursor = new DebtDatabaseHelper(this).getReadableDatabase().rawQuery("select count(*) from acount_details", null);
        if (cursor.moveToFirst()) {
            recordCount = cursor.getInt(0);
        }
        cursor.close();

        // The store's answer (BillingCallbackWrapper) marks isSubscribed and then starts
        // checkSubscription; the connection flag guards the date.
        billingClient = BillingClient.newBuilder(this).setListener((result, purchases) -> {
        }).enablePendingPurchases().build();
        billingClient.startConnection(new BillingSetupListener(this, billingClient));
        maxValueRef = FirebaseDatabase.getInstance().getReference().child("maxValue");
        // Keeps the maxValue node cached locally and in sync even though no listener is attached
        // here.
        maxValueRef.keepSynced(true);
        // .info/connected is Firebase's connection-state node, so DaysLimitListener runs each time
        // the client connects or disconnects.
        FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new DaysLimitListener(this));
        // Passing the activity makes the Firestore listener activity-scoped, so it is removed when
        // the activity stops. The last argument is the current time in whole seconds.
        FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(auth.getCurrentUser().getUid())
                .addSnapshotListener(this, new SubscriptionListener(this, System.currentTimeMillis() / 1000));
    }

    /**
     * Watches the user's records under chekuserpermtion, from which SubscriptionDataListener sets
     * the session's level.
     */
    public void checkSubscription() {
        // addValueEventListener fires again on every later change, and each call attaches one more
        // listener. auth must still have a current user here.
        FirebaseDatabase.getInstance().getReference().child("chekuserpermtion").child(auth.getCurrentUser().getUid())
                .addValueEventListener(new SubscriptionDataListener(this));
    }

    /**
     * Back closes an open drawer; leaving the app from here with Google Drive backup on sends the
     * database to Drive first, and the app closes once it is there (BackupResultListener's "US").
     */
    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (isTaskRoot() && settings.getGoogleBackupEnabled().equals("true") && backupToDrive(this, progressDialog, "US", 2)) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Request 1000 writes the database to the file the user created; request 12 replaces the
     * database with the picked backup and reopens the home screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, does nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File database = getDatabasePath("sajal");
        try {
            if (requestCode == 1000) {
                // Export: copies the database file byte for byte into the document the user chose.
                copy(new FileInputStream(database), getContentResolver().openOutputStream(data.getData()));
                Toast.makeText(this, getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
            } else if (requestCode == 12) {
                // Import: overwrites the database file with the picked document. finish and
                // startActivity then recreate this screen so it reads the replaced data.
                copy(getContentResolver().openInputStream(data.getData()), new FileOutputStream(database));
                Toast.makeText(this, getResources().getString(R.string.restore_sucess), Toast.LENGTH_SHORT).show();
                finish();
                startActivity(new Intent(this, NavagationDrawerActivity.class));
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // bytes just read, so a final partial buffer is copied exactly.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        // Both streams are closed here, so callers must not reuse them.
        out.close();
        in.close();
    }

    public final String currentDate() {
        // The English locale keeps ASCII digits and the AM/PM marker whatever the app language is.
        // The result is the day plus only the half-day marker, with no clock time.
        return new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which yields false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Backs the database up: mode 7 sends it to the Google Drive of the account signed in on the
     * backup screen, any other mode goes to DriveBackupManager2 (2 shares the copy).
     */
    public void handleBackupAction(int mode) {
        // Mode 7 tries Drive first. If no Google account is signed in, backupToDrive returns false
        // and mode 7 also falls through to DriveBackupManager2. Every other mode goes straight
        // there.
        if (mode != 7 || !backupToDrive(this, progressDialog, "US2", 2)) {
            new DriveBackupManager2().backup(new DebtDatabaseHelper(this), mode);
        }
    }

    /**
     * Uploads the database to Drive under a name starting with mode; BackupResultListener (kind
     * picks the screen) keeps the date and ends as mode says. False when no Google account is
     * signed in.
     */
    public static boolean backupToDrive(AppCompatActivity activity, Dialog progress, String mode, int kind) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            // With no account, nothing is shown or uploaded, so the caller can take another path.
            return false;
        }
        progress.show();
        // The file name is the mode, a space and the current time. Uploads from the back press and
        // from mode 7 therefore differ by their US or US2 prefix.
        new DriveHelper(activity, account, AcountsPuplice.jsonFactory).createFile(mode + " " + new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).format(Calendar.getInstance().getTime()))
                .addOnSuccessListener(new BackupResultListener(activity, mode, kind))
                .addOnFailureListener(e -> {
                    progress.dismiss();
                    Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
                });
        // True means the upload was started, not that it finished.
        return true;
    }

    /**
     * Lists the account types; picking one opens its accounts, or the daily entries for type 8.
     */
    public void showAccountTypeDialog() {
        final ArrayList<AccountItem> types = new DebtDatabaseHelper(this).getAccountTypeSummaries(settings.getCurrencyType());
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            // names follows the order of types, so the dialog's which index maps back to the same
            // AccountItem. Type 8 shows a localized label instead of its stored name.
            names[i] = types.get(i).type == 8 ? getResources().getString(R.string.daley_acaountes) : types.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.all_acountes)).setItems(names, (dialog, which) -> {
            Intent intent;
            if (types.get(which).type == 8) {
                intent = new Intent(this, Dailay_acount.class);
                // The daily screen receives zeros and empty strings for the account-specific
                // extras, plus checkActivity "6" and the current currency type.
                intent.putExtra("totalBalence", 0);
                intent.putExtra("idAcount", 0);
                intent.putExtra("idTypeAcount", 0);
                intent.putExtra("nameAcont", getResources().getString(R.string.dial_acounte));
                intent.putExtra("price_pice_tailor", 0);
                intent.putExtra("phoneP", "");
                intent.putExtra("dateStart", "");
                intent.putExtra("checkActivity", "6");
                intent.putExtra("currency_type", settings.getCurrencyType());
            } else {
                intent = new Intent(this, AcountsPuplice.class);
                // The type goes as a string extra, built by concatenation with an empty string.
                intent.putExtra("typeAcount", "" + types.get(which).type);
            }
            startActivity(intent);
        }).show();
    }

    public void contatce_with_admin_app() {
        showContactDialog(this);
    }

    /**
     * The contact dialog: each row closes it and opens the app's page on that service.
     */
    public static void showContactDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_content_contact_with_us);
        // rows and links are parallel arrays: the row at index i opens links[i], so their order
        // must match.
        int[] rows = {R.id.contacte_with_us_by_whtsap, R.id.contacte_with_us_by_facebbok, R.id.contacte_with_us_by_twitter,
                R.id.contacte_with_us_by_inst, R.id.contacte_with_us_by_web_site};
        String[] links = {"https://api.whatsapp.com/send?phone=967700000000", "https://facebook.com/ExampleApp",
                "https://twitter.com/ExampleApp", "https://instagram.com/ExampleApp", "https://app.example"};
        for (int i = 0; i < rows.length; i++) {
            // Copied into a final local so that each lambda keeps its own link.
            final String link = links[i];
            LinearLayout row = dialog.findViewById(rows[i]);
            row.setOnClickListener((View v) -> {
                // The dialog is dismissed before the view intent starts, so it does not stay open
                // behind the opened page.
                dialog.dismiss();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            });
        }
        dialog.show();
    }

    /**
     * Ends the session: signs out, clears the stored user and goes back to the start screen.
     */
    public void logOut() {
        FirebaseAuth.getInstance().signOut();
        SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
        // Removes every value stored in the userInfo preferences, not just one key.
        editor.clear();
        editor.apply();
        // logOut sets level 0 while logOutPayment sets 1, so the two paths leave different levels.
        subscription.setLevel(0);
        Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        // These flags, together with finishAffinity, close this task's activities, so pressing
        // back cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * The paid subscription has ended: back to the free level.
     */
    public void logOutPayment() {
        subscription.setLevel(1);
    }
}
