/*
 * Checks that OrdersClients, opened with a transaction id extra, lists only the paymentTrnsaction
 * rows of that transaction and hides its list when there are none.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrdersClientsTest {
    /**
     * Inserts one order row under the given transaction id with fixed amounts: 150 in total, 50
     * paid and 100 remaining.
     */
    private static void order(String transaction, String name) {
        insert("paymentTrnsaction", "idtransactionData", transaction, "name", name, "delivery_date", "05/02/2024",
                "price", "150", "price_paid", "50", "price_remaining", "100", "status", "1", "status_recived", "0");
    }

    /** Opens the orders of a transaction the way a client row's menu does. */
    private OrdersClients open(String transaction) {
        Intent intent = new Intent(app(), OrdersClients.class).putExtra("idtransactionData", transaction);
        OrdersClients screen = Robolectric.buildActivity(OrdersClients.class, intent).setup().get();
        // Lets the screen's loading finish before the counts are read.
        settle();
        return screen;
    }

    @Test
    public void listsTheOrdersOfOneTransaction() {
        signIn(2);
        order("t1", "Ali");
        order("t1", "Ali");
        order("t2", "Omar");
        OrdersClients screen = open("t1");
        // Two of the three rows belong to t1, so both the adapter and the laid-out children count
        // 2.
        assertEquals(2, screen.listAdapter.getItemCount());
        assertEquals(2, screen.recyclerView.getChildCount());
        // Transaction t3 has no rows, so the RecyclerView is GONE rather than shown empty.
        assertEquals(View.GONE, open("t3").recyclerView.getVisibility());
    }
}
