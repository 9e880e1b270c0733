/*
 * Exercises the user profile screen: the shown data, subscription state, logout, account ordering,
 * operator label, phone, account type, language, coupon and lock password. Every test starts from
 * signIn(), which fixes the device id, creates a Firebase user, and writes the userInfo
 * preferences and a subscription level. This lets start() build the activity and run the main
 * looper before anything is asserted. Dialog steps look up the latest dialog through ShadowDialog,
 * so each click that opens a dialog must come right before that lookup. Results are checked in
 * shared preferences, Firebase Auth, Firestore or the next started activity.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserActivityTest {
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // The device id set here is what the screen shows as the user's code and what ends up on
        // the clipboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userT", "2").putString("userAdress", uid)
                .putString("user_name", "سالم").putString("phone", "771234567").putString("country", "967+").apply();
        new SessionManager(app).setSubscriptionLevel(4);
    }

    private UserActivity start() {
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the confirm button when confirm is true, and the cancel button otherwise, on the
     * most recent dialog. That dialog must be a SweetAlertDialog, or the cast fails.
     */
    private static void confirm(boolean confirm) {
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        alert.findViewById(confirm ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
    }

    @Test
    public void showsTheUsersDataAndSubscriptionState() {
        UserActivity activity = start();
        assertEquals("سالم", activity.nameInput.getText().toString());
        assertEquals("771234567", activity.phoneInput.getText().toString());
        assertEquals("device1", activity.myCodeInput.getText().toString());
        // Tapping the code opens a dialog. The clipboard is checked after that dialog is dismissed
        // with its cancel button.
        activity.myCodeInput.performClick();
        confirm(false);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("device1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, activity.statusLayout.getVisibility());
        assertEquals(View.GONE, activity.secondStatusLayout.getVisibility());

        // Level 1 swaps which of the two status layouts is visible, and makes the subscription
        // entry open Sualkszbscripalksjdlztions.
        new SessionManager(app).setSubscriptionLevel(1);
        UserActivity free = start();
        assertEquals(View.GONE, free.statusLayout.getVisibility());
        assertEquals(View.VISIBLE, free.secondStatusLayout.getVisibility());
        free.displaySubInput.performClick();
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfileKeepsTheUserSignedIn() {
        // Opening the profile must leave the same user signed in.
        String uid = FirebaseAuth.getInstance().getUid();
        start();
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void confirmingLogoutSignsTheUserOut() {
        UserActivity activity = start();
        // Logout takes effect only through the confirm button. After it, there is no current user
        // and Login is started.
        activity.findViewById(R.id.logout_user).performClick();
        confirm(true);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenAccountOrderIsKept() {
        UserActivity activity = start();
        activity.accountTypeButton.performClick();
        // Picking order by name stores "ORDER BY details" under Orders_acaountes and finishes the
        // screen. A fresh screen then shows that radio button checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_by_name).performClick();
        assertEquals("ORDER BY details", app.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE).getString("order", ""));
        assertTrue(activity.isFinishing());

        UserActivity again = start();
        again.accountTypeButton.performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.order_by_name)).isChecked());
    }

    @Test
    public void theOperatorLabelsPhoneAndAccountTypeAreKept() {
        UserActivity activity = start();
        activity.firstOperatorInput.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with the label field still empty leaves the dialog open. Only a non-empty
        // label is saved and then shown in parentheses at the end of the field.
        dialog.findViewById(R.id.review_butt1).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.value_type_oprator)).setText("له");
        dialog.findViewById(R.id.review_butt1).performClick();
        assertEquals("له", new PreferencesHelper(app).getFirstOperator());
        // A new activity is started for each check, so the value is read back from storage rather
        // than from the edited view.
        assertTrue(start().firstOperatorInput.getText().toString().endsWith("(له)"));

        activity.phoneInput.performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.edit_phone_number)).setText("733000111");
        phone.findViewById(R.id.submit_button_save_phone).performClick();
        assertEquals("733000111", start().phoneInput.getText().toString());

        // Choosing the personal account type and submitting stores "2" under typeAcounteCheck.
        activity.change_type_acounte(null);
        Dialog type = ShadowDialog.getLatestDialog();
        type.findViewById(R.id.personal_acounte).performClick();
        type.findViewById(R.id.submit_button_type_acount).performClick();
        assertEquals("2", app.getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE).getString("typeAcounteCheck", ""));

        // The currency entry only opens CurencyActivity. Nothing is stored at this step.
        activity.currencyInput.performClick();
        assertEquals(CurencyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchesTheLanguageAndKeepsIt() {
        UserActivity activity = start();
        // Confirming switches to English: it stores "en" in CommonPrefs, changes the default
        // locale and restarts UserActivity. Cancelling on the next screen switches back to Arabic
        // with "ar".
        activity.languageInput.performClick();
        confirm(true);
        SharedPreferences common = app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        assertEquals("en", common.getString("Language", ""));
        assertEquals("en", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), restart.getComponent().getClassName());

        UserActivity again = start();
        again.languageInput.performClick();
        confirm(false);
        assertEquals("ar", common.getString("Language", ""));
        assertEquals("ar", Locale.getDefault().getLanguage());
    }

    @Test
    public void aCouponIsSentWithTheUsersRecord() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", uid);
        // The user's Firestore document has to exist before the coupon is submitted. The
        // collection name is used exactly as it stands.
        FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(uid).set(user);
        UserActivity activity = start();
        activity.cupon_discount(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cupone_discount_user)).setText("EID50");
        dialog.findViewById(R.id.submit_button_cupon).performClick();
        // The main looper is run so the Firestore write completes before the dialog state and the
        // record are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        DocumentSnapshot[] record = new DocumentSnapshot[1];
        // The snapshot listener sets record[0] only when its callback runs, which is why idle()
        // follows.
        FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(uid).addSnapshotListener((snapshot, error) -> record[0] = snapshot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EID50", record[0].getString("cupone_discount"));
    }

    @Test
    public void theLockPasswordChangesOnlyWithTheOldOne() {
        SharedPreferences userPass = app.getSharedPreferences("userPass", Context.MODE_PRIVATE);
        // The stored lock password starts at "1234". A wrong old value, "9999", leaves it
        // unchanged. Then the correct old value, with "5678" still entered as the new one,
        // replaces it and closes the same dialog.
        userPass.edit().putString("pass", "1234").apply();
        UserActivity activity = start();
        activity.resetPasswordButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_old)).setText("9999");
        ((EditText) dialog.findViewById(R.id.password_new)).setText("5678");
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("1234", userPass.getString("pass", ""));

        ((EditText) dialog.findViewById(R.id.password_old)).setText("1234");
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("5678", userPass.getString("pass", ""));
        assertFalse(dialog.isShowing());
    }
}
