/*
 * Tests the PaymentApp agents screen through Screen, a subclass that reports the package name the
 * screen checks for. One test sends this device's id to an agent: the code dialog leads to a share
 * dialog, and its WhatsApp option starts an api.whatsapp.com intent carrying the agent's number
 * and a text that ends with the ANDROID_ID. The other test seeds the shared Firestore record and
 * opens the home, which reads it. It then checks that each of the five agents' numbers appears on
 * the screen.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentAppTest {
    /** The agents screen as it runs under the package name it checks for. */
    public static class Screen extends PaymentApp {
        @Override
        public String getPackageName() {
            // Returns CheckedPackage.of(PaymentApp.class) in place of the test application's own
            // package name.
            return CheckedPackage.of(PaymentApp.class);
        }
    }

    @Test
    public void showsTheAgentsAndSendsThisDevicesCodeToOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The ANDROID_ID set here is what the shared message must end with, and phoneSudi in
        // preferences is both the number shown and the chat's phone parameter.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        new PreferencesHelper(app).editor.putString("phoneSudi", "966500000001").apply();

        PaymentApp activity = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("966500000001", activity.sudiPhone.getText().toString());

        // Calls the click handler directly, with null as the view.
        activity.conact_sudia(null);
        SweetAlertDialog code = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the code dialog opens the share dialog read next.
        code.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.send_id_by_whatsapp).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("api.whatsapp.com", chat.getData().getHost());
        assertEquals("966500000001", chat.getData().getQueryParameter("phone"));
        assertTrue(chat.getData().getQueryParameter("text").endsWith("device1"));
    }

    @Test
    public void theAgentsNumbersComeFromTheSharedRecordTheHomeReads() {
        String[] keys = {"phoneMaine", "phoneSudi", "phoneEgypet", "phoneEraqe", "phoneMalizya"};
        HashMap<String, Object> record = new HashMap<>();
        // Each key gets a distinct number, from 966500000000 to 966500000004, so mixing up two
        // countries would fail the matching assert.
        for (int i = 0; i < keys.length; i++) record.put(keys[i], "96650000000" + i);
        FirebaseFirestore.getInstance().collection("videoSajalHisabat").document("videoShareLinke").set(record);
        // firstRun is set to false in firstOpenCheckDalog before the home starts, so the home
        // opens as it would on a later run.
        HomeSupport.app().getSharedPreferences("firstOpenCheckDalog", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
        HomeSupport.signIn(1);
        Robolectric.buildActivity(NavagationDrawerActivity.class).setup();
        HomeSupport.idle();

        PaymentApp activity = Robolectric.buildActivity(Screen.class).setup().get();
        // The views are listed in the same order as keys, so index i pairs each key with its
        // field.
        TextView[] numbers = {activity.yemenPhone, activity.sudiPhone, activity.egyptPhone, activity.iraqPhone, activity.malaysiaPhone};
        for (int i = 0; i < keys.length; i++) assertEquals("96650000000" + i, numbers[i].getText().toString());
    }
}
