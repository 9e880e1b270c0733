/*
 * Drives the SMS-code sign-in from start to end under Robolectric. A phone user and an owner
 * record for this device are set up first. The Login screen then joins the country code and local
 * number and passes the result to Manageotp. Manageotp shows a separate toast for an empty, a
 * short and a wrong code, and only the correct code signs that user in and opens
 * NavagationDrawerActivity.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManageotpTest {
    /**
     * Puts the code into the EditText and clicks the other view, then idles the looper so the
     * asynchronous check and its toast have finished before the caller asserts.
     */
    private static void submit(Manageotp activity, String code) {
        ((EditText) activity.findViewById(R.id.t2)).setText(code);
        activity.findViewById(R.id.b2).performClick();
        idle();
    }

    @Test
    public void phoneNumberFromLoginSignsInWithItsSmsCode() {
        // The ANDROID_ID set here is the same value written into the owner record below, so the
        // login belongs to this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f3a61c2d0b4e857");
        String uid = SignInSupport.phoneUser("+967711222333");
        SignInSupport.writeOwner(uid, "9f3a61c2d0b4e857", "");
        SignInSupport.signInDevice();
        Login login = Robolectric.setupActivity(LoginTest.Checked.class);
        // Drains the activity Login starts when it opens, so the next read returns the one the
        // login button starts.
        shadowOf(login).getNextStartedActivity();
        // The country code has a trailing space and the local number has no prefix; the expected
        // extra "+967711222333" shows they are joined with the whitespace dropped.
        login.countryCodeView.setText("+967 ");
        login.emailField.setText("711222333");
        login.passwordField.setText("secret77");
        login.loginButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("+967711222333", intent.getStringExtra("phoneNumber"));

        Manageotp activity = Robolectric.buildActivity(Manageotp.class, intent).setup().get();
        idle();
        submit(activity, "");
        assertEquals("قم ب ادخال قيمة", ShadowToast.getTextOfLatestToast());
        submit(activity, "123");
        assertEquals("قم ب التاكد من القيم المدخلة", ShadowToast.getTextOfLatestToast());
        String code = SignInSupport.smsCode();
        // Picks a six-digit code that cannot equal the real one: if the sent code is 000000 it
        // uses 111111, otherwise 000000.
        submit(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("البيانات المدخلة غير صحيحة", ShadowToast.getTextOfLatestToast());

        submit(activity, code);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals(NavagationDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
