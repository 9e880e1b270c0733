/*
 * Checks the paid-sales report screen for each of its filters: no extra, paid today, day sales and
 * yearly sales. All of them run over the client data that ReportsSupport seeds for a signed-in
 * user. open() builds the activity from an intent that carries at most one boolean extra, and
 * settles pending work before the list and the total label are read. Without a signed-in user, the
 * screen sends the user to the start screen and finishes.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TotalSalesPaidActivityeTest {
    private TotalSalesPaidActivitye open(Intent intent) {
        ActivityController<TotalSalesPaidActivitye> controller = Robolectric.buildActivity(TotalSalesPaidActivitye.class, intent);
        TotalSalesPaidActivitye screen = controller.setup().get();
        settle();
        return screen;
    }

    /**
     * Returns the text after the last space of the total label, so a label ending in " 77.5"
     * yields "77.5". With no space, lastIndexOf gives -1 and the whole text is returned.
     */
    private static String total(TotalSalesPaidActivitye screen) {
        String text = ((TextView) screen.findViewById(R.id.total_price_paid)).getText().toString();
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    @Test
    public void allPaidAmountsAndTodaysOnly() {
        signIn(2);
        ReportsSupport.clients();
        TotalSalesPaidActivitye all = open(new Intent(app(), TotalSalesPaidActivitye.class));
        // With no filter, all three paid rows are listed and summed to 77.5. The today filter
        // keeps two of them, summing to 70.0.
        assertEquals(3, all.recyclerView.getChildCount());
        assertEquals("77.5", total(all));
        TotalSalesPaidActivitye today = open(new Intent(app(), TotalSalesPaidActivitye.class).putExtra("reportes_paid_today", true));
        assertEquals(2, today.recyclerView.getChildCount());
        assertEquals("70.0", total(today));
    }

    @Test
    public void theDaysAndTheYearsSales() {
        signIn(2);
        ReportsSupport.clients();
        // The extra client dated this year adds a third row to the yearly view, raising its total
        // to 75.0, while the day view keeps the same two rows and 70.0.
        ReportsSupport.clientThisYear();
        TotalSalesPaidActivitye day = open(new Intent(app(), TotalSalesPaidActivitye.class).putExtra("displayReportesSalles_day", true));
        assertEquals(2, day.recyclerView.getChildCount());
        assertEquals("70.0", total(day));
        TotalSalesPaidActivitye year = open(new Intent(app(), TotalSalesPaidActivitye.class).putExtra("displayReportesSalles_yearly", true));
        assertEquals(3, year.recyclerView.getChildCount());
        assertEquals("75.0", total(year));
    }

    @Test
    public void aSignedOutUserIsSentToTheStart() {
        TotalSalesPaidActivitye screen = open(new Intent(app(), TotalSalesPaidActivitye.class));
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
