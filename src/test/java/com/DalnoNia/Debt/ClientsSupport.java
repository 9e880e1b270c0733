/*
 * Shared setup for the client-list tests. It signs a shop owner into FirebaseAuth, fills the
 * preferences the screens read, writes the owner's permission node to the Realtime Database, and
 * inserts client rows into the local store through DebtDatabaseHelper. Tests call signInOwner
 * before addClient and start, and call idle after each action.
 */
package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

import unnamed.DebtDatabaseHelper;

/** What the tailor shop screens' tests share: the signed-in shop owner and the stored clients. */
final class ClientsSupport {
    /**
     * Stored both as the owner's userAdress and as each client's userId, so the inserted rows
     * carry the same value the screen reads from the preferences.
     */
    static final String ADDRESS = "shop-1";

    /**
     * Runs main-looper tasks that fall due within one second of simulated time, so posts that are
     * delayed by up to a second also run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts an activity subclass of the tests with the screen's theme from the manifest. */
    static <T extends android.app.Activity> T start(Class<T> type) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type);
        // The theme has to be set before setup(), because setup runs onCreate, and onCreate
        // inflates the layout with the current theme.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        return controller.setup().get();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in a shop owner (user type "2") whose permissions node allows the given usage count. */
    static String signInOwner(String alertMessage) {
        // If creating the account fails and leaves no current user, the same credentials are used
        // to sign in instead.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("shop@example.com", "PASSWORD_PLACEHOLDER");
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("shop@example.com", "PASSWORD_PLACEHOLDER");
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // These values are written with commit rather than apply, so they are on disk before the
        // screen starts and reads them.
        app().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("userAdress", ADDRESS).putString("userT", "2").putString("user_name", "المالك").commit();
        app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).edit().putBoolean("idVoice", true).commit();
        app().getSharedPreferences("demoTest", Context.MODE_PRIVATE).edit().putString("demotTestApp", "false").commit();
        HashMap<String, Object> permission = new HashMap<>();
        // This writes keys tafsolTypeUserActivity0 to tafsolTypeUserActivity4. Only index 0 is
        // true and the other four are false.
        for (int i = 0; i <= 4; i++) {
            permission.put("tafsolTypeUserActivity" + i, i == 0);
        }
        // The count is stored as a string, which is the same form alertMessage later reads back.
        permission.put("alert_message", alertMessage);
        FirebaseDatabase.getInstance().getReference().child("chekuserpermtion").child(uid).child("p1").setValue(permission);
        return uid;
    }

    /** A client stored on the device as AddClient stores it. */
    static void addClient(String name, String phone, String status, String price, String paid, String remaining) {
        HashMap<String, Object> client = new HashMap<>();
        // Every key in AddClient.FIELDS starts as an empty string so the row has each column. The
        // puts that follow overwrite the columns the tests depend on.
        for (String key : AddClient.FIELDS) {
            client.put(key, "");
        }
        client.put("name", name);
        client.put("phone_number", phone);
        client.put("price", price);
        client.put("price_paid", paid);
        client.put("price_remaining", remaining);
        client.put("length", "58");
        client.put("status", status);
        client.put("status_recived", "0");
        client.put("received_date", "2026-12-1");
        client.put("userId", ADDRESS);
        client.put("imgUrl", "");
        client.put("userTailorStatus", "");
        client.put("tafolTypeUser", "0");
        // The id is built from the client's name, so two clients with the same name would get the
        // same id.
        client.put("idtransactionData", "t-" + name);
        new DebtDatabaseHelper(app()).insertRecord("Client", client);
    }
}
