/*
 * Walks the password reset path: the phone is entered on ResetPasswordd, the code is verified, and
 * a new password is set on NewPassword. The @Before method sets the device id, creates a phone
 * user, writes the owner record, signs the device in, and builds the verify screen from the intent
 * the reset screen started. This way every test begins on the code screen. Tests then either enter
 * the right code and set a new password, or enter a wrong one and land on Login.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyPhoneResetPaswordTest {
    private String uid;
    private VerifyPhoneResetPasword verify;

    /** The owner's phone entered on the reset screen opens the code screen, which sends the code. */
    @Before
    public void start() {
        // The same id string is passed to writeOwner below, so the device and the owner record
        // hold one value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f3a61c2d0b4e857");
        uid = SignInSupport.phoneUser("+967711222333");
        SignInSupport.writeOwner(uid, "9f3a61c2d0b4e857", "");
        SignInSupport.signInDevice();
        ResetPasswordd reset = Robolectric.setupActivity(ResetPasswordd.class);
        reset.phoneInput.setText("711222333");
        // The intent started here carries whatever the code screen needs, so the verify screen is
        // built from it rather than from a new intent.
        reset.checkPhoneNumber(null);
        Intent intent = shadowOf(reset).getNextStartedActivity();
        verify = Robolectric.buildActivity(VerifyPhoneResetPasword.class, intent).setup().get();
        idle();
    }

    private void enterCode(String code) {
        verify.codeInput.setText(code);
        verify.buttonDone.performClick();
        idle();
    }

    private String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void verifiedPhoneSetsNewPassword() {
        // A three-character code is rejected with a field error.
        enterCode("123");
        assertEquals("ادخل الكود...", verify.codeInput.getError().toString());
        enterCode(SignInSupport.smsCode());
        Intent intent = shadowOf(verify).getNextStartedActivity();
        assertEquals(NewPassword.class.getName(), intent.getComponent().getClassName());

        // The password rules are checked in order. First, fewer than 6 characters is rejected
        // ("12345" has 5). Then a mismatched confirmation is rejected. Finally, a matching pair is
        // stored as pass in the user document, and the drawer screen is started.
        NewPassword activity = Robolectric.buildActivity(NewPassword.class, intent).setup().get();
        activity.newPasswordInput.setText("12345");
        activity.save_new_phone_number(null);
        assertEquals("كلمة السر لا تقل عن 6 قيم", activity.newPasswordInput.getError().toString());
        activity.newPasswordInput.setText("newpass1");
        activity.confirmPasswordInput.setText("newpass2");
        activity.save_new_phone_number(null);
        assertEquals("كلمة السر غير متطابقتان", activity.confirmPasswordInput.getError().toString());
        activity.confirmPasswordInput.setText("newpass1");
        activity.save_new_phone_number(null);
        idle();
        assertEquals("newpass1", SignInSupport.user(uid).getString("pass"));
        assertEquals("Ali", activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("user_name", ""));
        assertEquals(NavagationDrawerActivity.class.getName(), next(activity));
    }

    @Test
    public void wrongCodeSendsBackToLogin() {
        String code = SignInSupport.smsCode();
        // Chooses a code other than the real one in the same way as the sign-up test. A wrong code
        // sends the user to Login.
        enterCode(code.equals("000000") ? "111111" : "000000");
        assertEquals(Login.class.getName(), next(verify));
    }
}
