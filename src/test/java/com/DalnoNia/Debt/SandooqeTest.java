/*
 * Tests the cash box screen and the journal it opens. Before each test a level-4 user gets a
 * dollar currency, account Ali and four entries, of which only those whose total_balance is "00"
 * count as cash. Tests click through to the journal intent, then run the journal as Journal with
 * that intent, so the package checks inside it and inside its list adapter pass. Balances follow
 * from the seeded amounts, for example 100 − 30 = 70 in dollars.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.account;
import static com.DalnoNia.Debt.HomeSupport.dialog;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.DalnoNia.Debt.AllAcountes.AccountListAdapter;
import com.DalnoNia.Debt.AllAcountes.Dailay_acount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SandooqeTest {
    /** The journal as it runs under the package names it and its rows check for. */
    public static class Journal extends Dailay_acount {
        @Override
        public String getPackageName() {
            // Walks the current call stack, so that a call coming from the list adapter gets the
            // adapter's checked package and any other call gets the journal's.
            for (StackTraceElement e : new Throwable().getStackTrace()) {
                if (e.getClassName().equals(AccountListAdapter.class.getName())) return CheckedPackage.of(AccountListAdapter.class);
            }
            return CheckedPackage.of(Dailay_acount.class);
        }
    }

    /**
     * Rebuilt by open before each test, so no test sees another test's screen.
     */
    private Sandooqe screen;

    @Before
    public void open() {
        signIn(4);
        // A currency row with equivalent 1, marked active with status 1.
        insert("curency", "name", "دولار", "equivalent", "1", "status", "1");
        long ali = account("Ali", 6);
        // cash entries (total_balance "00") in dollars and in the local currency, one dollar entry
        // of another account
        for (Object[] e : new Object[][]{{"100", 2, "00"}, {"-30", 2, "00"}, {"500", 2, "0"}, {"70", 1, "00"}}) {
            insert("acount_details", "idAcount", (int) ali, "idTypeAcount", 6, "balence", e[0], "currency_type", e[1],
                    "total_balance", e[2], "status", "1", "date", "2024-01-02");
        }
        // The screen is built only after every entry exists, so its totals include all of them.
        screen = Robolectric.buildActivity(Sandooqe.class).setup().get();
        idle();
    }

    /**
     * Every path in these tests must end at the journal screen; this helper returns its intent for
     * the extras and for relaunching.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Dailay_acount.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theDollarCashBoxOpensItsLedgerWithItsBalance() {
        row(screen, screen.getString(R.string.sandoq_dolar)).performClick();
        Intent intent = nextStarted();
        // setClass keeps the extras but launches the Journal subclass instead.
        ActivityController<Journal> controller = Robolectric.buildActivity(Journal.class, intent.setClass(screen, Journal.class));
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        Dailay_acount ledger = controller.setup().get();
        idle();
        // Only the two dollar cash entries are listed: 100 on one side and 30 on the other, with a
        // balance ending in 70; the 500 entry has total_balance "0" and the 70 entry is in
        // currency 1.
        assertEquals(2, ledger.accountAdapter.getItemCount());
        assertEquals("100", ledger.balanceNotForHimeText.getText().toString());
        assertEquals("30", ledger.balanceForHimeText.getText().toString());
        assertTrue(ledger.balanceText.getText().toString().endsWith("70"));
    }

    @Test
    public void theRangeDialogOpensTheCashLedgerOfTheChosenCurrencyAndDates() {
        screen.findViewById(R.id.display_sandoq_local).performClick();
        idle();
        Dialog report = dialog();
        // Choosing a currency opens a second dialog on top of the report dialog, so dialog() now
        // returns the picker while report still holds the range dialog.
        report.findViewById(R.id.display_curency).performClick();
        dialog().findViewById(R.id.curen_dolor).performClick();
        assertEquals(screen.getString(R.string.dolor), ((TextView) report.findViewById(R.id.shoose_curency_custome)).getText().toString());
        TextView from = report.findViewById(R.id.firstDate_balence_custome_reporte);
        from.setText("2024-01-01");
        // The range dialog's end date is left at its default and checked below against the
        // secondDate extra.
        report.findViewById(R.id.display_custome_reportes_button).performClick();
        Intent intent = nextStarted();
        // The cash ledger is requested with checkActivity "9" and currency 2 for dollars.
        assertEquals("9", intent.getStringExtra("checkActivity"));
        assertEquals(2, intent.getIntExtra("currency_type", 0));
        assertEquals("2024-01-01", intent.getStringExtra("dateStart"));
        assertEquals(((TextView) report.findViewById(R.id.second_date_balence_custome_reporte)).getText().toString(), intent.getStringExtra("secondDate"));
    }

    @Test
    public void theRangeDialogsLedgerShowsTheRangesCashEntriesUnderTheChosenCurrency() {
        // The extra cash entry is in March in dollars, so it is the only seeded entry that falls
        // inside the range set below.
        insert("acount_details", "idAcount", 1, "idTypeAcount", 6, "balence", "-25", "currency_type", 2,
                "total_balance", "00", "status", "1", "date", "2024-03-10");
        screen.findViewById(R.id.display_sandoq_local).performClick();
        idle();
        Dialog report = dialog();
        report.findViewById(R.id.display_curency).performClick();
        dialog().findViewById(R.id.curen_dolor).performClick();
        ((TextView) report.findViewById(R.id.firstDate_balence_custome_reporte)).setText("2024-03-01");
        ((TextView) report.findViewById(R.id.second_date_balence_custome_reporte)).setText("2024-03-31");
        report.findViewById(R.id.display_custome_reportes_button).performClick();
        ActivityController<Journal> controller = Robolectric.buildActivity(Journal.class, nextStarted().setClass(screen, Journal.class));
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        Dailay_acount ledger = controller.setup().get();
        idle();
        // One row, 25 on the for-him side and 0 on the other, which shows that the January entries
        // are excluded by date.
        assertEquals(1, ledger.accountAdapter.getItemCount());
        assertEquals("25", ledger.balanceForHimeText.getText().toString());
        assertEquals("0", ledger.balanceNotForHimeText.getText().toString());
        // The journal's title is the cash box label, two spaces, then the currency name.
        assertEquals(screen.getString(R.string.sandoq) + "  " + screen.getString(R.string.dolor), ledger.accountNameText.getText().toString());
    }
}
