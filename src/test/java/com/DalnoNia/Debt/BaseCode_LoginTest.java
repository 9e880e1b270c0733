/*
 * Tests the passcode screen by pressing its on-screen buttons as a user would, then reading which
 * screen it started. press() searches the whole passcode view for buttons labelled with each digit
 * and then "OK". One test checks that only the stored passcode opens the accounts screen. The
 * other checks that a session with no signed-in user is wiped and sent back to sign-in.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseCode_LoginTest {
    /**
     * The search is recursive and does not stop at the first match, so every button in the tree
     * with that label is clicked.
     */
    private static void press(View view, String key) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(key)) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), key);
        }
    }

    private static void enter(BaseCode_Login activity, String passcode) {
        for (char c : passcode.toCharArray()) press(activity.passcodeView, String.valueOf(c));
        press(activity.passcodeView, "OK");
    }

    @Test
    public void theStoredPasscodeOpensHomeAndNoOther() {
        SignInSupport.signInDevice();
        RuntimeEnvironment.getApplication().getSharedPreferences("userPass", Context.MODE_PRIVATE).edit().putString("pass", "4821").commit();
        BaseCode_Login activity = Robolectric.setupActivity(BaseCode_Login.class);
        // A five-digit entry and one with its last two digits swapped are both tried before the
        // stored code.
        enter(activity, "12369");
        enter(activity, "4812");
        // getNextStartedActivity removes what it returns, so null here means neither wrong entry
        // started any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        enter(activity, "4821");
        assertEquals(AcountsPuplice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutSessionIsClearedAndSentToPhoneSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("phone", "711222333").commit();
        BaseCode_Login activity = Robolectric.setupActivity(BaseCode_Login.class);
        assertTrue(app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll().isEmpty());
        // The default of 9 makes the assertion prove that 0 was actually written, not just that
        // the key is missing.
        assertEquals(0, app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getInt("prmSt73658", 9));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No sign-in was done in this test, so the screen finds no current user and goes to phone
        // sign-in.
        assertEquals(logInApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
