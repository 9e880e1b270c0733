/*
 * Signs a user up through FirebaseAuth and drives the password reset screen through its three
 * outcomes: a badly formed email sets an error on the field, an unknown email shows a failure
 * toast once the async send settles, and the known email shows a SweetAlert whose confirm button
 * opens Login. The input field is reused and checkPhoneNumber is called with a null view each
 * time.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.SignInSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPassworddTest {
    @Test
    public void resetEmailSentToKnownAccountThenBackToLogin() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("shop@example.com", "secret77");
        ResetPasswordd activity = Robolectric.setupActivity(ResetPasswordd.class);
        activity.phoneInput.setText("a@b");
        // Malformed input is rejected on the spot, with no idle needed.
        activity.checkPhoneNumber(null);
        assertEquals("تأكد من الإيميل.", activity.phoneInput.getError().toString());

        activity.phoneInput.setText("other@example.com");
        activity.checkPhoneNumber(null);
        // The failure toast appears only after idle lets the reset request complete.
        idle();
        assertEquals("عذرا لم يتم ارسال رمز استعادة كملة المرور بشكل صحيح ، قم ب المحاول مره اخرى", ShadowToast.getTextOfLatestToast());

        activity.phoneInput.setText("shop@example.com");
        activity.checkPhoneNumber(null);
        idle();
        // Success shows a dialog; Login opens only after its confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
