/*
 * Robolectric tests of the ClientsMain client list for a signed-in shop owner. The tests check
 * that the screen stays open, that it lists clients stored on the device, that it filters them
 * through the options-menu search, and that adding past the free limit goes through an ads dialog.
 * Each test signs in through ClientsSupport, inserts rows, starts the Checked subclass and idles
 * the main looper so Firebase listeners and posted work finish before any assertion. alertMessage
 * reads the owner's permission counter back from the database, so a test can see what the screen
 * wrote there.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.ClientsSupport.addClient;
import static com.DalnoNia.Debt.ClientsSupport.app;
import static com.DalnoNia.Debt.ClientsSupport.idle;
import static com.DalnoNia.Debt.ClientsSupport.signInOwner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientsMainTest {
    /** Answers the package name the screen checks. */
    public static class Checked extends ClientsMain {
        @Override
        public String getPackageName() {
            return "com.example.app";
        }
    }

    /**
     * Does a single-value read of chekuserpermtion/<uid>/p1/alert_message. The one-element array
     * lets the anonymous listener hand back its result. idle() runs the looper so the callback has
     * fired before the method returns. If the read is cancelled or the node is empty, value[0]
     * stays null and null is returned.
     */
    static String alertMessage(String uid) {
        String[] value = new String[1];
        FirebaseDatabase.getInstance().getReference().child("chekuserpermtion").child(uid).child("p1").child("alert_message")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue(String.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return value[0];
    }

    @Test
    public void theListStaysOpenOnceStarted() {
        // Signing in with "3" writes 3 as the owner's stored alert_message count.
        signInOwner("3");
        ClientsMain activity = ClientsSupport.start(Checked.class);
        idle();
        // A screen that is not finishing shows it accepted the signed-in owner and the package
        // check.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listsTheClientsAndSearchesThemByName() {
        signInOwner("3");
        addClient("سالم", "777111222", "0", "100", "40", "60.0");
        addClient("خالد", "733444555", "1", "80", "80", "0.0");
        ClientsMain activity = ClientsSupport.start(Checked.class);
        idle();
        // Two stored rows give two adapter items, and size_value shows "3" once loading is done.
        assertEquals(2, activity.recview.getAdapter().getItemCount());
        assertEquals("3", activity.size_value.getText().toString());

        // The query is set with submit false, so filtering happens as the text changes rather than
        // on submit.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        search.setQuery("خالد", false);
        assertEquals(1, activity.recview.getAdapter().getItemCount());
        TextView name = activity.recview.getChildAt(0).findViewById(R.id.name_client);
        assertEquals("خالد", name.getText().toString());
        // The second client was stored with status "1", and this is the label the row shows for
        // that status.
        TextView status = activity.recview.getChildAt(0).findViewById(R.id.stuatus_client);
        assertEquals("(  تحت العمل )", status.getText().toString());

        // A name that matches no client gives a toast and makes the empty-list message visible.
        search.setQuery("سعيد", false);
        assertEquals("لا يوجد بيانات", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.messgae_show_when_rec_null.getVisibility());
    }

    @Test
    public void pastTheFreeLimitAnAdAddsToTheAllowedSize() {
        String uid = signInOwner("3");
        // Indices 0 to 29 store thirty clients, which reaches the free limit, so the add button
        // opens the ads dialog instead of the form.
        for (int i = 0; i < 30; i++) {
            addClient("عميل " + i, "7000000" + i, "0", "10", "0", "10");
        }
        ClientsMain activity = ClientsSupport.start(Checked.class);
        idle();

        // Thirty clients on the free plan: no more until an ad is watched.
        activity.findViewById(R.id.fadd).performClick();
        assertEquals("يرجى الاشتراك في التطبيق", ShadowToast.getTextOfLatestToast());
        // Clicking add at the limit clears the idVoice flag that signInOwner set to true.
        assertFalse(app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).getBoolean("idVoice", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling after the ad button lets the reward and the database write finish before the
        // counter is read.
        dialog.findViewById(R.id.bu_ads).performClick();
        idle();
        // The rewarded ad: two more, and the form opens.
        assertEquals("4", alertMessage(uid));
        assertEquals("5", activity.size_value.getText().toString());
        assertTrue(app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).getBoolean("idVoice", false));
        assertEquals(AddClient.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The rewarded ad has been shown: the next time an interstitial (moreSizeValue) adds one.
        activity.findViewById(R.id.fadd).performClick();
        // In the second round the same button raises alert_message from 4 to 5 and size_value to
        // 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_ads).performClick();
        idle();
        assertEquals("5", alertMessage(uid));
        assertEquals("6", activity.size_value.getText().toString());
    }
}
