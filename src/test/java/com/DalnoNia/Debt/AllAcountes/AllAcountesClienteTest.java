/*
 * Robolectric tests for one account's statement. The tests seed accounts and entries through
 * `LedgerSupport` and open the statement with the extras the account report sends. They check
 * range and currency filtering with credit, debit and balance totals, then changing the end date.
 * They also cover editing an amount through the calculator, deleting one side of a transfer, and
 * sharing the statement as a PDF.
 */
package com.DalnoNia.Debt.AllAcountes;

import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.account;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.app;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.click;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.confirm;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.entry;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.idle;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.nextStarted;
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.DalnoNia.Debt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DebtDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllAcountesClienteTest {

    /** The statement with the extras the account report passes. */
    private static AllAcountesCliente statement(int account, String from, String to, int currency) {
        // The range is passed as "dateStart" and "dateEnd" in yyyy-MM-dd form, and the currency as
        // an int.
        return LedgerSupport.open(LedgerSupport.Statement.class, new Intent()
                .putExtra("totalBalence", 0.0).putExtra("idAcount", account).putExtra("idTypeAcount", 1)
                .putExtra("nameAcont", "أحمد").putExtra("price_pice_tailor", 0).putExtra("phoneP", "777123456")
                .putExtra("dateStart", from).putExtra("checkActivity", "6").putExtra("dateEnd", to)
                .putExtra("currency_type", currency));
    }

    private static double storedBalance(int account, int id) {
        // Reads the account's entries in currency 1 and takes the one with the given id. `get()`
        // throws if no such entry is listed.
        return new DebtDatabaseHelper(app()).getAccountTransactions(account, 1).stream()
                .filter(e -> e.id == id).findFirst().get().balance;
    }

    @Test
    public void showsTheAccountsEntriesOfTheRangeAndCurrencyWithTotals() {
        signedIn(1, false);
        int ahmad = account("أحمد", 1);
        int salem = account("سالم", 1);
        entry(ahmad, "100", 1, "2024-01-05", 0, 0);
        entry(salem, "70", 1, "2024-01-07", 0, 0);
        entry(ahmad, "-500", 2, "2024-01-10", 0, 0);
        entry(ahmad, "-30", 1, "2024-01-20", 0, 0);
        entry(ahmad, "40", 1, "2024-03-01", 0, 0);
        AllAcountesCliente activity = statement(ahmad, "2024-01-01", "2024-01-31", 1);
        // For Ahmad in January and currency 1 only the 100 and −30 entries count. Salem's 70, the
        // currency-2 −500 and the March 40 are left out.
        assertEquals(2, activity.adapter.getItemCount());
        // The expected 70 equals 100 − 30.
        assertEquals(70.0, activity.accounts.get(1).total, 0);
        // Credit and debit show as magnitudes without a sign: 100 credited, 30 debited.
        assertEquals("100", activity.creditText.getText().toString());
        assertEquals("30", activity.debitText.getText().toString());
        assertTrue(activity.balanceText.getText().toString().endsWith(" 70"));

        activity.toDateField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `updateDate` takes a zero-based month, so 2 is March and the field reads "2024-03-31".
        picker.updateDate(2024, 2, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-03-31", activity.toDateField.getText().toString());
        assertEquals(3, activity.adapter.getItemCount());
        // Widening the range adds the March entry: 70 + 40 = 110.
        assertTrue(activity.balanceText.getText().toString().endsWith(" 110"));
    }

    @Test
    public void correctsAnEntryWithTheCalculatorAndDeletesATransferPair() {
        signedIn(1, false);
        int ahmad = account("أحمد", 1);
        int salem = account("سالم", 1);
        int plain = entry(ahmad, "100", 1, "2024-01-05", 0, 0);
        // The last two arguments link the entries. Entry 2, Salem's 50, names entry 3 and account
        // Ahmad; entry 3, Ahmad's −50, names entry 2 and account Salem. The plain 100 is entry 1.
        entry(salem, "50", 1, "2024-01-06", 3, ahmad);
        entry(ahmad, "-50", 1, "2024-01-06", 2, salem);
        AllAcountesCliente activity = statement(ahmad, "2024-01-01", "2024-01-31", 1);

        activity.recyclerView.getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        click(edit, R.id.calculate_numbers);
        Dialog calculator = ShadowDialog.getLatestDialog();
        // 40 × 2 = 80; the calculator writes its result back to the edit dialog's amount as
        // "80.0".
        for (int key : new int[]{R.id.button4, R.id.button0, R.id.button_multi, R.id.button2, R.id.button_equal}) {
            click(calculator, key);
        }
        assertEquals("80.0", ((TextView) edit.findViewById(R.id.amount_acount_det)).getText().toString());
        click(edit, R.id.for_hime_acount_det);
        // The "for him" button stores the amount as a debit, so 100 becomes −80.
        assertEquals(-80.0, storedBalance(ahmad, plain), 0);

        activity.recyclerView.getChildAt(1).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.delete_detealies_acountes);
        confirm(ShadowDialog.getLatestDialog());
        // Account 0 reads every account's entries. Deleting Ahmad's transfer side also removes
        // Salem's linked entry, which leaves only the plain one.
        assertEquals(1, new DebtDatabaseHelper(app()).getAccountTransactions(0, 1).size());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void sharesTheStatementAsPdf() {
        signedIn(1, false);
        int ahmad = account("أحمد", 1);
        entry(ahmad, "100", 1, "2024-01-05", 0, 0);
        AllAcountesCliente activity = statement(ahmad, "2024-01-01", "2024-01-31", 1);
        activity.findViewById(R.id.share_pdf_cliente).performClick();
        idle();
        // The started intent is a chooser whose wrapped intent is the actual send.
        Intent send = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.DalnoNia.Debt.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".pdf"));
    }
}
