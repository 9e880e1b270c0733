/*
 * Robolectric tests for the journal across all accounts. `journal` opens it the way the home
 * screen does: "1" opens an entry dialog at once and "6" shows the day's list. The tests record,
 * edit and delete entries, transfer between two accounts and keep the link between the two sides,
 * filter by dates, currency, search text and account type, and share a PDF. They also check the
 * free plan's limits. `rowOption` and `pick` drive the row menu and the date pickers.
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
import static com.DalnoNia.Debt.AllAcountes.LedgerSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountRecord2;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Dailay_acountTest {

    /** The journal as the home screen opens it; "6" (the day's journal) opens no dialog. */
    private static Dailay_acount journal(String checkActivity, String dateStart, int currency) {
        // Account 0 with the all-accounts name makes the journal cover every account instead of
        // one.
        return LedgerSupport.open(LedgerSupport.Journal.class, new Intent()
                .putExtra("totalBalence", 0).putExtra("idAcount", 0).putExtra("idTypeAcount", 0)
                .putExtra("nameAcont", app().getString(R.string.all_acountes)).putExtra("price_pice_tailor", 0)
                .putExtra("phoneP", "").putExtra("dateStart", dateStart)
                .putExtra("checkActivity", checkActivity).putExtra("currency_type", currency));
    }

    private static ArrayList<AccountRecord2> stored(int currency) {
        // Account 0 again reads every account, so the count covers all entries in that currency.
        return new DebtDatabaseHelper(app()).getAccountTransactions(0, currency);
    }

    /** The row options of the first row: edit (1) or delete (0). */
    private static void rowOption(Dailay_acount activity, int action) {
        // Each row opens its menu from its own options button. The test always acts on the first
        // visible row.
        activity.recyclerView.getChildAt(0).findViewById(R.id.edit_option_oprations).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item ids are plain numbers: 1 edits and 0 deletes.
        menu.getMenu().performIdentifierAction(action, 0);
        idle();
    }

    @Test
    public void recordsADebitWithTheCalculatorNoteAndCurrency() {
        signedIn(4, true);
        account("أحمد", 1);
        // "1" opens the new-entry dialog as the journal starts, and that dialog is the latest one.
        Dailay_acount activity = journal("1", "2022-01-01", 1);
        Dialog entry = ShadowDialog.getLatestDialog();
        click(entry, R.id.auto_search_puplice_acaountes);
        ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Picking the first result of the account search fills the entry's account before the
        // amount is entered.
        shadowOf(accounts).performItemClick(0);
        idle();
        click(entry, R.id.calculate_numbers);
        Dialog calculator = ShadowDialog.getLatestDialog();
        // Left to right: 12 + 5 = 17, 17 − 2 = 15.
        for (int key : new int[]{R.id.button1, R.id.button2, R.id.button_add, R.id.button5, R.id.button_sub, R.id.button2, R.id.button_equal}) {
            click(calculator, key);
        }
        assertEquals("15.0", ((TextView) entry.findViewById(R.id.amount_acount_det)).getText().toString());
        ((TextView) entry.findViewById(R.id.detailies_acount_det)).setText("دفعة");
        // "For him" stores the amount negated (−15) with today's date. The "for him" total shows
        // its magnitude, 15.
        click(entry, R.id.for_hime_acount_det);

        ArrayList<AccountRecord2> rows = stored(1);
        assertEquals(1, rows.size());
        assertEquals(-15.0, rows.get(0).balance, 0);
        assertEquals("دفعة", rows.get(0).details);
        assertEquals(today(), rows.get(0).date);
        assertEquals(1, activity.accountAdapter.getItemCount());
        assertEquals("15", activity.balanceForHimeText.getText().toString());
    }

    @Test
    public void theCalculatorIgnoresASecondDecimalPoint() {
        signedIn(4, true);
        journal("1", "2022-01-01", 1);
        Dialog entry = ShadowDialog.getLatestDialog();
        click(entry, R.id.calculate_numbers);
        Dialog calculator = ShadowDialog.getLatestDialog();
        // The second dot is ignored, so the keys give 1.5 + 2 = 3.5.
        for (int key : new int[]{R.id.button1, R.id.button_dot, R.id.button_dot, R.id.button5, R.id.button_add, R.id.button2, R.id.button_equal}) {
            click(calculator, key);
        }
        assertEquals("3.5", ((TextView) entry.findViewById(R.id.amount_acount_det)).getText().toString());
    }

    @Test
    public void plusAndMinusLeaveAnEmptyPieceCountAlone() {
        signedIn(4, true);
        journal("1", "2022-01-01", 1);
        Dialog entry = ShadowDialog.getLatestDialog();
        TextView count = entry.findViewById(R.id.count_pice_acount_det);
        count.setText("");
        // Both piece-count buttons leave an empty count empty instead of treating it as 0.
        click(entry, R.id.add_count_pices);
        click(entry, R.id.min_count_pices);
        assertEquals("", count.getText().toString());
    }

    @Test
    public void addsAnAccountWhenTheSavedCurrencyIsNoLongerListed() {
        signedIn(4, true);
        // The saved currency 2 is not among the spinner's currencies here, so the new-account
        // dialog falls back to the first position.
        new PreferencesHelper(app()).setCurrencyType(2);
        journal("1", "2022-01-01", 1);
        click(ShadowDialog.getLatestDialog(), R.id.auto_search_puplice_acaountes);
        click(ShadowDialog.getLatestDialog(), R.id.add_new_acaounte_from_search);
        Spinner currencies = ShadowDialog.getLatestDialog().findViewById(R.id.spiner_cureny_acaounte_dialog);
        assertEquals(0, currencies.getSelectedItemPosition());
    }

    @Test
    public void editsAndDeletesATransaction() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        // Stores Ahmad's id as text under "lastRefreshDalayMSecondAcount" before the journal
        // opens.
        app().getSharedPreferences("lastRefreshSecondAcounte", Context.MODE_PRIVATE).edit()
                .putString("lastRefreshDalayMSecondAcount", "" + ahmad).commit();
        entry(ahmad, "-40", 1, today(), 0, 0);
        Dailay_acount activity = journal("6", "", 1);
        rowOption(activity, 1);
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog shows the amount's magnitude, 40.0 for the stored −40.
        assertEquals("40.0", ((TextView) edit.findViewById(R.id.amount_acount_det)).getText().toString());
        ((TextView) edit.findViewById(R.id.amount_acount_det)).setText("55");
        // "Not for him" stores the new amount as positive, 55, and the credit total shows it.
        click(edit, R.id.not_form_hime);
        assertEquals(55.0, stored(1).get(0).balance, 0);
        assertEquals("55", activity.balanceNotForHimeText.getText().toString());

        rowOption(activity, 0);
        confirm(ShadowDialog.getLatestDialog());
        // After the confirmation the entry is gone from storage as well as from the list.
        assertEquals(0, stored(1).size());
        assertEquals(0, activity.accountAdapter.getItemCount());
    }

    @Test
    public void movesAnAmountBetweenTwoAccounts() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        int salem = account("سالم", 1);
        Dailay_acount activity = journal("6", "", 1);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.share_pdf_daliay).getParent();
        // The transfer button is the third child of the container that holds the PDF button.
        actions.getChildAt(2).performClick();
        idle();
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((Spinner) transfer.findViewById(R.id.spiner_type_acount_qaeed)).setSelection(0);
        ((Spinner) transfer.findViewById(R.id.spiner_second_dailay_qaeed)).setSelection(1);
        // The second-account spinner fills after `idle`; position 1 there is expected to be Salem.
        idle();
        ((TextView) transfer.findViewById(R.id.amount_acount_det_P)).setText("100");
        click(transfer, R.id.not_form_hime_P);

        ArrayList<AccountRecord2> rows = stored(1);
        assertEquals(2, rows.size());
        // The receiving side is written first: Salem gets +100 and Ahmad −100.
        AccountRecord2 to = rows.get(0), from = rows.get(1);
        assertEquals(salem, to.accountId);
        assertEquals(100.0, to.balance, 0);
        assertEquals(ahmad, from.accountId);
        assertEquals(-100.0, from.balance, 0);
        // each entry names its partner and the partner's account
        assertEquals(from.id, to.linkedId);
        // The two entries hold each other's ids, and the receiving entry also records the paying
        // account.
        assertEquals(to.id, from.linkedId);
        assertEquals(ahmad, to.otherAccountId);
        assertEquals(2, activity.accountAdapter.getItemCount());
    }

    @Test
    public void editingATransferMadeInTheSameSessionKeepsItsPair() {
        signedIn(4, true);
        account("أحمد", 1);
        account("سالم", 1);
        Dailay_acount activity = journal("6", "", 1);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.share_pdf_daliay).getParent();
        actions.getChildAt(2).performClick();
        idle();
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((Spinner) transfer.findViewById(R.id.spiner_second_dailay_qaeed)).setSelection(1);
        idle();
        ((TextView) transfer.findViewById(R.id.amount_acount_det_P)).setText("100");
        click(transfer, R.id.not_form_hime_P);

        // the second entry, whose partner was written first
        activity.recyclerView.getChildAt(1).findViewById(R.id.edit_option_oprations).performClick();
        // Edits the second row, whose partner was written first; its new amount must also reach
        // the first row.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.amount_acount_det_P)).setText("60");
        click(edit, R.id.not_form_hime_P);
        ArrayList<AccountRecord2> rows = stored(1);
        // Only the magnitude is checked, since the sign depends on the side. The cross links
        // survive the edit.
        assertEquals(60.0, Math.abs(rows.get(0).balance), 0);
        assertEquals(rows.get(1).id, rows.get(0).linkedId);
        assertEquals(rows.get(0).id, rows.get(1).linkedId);
    }

    @Test
    public void deletingOneSideOfATransferDeletesBoth() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        int salem = account("سالم", 1);
        entry(ahmad, "5", 1, "2024-01-01", 0, 0);
        // entries 2 and 3 name each other
        entry(salem, "100", 1, today(), 3, ahmad);
        // The transfer pair is dated today and the plain entry is not, so the day's journal shows
        // only the pair.
        entry(ahmad, "-100", 1, today(), 2, salem);
        Dailay_acount activity = journal("6", "", 1);
        rowOption(activity, 0);
        confirm(ShadowDialog.getLatestDialog());
        // Deleting the first row removes its partner too, which leaves only the plain entry.
        assertEquals(1, stored(1).size());
    }

    @Test
    public void filtersTheJournalByDateRange() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        entry(ahmad, "10", 1, "2024-01-05", 0, 0);
        entry(ahmad, "-25", 1, "2024-02-10", 0, 0);
        entry(ahmad, "40", 1, "2024-03-15", 0, 0);
        Dailay_acount activity = journal("6", "", 1);
        // None of the seeded entries is expected in the journal until a range is picked.
        assertEquals(0, activity.accountList2.size());

        activity.firstDateText.performClick();
        // Months are zero-based, so (2024, 1, 1) is the 1st of February. (2024, 1, 29) is February
        // 29th, valid in a leap year.
        pick(2024, 1, 1);
        activity.endDateView.performClick();
        pick(2024, 1, 29);
        assertEquals("2024-02-01", activity.firstDateText.getText().toString());
        assertEquals("2024-02-29", activity.endDateView.getText().toString());
        assertEquals(1, activity.accountAdapter.getItemCount());
        assertEquals(-25.0, activity.accountList2.get(0).balance, 0);
        assertEquals("25", activity.balanceForHimeText.getText().toString());
        // February holds only the −25 entry, so it fills the debit side and the credit side is 0.
        assertEquals("0", activity.balanceNotForHimeText.getText().toString());
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the latest date picker, confirms it, then lets the journal reload.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void totalsAndListFollowTheCurrency() {
        signedIn(4, true);
        // Adds a second currency so the spinner has a position 1.
        LedgerSupport.currency("دولار");
        int ahmad = account("أحمد", 1);
        entry(ahmad, "100", 1, today(), 0, 0);
        entry(ahmad, "-30", 1, today(), 0, 0);
        entry(ahmad, "-500", 2, today(), 0, 0);
        Dailay_acount activity = journal("6", "", 1);
        assertEquals(2, activity.accountAdapter.getItemCount());
        assertEquals("100", activity.balanceNotForHimeText.getText().toString());
        assertEquals("30", activity.balanceForHimeText.getText().toString());
        // In currency 1: credit 100, debit 30, balance 100 − 30 = 70.
        assertTrue(activity.balanceText.getText().toString().endsWith("70"));

        activity.currencySpinner.setSelection(1);
        idle();
        assertEquals(1, activity.accountAdapter.getItemCount());
        // Spinner position 1 maps to currency 2, which holds only the −500 entry.
        assertEquals("500", activity.balanceForHimeText.getText().toString());
        assertEquals("0", activity.balanceNotForHimeText.getText().toString());
    }

    @Test
    public void searchesTheJournalAndFiltersItByAccountType() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        entry(ahmad, "100", 1, today(), 0, 0);
        int other = entry(ahmad, "-40", 1, today(), 0, 0);
        HashMap<String, Object> type = new HashMap<>();
        type.put("idTypeAcount", 2);
        // Moves the −40 entry to account type 2 so that the type filter below can separate the two
        // entries.
        new DebtDatabaseHelper(app()).updateRecord(other, "acount_details", type);
        Dailay_acount activity = journal("6", "", 1);
        assertEquals(2, activity.accountAdapter.getItemCount());

        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        // The query "d-40" is expected to match only the −40 entry.
        search.setQuery("d-40", false);
        idle();
        assertEquals(1, activity.accountAdapter.getItemCount());
        assertEquals(-40.0, activity.accountList2.get(0).balance, 0);
        assertEquals("40", activity.balanceForHimeText.getText().toString());

        // 0 is the hint and 1 all accounts; the account types follow in their order
        activity.filterSpinner.setSelection(2);
        // Position 2 is the first account type, type 1, so only the 100 entry remains.
        idle();
        assertEquals(1, activity.accountAdapter.getItemCount());
        assertEquals(100.0, activity.accountList2.get(0).balance, 0);
        assertEquals("0", activity.balanceForHimeText.getText().toString());
    }

    @Test
    public void eachSearchKeystrokeCountsThePiecesAfresh() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        DebtDatabaseHelper db = new DebtDatabaseHelper(app());
        HashMap<String, Object> pieces = new HashMap<>();
        pieces.put("count_pieces", 2);
        db.updateRecord(entry(ahmad, "100", 1, today(), 0, 0), "acount_details", pieces);
        pieces.put("count_pieces", 3);
        db.updateRecord(entry(ahmad, "-40", 1, today(), 0, 0), "acount_details", pieces);
        Dailay_acount activity = journal("6", "", 1);
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        search.setQuery("d", false);
        idle();
        // With "d" both entries match: 2 + 3 = 5 pieces.
        assertEquals(5, activity.totalPieces);
        search.setQuery("d1", false);
        idle();
        // With "d1" only the first entry matches, so the total restarts at 2 instead of growing to
        // 7.
        assertEquals(2, activity.totalPieces);
    }

    @Test
    public void sharesTheStatementPdfThroughTheFileProvider() {
        signedIn(4, true);
        int ahmad = account("أحمد", 1);
        entry(ahmad, "100", 1, today(), 0, 0);
        Dailay_acount activity = journal("6", "", 1);
        activity.findViewById(R.id.share_pdf_daliay).performClick();
        idle();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.DalnoNia.Debt.provider", uri.getAuthority());
        // The shared URI's last path segment names the file written under the app's Documents
        // folder in "DeptPdf"; a non-zero length shows the PDF was written.
        File pdf = new File(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "DeptPdf"),
                uri.getLastPathSegment());
        assertTrue(pdf.length() > 0);
    }

    @Test
    public void theFreePlanStopsTransfersPastFiftyEntries() {
        signedIn(1, true);
        int ahmad = account("أحمد", 1);
        account("سالم", 1);
        HashMap<String, Object> deleted = new HashMap<>();
        deleted.put("status", "0");
        // The 51 entries are marked with status "0". They are absent from the stored list, yet
        // they still count toward the free plan's limit.
        for (int i = 0; i < 51; i++) {
            new DebtDatabaseHelper(app()).updateRecord(entry(ahmad, "1", 1, today(), 0, 0), "acount_details", deleted);
        }
        Dailay_acount activity = journal("6", "", 1);
        ViewGroup actions = (ViewGroup) activity.findViewById(R.id.share_pdf_daliay).getParent();
        actions.getChildAt(2).performClick();
        idle();
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((Spinner) transfer.findViewById(R.id.spiner_second_dailay_qaeed)).setSelection(1);
        idle();
        ((TextView) transfer.findViewById(R.id.amount_acount_det_P)).setText("100");
        click(transfer, R.id.not_form_hime_P);
        // The refusal shows this alert text, and no entry is written.
        assertEquals(app().getString(R.string.mslkjfgdfsdfhSld), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertEquals(0, stored(1).size());
    }

    @Test
    public void theFreePlanCannotAdd() {
        signedIn(1, true);
        int ahmad = account("أحمد", 1);
        entry(ahmad, "100", 1, today(), 0, 0);
        Dailay_acount activity = journal("6", "", 1);
        // the list of a free plan turns the add flag off
        assertFalse(app().getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE).getBoolean("idVoice", true));
        // Counts the dialogs already shown so the add button's single alert can be told apart.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.addButton.performClick();
        idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        confirm(ShadowDialog.getLatestDialog());
        // Confirming the alert opens `Sualkszbscripalksjdlztions`, and the stored entries stay at
        // one.
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(1, stored(1).size());
    }
}
