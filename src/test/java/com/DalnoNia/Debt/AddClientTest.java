/*
 * Robolectric tests for the add-client form. The tests reach the form's inputs by key through
 * `inputs` and read saved rows back through `DebtDatabaseHelper`. They cover required-name
 * validation, the price, tax and remaining-amount arithmetic that updates as fields change,
 * refusals that leave the database empty, and a subscriber designing a custom form tab. A custom
 * tab persists across restarts of the activity.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddClientTest {

    /**
     * Runs the tasks queued on the main looper, so saves and remote-data callbacks finish before
     * the assertions read their results.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The form keeps its fields in a map keyed by names such as "price" and "price_paid"; a key
     * not in the map returns null.
     */
    static EditText field(AddClient activity, String key) {
        return activity.inputs.get(key);
    }

    static ArrayList<Client> clients() {
        // Reads every stored client through a new helper on the application context, so each call
        // sees what the activity has written.
        return new DebtDatabaseHelper(RuntimeEnvironment.getApplication()).getAllClients();
    }

    @Test
    public void addsClientWithMeasurementsAndOrder() {
        AddClient activity = Robolectric.setupActivity(AddClient.class);
        activity.findViewById(R.id.save_add_client).performClick();
        // Saving with an empty name sets this error on the name field and does not finish the
        // activity.
        assertEquals("الاسم مطلوب", activity.clientName.getError());

        field(activity, "name").setText("سالم");
        field(activity, "phone_number").setText("777123456");
        field(activity, "length").setText("58");
        field(activity, "neckValue").setText("مدورة");
        field(activity, "price").setText("100");
        field(activity, "price_paid").setText("40");
        // The remaining amount is recomputed as the fields are typed: 100 − 40 = 60, written as a
        // double, "60.0".
        assertEquals("60.0", field(activity, "price_remaining").getText().toString());
        activity.findViewById(R.id.save_add_client).performClick();
        idle();

        // A successful save finishes the form and starts the clients list.
        assertTrue(activity.isFinishing());
        assertEquals(ClientsMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ArrayList<Client> saved = clients();
        assertEquals(1, saved.size());
        Client client = saved.get(0);
        assertEquals("سالم", client.getName());
        assertEquals("58", client.getLength());
        assertEquals("مدورة", client.getNeckValue());
        assertEquals("60.0", client.getPrice_remaining());
        // A new client is stored with both status fields at "0".
        assertEquals("0", client.getStatus());
        assertEquals("0", client.getStatus_recived());
    }

    @Test
    public void taxTotalAndRemainingFollowPriceAndPaidAmount() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tailor@example.com", "PASSWORD_PLACEHOLDER");
        HashMap<String, String> tax = new HashMap<>();
        tax.put("ratio_tax", "15");
        tax.put("number_tax_add", "300100");
        // Stores the user's tax record under "usertTax" and the user id, with a 15 percent rate
        // and a tax number. The form must load it after `idle`.
        FirebaseDatabase.getInstance().getReference().child("usertTax").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(tax);
        // The tax fields take part only while the "statusTax" preference is "true".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("statusTax", "true").commit();
        AddClient activity = Robolectric.setupActivity(AddClient.class);
        idle();
        assertEquals("300100", field(activity, "number_tax").getText().toString());

        field(activity, "name").setText("سالم");
        field(activity, "price").setText("200");
        // The tax is 200 × 15 / 100 = 30. The total after tax is 200 + 30 = 230, and with nothing
        // paid the remaining amount equals that total.
        assertEquals("30.0", field(activity, "tax").getText().toString());
        assertEquals("230.0", field(activity, "total_after_tax").getText().toString());
        assertEquals("230.0", field(activity, "price_remaining").getText().toString());
        field(activity, "price_paid").setText("30");
        // Paying 30 of 230 leaves 200.0.
        assertEquals("200.0", field(activity, "price_remaining").getText().toString());

        // More than the total: refused, and nothing is saved.
        field(activity, "price_paid").setText("300");
        // 300 is more than the 230 total, so the paid field gets an error and the remaining amount
        // shows "0". The save that follows stores nothing.
        assertNotNull(field(activity, "price_paid").getError());
        assertEquals("0", field(activity, "price_remaining").getText().toString());
        activity.findViewById(R.id.save_add_client).performClick();
        idle();
        assertEquals(0, clients().size());

        // A paid amount without a price is refused too; an amount that is no number leaves the
        // remaining amount empty.
        field(activity, "price").setText("");
        // A paid amount with an empty price puts the error on the price field, and the save is
        // refused.
        field(activity, "price_paid").setText("20");
        activity.findViewById(R.id.save_add_client).performClick();
        assertNotNull(field(activity, "price").getError());
        assertEquals(0, clients().size());
        // "." does not parse as a number. The remaining amount is left blank, and the paid field's
        // earlier error is cleared.
        field(activity, "price").setText(".");
        assertEquals("", field(activity, "price_remaining").getText().toString());
        assertNull(field(activity, "price_paid").getError());
    }

    @Test
    public void aSubscriberDesignsAFormAndAddsAFieldOfItsOwn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tailor@example.com", "PASSWORD_PLACEHOLDER");
        // Level 4 opens the form designer; the test depends on this level to reach the designer's
        // dialog.
        new SessionManager(RuntimeEnvironment.getApplication()).setSubscriptionLevel(4);
        AddClient activity = Robolectric.setupActivity(AddClient.class);
        idle();
        activity.findViewById(R.id.add_interface_add_client).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dy_name)).setText("كندورة");
        ((Spinner) dialog.findViewById(R.id.spiner_type_dy)).setSelection(1);
        idle();
        dialog.findViewById(R.id.dy_name_activity).performClick();
        idle();
        // Creating the form stores its index, "5", under "ShidActivity", and the form restarts
        // itself to show it.
        assertEquals("5", RuntimeEnvironment.getApplication().getSharedPreferences("ShidActivity", 0).getString("idActivitySharedPrefrence", ""));
        assertEquals(AddClient.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The new form is the sixth tab; it has no fields until the user adds them.
        activity = Robolectric.setupActivity(AddClient.class);
        idle();
        // Five built-in tabs plus the new one give six tabs. The index 5 selected on reopening is
        // the zero-based sixth tab.
        assertEquals(6, activity.tabLayout.getTabCount());
        assertEquals(5, activity.selectedTab);
        // A custom form with no fields yet hides the field area.
        assertEquals(View.GONE, activity.dateLayout.getVisibility());
        activity.findViewById(R.id.add_box_add_client).performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dy_name_shape)).setText("الطول الكلي");
        dialog.findViewById(R.id.dy_button_sheap).performClick();
        idle();
        // Adding the first field shows the area at once, without a restart.
        assertEquals(View.VISIBLE, activity.dateLayout.getVisibility());

        activity = Robolectric.setupActivity(AddClient.class);
        idle();
        assertEquals(View.VISIBLE, activity.dateLayout.getVisibility());
        // After a restart the first field added takes the "length" input and shows the user's name
        // for it as its hint. The due-date area stays hidden on the custom form.
        assertEquals("الطول الكلي", activity.inputs.get("length").getHint().toString());
        assertEquals(View.GONE, activity.dueDateLayout.getVisibility());
    }
}
