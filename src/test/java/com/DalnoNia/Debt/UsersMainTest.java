/*
 * Checks the payments list of one transaction. Rows are filtered by idtransactionData, and each
 * shows the paid and remaining amounts and a label for its payment type. A transaction with no
 * payments hides the list, and a client saved through AddClient with a first payment gets one row.
 * open() builds Screen, sets a theme before setup, and settles pending work before any view is
 * read. payment() writes rows straight into the paymentReciveClient table through insert().
 * Without a signed-in user, the screen goes to the start screen and finishes.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.DebtDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsersMainTest {
    /** The payments screen as it runs under the package name it checks for. */
    public static class Screen extends UsersMain {
        @Override
        public String getPackageName() {
            // Answers the package name the payments screen compares against, so its check passes
            // under Robolectric.
            return CheckedPackage.of(UsersMain.class);
        }
    }

    /** Opens the payments of a transaction the way a client row's menu does. */
    private UsersMain open(String transaction) {
        Intent intent = new Intent(app(), Screen.class).putExtra("idtransactionData", transaction);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, intent);
        // The theme has to be in place before setup() runs onCreate, so it is set on the activity
        // before it is created.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        UsersMain screen = controller.setup().get();
        settle();
        return screen;
    }

    /**
     * All values are passed as strings except the id. The rows differ only in transaction, day,
     * amounts and type, and every row has the same name and id.
     */
    private static void payment(String transaction, String seconds, String paid, String remaining, String type) {
        insert("paymentReciveClient", "idtransactionData", transaction, "day_Payments", seconds, "name", "Ali",
                "price_paid", paid, "price_remaining", remaining, "typePaymentReciveClient", type, "id", 1);
    }

    @Test
    public void listsTheTransactionsPaymentsWithTheirKind() {
        signIn(2);
        payment("t1", "1700000000", "50", "100", "1");
        payment("t1", "1700086400", "30", "70", "2");
        // The t2 row must not appear when t1 is opened, so the list has 2 children, not 3.
        payment("t2", "1700000000", "10", "0", "1");
        UsersMain screen = open("t1");
        assertEquals(2, screen.paymentsList.getChildCount());
        View first = screen.paymentsList.getChildAt(0);
        // The first child is the t1 row with paid 50 and remaining 100. Its type "1" is shown with
        // the label checked below.
        assertEquals("50", ((TextView) first.findViewById(R.id.status_paid)).getText().toString());
        assertEquals("100", ((TextView) first.findViewById(R.id.status_reaming)).getText().toString());
        assertEquals("الدفع الأولي للعميل", ((TextView) first.findViewById(R.id.type_payment_status)).getText().toString());
        // t3 has no payments, so the list is hidden rather than shown empty.
        assertEquals(View.GONE, open("t3").paymentsList.getVisibility());
    }

    @Test
    public void listsThePaymentOfAClientAddedWithOne() {
        signIn(2);
        AddClient form = Robolectric.setupActivity(AddClient.class);
        form.inputs.get("name").setText("سالم");
        form.inputs.get("price").setText("100");
        form.inputs.get("price_paid").setText("40");
        form.findViewById(R.id.save_add_client).performClick();
        settle();
        // The transaction id comes from the only client row the form created, and ties that client
        // to its payment rows.
        UsersMain screen = open(new DebtDatabaseHelper(app()).getAllClients().get(0).getIdtransactionData());
        assertEquals(1, screen.paymentsList.getChildCount());
        assertEquals("40", ((TextView) screen.paymentsList.getChildAt(0).findViewById(R.id.status_paid)).getText().toString());
        // The form's paid amount of 40, out of a price of 100, is listed with the same label as a
        // type "1" row in the first test.
        assertEquals("الدفع الأولي للعميل", ((TextView) screen.paymentsList.getChildAt(0).findViewById(R.id.type_payment_status)).getText().toString());
    }

    @Test
    public void aSignedOutUserIsSentToTheStart() {
        UsersMain screen = open("t1");
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
