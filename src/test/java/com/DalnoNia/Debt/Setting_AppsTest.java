/*
 * Checks under Robolectric that the app settings screen stores each switch and the app-lock
 * password, and that a newly built screen reads them back. Before each test signIn creates a
 * Firebase user, which also signs that user in. start() builds the screen subclass with a theme
 * that has no action bar and drains the main looper. The stored values are checked in the default
 * shared preferences, through PreferencesHelper, and in the "userPass" preferences file, then
 * checked again through the switch states of a second screen.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Setting_AppsTest {
    /** The settings screen as it runs under the package name it checks for. */
    public static class Screen extends Setting_Apps {
        @Override
        public String getPackageName() {
            // The check is answered by CheckedPackage.of, not by the test application's own
            // package name.
            return CheckedPackage.of(Setting_Apps.class);
        }
    }

    /**
     * Set anew before each test; PreferencesHelper and the "userPass" file are read through this
     * same application object.
     */
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
    }

    private Setting_Apps start() {
        // The subclass is built so that its getPackageName override is the one the screen calls.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        // The manifest gives Setting_Apps, not this subclass, its theme without an action bar.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        // setup() runs create, start, resume and visible in order; the theme set above must
        // already be in place by then.
        Setting_Apps activity = controller.setup().get();
        // Draining the main looper runs anything the screen posted while starting, so switch
        // states are final before the test reads or clicks them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachSwitchIsKept() {
        Setting_Apps activity = start();
        // Each performClick flips its switch once, and the switch's own listener stores the new
        // state.
        activity.taxSwitch.performClick();
        activity.dialogAfterAddSwitch.performClick();
        activity.colorPrintSwitch.performClick();
        activity.backUpSwitch.performClick();
        // Showing the name instead of the phone under the logo is for subscribers only.
        activity.hidePhoneSwitch.performClick();
        // Only this screen's switch is checked here; the hide-phone state is not read again after
        // the relaunch below.
        assertTrue(activity.hidePhoneSwitch.isChecked());

        // The tax state is kept as the string "true"; the "" default makes a missing key fail
        // rather than pass.
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(activity).getString("statusTax", ""));
        PreferencesHelper settings = new PreferencesHelper(app);
        // Dialog-after-add is kept as "1", while color print is kept as "true".
        assertEquals("1", settings.getDialogAfterAdd());
        assertEquals("true", settings.getColorPrint());

        // A second screen starts with fresh views, so its switches can only be on if they were
        // read from storage.
        Setting_Apps again = start();
        assertTrue(again.taxSwitch.isChecked());
        assertTrue(again.dialogAfterAddSwitch.isChecked());
        assertTrue(again.colorPrintSwitch.isChecked());
        assertTrue(again.backUpSwitch.isChecked());
    }

    @Test
    public void theAppLockKeepsItsPasswordOnlyWhenTypedTwiceAlike() {
        Setting_Apps activity = start();
        activity.passwordSwitch.performClick();
        // The latest dialog is the one the password switch click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_old)).setText("1234");
        ((EditText) dialog.findViewById(R.id.password_new)).setText("1243");
        // The two fields differ ("1234" and "1243"), so nothing may be stored and the read falls
        // back to "".
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("", app.getSharedPreferences("userPass", Context.MODE_PRIVATE).getString("pass", ""));

        ((EditText) dialog.findViewById(R.id.password_new)).setText("1234");
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("1234", app.getSharedPreferences("userPass", Context.MODE_PRIVATE).getString("pass", ""));
        // A fresh screen shows the lock switch on once a password has been kept.
        assertTrue(start().passwordSwitch.isChecked());
    }
}
