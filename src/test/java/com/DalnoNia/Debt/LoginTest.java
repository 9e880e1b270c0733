/*
 * Tests of the Login screen, run as the Checked subclass. They cover field validation errors, a
 * wrong-password toast, and a successful sign-in that leads to NavagationDrawerActivity with the
 * uid saved as userAdress. They also cover the device-id dialog and the contact links. @Before
 * fixes ANDROID_ID, signs the device in through SignInSupport, and starts the screen, which
 * immediately starts logInApp. That start is taken off the queue there, so later
 * getNextStartedActivity calls see only what the tests trigger.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    /** Answers the package name the screen checks. */
    public static class Checked extends Login {
        @Override
        public String getPackageName() {
            return "com.example.app";
        }
    }

    private Login login;

    @Before
    public void start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f3a61c2d0b4e857");
        SignInSupport.signInDevice();
        login = Robolectric.setupActivity(Checked.class);
        assertEquals(logInApp.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private void signIn(String email, String password) {
        // Fills both fields and clicks login, then idles so the asynchronous auth result is
        // handled before the checks.
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        idle();
    }

    @Test
    public void emailSignInChecksFieldsAndPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("shop@example.com", "secret77");
        String uid = FirebaseAuth.getInstance().getUid();
        // The account and its owner record have to exist before the final, correct sign-in can
        // succeed.
        SignInSupport.writeOwner(uid, "9f3a61c2d0b4e857", "shop@example.com");
        // The checks run in order: empty email, empty password, a three-character password below
        // the length rule, then a wrong password that only fails at the auth step.
        signIn("", "");
        assertEquals("الرقم مطلوب", login.emailField.getError().toString());
        signIn("shop@example.com", "");
        assertEquals("كلمة السر مطلوبة", login.passwordField.getError().toString());
        signIn("shop@example.com", "123");
        assertEquals("كلمة السر يجب ان تكون اكبر من 6 قيم", login.passwordField.getError().toString());
        signIn("shop@example.com", "wrong99");
        assertEquals("كلمة السر او الإيميل الذي ادخلته غير صحيح", ShadowToast.getTextOfLatestToast());

        signIn("shop@example.com", "secret77");
        assertEquals(NavagationDrawerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, login.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userAdress", ""));
    }

    @Test
    public void deviceIdCopiedAndSharedAndContactLinksOpen() {
        // The click handlers are called directly with a null view.
        login.serilNumber(null);
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9f3a61c2d0b4e857", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        login.serilNumber(null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // The send option in the follow-up dialog starts an intent whose data string ends in the
        // device id.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_id_by_whatsapp).performClick();
        Intent whatsapp = shadowOf(login).getNextStartedActivity();
        assertTrue(whatsapp.getDataString().endsWith("9f3a61c2d0b4e857"));

        login.ContactWithUs(null);
        // The contact dialog's link option starts an ACTION_VIEW intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.contacte_with_us_by_facebbok).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).getNextStartedActivity().getAction());
    }
}
