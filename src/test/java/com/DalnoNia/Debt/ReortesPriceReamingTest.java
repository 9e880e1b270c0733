/*
 * Checks the remaining-amounts report against the three tailor clients from ReportsSupport, with
 * and without the today, received-measurements and yearly extras. Each test reads the adapter's
 * item count and the total label after settle has run the screen's delayed load. The sums follow
 * from the clients' price_remaining values: Ali 100, Omar 12.5 and Sami 0.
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

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReortesPriceReamingTest {
    /** The remaining-amounts report as it runs under the package name it checks for. */
    public static class Screen extends ReortesPriceReaming {
        /**
         * Answers with whatever CheckedPackage.of gives for the report class, so code in the
         * screen that reads its own package name runs as it does in the app.
         */
        @Override
        public String getPackageName() {
            return CheckedPackage.of(ReortesPriceReaming.class);
        }
    }

    @Before
    public void clients() {
        // Level 2 is signed in before each test, so only the last test has to sign out.
        signIn(2);
        ReportsSupport.clients();
    }

    /** Opens the report with the extra the reports menu passes (none for all clients). */
    private ReortesPriceReaming open(String extra) {
        Intent intent = new Intent(app(), Screen.class);
        if (extra != null) intent.putExtra(extra, true);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, intent);
        // The theme is set on the activity instance before setup creates it, so its layout
        // inflates under a Material theme.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        ReortesPriceReaming screen = controller.setup().get();
        // Without settle the adapter would still be empty, because the screen loads 100 ms after
        // setup and settle idles for 200 ms.
        settle();
        return screen;
    }

    /** The total as the screen shows it, after its label. */
    private static void assertTotal(String total, ReortesPriceReaming screen) {
        // Only the suffix after a space is compared, so the label's wording can change without
        // breaking the check.
        assertTrue(((TextView) screen.findViewById(R.id.total_report_price_reaming_text)).getText().toString().endsWith(" " + total));
    }

    @Test
    public void listsEveryClientWithTheSumOfWhatTheyOwe() {
        ReortesPriceReaming screen = open(null);
        assertEquals(3, screen.listAdapter.getItemCount());
        // The child count shows that all three rows were actually laid out, not just counted by
        // the adapter.
        assertEquals(3, screen.recyclerView.getChildCount());
        // 100 + 12.5 + 0 gives 112.5 for all clients.
        assertTotal("112.5", screen);
    }

    @Test
    public void todayAndReceivedMeasurementsNarrowTheRowsAndTheSum() {
        ReortesPriceReaming today = open("reportes_price_reaming_today");
        assertEquals(2, today.listAdapter.getItemCount());
        // Only Ali and Sami were received today, so the total is 100 + 0, shown as 100.0.
        assertTotal("100.0", today);
        ReortesPriceReaming received = open("reportes_price_reaming_with_recive_maqas");
        assertEquals(2, received.listAdapter.getItemCount());
        // The status-3 clients, Ali and Omar, give 100 + 12.5 = 112.5.
        assertTotal("112.5", received);
    }

    @Test
    public void theYearsRemainingAmounts() {
        // Huda is dated yesterday, or tomorrow on the first of January, so she stays within this
        // year without falling on today.
        ReportsSupport.clientThisYear();
        ReortesPriceReaming year = open("reportes_price_reaming_yearly");
        assertEquals(3, year.listAdapter.getItemCount());
        // Ali, Sami and Huda give 100 + 0 + 2.5 = 102.5; Omar's 2024 date only stays out while the
        // current year is not 2024.
        assertTotal("102.5", year);
    }

    @Test
    public void aSignedOutUserIsSentToTheStart() {
        // With no user, setup starts the start screen and then finishes the report.
        FirebaseAuth.getInstance().signOut();
        ReortesPriceReaming screen = open(null);
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
