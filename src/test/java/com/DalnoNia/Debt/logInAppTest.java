/*
 * Drives the phone sign-in screen through Robolectric. An empty number is refused with a toast,
 * and a nine-digit number is echoed in a toast with the +967 prefix. A wrong SMS code starts no
 * activity, while the right one signs the user in and starts NavagationDrawerActivity.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class logInAppTest {
    /** Answers the package name the screen checks. */
    public static class Checked extends logInApp {
        @Override
        public String getPackageName() {
            return CheckedPackage.of(logInApp.class);
        }
    }

    @Test
    public void phoneSignInRefusesWrongCodeAndOpensHomeOnRightOne() {
        SignInSupport.signInDevice();
        // Checked is built instead of logInApp so that getPackageName answers what CheckedPackage
        // gives for logInApp.
        logInApp activity = Robolectric.setupActivity(Checked.class);
        activity.findViewById(R.id.idBtnGetOtp).performClick();
        assertEquals("Please enter a valid phone number.", ShadowToast.getTextOfLatestToast());

        activity.phoneField.setText("711222333");
        activity.findViewById(R.id.idBtnGetOtp).performClick();
        assertEquals("+967711222333", ShadowToast.getTextOfLatestToast());
        idle();
        String code = SignInSupport.smsCode();
        // Picks a code sure to differ from the sent one: 000000, or 111111 when the sent code is
        // 000000.
        activity.otpField.setText(code.equals("000000") ? "111111" : "000000");
        activity.verifyButton.performClick();
        idle();
        // No started activity means the wrong code was refused and the screen stayed in place.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The same activity is reused, so the right code is checked after a failed attempt.
        activity.otpField.setText(code);
        activity.verifyButton.performClick();
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(NavagationDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
