package com.DalnoNia.Debt.AllAcountes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.DalnoNia.Debt.CheckedPackage;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

/** What the ledger screens' tests share: the signed-in user, accounts and entries, the screens. */
final class LedgerSupport {
    /** The application of the running test (each test has its own). */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The package name each check expects, found from the caller; everything else gets the real one. */
    static String packageName(String real) {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().equals(AccountListAdapter.class.getName()) && e.getMethodName().equals("onCreateViewHolder")) {
                return CheckedPackage.of(AccountListAdapter.class);
            }
            if (e.getClassName().equals(Dailay_acount.class.getName()) && e.getMethodName().equals("onCreate")) {
                return CheckedPackage.of(Dailay_acount.class);
            }
        }
        return real;
    }

    public static class Journal extends Dailay_acount {
        @Override
        public String getPackageName() {
            return packageName(super.getPackageName());
        }
    }

    public static class Statement extends AllAcountesCliente {
        @Override
        public String getPackageName() {
            return packageName(super.getPackageName());
        }
    }

    /** A signed-in user on the given plan; paid plans (4) may add entries (idVoice). */
    static void signedIn(int level, boolean voice) {
        // the auth stand-in keeps its accounts for the whole run
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("device@example.com", "PASSWORD_PLACEHOLDER");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("device@example.com", "PASSWORD_PLACEHOLDER");
        app().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("phone", "777123456")
                .putString("user_name", "متجر النور").putString("imageUser", "").commit();
        new SessionManager(app()).setSubscriptionLevel(level);
        app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).edit().putBoolean("idVoice", voice).commit();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static int account(String name, int currency) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("acount_name", name);
        values.put("idTypeAcount", 1);
        values.put("currency_type", currency);
        values.put("phone", "");
        values.put("status", "1");
        return (int) new DebtDatabaseHelper(app()).insertRecord("acountClient", values);
    }

    static int currency(String name) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("name", name);
        values.put("equivalent", "1");
        values.put("status", "1");
        return (int) new DebtDatabaseHelper(app()).insertRecord("curency", values);
    }

    /** An entry of account in currency; linked and other name the partner entry and account of a transfer. */
    static int entry(int account, String balance, int currency, String date, int linked, int other) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idAcount", account);
        values.put("idTypeAcount", 1);
        values.put("balence", balance);
        values.put("currency_type", currency);
        values.put("date", date);
        values.put("details", "d" + balance);
        values.put("status", "1");
        values.put("price_paid", "" + linked);
        values.put("price_reaming", "" + other);
        return (int) new DebtDatabaseHelper(app()).insertRecord("acount_details", values);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app(), screen));
        // the theme the manifest gives both screens
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The confirm button of the SweetAlertDialog on top. */
    static void confirm(Dialog alert) {
        alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    /** The next screen started that is not SecondApp, which the journal starts on every show. */
    static Intent nextStarted(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null || !next.getComponent().getClassName().endsWith(".SecondApp")) return next;
        }
        return null;
    }
}
