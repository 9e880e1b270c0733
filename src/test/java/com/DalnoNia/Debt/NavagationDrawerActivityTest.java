/*
 * Exercises the drawer home screen under Robolectric against the local ledger database and the
 * Firebase setup done by HomeSupport. home() builds the activity and idles the looper so the loads
 * it starts have finished. Drawer items are reached by inflating the drawer menu only to read an
 * item's title in the current locale, then clicking the view in nav_view that shows that text. The
 * tests cover per-currency totals of the account types, how the subscription level is settled from
 * the store and the user's record, where each drawer item leads, file backup and restore,
 * confirmed log-out and a Drive backup.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.account;
import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.settingesActivityes.SpinerActivityD;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PaidPurchases;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import unnamed.PreferencesHelper;
import unnamed.SessionManager;

/** The drawer home: account types with their totals, the drawer's screens, file backup, log-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavagationDrawerActivityTest {
    /**
     * Builds and fully sets up a new activity, then idles so the work it posted on the main looper
     * is done; tests build another one to see changed preferences.
     */
    private NavagationDrawerActivity home() {
        NavagationDrawerActivity home = Robolectric.buildActivity(NavagationDrawerActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; returns null
     * when nothing matches, so a caller that chains performClick needs the title to be on screen.
     */
    private static TextView find(View view, CharSequence text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the drawer item and gives what it started. */
    private Intent tap(NavagationDrawerActivity home, int item) {
        View drawer = home.findViewById(R.id.nav_view);
        // The PopupMenu only supplies a Menu to inflate into, so the title of an item id can be
        // read in the current locale.
        Menu menu = new PopupMenu(home, drawer).getMenu();
        home.getMenuInflater().inflate(R.menu.activity_navagation_drawer_drawer, menu);
        find(drawer, menu.findItem(item).getTitle()).performClick();
        idle();
        // Null when the tap started nothing, for example when the item shows a dialog instead.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps the drawer item and tells which screen (or which action) it started. */
    private String open(NavagationDrawerActivity home, int item) {
        Intent next = tap(home, item);
        // An explicit intent gives its class name, an implicit one such as a chooser gives its
        // action, and no intent gives null.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * Returns the balance text of the row whose name matches, or null; it only sees rows the
     * RecyclerView has already laid out.
     */
    private String typeRow(NavagationDrawerActivity home, String name) {
        RecyclerView types = home.findViewById(R.id.dy_sp_recycerMain);
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name_type_acaount)).getText().toString().equals(name)) {
                return ((TextView) row.findViewById(R.id.balence_type_acaount)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheAccountTypesWithTheirTotalPerCurrency() {
        signIn(1);
        // In the default currency the 100 and -30 entries give the 70 asserted below; once
        // currency 2 is chosen only the -50 row counts and the row shows 50.
        account("Ali", 6, "100", "-30");
        insert("acount_details", "idAcount", 1, "idTypeAcount", 6, "balence", "-50", "currency_type", 2, "status", "1");
        NavagationDrawerActivity home = home();
        String clients = app().getString(R.string.hisapat_clients);
        assertEquals("70", typeRow(home, clients));
        // The currency choice is read when the activity is created, so a new home is built to see
        // it.
        new PreferencesHelper(home).setCurrencyType(2);
        home = home();
        assertEquals("50", typeRow(home, clients));
        // a type opens its accounts
        RecyclerView types = home.findViewById(R.id.dy_sp_recycerMain);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i).findViewById(R.id.name_type_acaount)).getText().toString().equals(clients)) {
                types.getChildAt(i).performClick();
            }
        }
        // Tapping a type opens AcountsPuplice with that type's id passed as the string extra "6".
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AcountsPuplice.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("typeAcount"));
    }

    @Test
    public void aPaidLevelWithoutTheUsersRecordFallsBackToFree() {
        // Level 4 is set at sign-in, but no record or purchase backs it, so opening the home
        // lowers the stored level to 1.
        signIn(4);
        home();
        assertEquals(1, new SessionManager(app()).getSubscriptionLevel());
    }

    /** The store holds a paid monthly subscription of this account (test-only payment). */
    private static void ownPaidSubscription(Activity activity) {
        // The purchase listener is empty; enablePendingPurchases must be called before build for
        // the Billing client to be created.
        BillingClient store = BillingClient.newBuilder(activity).setListener((result, purchases) -> {
        }).enablePendingPurchases().build();
        store.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Idles so the connection is set up before the product query is sent.
        idle();
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("sup_app_month").setProductType("subs").build())).build(),
                (result, products) -> {
                    // The query asks for one product; its first offer token is needed to launch a
                    // subscription flow.
                    ProductDetails product = products.get(0);
                    PaidPurchases.payNextPurchaseFlow();
                    store.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                                    .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build())).build());
                });
        idle();
    }

    @Test
    public void aPaidSubscriptionConfirmedInTheUsersRecordGivesTheFullLevel() {
        signIn(1);
        String uid = FirebaseAuth.getInstance().getUid();
        ownPaidSubscription(Robolectric.buildActivity(Activity.class).setup().get());
        // The user's record under chekuserpermtion/uid/r1; together with the paid purchase and
        // maxValue, the home is expected to keep level 4 and set the idVoice preference.
        HashMap<String, Object> record = new HashMap<>();
        record.put("subType", "4");
        record.put("id_status", false);
        record.put("serial_number2", uid);
        record.put("alert_message", "7");
        record.put("userId", uid);
        FirebaseDatabase.getInstance().getReference("chekuserpermtion").child(uid).child("r1").setValue(record);
        FirebaseDatabase.getInstance().getReference("maxValue").setValue(5);
        // Idles so the database writes have landed before the home reads them.
        idle();
        home();
        assertEquals(4, new SessionManager(app()).getSubscriptionLevel());
        assertTrue(app().getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false));
    }

    @Test
    public void drawerOpensEveryScreenItNames() {
        signIn(1);
        NavagationDrawerActivity home = home();
        assertEquals(RekldfoseDsporets.class.getName(), open(home, R.id.reportes));
        assertEquals(Setting_Apps.class.getName(), open(home, R.id.sandooq_navagatione));
        // Until the fund is enabled the same item opens Setting_Apps; afterwards it opens
        // Sandooqe.
        new PreferencesHelper(home).setFundEnabled("true");
        assertEquals(Sandooqe.class.getName(), open(home, R.id.sandooq_navagatione));
        assertEquals(TaxActivity.class.getName(), open(home, R.id.setting_tax));
        assertEquals(CurencyActivity.class.getName(), open(home, R.id.crueny_type_defalute));
        assertEquals(SpinerActivityD.class.getName(), open(home, R.id.nav_settinges_activityes_sp));
        assertEquals(UserActivity.class.getName(), open(home, R.id.nav_user_profile_drawer));
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), open(home, R.id.payment_app_enaple));
        // No Google sign-in is done in this test, and both Google items start MainActivity; the
        // Drive test below expects the backup item to start nothing once an account is signed in.
        assertEquals(MainActivity.class.getName(), open(home, R.id.back_up_data_google));
        assertEquals(MainActivity.class.getName(), open(home, R.id.google_drive_setting));
        assertEquals(Intent.ACTION_CHOOSER, open(home, R.id.share_file_backUp));
        // The contact item starts no activity; it shows the dialog checked next.
        assertNull(open(home, R.id.contactWithUse));
        assertTrue(HomeSupport.dialog().isShowing());
    }

    @Test
    public void fileBackupAndRestore() throws Exception {
        signIn(1);
        account("Ali", 6, "100");
        NavagationDrawerActivity home = home();
        // Backup asks the system to create a document; the cache file URI returned as the result
        // is where the database copy is written.
        Intent create = tap(home, R.id.back_up_data);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File copy = new File(home.getCacheDir(), "backup");
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertEquals(home.getString(R.string.save_backup_sucess), ShadowToast.getTextOfLatestToast());
        // The copy must equal the sajal database file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(home.getDatabasePath("sajal").toPath()), Files.readAllBytes(copy.toPath())));

        // A second account is added after the backup, so the restore is seen to remove it: the
        // count goes back to 1.
        account("Omar", 6, "5");
        Intent pick = tap(home, R.id.Restore_back_up_data);
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertEquals("1", HomeSupport.text("select count(*) from acountClient"));
    }

    @Test
    public void logOutAsksFirst() {
        signIn(1);
        NavagationDrawerActivity home = home();
        // Log-out first shows a confirmation and starts nothing; cancelling it keeps the user
        // signed in.
        assertNull(open(home, R.id.nav_log_out));
        alert().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        idle();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        open(home, R.id.nav_log_out);
        // Confirming signs out, resets the subscription level to 0 and opens
        // RslkjifalfjeeoilkkasjffjfhhsJossskr.
        confirm();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(0, new SessionManager(app()).getSubscriptionLevel());
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driveBackupFromTheDrawerKeepsItsDate() throws Exception {
        // Sets the drive.server.dir system property to a new temporary directory, so each run
        // starts with empty Drive storage.
        System.setProperty("drive.server.dir", java.nio.file.Files.createTempDirectory("drive").toString());
        signIn(1);
        NavagationDrawerActivity home = home();
        new PreferencesHelper(home).setAutoBackup("true");
        // Getting a client and passing an intent with an account name signs a Google account in
        // before the backup item is tapped.
        GoogleSignIn.getClient(home, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com"));
        assertNull(open(home, R.id.back_up_data_google));
        String date = null;
        // The upload finishes asynchronously, so the test polls up to 200 times at 25 ms (about 5
        // seconds), idling each time, until the last-backup date preference appears.
        for (int i = 0; i < 200 && date == null; i++) {
            Thread.sleep(25);
            idle();
            date = home.getSharedPreferences("getlastDateBackUpGoogle", 0).getString("getlastDateBackUpFileGoogle", null);
        }
        // The stored date must equal the activity's own currentDate, and the progress dialog must
        // be closed without finishing the home.
        assertEquals(home.currentDate(), date);
        assertEquals(home.getString(R.string.save_backup_sucess), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.progressDialog.isShowing() && !home.isFinishing());
    }
}
