/*
 * Covers the phone verification step of sign-up. The tests enter a code of the wrong length, a
 * wrong code, the correct code (which creates and records the account), and the correct code with
 * a trailing space. They also cover a failed save of the account and registration by email, which
 * needs no code. start() signs the device in, stores a login token, and builds Checked from an
 * intent carrying the sign-up data. enterCode() types a code, presses the button and lets pending
 * work finish. The created account is checked through the Firestore user document, the userInfo
 * preferences and the next started activity.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSaveFailureListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyPhoneActivityTest {
    /** Answers the package name the screen checks. */
    public static class Checked extends VerifyPhoneActivity {
        @Override
        public String getPackageName() {
            // Answers the package name the verification screen checks, so it runs under
            // Robolectric.
            return CheckedPackage.of(VerifyPhoneActivity.class);
        }
    }

    private VerifyPhoneActivity start(boolean byEmail) {
        SignInSupport.signInDevice();
        // The token stored here is the one the user document is expected to carry as "tok-1".
        // commit() writes it before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokendevice_login", Context.MODE_PRIVATE)
                .edit().putString("token_login", "tok-1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Checked.class)
                .putExtra("phoneNumber", "+967711222333").putExtra("phone", "711222333").putExtra("country", "+967")
                .putExtra("mEmail", "shop@example.com").putExtra("password", "secret77").putExtra("mP", "secret77")
                .putExtra("userName", "Ali").putExtra("idActivity", "1").putExtra("serialNumber", "dev-1")
                .putExtra("checkRegisterEmail", byEmail);
        VerifyPhoneActivity activity = Robolectric.buildActivity(Checked.class, intent).setup().get();
        idle();
        return activity;
    }

    private void enterCode(VerifyPhoneActivity activity, String code) {
        activity.codeInput.setText(code);
        activity.signInButton.performClick();
        idle();
    }

    @Test
    public void phoneVerifiedBySmsCodeThenAccountCreatedAndRecorded() {
        VerifyPhoneActivity activity = start(false);
        enterCode(activity, "12345");
        // A five-digit code is rejected on the field itself.
        assertEquals("ادخل الكود...", activity.codeInput.getError().toString());

        String code = SignInSupport.smsCode();
        // Picks a six-digit code that always differs from the real one: if the real code is
        // 000000, 111111 is used, and otherwise 000000.
        enterCode(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("البيانات المدخلة غير صحيحة", ShadowToast.getTextOfLatestToast());

        enterCode(activity, code);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account is read back through its Firestore document, keyed by the uid that the
        // correct code signed in. userType is expected to be "2".
        DocumentSnapshot user = SignInSupport.user(auth.getUid());
        assertEquals("shop@example.com", user.getString("email"));
        assertEquals("+967711222333", user.getString("phoneNumber"));
        assertEquals("tok-1", user.getString("token"));
        assertEquals("2", user.getString("userType"));
        assertEquals(auth.getUid(), activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userAdress", ""));
        assertEquals(NavagationDrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeWithATrailingSpaceSignsIn() {
        VerifyPhoneActivity activity = start(false);
        // The trailing space does not stop the sign-in: the next started activity is still
        // NavagationDrawerActivity.
        enterCode(activity, SignInSupport.smsCode() + " ");
        assertEquals(NavagationDrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveOfTheAccountIsShown() {
        VerifyPhoneActivity activity = start(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressDialog.show();
        // The failure listener is called directly with an exception. Its message is appended to
        // "Error ! " in the toast, and the progress bar is hidden again.
        new UserSaveFailureListener(activity).onFailure(new Exception("offline"));
        assertEquals("Error ! offline", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void emailRegistrationCreatesAccountWithoutCode() {
        start(true);
        DocumentSnapshot user = SignInSupport.user(FirebaseAuth.getInstance().getUid());
        assertEquals("shop@example.com", user.getString("email"));
        assertEquals("Ali", user.getString("fName"));
    }
}
