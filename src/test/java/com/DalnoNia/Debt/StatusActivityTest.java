/*
 * Tests the order-status screen, which shows a shop owner's orders in four tabs by status code "0"
 * to "3". Orders are added through ClientsSupport.addClient and the screen runs as the Checked
 * subclass. Rows are driven through ClientsAdapterMenuTest.choose, and the stored order is read
 * back through ClientsAdapterMenuTest.stored. moveTo opens a row's move dialog, picks a status by
 * its position and confirms it. The tests cover refusing a worker-type sign-in, the mapping of
 * lists to statuses, moves that may only go forward, and delivery, which restarts the screen once.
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

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusActivityTest {
    /** Answers the package name the screen checks. */
    public static class Checked extends StatusActivity {
        @Override
        public String getPackageName() {
            // This fixed name is the answer the screen's package check receives.
            return "com.example.debt";
        }
    }

    /**
     * Requires exactly one order in the list and reads the name shown on its first row.
     */
    static String firstName(StatusActivity activity, int list) {
        RecyclerView recycler = activity.findViewById(list);
        assertEquals(1, recycler.getAdapter().getItemCount());
        return ((TextView) recycler.getChildAt(0).findViewById(R.id.name_client)).getText().toString();
    }

    @Test
    public void onlyTheShopOwnerStays() {
        signInOwner("3");
        // Setting "userT" to "3" after signing in is what makes this run the worker case; the
        // second run below omits it.
        app().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userT", "3").commit();
        StatusActivity worker = ClientsSupport.start(Checked.class);
        // The screen shows its refusal toast, finishes, opens logInApp and clears "userT" to "".
        assertEquals("عذرا لا تستطيع تسجيل الدخول بحساب العامل في التبطيق", ShadowToast.getTextOfLatestToast());
        assertTrue(worker.isFinishing());
        assertEquals(logInApp.class.getName(), shadowOf(worker).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userT", ""));

        signInOwner("3");
        // Without the "userT" override the screen keeps running and builds its four tabs.
        StatusActivity owner = ClientsSupport.start(Checked.class);
        assertFalse(owner.isFinishing());
        assertEquals(4, ((TabLayout) owner.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        signInOwner("3");
        // The third argument is the order's status code; each order's name is used below to see
        // which list it lands in.
        addClient("جديد", "700000000", "0", "10", "0", "10");
        addClient("تحت العمل", "700000001", "1", "10", "0", "10");
        addClient("جاهز", "700000002", "2", "10", "0", "10");
        addClient("مسلم", "700000003", "3", "10", "10", "0.0");
        StatusActivity activity = ClientsSupport.start(Checked.class);
        idle();
        // List ids don't follow statuses by name: status "3" is shown in
        // recycer_new_client_status, "2" in reccyclervie_stil_work, "1" in reccyclervie_pick_up
        // and "0" in recived_client_size.
        assertEquals("مسلم", firstName(activity, R.id.recycer_new_client_status));
        assertEquals("جاهز", firstName(activity, R.id.reccyclervie_stil_work));
        assertEquals("تحت العمل", firstName(activity, R.id.reccyclervie_pick_up));
        assertEquals("جديد", firstName(activity, R.id.recived_client_size));
    }

    static void moveTo(StatusActivity activity, int list, int status) {
        // Opens the move item from the row menu of the given list.
        ClientsAdapterMenuTest.choose((RecyclerView) activity.findViewById(list), R.id.move_customer_to_newstatus);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list position is passed as the status code, so position 2 means status "2".
        shadowOf(dialog).clickOnItem(status);
        // The move only takes effect once the positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void movesAnOrderForwardThroughItsStatusesOnly() {
        signInOwner("3");
        addClient("سالم", "777111222", "1", "100", "100", "0.0");
        StatusActivity activity = ClientsSupport.start(Checked.class);
        idle();

        // Back to "new": refused.
        moveTo(activity, R.id.reccyclervie_pick_up, 0);
        // A move from "1" back to "0" is refused and the stored status stays "1".
        assertEquals("لا يمكن اعادة العمل الى مرحلة سابقة", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ClientsAdapterMenuTest.stored().getStatus());

        // At work to ready: stored, and the screen opens again on the tab it came from.
        moveTo(activity, R.id.reccyclervie_pick_up, 2);
        assertEquals("تم نقل المقاس بنجاح", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ClientsAdapterMenuTest.stored().getStatus());
        // After a successful move the screen restarts itself with "new_m" set to the new status
        // and finishes this copy.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", again.getStringExtra("new_m"));
        assertTrue(activity.isFinishing());

        // Ready to delivered: through the delivery dialog; with nothing owed it is delivered at once.
        activity = ClientsSupport.start(Checked.class);
        idle();
        moveTo(activity, R.id.reccyclervie_stil_work, 3);
        // Saving the delivery dialog with nothing owed stores status "3" and sets status_recived
        // to "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.save_recive_).performClick();
        idle();
        assertEquals("3", ClientsAdapterMenuTest.stored().getStatus());
        assertEquals("1", ClientsAdapterMenuTest.stored().getStatus_recived());
    }

    @Test
    public void deliveringAPaidOrderOpensTheScreenAgainOnce() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "100", "0.0");
        StatusActivity activity = ClientsSupport.start(Checked.class);
        idle();
        ClientsAdapterMenuTest.choose((RecyclerView) activity.findViewById(R.id.reccyclervie_stil_work), R.id.recived);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_recive_).performClick();
        idle();
        assertEquals("1", ClientsAdapterMenuTest.stored().getStatus_recived());
        // The first started intent is the screen restarting itself; the null after it shows that
        // it was started only once.
        assertEquals(StatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
