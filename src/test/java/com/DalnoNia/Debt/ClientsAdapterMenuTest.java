/*
 * Exercises the popup options on a client row in the clients list and checks both the screen's
 * response and the stored records. Each test signs in the owner, inserts one client through
 * ClientsSupport.addClient and opens the list. choose() opens the first row's options menu and
 * fires the chosen item, stored() reads back the first client, and count() counts a table's rows.
 * The tests cover editing, deleting, partial payments, delivery, status changes, sharing and
 * repeat orders.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.ClientsSupport.addClient;
import static com.DalnoNia.Debt.ClientsSupport.app;
import static com.DalnoNia.Debt.ClientsSupport.idle;
import static com.DalnoNia.Debt.ClientsSupport.signInOwner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

/** The options of a client row in the clients list (ClientsAdapter, ClientMenuItemListener). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientsAdapterMenuTest {

    /**
     * Idling the main looper lets the list fill with the stored client before a test touches its
     * rows.
     */
    static ClientsMain open() {
        ClientsMain activity = ClientsSupport.start(ClientsMainTest.Checked.class);
        idle();
        return activity;
    }

    static void choose(ClientsMain activity, int item) {
        choose(activity.recview, item);
    }

    static void choose(androidx.recyclerview.widget.RecyclerView list, int item) {
        // The first visible row is always used, which works because each test stores exactly one
        // client.
        list.getChildAt(0).findViewById(R.id.clinent_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item listener is called directly with the menu's own item, which is the same handler
        // a tap on the shown popup would reach.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    static Client stored() {
        ArrayList<Client> all = new DebtDatabaseHelper(app()).getAllClients();
        // Returns null when no client is stored, which is how the delete step is checked.
        return all.isEmpty() ? null : all.get(0);
    }

    static int count(String table) {
        // The table name is joined into the query text, so only the fixed names used in these
        // tests are passed.
        Cursor c = new DebtDatabaseHelper(app()).getReadableDatabase().rawQuery("select * from " + table, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void editsAClientAndDeletionMovesItsRecord() {
        signInOwner("3");
        addClient("سالم", "777111222", "0", "100", "40", "60.0");
        ClientsMain activity = open();

        choose(activity, R.id.menu2);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("سالم", edit.getStringExtra("name"));
        AddClient form = Robolectric.buildActivity(AddClient.class, edit).setup().get();
        idle();
        // The edit form is prefilled with the stored length of 58 set by addClient, although that
        // value is not one of its arguments here.
        assertEquals("58", form.inputs.get("length").getText().toString());
        form.inputs.get("length").setText("60");
        form.inputs.get("price_paid").setText("50");
        // The remaining field is recomputed as the paid amount is typed: price 100 minus paid 50
        // gives "50.0".
        assertEquals("50.0", form.inputs.get("price_remaining").getText().toString());
        form.findViewById(R.id.save_add_client).performClick();
        idle();
        assertEquals("تم تعديل البيانات بنجاح", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("60", stored().getLength());
        assertEquals("50.0", stored().getPrice_remaining());

        choose(activity, R.id.menu1);
        // Confirming the delete removes the client, adds one row to ClientDeleteTransaction and
        // empties the adapter.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(null, stored());
        assertEquals(1, count("ClientDeleteTransaction"));
        assertEquals(0, activity.recview.getAdapter().getItemCount());
    }

    @Test
    public void receivesPartOfTheRemainingAmountThenDeliversWithConfirmation() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "40", "60.0");
        ClientsMain activity = open();

        choose(activity, R.id.reaming_amont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.price_paid_dialog);
        amount.setText("70");
        // 70 is more than the 60 still owed, so the field shows an error while typing and the
        // receive click leaves the remaining amount at 60.0.
        assertNotNull(amount.getError());
        dialog.findViewById(R.id.recive_price).performClick();
        assertEquals("60.0", stored().getPrice_remaining());
        amount.setText("20");
        // With 20 typed, the dialog shows 60 − 20 = 40.0 before anything is saved.
        assertEquals("40.0", ((EditText) dialog.findViewById(R.id.price_remaining_dialog)).getText().toString());
        dialog.findViewById(R.id.recive_price).performClick();
        idle();
        assertEquals("40.0", stored().getPrice_remaining());
        // The paid amount grows from 40 to 60.0, and a single row is written to
        // paymentReciveClient.
        assertEquals("60.0", stored().getPrice_paid());
        assertEquals(1, count("paymentReciveClient"));

        // Something is still owed: delivering asks first.
        choose(activity, R.id.recived);
        // Saving delivery while 40.0 is still owed opens a confirmation; the status stays "2"
        // until it is confirmed, then becomes "3" with the received flag set to "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.save_recive_).performClick();
        idle();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2", stored().getStatus());
        confirm.findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals("3", stored().getStatus());
        assertEquals("1", stored().getStatus_recived());
    }

    /**
     * Returns the remaining field straight after typing, relying on the dialog updating it as the
     * text changes.
     */
    static String typeAmount(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.price_paid_dialog)).setText(amount);
        return ((EditText) dialog.findViewById(R.id.price_remaining_dialog)).getText().toString();
    }

    @Test
    public void aLoneDecimalPointInThePaymentDialogsChangesNothing() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "40", "60.0");
        ClientsMain activity = open();

        choose(activity, R.id.reaming_amont);
        // A lone "." is taken as no amount, so the remaining value stays at 60.0.
        assertEquals("60.0", typeAmount(ShadowDialog.getLatestDialog(), "."));

        choose(activity, R.id.recived);
        // The delivery dialog's receive-price button opens a second payment dialog, which becomes
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.recive_price_dialog).performClick();
        assertEquals("60.0", typeAmount(ShadowDialog.getLatestDialog(), "."));
    }

    @Test
    public void aNegativePaymentIsRefused() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "40", "60.0");
        ClientsMain activity = open();

        choose(activity, R.id.reaming_amont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount "-20" is refused on receive with the "enter the amount" error, and no payment
        // row or remaining change follows.
        typeAmount(dialog, "-20");
        dialog.findViewById(R.id.recive_price).performClick();
        idle();
        assertEquals("ادخل المبلغ", ((EditText) dialog.findViewById(R.id.price_paid_dialog)).getError().toString());
        assertEquals(0, count("paymentReciveClient"));
        assertEquals("60.0", stored().getPrice_remaining());
    }

    @Test
    public void movingAPaidOrderToDeliveredRecordsTheDelivery() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "100", "0.0");
        ClientsMain activity = open();

        choose(activity, R.id.move_customer_to_newstatus);
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 3 selects the fourth status in the list; saving the delivery dialog that
        // opens then marks the order received and records one payment row, even though nothing is
        // owed.
        shadowOf(status).clickOnItem(3);
        status.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_recive_).performClick();
        idle();
        assertEquals("1", stored().getStatus_recived());
        assertEquals(1, count("paymentReciveClient"));
    }

    @Test
    public void sharesTheReadyOrderByWhatsAppAndKeepsSmsForSubscribers() {
        signInOwner("3");
        addClient("سالم", "777111222", "2", "100", "100", "0.0");
        ClientsMain activity = open();

        activity.recview.getChildAt(0).findViewById(R.id.contacte_with_client).performClick();
        // With this sign-in, the SMS option only shows the paid-feature toast and starts no
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_message_by_sms).performClick();
        assertEquals("هذه الميزة مدفوعة تستطيع الاشتراك في التبطيق للحصول على هذه الميزة", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.recview.getChildAt(0).findViewById(R.id.contacte_with_client).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_message_by_whatsapp).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The share link carries the client's phone and a text parameter that includes the owner's
        // label.
        assertTrue(whatsApp.getData().toString().startsWith("https://api.whatsapp.com/send?phone=777111222&text="));
        assertTrue(whatsApp.getData().getQueryParameter("text").contains("المالك"));
    }

    @Test
    public void aSecondOrderKeepsTheMeasurementsAndStartsOverAsNew() {
        signInOwner("3");
        addClient("سالم", "777111222", "3", "100", "100", "0.0");
        ClientsMain activity = open();

        choose(activity, R.id.second_order_for_client);
        // The repeat-order form opens with the stored length of 58 kept and the price field left
        // empty.
        AddClient form = Robolectric.buildActivity(AddClient.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("58", form.inputs.get("length").getText().toString());
        assertEquals("", form.inputs.get("price").getText().toString());
        form.inputs.get("price").setText("120");
        form.inputs.get("price_paid").setText("20");
        form.findViewById(R.id.save_add_client).performClick();
        idle();
        assertEquals("تم تجديد طلب مقاس العميل بنجاح", ShadowToast.getTextOfLatestToast());
        Client client = stored();
        assertEquals("0", client.getStatus());
        assertEquals("0", client.getStatus_recived());
        // The new order starts again at status "0" and not received, with 120 − 20 = 100.0
        // remaining, and one row is written to each payment table.
        assertEquals("100.0", client.getPrice_remaining());
        assertEquals("58", client.getLength());
        assertEquals(1, count("paymentTrnsaction"));
        assertEquals(1, count("paymentReciveClient"));
    }
}
