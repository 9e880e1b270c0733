/*
 * Tests for the launcher activity. With no user it shows the device's ANDROID_ID, creates a
 * password account for an email built from that id, and starts itself again. The id can be copied
 * or sent by SMS. A registered device sees two plans. A signed-in user goes to AcountsPuplice, or
 * to BaseCode_Login once a passcode is stored. @Before fixes ANDROID_ID so every expectation
 * compares against the same value.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9f3a61c2d0b4e857");
    }

    private String nextScreen(RslkjifalfjeeoilkkasjffjfhhsJossskr launcher) {
        // Returns the class name of the next started activity, which throws NullPointerException
        // if nothing was started.
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutUserShowsDeviceIdAndRegistersIt() {
        RslkjifalfjeeoilkkasjffjfhhsJossskr launcher = Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        assertEquals("9f3a61c2d0b4e857", launcher.emailInput.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // A "password" sign-in method for the email made from the device id shows that the
        // launcher created an email/password account for it.
        assertEquals(List.of("password"), FirebaseAuth.getInstance().fetchSignInMethodsForEmail("9f3a61c2d0b4e857d@gmail.com").getResult().getSignInMethods());
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), nextScreen(launcher));
        // a registered device signs in to its account again
        String uid = FirebaseAuth.getInstance().getUid();
        // After signing out, a new launcher signs back in with the same uid, so a registered
        // device reuses its account instead of creating another.
        FirebaseAuth.getInstance().signOut();
        Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void theRegisteredDeviceSeesThePlans() {
        Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        shadowOf(Looper.getMainLooper()).idle();
        Sualkszbscripalksjdlztions plans = Robolectric.setupActivity(Sualkszbscripalksjdlztions.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows in the plans list after loading are the expected plan count.
        assertEquals(2, plans.recyclerView.getChildCount());
    }

    @Test
    public void deviceIdCopiedAndSentToSupport() {
        RslkjifalfjeeoilkkasjffjfhhsJossskr launcher = Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        launcher.displayMyId.performClick();
        // Confirming the id dialog copies the device id to the clipboard.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9f3a61c2d0b4e857", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        launcher.displayMyId.performClick();
        // Cancelling opens a second dialog with send options. The SMS option starts ACTION_SENDTO
        // with a body that ends in the device id.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_id_by_sms).performClick();
        Intent sms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").endsWith("9f3a61c2d0b4e857"));
    }

    @Test
    public void signedInUserOpensHomeOrPasscode() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("9f3a61c2d0b4e857d@gmail.com", "PASSWORD_PLACEHOLDER");
        assertEquals(AcountsPuplice.class.getName(), nextScreen(Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class)));
        // Once a passcode is stored in userPass, the launcher sends a signed-in user to
        // BaseCode_Login instead of the home screen.
        app.getSharedPreferences("userPass", Context.MODE_PRIVATE).edit().putString("pass", "12369").commit();
        assertEquals(BaseCode_Login.class.getName(), nextScreen(Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class)));
    }
}
