/*
 * Shows a dated ledger of acount_details rows for one currency and lets the user add, edit, delete
 * and export them. onCreate checks the session and reads the intent extras into the date range,
 * currency and statusFilter, then fills accountList2 and the totals. reloadAccounts and
 * loadAccountSummary repeat that after every change, and row taps come back through onItemAction
 * to the two dialog paths. accountList2, currencyType2, the two date views and statusFilter are
 * the shared state those paths read, and the "idVoice" flag in the "maxValueVoice" preferences
 * gates each dialog. Export runs exportPdf, buildReportRows and buildReportHeader, and
 * DebtStatementPdf then calls onFileReady.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.logInApp;
import com.DalnoNia.Debt.PushFailureListener;
import com.DalnoNia.Debt.PushSuccessListener;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;
import com.DalnoNia.Debt.SecondApp;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import unnamed.AccountItem2;
import unnamed.AccountRecord2;
import unnamed.AccountRecord;
import unnamed.AmountInputFilter;
import unnamed.AnotherTypeListener;
import unnamed.AppUtils;
import unnamed.BannerAds;
import unnamed.ClientIdListener;
import unnamed.ConfirmVoiceListener;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SandoqTypeListener;
import unnamed.SectionItem;
import unnamed.SessionManager;
import unnamed.VersionListener;

/**
 * Screen that lists ledger records for a date range, one currency and optionally one account type,
 * with credit, debit and balance totals. It handles row actions from AccountListAdapter and finished
 * PDFs from DebtStatementPdf. showTransactionDialog(int, int, String) adds one entry or edits an
 * existing one; showTransactionDialog(int, int) enters a journal entry between two client accounts,
 * stored as a pair of acount_details rows, one per account, with opposite signs chosen by the entry
 * type.
 */
public class Dailay_acount extends AppCompatActivity implements AccountListAdapter.ActionListener, DebtStatementPdf.FileCallback {

    /**
     * Shows the active currency name. reloadAccounts and onCreate write it as " ( name ) ", while
     * the add/edit and two-account dialogs write the bare name when a currency in their lists
     * matches.
     */
    public TextView currencyLabel;
    /**
     * Calculator input view. Like outputDisplay, it stays null until bindCalculatorButtons binds
     * it from a calculator dialog, and applyCalculatorOperation, clearErrorOutput and
     * shrinkInputText read it without checking.
     */
    public TextView inputDisplay;
    public TextView firstDateText;
    public TextView outputDisplay;
    public TextView endDateView;
    /**
     * Operator that applyCalculatorOperation applies next: '+', '-', '*', '/', '%' or '@' for
     * negation. Any other character makes that method return without changing amountDue.
     */
    public char pendingOperator;
    /**
     * Running calculator value. NaN means there is no left operand yet, so the next
     * applyCalculatorOperation takes the input as it stands. isWholeBalance tests this value for a
     * fractional part.
     */
    public double amountDue;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    /**
     * Sum of count_pieces over the rows counted by the latest totals pass (loadAccountSummary, the
     * type filter or the search). buildReportHeader puts it in the PDF header.
     */
    public int totalPieces;
    /**
     * Filled from the "phoneP" extra in onCreate and placed in the second column of the PDF
     * header.
     */
    public String phoneNumber = "";
    public String messageText;
    public TextView balanceText;
    public FloatingActionButton addButton;
    /**
     * Created in onCreate as a progress-type SweetAlertDialog and reused by every export.
     * exportPdf shows it, buildReportRows hides it, and onFileReady dismisses it, or exportPdf
     * dismisses it when generation throws.
     */
    public SweetAlertDialog progressDialog;
    public LinearLayout adContainer;
    public SessionManager sessionManager;
    public BannerAds bannerAds;
    /**
     * Firebase node acount_details/<uid>, kept synced in onCreate. Some inserts of the dialogs are
     * pushed to it as new children; others stay in the local database only.
     */
    public DatabaseReference acountDetailsRef;
    public LinearLayout sharePdfButton;
    public LinearLayout generatePdfButton;
    public Spinner categorySpinner;
    public LinearLayout emptyStateLayout;
    /**
     * Firebase node version_app/versions, watched by a VersionListener set in onCreate.
     */
    public DatabaseReference versionRef;
    /**
     * Firebase location ClientId/<uid>/id. onCreate attaches a ClientIdListener to it, and
     * syncClientId rebuilds this reference and writes clientId there.
     */
    public DatabaseReference clientIdRef;
    public PreferencesHelper preferencesHelper;
    public int selectedIndex;
    public TextView balanceForHimeText;
    public TextView balanceNotForHimeText;
    public String refreshKey;
    /**
     * Wraps the currencies list itself, not a copy. Dialogs that clear and refill currencies
     * therefore change what this adapter lists, and the two-account dialog sets it on its own
     * spinner as well.
     */
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    public String confirmText;
    public Spinner currencySpinner;
    public String cancelText;
    /**
     * Active clients as AccountRecord items, rebuilt from acountClient each time the single-entry
     * dialog opens.
     */
    public ArrayList<AccountRecord> accountList;
    /**
     * Has two roles. checkVoiceLimit uses it as the list-size limit for basic subscriptions, and
     * the two-account dialog uses it as the sign switch of the first row (1 gives a negative row).
     * Its value here can therefore come from the last two-account edit.
     */
    public int maxValue;
    public Dialog addDialog;
    /**
     * Formatter for every shown total. Built for en-US in onCreate, so 1234567.5 is shown as
     * "1,234,567.5" whatever the device locale is.
     */
    public NumberFormat numberFormat;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Dialog transactionDialog;
    /**
     * The rows on screen. Adapter positions index into it, so onItemAction, the edit dialogs and
     * delete all read accountList2.get(position). Each reload replaces it with a new list and
     * builds a new adapter around it.
     */
    public ArrayList<AccountRecord2> accountList2;
    public Button button1;
    public Dialog addAccountDialog;
    public Dialog searchDialog;
    /**
     * Supplies getFilteredTransactions for the standard reload, and its context supplies the
     * stored sort order for the type filter and the search.
     */
    public DebtDatabaseHelper dbHelper;
    public Button button2;
    /**
     * Rebuilt on every reload. Its listener must be set back to this activity each time, because
     * row actions reach onItemAction only through it.
     */
    public AccountListAdapter accountAdapter;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button button0;
    public Button equalButton;
    public Button multiplyButton;
    public Button divideButton;
    public DatePickerDialog datePickerDialog;
    public Button addButtonCalc;
    public TextView forHimeTitle;
    public Button subtractButton;
    public TextView noteForHimeTitle;
    public Button clearButton;
    public Button dotButton;
    public TextView emptyMessageText;
    public Button parenOpenButton;
    public TextView accountNameText;
    public Button parenCloseButton;
    /**
     * Receives the id returned by the acountClient insert in showAddAccountDialog, -1 when that
     * insert fails.
     */
    public int counter = 0;
    /**
     * Helper used for client inserts and for reading and writing two-account entries.
     */
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    /**
     * In the two-account dialog, the account chosen in the second spinner. It is reset to 0 when
     * that dialog opens and must be above 0 before a save, so the "idAcount" extra read in
     * onCreate does not survive into that dialog.
     */
    public int accountId = 0;
    /**
     * Status code read from the "checkActivity" extra and passed to getFilteredTransactions on
     * every standard reload. In loadAccountSummary "9" and "10" split rows by total_balance. After
     * onCreate, "1", "3", "4" and "2" also decide which dialog opens on its own.
     */
    public String statusFilter = "1";
    /**
     * In the two-account dialog, the account chosen in the first spinner. The second row of a pair
     * is booked to it.
     */
    public int targetAccountId = 0;
    public int rowCount = 0;
    /**
     * Highest id in acount_details, refreshed by every totals pass. onCreate compares it with
     * currencyIdLimit (550) and scrollEnabled (100) to apply the row limits.
     */
    public int currentCount = 0;
    /**
     * Passed with an empty string to AppUtils.appendAndPut when price_piece is built for
     * two-account rows.
     */
    public int pendingAction = 0;
    /**
     * Values of the second row in two-account edits. It is not cleared between saves, but every
     * key it uses is put again on each save.
     */
    public final HashMap<String, Object> extraParams;
    /**
     * Name shown by the single-entry dialog. The two-account dialog resets it to accountName2 and
     * then to its first spinner's choice, and writes it into the first row's details.
     */
    public String accountName = "";
    public int currencyType;
    public String balanceLabel = "";
    /**
     * Signed sum of the balances counted by the latest totals pass. Its sign picks the label and
     * colour of balanceText.
     */
    public double totalBalance = 0.0;
    /**
     * Sum of the non-negative balances counted by the latest totals pass.
     */
    public double totalCredit = 0.0;
    /**
     * Sum of the magnitudes of the negative balances counted by the latest totals pass, so it is
     * never negative.
     */
    public double totalDebit = 0.0;
    /**
     * Name of the second-spinner account in the two-account dialog. The second row's details
     * mention it.
     */
    public String targetAccountName = "";
    public int accountType = 0;
    /**
     * Written into the image column of every two-account row.
     */
    public final String emptyText;
    public int accountLimit;
    public String emptyMessage;
    /**
     * Set to 0 in the constructor.
     */
    public int filterClientId;
    public int pageSize;
    /**
     * Text of the locked-feature warnings shown when the "idVoice" flag is off. It starts as ""
     * from the constructor.
     */
    public String dialogMessage;
    /**
     * Name of the active currency. buildReportHeader places it, in parentheses, in the last header
     * column.
     */
    public String selectedCurrencyName;
    public int pageCount;
    /**
     * Second half of the package name that onCreate expects. The check joins it to a fixed prefix,
     * so a change here changes that check.
     */
    public String appSuffix = "";
    /**
     * Values of the first row in two-account saves. For a new pair, the same map then carries the
     * second row.
     */
    public final HashMap<String, Object> pendingValues = new HashMap<>();
    /**
     * Sign switch of the second row in the two-account dialog: 1 stores it negative, anything else
     * positive. Together with maxValue it gives the entry type stored in idTransactionDAte.
     */
    public int fromType;
    /**
     * Type of the first-spinner account, stored with the second row of a pair.
     */
    public int targetAccountTypeId;
    public int maxTransactionLimit;
    /**
     * Chosen by exportPdf and read by onFileReady: 2 shares, 3 prints, and any other value opens
     * the file.
     */
    public int exportMode;
    /**
     * Label text built by the type-filter path. balanceLabel is separate from it, and the PDF
     * header reads balanceLabel, so after a type filter the header keeps the label of an earlier
     * pass.
     */
    public String balanceSummary = "";
    /**
     * Active currencies as id and name. currencyAdapter wraps this list, and onCreate plus both
     * dialogs clear or refill it.
     */
    public final ArrayList<CurrencyItem> currencies;
    public int scrollPosition;
    /**
     * Index into currencies of the active currency. reloadAccounts reads the label from this
     * index, so it must stay within the list.
     */
    public int currencyPosition;
    public int currentLimit;
    public String noteText;
    public FirebaseAuth auth;
    /**
     * Built with the value 5. When its isDue reports true near the end of onCreate, the current
     * time in seconds is saved under "maxdays"/"days1".
     */
    public BannerAds dayTracker;
    public Spinner filterSpinner;
    /**
     * Preference helper that supplies the summary labels, the keep-dialog-open and fund switches,
     * and the saved currency ids.
     */
    public PreferencesHelper currencyLabels;
    public String intentAction;
    /**
     * Set to 100 in onCreate and then used as an acount_details id threshold: above it, and
     * without license level 4, the "idVoice" flag is turned off.
     */
    public int scrollEnabled;
    public LinearLayoutManager recyclerLayoutManager;
    public Button button;
    /**
     * Type filter of the screen, where 0 means all types. It comes from the "idTypeAcount" extra
     * and the filter spinner, and the add-client type spinner also writes it. buildReportRows
     * picks its name format from it, and it is a header column.
     */
    public int accountTypeId2 = 0;
    /**
     * Currency id of the shown list and totals. The currency spinner, the two-account dialog's
     * currency spinner and a new client in another currency all change it.
     */
    public int currencyType2 = 1;
    public final HashMap<String, Object> dataMap = new HashMap<>();
    /**
     * Screen title from the "nameAcont" extra or the filter spinner. It names the PDF file and
     * fills the first header column.
     */
    public String accountName2 = "";
    /**
     * Start date from the "dateStart" extra. A non-empty value is what lets the extras replace the
     * range, the status filter and the currency.
     */
    public String dateStart = "";
    public int count;
    /**
     * Highest acount_details id tolerated before onCreate replaces the list with the limit
     * message, unless the license level equals accountLimit.
     */
    public int currencyIdLimit;
    public String selectedCurrencySymbol;
    /**
     * Position of the filter item whose type matches accountTypeId2. It stays 0, the hint item,
     * when nothing matches.
     */
    public int categoryPosition;
    /**
     * Stays 0 until the currency spinner's first callback, which only sets it to 1. Every later
     * callback reloads the screen.
     */
    public int currencySpinnerReady;
    public int currentIndex;
    public Button actionButton;
    public DebtDatabaseHelper openHelper;
    /**
     * List-size threshold that showLimitDialog compares against for user types of 1 or less.
     */
    public int dialogMode = 0;
    /**
     * Helper used by the single-entry dialog for its inserts and updates.
     */
    public final DebtDatabaseHelper transactionsDb = new DebtDatabaseHelper(this);
    /**
     * Type of the last-used client, loaded when the single-entry dialog opens. New rows are stored
     * with this type, and type 2 shows the piece-count row.
     */
    public int idAcountTyp = 0;
    public String typeCode = "1";
    /**
     * Id of the last-used client, loaded when the single-entry dialog opens. Both save buttons
     * refuse to save while it is 0 or less.
     */
    public int noidAcount = 0;
    /**
     * Compared with numAcountRecord in the single-entry dialog's plan check.
     */
    public int recordCount = 0;
    /**
     * Currency of the single-entry dialog. It is taken from the edited row and then set by the
     * dialog's currency spinner, whose choice is what gets saved.
     */
    public int currency_type = 1;
    /**
     * Piece price of the last-used client. The count watcher multiplies it by the piece count to
     * fill the amount, and new rows store it in price_piece.
     */
    public int Transaction_Piece_Price = 0;
    /**
     * Values of the single-entry row. Both buttons and both modes put the same fourteen keys, so
     * nothing is left over from an earlier save.
     */
    public final HashMap<String, Object> datepieces = new HashMap<>();
    public int AccountLimit;
    public int numAcountRecord;
    /**
     * Value saved into total_balance by the single-entry dialog: "00" books the entry with the
     * fund, "0" against another account. loadAccountSummary's filters "9" and "10" split rows on
     * this value.
     */
    public String totalBlolce;
    public DebtDatabaseHelper databaseHelper;
    public int accountId2 = 0;
    public int currenttotl = 0;
    public String currentText = "";
    public int idat;
    public final String extraValue1;
    /**
     * total_balance written for new clients and for two-account rows. It is "00" from the
     * constructor and becomes "0" once the two-account dialog opens.
     */
    public String totalBalance2;
    /**
     * Preference file and key of the flag that unlocks the dialogs. Other methods spell the same
     * names as literals, so both spellings must change together.
     */
    private static final String PREF_MAX_VALUE_VOICE = "maxValueVoice";
    private static final String KEY_ID_VOICE = "idVoice";
    /**
     * Highest acount_details id at which two-account pairs may still be saved without plan type 4.
     * For example, a highest id of 51 blocks saving.
     */
    private static final int FREE_ACCOUNTS_LIMIT = 50;
    public int accountTypeId;
    public int selectedRow;
    public int itemCount;
    /**
     * Request code of the READ_CONTACTS request made by pickContact.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 123;
    /**
     * Request code that onActivityResult matches when reporting all-files storage access on API 30
     * and above.
     */
    private static final int PERMISSION_REQUEST_CODE = 2296;
    public String phoneNumber2 = "";
    public int listMode = 0;
    public int counter2 = 0;
    /**
     * Value that syncClientId writes to ClientId/<uid>/id.
     */
    public int clientId;

    /**
     * Receives row actions from AccountListAdapter. Action 3 does not use position: it shows the
     * delete message and reloads the range. For any other action the row at position decides the
     * path. A positive linkedAccountId marks one half of a two-account pair, so action 0 deletes
     * both halves and any other action opens the two-account editor. Other rows delete alone or
     * open the single-entry editor with layout code "1".
     */
    @Override
    public final void onItemAction(int position, int action) {
        if (action == 3) {
            Toast.makeText(this, "" + getResources().getString(R.string.delet_suce), Toast.LENGTH_SHORT).show();
            // Reloads with the same currency, date range and status filter that are on screen, so
            // the list shows the state after the delete.
            accountList2 = dbHelper.getFilteredTransactions(currencyType2, firstDateText.getText().toString(), endDateView.getText().toString(), statusFilter);
            getIntent().getIntExtra("totalBalence", 0);
            accountAdapter = new AccountListAdapter(this, accountList2);
            recyclerView.setAdapter(accountAdapter);
            accountAdapter.listener = this;
            accountAdapter.notifyDataSetChanged();
            loadAccountSummary(currencyType2, firstDateText.getText().toString(), endDateView.getText().toString());
            accountNameText.setText("" + accountName);
            // The list and the empty-state layout are shown alternately, so exactly one of them is
            // visible after the reload.
            if (accountList2.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.VISIBLE);
            }
        } else if (accountList2.get(position).linkedAccountId > 0) {
            if (action == 0) {
                showDeleteConfirmDialog(1, position);
            } else {
                showTransactionDialog(1, position);
            }
        } else {
            if (action == 0) {
                showDeleteConfirmDialog(0, position);
            } else {
                showTransactionDialog(1, position, "1");
            }
        }
    }

    /**
     * Called by DebtStatementPdf with the written file. The file is turned into a content URI
     * through the authority packageName + ".provider", which must match a FileProvider declared
     * for the app with a path that covers the DeptPdf folder. Other apps receive only that URI,
     * never the file path.
     */
    @Override
    public final void onFileReady(File file) {
        Objects.toString(file);
        Uri uriFromFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Objects.toString(uriFromFile);
        // exportMode: 2 shares the PDF, 3 prints it, anything else opens it
        if (exportMode == 2) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Sharing needs the file on disk. When it is missing nothing is shared, but the
                // success toast at the end still runs.
                if (file.exists()) {
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uriFromFile);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_pdf_file));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_file));
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_pdf_file)));
                }
            } catch (Exception e) {
                e.toString();
            }
        } else if (exportMode == 3) {
            try {
                Intent printIntent = new Intent(Intent.ACTION_VIEW);
                printIntent.setDataAndType(uriFromFile, "application/pdf");
                // NO_HISTORY keeps the viewer chosen for printing off the back stack once the user
                // leaves it.
                printIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(Intent.createChooser(printIntent, getResources().getString(R.string.print_via)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(Dailay_acount.this, getResources().getString(R.string.when_no_print), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The clip data together with the grant flags lets the receiving viewer open the
                // content URI. Without the grant it would be refused access to the file.
                openIntent.setClipData(ClipData.newRawUri("", uriFromFile));
                openIntent.setDataAndType(uriFromFile, "application/pdf");
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(openIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(Dailay_acount.this, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
            }
        }
        // Runs after every mode, once the chosen intent has started or failed, and closes the
        // progress dialog that exportPdf opened.
        Toast.makeText(this, getResources().getString(R.string.create_file_sucescess), Toast.LENGTH_SHORT).show();
        progressDialog.dismissWithAnimation();
    }

    /**
     * Re-reads the list and the totals for the current currency, date range and statusFilter. It
     * takes all its input from activity fields, which is why the currency spinner, both dialogs
     * and mode-1 delete call it after changing those fields. currencyPosition must index into
     * currencies, because the label is taken from there.
     */
    public static void reloadAccounts(Dailay_acount activity) {
        activity.selectedCurrencyName = activity.currencies.get(activity.currencyPosition).name;
        activity.currencyLabel.setText(" ( " + activity.selectedCurrencyName + " ) ");
        // Clearing first also empties the list that the old adapter still holds, before the field
        // is pointed at a fresh list.
        activity.accountList2.clear();
        activity.accountList2 = activity.dbHelper.getFilteredTransactions(activity.currencyType2, activity.firstDateText.getText().toString(), activity.endDateView.getText().toString(), activity.statusFilter);
        if (activity.accountList2.size() > 0) {
            activity.emptyStateLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyStateLayout.setVisibility(View.VISIBLE);
        }
        activity.getIntent().getIntExtra("totalBalence", 0);
        // A new adapter is built each time, so its listener has to be set again, or row taps would
        // no longer reach onItemAction.
        activity.accountAdapter = new AccountListAdapter(activity, activity.accountList2);
        activity.recyclerView.setAdapter(activity.accountAdapter);
        activity.accountAdapter.listener = activity;
        activity.accountAdapter.notifyDataSetChanged();
        activity.loadAccountSummary(activity.currencyType2, activity.firstDateText.getText().toString(), activity.endDateView.getText().toString());
    }

    /**
     * Entry point of the empty-state tap and of the add button when the flag was on at creation.
     * With the flag off it offers the upgrade through ConfirmVoiceListener. With the flag on, a
     * subscription type of 1 or less and at least maxValue rows in the list, it turns the flag off
     * and shows the subscription message. Otherwise it opens the single-entry dialog with code
     * "1". Example: with maxValue 2 and two rows on screen, a basic subscription turns the flag
     * off.
     */
    public static void checkVoiceLimit(final Dailay_acount activity) {
        if (!activity.getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false)) {
            new SweetAlertDialog(activity, 3).
                    setContentText(activity.dialogMessage).
                    setConfirmText(activity.confirmText).
                    setConfirmClickListener(new ConfirmVoiceListener(activity)).
                    setCancelButton(activity.cancelText, new SweetDismissListenerA())
                    .show();
        } else if (activity.sessionManager.getSubscriptionType() <= 1 && activity.accountAdapter.getItemCount() >= activity.maxValue) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("maxValueVoice", 0).edit();
            edit.putBoolean("idVoice", false);
            edit.apply();
            Toast.makeText(activity, activity.getResources().getString(R.string.sub_app_message), Toast.LENGTH_SHORT).show();
        } else {
            activity.showTransactionDialog(0, 0, "1");
        }
    }

    /**
     * Opens the subscription screen. The confirm buttons of the locked-feature warnings lead here.
     */
    public static void openUpgrade(Dailay_acount activity) {
        activity.startActivity(new Intent(activity, Sualkszbscripalksjdlztions.class));
    }

    /**
     * toggleSoftInput flips the keyboard's state instead of forcing it open, so calling it after
     * the dialogs forced the keyboard up hides the keyboard. Any failure is ignored.
     */
    public static void showKeyboard(Dailay_acount activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(1, 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Copies the calculator keys and both displays from a calculator dialog's layout into activity
     * fields. It must run before the calculator helpers below, which read inputDisplay and
     * outputDisplay directly.
     */
    public static void bindCalculatorButtons(Dailay_acount activity, Dialog dialog) {
        activity.button1 = dialog.findViewById(R.id.button1);
        activity.button2 = dialog.findViewById(R.id.button2);
        activity.button3 = dialog.findViewById(R.id.button3);
        activity.button4 = dialog.findViewById(R.id.button4);
        activity.button5 = dialog.findViewById(R.id.button5);
        activity.button6 = dialog.findViewById(R.id.button6);
        activity.button7 = dialog.findViewById(R.id.button7);
        activity.button8 = dialog.findViewById(R.id.button8);
        activity.button9 = dialog.findViewById(R.id.button9);
        activity.button0 = dialog.findViewById(R.id.button0);
        activity.equalButton = dialog.findViewById(R.id.button_equal);
        activity.multiplyButton = dialog.findViewById(R.id.button_multi);
        activity.divideButton = dialog.findViewById(R.id.button_divide);
        activity.addButtonCalc = dialog.findViewById(R.id.button_add);
        activity.subtractButton = dialog.findViewById(R.id.button_sub);
        activity.clearButton = dialog.findViewById(R.id.button_clear);
        activity.dotButton = dialog.findViewById(R.id.button_dot);
        activity.parenOpenButton = dialog.findViewById(R.id.button_para1);
        activity.parenCloseButton = dialog.findViewById(R.id.button_para2);
        activity.inputDisplay = dialog.findViewById(R.id.input);
        activity.outputDisplay = dialog.findViewById(R.id.output);
    }

    /**
     * Empties the output only when it holds exactly "Error", so a real result stays on screen.
     */
    public static void clearErrorOutput(Dailay_acount activity) {
        if (activity.outputDisplay.getText().toString().equals("Error")) {
            activity.outputDisplay.setText("");
        }
    }

    /**
     * Drops the input font to 20sp once the expression is longer than 10 characters, so an
     * 11-character entry is the first to shrink. Nothing here makes the font larger again.
     */
    public static void shrinkInputText(Dailay_acount activity) {
        if (activity.inputDisplay.getText().toString().length() > 10) {
            activity.inputDisplay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    // Applies the pending operator to the running calculator value
    public static void applyCalculatorOperation(Dailay_acount activity) {
        // NaN in amountDue means there is no left operand, so the input simply becomes the value.
        // Otherwise a leading '-' in the output flips amountDue first, and the operator then
        // combines it with the input. Example: amountDue 12, operator '/' and input 4 give 3.
        double result;
        if (!Double.isNaN(activity.amountDue)) {
            // Example: with output "-5" and amountDue 5, amountDue becomes -5, so '+' with input 2
            // yields -3.
            if (activity.outputDisplay.getText().toString().charAt(0) == '-') {
                activity.amountDue *= -1.0d;
            }
            double newTotal = Double.parseDouble(activity.inputDisplay.getText().toString());
            switch (activity.pendingOperator) {
                case '%':
                    result = activity.amountDue % newTotal;
                    break;
                case '*':
                    result = activity.amountDue * newTotal;
                    break;
                case '+':
                    result = activity.amountDue + newTotal;
                    break;
                case '-':
                    result = activity.amountDue - newTotal;
                    break;
                case '/':
                    result = activity.amountDue / newTotal;
                    break;
                // '@' only negates amountDue and returns before the final assignment, so the input
                // is not used.
                case '@':
                    activity.amountDue *= -1.0d;
                    return;
                // Any other operator also returns before the assignment, leaving amountDue
                // unchanged.
                default:
                    return;
            }
        } else {
            result = Double.parseDouble(activity.inputDisplay.getText().toString());
        }
        activity.amountDue = result;
    }

    /**
     * Starts PDF generation. exportMode is stored first because onFileReady reads it later to
     * choose share (2), print (3) or open. The file goes into a DeptPdf folder under the app's
     * external Documents directory and is named from the statement string and accountName2.
     * buildReportRows and buildReportHeader run before generatePdf is called, so the report
     * reflects accountList2 and the totals as they are at the tap.
     */
    public final void exportPdf(int exportMode) {
        this.exportMode = exportMode;
        Toast.makeText(this, "" + getResources()
                .getString(R.string.weatite), Toast.LENGTH_SHORT).show();
        this.progressDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
        this.progressDialog.setTitleText(getResources().getString(R.string.weatite));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        Environment.getExternalStorageDirectory().getPath();
        ContextWrapper contextWrapper = new ContextWrapper(this);
        String path = new File(contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DeptPdf").getPath();
        File folder = new File(path);
        // The DeptPdf folder and any missing parent folders are created on the first export.
        if (!folder.exists()) {
            boolean mkdirs = folder.mkdirs();
        }
        // Slashes are removed from accountName2 because they would act as path separators. A name
        // "A/B" gives the file "<statement> AB.pdf".
        String pdfPath = new File(new ContextWrapper(this).getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DeptPdf").getPath()
                + File.separator + getResources().getString(R.string.acounte_statment) + " " + this.accountName2.replace("/", "") + ".pdf";
        try {
            DebtStatementPdf.generatePdf(this, this, (ArrayList<String[]>) buildReportRows(), buildReportHeader(), pdfPath);
        } catch (Exception e) {
            this.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.no_create_sucsess) + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one row per entry as date, display name, credit, debit, running balance, note. Minus signs
     * are stripped, so every column shows a magnitude. For example, amount -250.0 gives credit
     * "0.0" and debit "250.0".
     */
    public final List<String[]> buildReportRows() {
        // Each entry's type and client are looked up by id with a fresh query. Only entries whose
        // client row is found with status "1" reach the report; the others are left out.
        String accountType = "";
        int size = this.accountList2.size();
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
        ArrayList<String[]> reportRows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Negative amounts go to the debit column, the rest to the credit column
            double credit;
            double debit;
            if (String.valueOf(this.accountList2.get(i).amount).contains("-")) {
                credit = 0.0d;
                debit = this.accountList2.get(i).amount;
            } else {
                credit = this.accountList2.get(i).amount;
                debit = 0.0d;
            }
            // The type lookup supplies the category name used by the all-types format. A query
            // failure is swallowed, and the entry still goes on to the client lookup.
            try {
                Cursor typeCursor = databaseHelper.getReadableDatabase()
                        .rawQuery("select * from typeAcount where id =?", new String[]{"" + this.accountList2.get(i).typeId});
                if (typeCursor.moveToFirst()) {
                    do {
                        // Only an active type is used, and the loop stops at the first active
                        // match.
                        if (typeCursor.getString(typeCursor.getColumnIndexOrThrow("status")).equals("1")) {
                            accountType = "" + typeCursor.getString(typeCursor.getColumnIndexOrThrow("category_name"));
                            break;
                        }
                    } while (typeCursor.moveToNext());
                }
                typeCursor.close();
            } catch (Exception e2) {
                e2.toString();
            }
            try {
                Cursor clientCursor = databaseHelper.getReadableDatabase()
                        .rawQuery("select * from acountClient where id =?", new String[]{"" + this.accountList2.get(i).clientId});
                if (clientCursor.moveToFirst()) {
                    do {
                        if (clientCursor.getString(clientCursor.getColumnIndexOrThrow("status")).equals("1")) {
                            String accountDisplayName;
                            // With no type filter (accountTypeId2 0) the row shows type and
                            // client, as "( type , client )  description". Under a type filter the
                            // type is already implied, so only "client /description" is shown.
                            if (this.accountTypeId2 == 0) {
                                accountDisplayName = "( " + accountType + " , " + clientCursor.getString(clientCursor.getColumnIndexOrThrow("acount_name")) + " )  " + this.accountList2.get(i).description;
                            } else {
                                accountDisplayName = clientCursor.getString(clientCursor.getColumnIndexOrThrow("acount_name")) + " /" + this.accountList2.get(i).description;
                            }
                            // Dates turn from yyyy-MM-dd into yyyy/MM/dd, and the running total
                            // also loses its minus sign.
                            reportRows.add(new String[]{this.accountList2.get(i).date.replace("-", "/"), accountDisplayName, String.valueOf(credit).replace("-", ""), String.valueOf(debit).replace("-", ""), String.valueOf(this.accountList2.get(i).total).replace("-", ""), "" + this.accountList2.get(i).note});
                            break;
                        }
                    } while (clientCursor.moveToNext());
                }
                clientCursor.close();
            } catch (Exception e3) {
                e3.toString();
            }
        }
        // hide() keeps the dialog alive, so onFileReady can still dismiss it with its animation.
        this.progressDialog.hide();
        return reportRows;
    }

    /**
     * Recomputes totalBalance, totalCredit, totalDebit and totalPieces from zero for currency id
     * i. The second and third arguments are the start and end dates. It also refreshes
     * currentCount with the highest acount_details id, which onCreate checks against its limits.
     * Dates are compared as text, which orders correctly only for zero-padded yyyy-MM-dd values
     * like those the pickers produce.
     */
    public final void loadAccountSummary(int i, String accountTypeIdTo2, String accountIdTo2) {
        totalBalance = 0.0d;
        totalPieces = 0;
        totalCredit = 0.0d;
        totalDebit = 0.0d;
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);

        Cursor maxIdCursor = databaseHelper.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
        currentCount = maxIdCursor.moveToFirst() ? maxIdCursor.getInt(0) : 0;
        maxIdCursor.close();
        String[] dateRange = {String.valueOf(accountTypeIdTo2), String.valueOf(accountIdTo2)};
        Cursor accountDetailsCursor;
        // statusFilter "9" keeps only rows whose total_balance is '00', the fund value written by
        // the single-entry dialog. "10" keeps the other rows, and any other value keeps every row
        // in the range.
        if (statusFilter.equals("9")) {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where total_balance ='00' and date >=? and date <=?", dateRange);
        } else if (statusFilter.equals("10")) {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where total_balance !='00' and date >=? and date <=?", dateRange);
        } else {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where date >=? and date <=?", dateRange);
        }
        if (accountDetailsCursor.moveToFirst()) {
            do {
                // Rows whose status is not "1" are soft-deleted, and rows in another currency are
                // skipped, so neither kind counts in any total.
                if (AppUtils.columnEquals(accountDetailsCursor, "status", "1") && AppUtils.getInt(accountDetailsCursor, "currency_type") == i) {
                    String balanceStr = accountDetailsCursor.getString(accountDetailsCursor.getColumnIndexOrThrow("balence"));
                    double value = Double.parseDouble(balanceStr);
                    int count = AppUtils.getInt(accountDetailsCursor, "count_pieces");
                    totalBalance += value;
                    totalPieces += count;
                    // The sign is read from the number's text, and a negative balance goes to
                    // totalDebit as a positive amount. Example: balances 100, -40 and -10 give
                    // credit 100, debit 50 and totalBalance 50.
                    if (String.valueOf(value).contains("-")) {
                        this.totalDebit += -value;
                    } else {
                        this.totalCredit += value;
                    }
                }
            } while (accountDetailsCursor.moveToNext());
        }
        accountDetailsCursor.close();
        this.balanceNotForHimeText.setText(numberFormat.format(this.totalCredit) + "".replace("-", ""));
        this.balanceForHimeText.setText(numberFormat.format(this.totalDebit) + "".replace("-", ""));
        // A negative total is shown in red with the debit label. A zero total gets no label and
        // keeps whatever colour was set before. A positive total is green with the credit label.
        // Minus signs are stripped from the shown text in every case, and balanceLabel is kept for
        // buildReportHeader.
        if (String.valueOf(this.totalBalance).contains("-")) {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + currencyLabels.getDebitLabel() + "  " + numberFormat.format(totalBalance);
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
            this.balanceText.setTextColor(ContextCompat.getColor(this, R.color.Red));
        } else if (String.valueOf(this.totalBalance).contains("-") || totalBalance == 0.0d) {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + " " + numberFormat.format(totalBalance) + " ";
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
        } else {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + currencyLabels.getCreditLabel() + "  " + numberFormat.format(totalBalance);
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
            this.balanceText.setTextColor(ContextCompat.getColor(this, R.color.colorgreen));
        }
    }

    /**
     * Returns the single header row that DebtStatementPdf receives: name, two phone fields,
     * headline, credit, debit, balance label, type id, piece count and "( currency )". It reads
     * the totals and balanceLabel left by the latest loadAccountSummary or search, so one of those
     * must run first for the header to match the rows.
     */
    public final ArrayList buildReportHeader() {
        ArrayList<String[]> reportHeader = new ArrayList<>();
        reportHeader.add(new String[]{accountName2, phoneNumber, phoneNumber2, getResources()
                .getString(R.string.native_headline), String.valueOf(this.totalCredit).replace("-", ""), String.valueOf(this.totalDebit).replace("-", ""), String.valueOf(this.balanceLabel), String.valueOf(accountTypeId2), String.valueOf(this.totalPieces), AppUtils.concat(new StringBuilder("( "), this.selectedCurrencyName, " )")});
        return reportHeader;
    }

    /**
     * Sets the state in place before onCreate: currency 1, fromType 1 with maxValue 2 (entry type
     * 1 in the two-account dialog), totalBalance2 "00" for new client rows, and refreshKey "1", so
     * the default single-entry layout is used until another code is passed.
     */
    public Dailay_acount() {
        new Random().nextInt(1000);
        accountLimit = 0;
        currencyType = 1;
        filterClientId = 0;
        accountId2 = 0;
        dialogMessage = "";
        selectedCurrencyName = "محلي";
        pendingAction = 0;
        extraValue1 = "0";
        extraParams = new HashMap<>();
        emptyText = "";
        pageSize = 1;
        maxValue = 2;
        fromType = 1;
        currencyPosition = 0;
        exportMode = 0;
        totalBalance2 = "00";
        currencies = new ArrayList<>();
        scrollPosition = 0;
        pageCount = 1;
        new ArrayList<>();
        counter = 1;
        refreshKey = "1";
    }


    /**
     * Click handler bound from the layout. It opens the two-account dialog for a new pair;
     * position 0 is not read in that mode.
     */
    public void change_money_between_acaountes(View v) {
        showTransactionDialog(0, 0);
    }


    /**
     * Clears the saved user info with a synchronous commit, signs out, resets the user type to 0
     * and starts logInApp in a new task with clear-top before finishing. onCreate calls it when
     * the activity starts without extras.
     */
    public final void logOut() {
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = userInfo.edit();
        sp.clear();
        sp.commit();
        FirebaseAuth.getInstance().signOut();
        sessionManager.setUserType(0);
        Intent intent = new Intent(this, logInApp.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // New task, clearing the activities above it
        startActivity(intent);
        finish();
    }

    /**
     * The int cast drops the fraction, so the test is true only for whole values: 12.0 gives true,
     * while 12.5 compares 12 with 12.5 and gives false. Values beyond the int range are clamped by
     * the cast and also give false.
     */
    public static boolean isWholeBalance(Dailay_acount account) {
        return account.amountDue == ((int) account.amountDue);
    }

    /**
     * Handles two results. Request 2296 on API 30 and above only reports whether all-files access
     * was granted. Request 1 is the contact pick from pickContact: the picked phone row supplies
     * the number and display name. The add-client dialog is then closed and built again with them,
     * because showAddAccountDialog fills its fields only when it is created.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= 30) {
            final boolean perm = Environment.isExternalStorageManager();
            if (!perm) {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri contactData = intent.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor contactCursor = getContentResolver().query(contactData, projection, null, null, null);
            contactCursor.moveToFirst();
            String phoneNumber = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            contactCursor.close();
            if (addAccountDialog.isShowing()) {
                addAccountDialog.dismiss();
            }
            // Hyphens are stripped from the number before it fills the phone field, so "12-34-56"
            // becomes "123456".
            showAddAccountDialog(name, phoneNumber.replace("-", "").trim());
        }
    }

    /**
     * Opens the single-entry dialog, with entityName as its layout code, when the flag allows it.
     * With the flag on, a user type of 1 or less and a list size at or above dialogMode, the flag
     * is turned off and dialogMessage is shown instead. With the flag off, the upgrade warning
     * appears. onCreate calls this for statusFilter "1", "3" and "4".
     */
    public final void showLimitDialog(final String entityName) {
        boolean freeCoupon = getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false);
        if (freeCoupon) {
            if (sessionManager.getUserType() <= 1 && this.accountAdapter.getItemCount() >= this.dialogMode) {
                SharedPreferences.Editor sp = getSharedPreferences("maxValueVoice", 0).edit();
                sp.putBoolean("idVoice", false);
                sp.apply();
                Toast.makeText(this, this.dialogMessage, Toast.LENGTH_SHORT).show();
            } else {
                showTransactionDialog(0, 0, entityName);
            }
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setContentText(this.dialogMessage).setConfirmText(confirmText).
                    setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            openUpgrade(Dailay_acount.this);
                        }
                    }).setCancelButton(cancelText, new DismissAlertOneListener()).show();
        }


    }

    /**
     * Keeps the default back behaviour; the toolbar's arrow also leads here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Opens the phone-contact picker only when READ_CONTACTS is already granted. Otherwise it
     * requests the permission with code 123, or does nothing when a rationale should be shown.
     * Either way no picker opens on this tap, so the user taps again after granting.
     */
    public final void pickContact() {
        boolean isContactPermissionGranted = false;
        // Check Permissions Now
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted; request it unless an explanation should be shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        } else {
            // Permission has already been granted
            isContactPermissionGranted = true;
        }
        if (isContactPermissionGranted) {
            Uri rowBaseContactURI = Uri.parse("content://contacts");
            Intent intent = new Intent(Intent.ACTION_PICK, rowBaseContactURI);
            // Phone.CONTENT_TYPE makes the picker return a phone row, which is why
            // onActivityResult can read NUMBER and DISPLAY_NAME from the returned URI.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Request code 1 is the one onActivityResult matches for the contact.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds the screen and runs its start-up steps in order: package name, sign-in, extras,
     * currency spinner, the 550 limit with the filter spinner, the 100 limit, the auto-opened
     * dialog, the time window, phone and license, then the button listeners. Several steps finish
     * the screen or return early. The 550 check returns before the auto-open logic and every
     * button listener, so on that path the buttons get no handlers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SecondApp is started on every create, before the layout is set, and again in onStart.
        startActivity(new Intent(this, SecondApp.class));
        setContentView(R.layout.activity_dailay_acount);
        scrollEnabled = 0;
        LinearLayout accountInfoLayout = findViewById(R.id.slfsdljfhsdkj);
        accountInfoLayout.setVisibility(View.VISIBLE);

        Toolbar toolbar = findViewById(R.id.toolbar_title_All_Acountes_dailay);
        appSuffix = "mple.ledger";
        ScrollView scrollView = findViewById(R.id.scroll_table_dialay);
        LinearLayout pieceExpenseLayout = findViewById(R.id.display_spiner);
        // 100 becomes the acount_details id threshold for the check near the end of onCreate that
        // turns off the "idVoice" flag.
        scrollEnabled = 100;
        sharePdfButton = findViewById(R.id.share_pdf_daliay);
        generatePdfButton = findViewById(R.id.generate_pdf_dialay);
        forHimeTitle = findViewById(R.id.for_hime_title);
        noteForHimeTitle = findViewById(R.id.note_for_hime_title);
        currencySpinner = findViewById(R.id.curency_Spiner_dialay);
        emptyStateLayout = findViewById(R.id.messgae_show_when_rec_null_All_Acounts_dailay);
        currencyLabels = new PreferencesHelper(this);
        addAccountDialog = new Dialog(this);
        addDialog = new Dialog(this);
        // The summary titles come from the saved label preferences rather than fixed strings.
        forHimeTitle.setText(currencyLabels.getPrimaryLabel() + " : ");
        noteForHimeTitle.setText(currencyLabels.getSecondaryLabel() + " : ");
        setSupportActionBar(toolbar);
        emptyMessage = getResources().getString(R.string.mslkjfgdfsdfh);
        // An en-US formatter gives comma grouping whatever the device locale; 1234567.5 shows as
        // "1,234,567.5".
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        confirmText = getResources().getString(R.string.subS);
        cancelText = getResources().getString(R.string.cancel);
        getResources().getString(R.string.okay);
        dayTracker = new BannerAds(this, 5);

        // stop when running under another package name
        if (!getPackageName().equals("com.exa" + appSuffix)) {
            // The expected package name is a fixed prefix joined to appSuffix. System.exit after
            // finish ends the whole process, not only this screen.
            finish();
            System.exit(0);
        }
        auth = FirebaseAuth.getInstance();
        sessionManager = new SessionManager(this);
        if (AppUtils.isSignedOut(auth, null)) {
            SharedPreferences userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = userPrefs.edit();
            // commit() writes synchronously, so the cleared user info is on disk before
            // logInApp starts.
            editor.clear();
            editor.commit();
            sessionManager.setLicenseLevel(0);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finishAffinity does not return, so onCreate returns here explicitly.
            finishAffinity();
            return;
        }
        // The saved currency is the default. Extras with a non-empty dateStart replace it below.
        currencyType2 = currencyLabels.getCurrencyType();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        intentAction = emptyMessage;
        // accountLimit (4) is the license level exempt from both row limits. currencyIdLimit (550)
        // is the highest acount_details id allowed before the list gives way to the limit message.
        accountLimit = 4;
        currencyIdLimit = 550;
        // Entries are stored per user id. keepSynced keeps the local copy of that node up to date,
        // so it is available offline.
        acountDetailsRef = AppUtils.getReference("acount_details").child(auth.getCurrentUser().getUid());
        acountDetailsRef.keepSynced(true);
        clientIdRef = FirebaseDatabase.getInstance().getReference("ClientId").child(auth.getCurrentUser().getUid()).child("id");
        clientIdRef.keepSynced(true);
        // ClientIdListener receives changes at ClientId/<uid>/id, the same location that
        // syncClientId writes after inserts.
        clientIdRef.addValueEventListener(new ClientIdListener(this));
        adContainer = findViewById(R.id.adViewsecond_dailiay);
        // Banner ads are added only for license levels of 1 or below.
        if (sessionManager.getLicenseLevel() <= 1) {
            LinearLayout linearLayout = adContainer;
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView, new LinearLayout.LayoutParams(-1, -1));
        }
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        SharedPreferences languagePrefs = getSharedPreferences("Sai", Context.MODE_PRIVATE);
        languagePrefs.getInt("lang_us", 5);
        recyclerView = findViewById(R.id.recycler_view_all_acountes_dailiay);
        balanceText = findViewById(R.id.text_totol_balence_dailiay);
        balanceForHimeText = findViewById(R.id.text_balence_for_hime_dailiay);
        balanceNotForHimeText = findViewById(R.id.text_balence_not_for_hime_dailiay);
        accountNameText = findViewById(R.id.name_acount_dailiay);
        firstDateText = findViewById(R.id.firstDate_balence);
        endDateView = findViewById(R.id.second_date_balence);
        filterSpinner = findViewById(R.id.spiner_filter);
        currencyLabel = findViewById(R.id.curen_hine_text_curency_in_dailay);
        emptyMessageText = findViewById(R.id.messgae_show_when_rec_null_All_Acounts_dialay);
        addButton = findViewById(R.id.add_new_Transaction_dalay);
        Calendar calendar = Calendar.getInstance();
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, hence the +1
        // before padding.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        String monthString;
        // Month and day are zero-padded so the range text compares correctly in the string
        // comparisons of the date queries; month index 2 becomes "03".
        if (month + 1 <= 9) {
            monthString = "0" + (month + 1);
        } else {
            monthString = (month + 1) + "";
        }
        String dayString;
        if (day <= 9) {
            dayString = "0" + day;
        } else {
            dayString = day + "";
        }
        firstDateText.setText(AppUtils.buildDate(year, "-", monthString, "-", dayString));
        endDateView.setText(AppUtils.buildDate(year, "-", monthString, "-", dayString));

        recyclerLayoutManager = new LinearLayoutManager(this);
        // With reverseLayout on, item 0 is laid out at the bottom and later items stack above it.
        recyclerLayoutManager.setReverseLayout(true);
        recyclerLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        dbHelper = new DebtDatabaseHelper(this);
        // Type 5 makes this SweetAlertDialog a progress dialog, and every export reuses it.
        progressDialog = new SweetAlertDialog(this, 5);
        // Any exception in this block is swallowed, so a missing or malformed extra leaves the
        // list and totals unloaded instead of closing the screen.
        if (getIntent().getExtras() != null) {
            try {
                accountId = getIntent().getIntExtra("idAcount", 0);
                accountName2 = getIntent().getStringExtra("nameAcont");
                phoneNumber = getIntent().getStringExtra("phoneP");
                dateStart = getIntent().getStringExtra("dateStart");
                // An empty dateStart keeps today's range, statusFilter "1" and the saved currency.
                // Only the type and the list load below still run.
                if (dateStart.length() > 0) {
                    statusFilter = getIntent().getStringExtra("checkActivity");
                    // "6" and the cash box's range dialog (which sends "secondDate") take both range
                    // ends from extras. Any other value keeps today as the end and moves the start
                    // back to a fixed early date.
                    if (statusFilter.equals("6") || getIntent().hasExtra("secondDate")) {
                        firstDateText.setText(dateStart);
                        endDateView.setText(getIntent().getStringExtra("secondDate"));
                    } else {
                        firstDateText.setText("2022-01-01");
                    }
                    currencyType2 = getIntent().getIntExtra("currency_type", 1);
                }
                // "idTypeAcount" preselects the type filter; 0 means all types. It is read whether
                // or not dateStart is empty.
                accountTypeId2 = getIntent().getIntExtra("idTypeAcount", 0);
                ArrayList<AccountRecord2> filteredAccounts = dbHelper.getFilteredTransactions(currencyType2,
                        firstDateText.getText().toString(), endDateView.getText().toString(), statusFilter);
                accountList2 = filteredAccounts;
                getIntent().getIntExtra("totalBalence", 0);
                accountAdapter = new AccountListAdapter(this, filteredAccounts);
                recyclerView.setAdapter(accountAdapter);
                accountAdapter.listener = this;
                accountAdapter.notifyDataSetChanged();
                String startDate = firstDateText.getText().toString();
                String endDate = endDateView.getText().toString();
                loadAccountSummary(currencyType2, startDate, endDate);
                accountNameText.setText(accountName2 + "");
                if (accountList2.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyStateLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception th) {
                th.toString();
            }
        }
        // Loads the active currencies into the shared list. The one whose id matches currencyType2
        // sets the label and currencyPosition, which the spinner is then set to.
        String currencyQuery = "select * from curency";
        try {
            DebtDatabaseHelper helper = new DebtDatabaseHelper(this);
            SQLiteDatabase currencyDatabase = helper.getReadableDatabase();
            Cursor cursor = currencyDatabase.rawQuery(currencyQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        currencies.add(new CurrencyItem(id, name));
                        if (id == currencyType2) {
                            selectedCurrencySymbol = name;
                            currencyLabel.setText(" ( " + name + " ) ");
                            currencyPosition = currencies.size() - 1;
                            currencyType2 = id;
                        }
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        }

        currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencies);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // the first call comes from the initial selection and is skipped
                if (currencySpinnerReady != 0) {
                    // A new currency reloads the list and totals through reloadAccounts, which
                    // reads currencyPosition for the label, so both fields are set before the
                    // call.
                    currencyType2 = currencies.get(currencySpinner.getSelectedItemPosition()).id;
                    currencyPosition = currencySpinner.getSelectedItemPosition();

                    Dailay_acount.reloadAccounts(Dailay_acount.this);

                } else {
                    currencySpinnerReady = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Shows the saved currency in the spinner.
        currencySpinner.setSelection(currencyPosition);
        // Tapping either date opens a date picker through the listener classes given this
        // activity.
        firstDateText.setOnClickListener(new OpenDatePickerListener2(this));
        endDateView.setOnClickListener(new OpenDatePickerListener(this));

        // currentCount was set by loadAccountSummary only when extras were present; otherwise it
        // keeps its initial 0 and this limit cannot apply. Example: license level 2 with a highest
        // id of 551 hides the list, shows the limit message and returns here.
        if (sessionManager.getLicenseLevel() != accountLimit && currentCount > currencyIdLimit) {
            recyclerView.setVisibility(View.GONE);
            emptyMessageText.setVisibility(View.VISIBLE);
            emptyMessageText.setTextColor(ContextCompat.getColor(this, R.color.Red));
            emptyMessageText.setText(intentAction);
            return;
        } else {
            // Filter entries: position 0 is a hint and position 1 means all types, both with id 0.
            // Each active account type follows with its own id.
            ArrayList filterItems = new ArrayList();
            String filterLabel = getResources().getString(R.string.filter);
            filterItems.add(new SectionItem(0, filterLabel));
            String allAccountsLabel = getResources().getString(R.string.all_acountes);
            filterItems.add(new SectionItem(0, allAccountsLabel));
            String typeAccountQuery = "select * from typeAcount";

            try {
                DebtDatabaseHelper filterDbHelper = new DebtDatabaseHelper(this);
                SQLiteDatabase typeDatabase = filterDbHelper.getReadableDatabase();
                Cursor cursor = typeDatabase.rawQuery(typeAccountQuery, null);

                if (cursor.moveToFirst()) {
                    do {
                        if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                            String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                            int typeId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));

                            filterItems.add(new SectionItem(typeId, name));

                            // A type passed in the extras selects its entry and also names the
                            // screen after it.
                            if (accountTypeId2 == typeId) {
                                categoryPosition = filterItems.size() - 1;
                                accountNameText.setText(name + "");
                            }
                        }
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.toString();
            }

            ArrayAdapter filterAdapter = new ArrayAdapter(this, R.layout.spiner_custome_style, filterItems);
            filterAdapter.setDropDownViewResource(R.layout.spiner_style_c);
            filterSpinner.setAdapter(filterAdapter);
            // The spinner starts on the type from the extras, or on the hint when no type matched.
            filterSpinner.setSelection(categoryPosition);
            filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // position 0 is the "filter" hint
                    if (filterSpinner.getSelectedItemPosition() - 1 < 0) {
                        return;
                    }

                    int selectedPos = filterSpinner.getSelectedItemPosition();
                    int typeId = ((SectionItem) filterItems.get(selectedPos)).typeId;

                    // Id 0, the all-types entry, uses the shared transaction query. Any other id
                    // is queried here and each row is tested for its type.
                    if (typeId == 0) {
                        accountList2.clear();

                        ArrayList<AccountRecord2> transactions = dbHelper.getFilteredTransactions(
                                currencyType2,
                                firstDateText.getText().toString(),
                                endDateView.getText().toString(),
                                statusFilter
                        );

                        accountList2 = transactions;

                        if (accountList2.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyMessageText.setVisibility(View.GONE);

                            getIntent().getIntExtra("totalBalence", 0);
                            accountAdapter = new AccountListAdapter(Dailay_acount.this, accountList2);
                            recyclerView.setAdapter(accountAdapter);
                            accountAdapter.listener = Dailay_acount.this;
                            accountAdapter.notifyDataSetChanged();
                            String startDate = firstDateText.getText().toString();
                            String endDate = endDateView.getText().toString();
                            loadAccountSummary(currencyType2, startDate, endDate);

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyMessageText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String date1 = firstDateText.getText().toString().trim();
                        String date2 = endDateView.getText().toString().trim();
                        accountList2.clear();

                        int currency = currencyType2;
                        // The order clause comes from the "Orders_acaountes" preferences, with
                        // "ORDER BY id ASC" as the default. runningBalance depends on it, since
                        // each row's total is the sum of the balances before it plus its own.
                        String order = dbHelper.context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE)
                                .getString("order", "ORDER BY id ASC");
                        // the dates are bound as arguments, only the stored sort clause is appended
                        String selectBudgets = "select * from acount_details where date >=? and date <=? " + order;
                        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                        ArrayList<AccountRecord2> records = new ArrayList<>();
                        Cursor cursor = readableDatabase.rawQuery(selectBudgets, new String[]{date1, date2});
                        if (cursor.moveToFirst()) {
                            double runningBalance = 0.0;
                            do {
                                if (typeId == 0) {
                                    if (AppUtils.columnEquals(cursor, "status", "1") && AppUtils.getInt(cursor, "currency_type") == currency) {
                                        int recordId = AppUtils.getInt(cursor, "id");
                                        int recordTypeId = AppUtils.getInt(cursor, "idTypeAcount");
                                        int recordAccountId = AppUtils.getInt(cursor, "idAcount");
                                        int transactionDateId = AppUtils.getInt(cursor, "idTransactionDAte");
                                        double currentBalance = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")));
                                        // Example: balances 100 and then -30 give running totals
                                        // 100 and 70.
                                        runningBalance = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")))
                                                + runningBalance;
                                        int pricePaid = AppUtils.getInt(cursor, "price_paid");
                                        int priceRemaining = AppUtils.getInt(cursor, "price_reaming");
                                        String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                                        String recordDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                                        Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                                        int pieceCount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));
                                        cursor.getString(cursor.getColumnIndexOrThrow("status"));
                                        cursor.getString(cursor.getColumnIndexOrThrow("image"));
                                        String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                                        int currencyTypeId = AppUtils.getInt(cursor, "currency_type");
                                        String lastTotalBalance = cursor.getString(cursor.getColumnIndexOrThrow("total_balance"));
                                        records.add(new AccountRecord2(recordId, recordTypeId, recordAccountId, transactionDateId,
                                                currentBalance, runningBalance, pricePaid, priceRemaining, details, recordDate,
                                                pieceCount, createdAt, currencyTypeId, lastTotalBalance));
                                    }
                                } else if (AppUtils.columnEquals(cursor, "status", "1")
                                        && (AppUtils.getInt(cursor, "idTypeAcount") == typeId && AppUtils.getInt(cursor, "currency_type") == currency)) {
                                    int recordId = AppUtils.getInt(cursor, "id");
                                    int recordTypeId = AppUtils.getInt(cursor, "idTypeAcount");
                                    int recordAccountId = AppUtils.getInt(cursor, "idAcount");
                                    int transactionDateId = AppUtils.getInt(cursor, "idTransactionDAte");
                                    double currentBalance = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")));
                                    runningBalance = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")))
                                            + runningBalance;
                                    int pricePaid = AppUtils.getInt(cursor, "price_paid");
                                    int priceRemaining = AppUtils.getInt(cursor, "price_reaming");
                                    String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                                    String recordDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                                    Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                                    int pieceCount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));
                                    cursor.getString(cursor.getColumnIndexOrThrow("status"));
                                    cursor.getString(cursor.getColumnIndexOrThrow("image"));
                                    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                                    int currencyTypeId = AppUtils.getInt(cursor, "currency_type");
                                    String lastTotalBalance = cursor.getString(cursor.getColumnIndexOrThrow("total_balance"));
                                    records.add(new AccountRecord2(recordId, recordTypeId, recordAccountId, transactionDateId,
                                            currentBalance, runningBalance, pricePaid, priceRemaining, details, recordDate,
                                            pieceCount, createdAt, currencyTypeId, lastTotalBalance));
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        accountList2 = records;
                        // A new adapter is set only when rows match. On no match the list is
                        // hidden and the empty message shown.
                        if (records.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            getIntent().getIntExtra("totalBalence", 0);
                            accountAdapter = new AccountListAdapter(Dailay_acount.this, accountList2);
                            recyclerView.setAdapter(accountAdapter);
                            accountAdapter.listener = Dailay_acount.this;
                            emptyMessageText.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyMessageText.setVisibility(View.VISIBLE);
                        }
                        // Totals are summed here instead of by loadAccountSummary because they
                        // must also match the type. statusFilter "9" and "10" are not applied in
                        // this path.
                        String startDate = firstDateText.getText().toString().trim();
                        String endDate = endDateView.getText().toString().trim();
                        int summaryCurrency = currencyType2;
                        totalBalance = 0.0;
                        totalPieces = 0;
                        totalCredit = 0.0;
                        totalDebit = 0.0;
                        DebtDatabaseHelper debtDatabaseHelper = new DebtDatabaseHelper(Dailay_acount.this);
                        SQLiteDatabase maxIdDatabase = debtDatabaseHelper.getReadableDatabase();
                        Cursor rawQuery = maxIdDatabase.rawQuery("SELECT Max (id) from acount_details", null);
                        // currentCount is refreshed just as in loadAccountSummary.
                        currentCount = (rawQuery.moveToFirst() ? rawQuery.getInt(0) : 0);
                        rawQuery.close();
                        String totalsQuery = "select * from acount_details where date >=? and date <=?";
                        Cursor totalsCursor = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase()
                                .rawQuery(totalsQuery, new String[]{startDate, endDate});
                        if (totalsCursor.moveToFirst()) {
                            do {
                                boolean active = AppUtils.columnEquals(totalsCursor, "status", "1");
                                double parseDouble;
                                // continue inside this do-while jumps to the while test, so
                                // moveToNext still runs and a skipped row does not stall the loop.
                                if (typeId == 0) {
                                    if (!active || AppUtils.getInt(totalsCursor, "currency_type") != summaryCurrency) {
                                        continue;
                                    }
                                    parseDouble = Double.parseDouble(totalsCursor.getString(totalsCursor.getColumnIndexOrThrow("balence")));
                                    int pieces = AppUtils.getInt(totalsCursor, "count_pieces");
                                    totalBalance += parseDouble;
                                    totalPieces += pieces;
                                    // A negative balance is added to totalDebit as a positive
                                    // amount and skips the credit line; only non-negative balances
                                    // reach totalCredit below.
                                    if (String.valueOf(parseDouble).contains("-")) {
                                        totalDebit += -parseDouble;
                                        continue;
                                    }
                                } else {
                                    if (!active || AppUtils.getInt(totalsCursor, "idTypeAcount") != typeId) {
                                        continue;
                                    }
                                    if (AppUtils.getInt(totalsCursor, "currency_type") != summaryCurrency) {
                                        continue;
                                    }
                                    parseDouble = Double.parseDouble(totalsCursor.getString(totalsCursor.getColumnIndexOrThrow("balence")));
                                    int pieces = AppUtils.getInt(totalsCursor, "count_pieces");
                                    totalBalance += parseDouble;
                                    totalPieces += pieces;
                                    if (String.valueOf(parseDouble).contains("-")) {
                                        totalDebit += -parseDouble;
                                        continue;
                                    }
                                }
                                totalCredit += parseDouble;
                            } while (totalsCursor.moveToNext());
                        }
                        totalsCursor.close();
                        balanceNotForHimeText.setText(numberFormat.format(totalCredit) + "".replace("-", ""));
                        balanceForHimeText.setText(numberFormat.format(totalDebit) + "".replace("-", ""));
                        // Same three-way label as loadAccountSummary, but with the primary and
                        // secondary labels and stored in balanceSummary. balanceLabel, and with it
                        // the PDF header, keeps its earlier value.
                        if (String.valueOf(totalBalance).contains("-")) {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.getPrimaryLabel() + "  " + numberFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                            balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.Red));
                        } else if (String.valueOf(totalBalance).contains("-") || totalBalance == 0.0d) {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + numberFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                        } else {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.getSecondaryLabel() + "  " + numberFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                            balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.colorgreen));
                        }
                    }
                    // The chosen type and its entry text become the screen's filter state.
                    // accountName2 also names the next PDF file.
                    accountTypeId2 = typeId;
                    accountNameText.setText(filterSpinner.getSelectedItem().toString() + "");
                    accountName2 = filterSpinner.getSelectedItem().toString() + "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // Reached only when the 550 check did not return. Example: license level 1 with a highest
        // acount_details id of 101 turns the "idVoice" flag off, which locks the dialogs guarded
        // by it.
        if (sessionManager.getLicenseLevel() != accountLimit && currentCount > scrollEnabled) {
            SharedPreferences voicePrefs = getSharedPreferences("maxValueVoice", 0);
            SharedPreferences.Editor voiceEditor = voicePrefs.edit();
            voiceEditor.putBoolean("idVoice", false);
            voiceEditor.apply();
        }
        // The extras are read again to choose the dialog that opens at start: "1", "3" and "4" go
        // through showLimitDialog with that code as the layout, and "2" opens the two-account
        // dialog. A start without extras logs out.
        if (getIntent().getExtras() != null) {
            try {
                dateStart = getIntent().getStringExtra("dateStart");
                statusFilter = getIntent().getStringExtra("checkActivity");
                if (dateStart.length() > 0) {
                    if (statusFilter.equals("1") || statusFilter.equals("3") || statusFilter.equals("4")) {
                        showLimitDialog(statusFilter);
                    } else if (statusFilter.equals("2")) {
                        showTransactionDialog(0, 0);
                    }
                }

            } catch (Exception th) {
                th.toString();
            }
        } else {
            logOut();
        }

        try {
            // VersionListener receives the version_app/versions node, and keepSynced keeps that
            // node available offline.
            versionRef = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
            versionRef.keepSynced(true);
            versionRef.addValueEventListener(new VersionListener(this));
        } catch (Exception e) {
            e.toString();
        }

        // sessions outside the allowed time window are signed out
        if (System.currentTimeMillis() / 1000L <= 1684414129L) {

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();

            return;
        }

        // userPrefs is read for the stored phone after the time checks; a missing phone sends the
        // user to logInApp.
        SharedPreferences userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // A second fixed threshold in seconds. At or past it, the update message is shown and the
        // session is signed out before returning.
        if (System.currentTimeMillis() / 1000L >= 1847570259L) {
            Toast.makeText(this, getResources().getString(R.string.update_app), Toast.LENGTH_SHORT).show();

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
            return;
        }
        // When dayTracker reports due, the current time in seconds is saved for it.
        if (dayTracker.isDue()) {
            SharedPreferences adTimePrefs = getSharedPreferences("maxdays", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = adTimePrefs.edit();
            editor.putLong("days1", System.currentTimeMillis() / 1000L);
            editor.apply();
        }
        // This check and the license check below finish the screen but do not return, so the
        // button listeners are still set on the closing activity.
        if (userPrefs.getString("phone", null) == null) {
            Intent intent = new Intent(this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // A license level of 0 or below clears the user info and signs out without opening
        // logInApp.
        if (sessionManager.getLicenseLevel() <= 0) {
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            finishAffinity();
        }
        // The flag is read once here, so the add button keeps the branch chosen at creation.
        // checkVoiceLimit reads the flag again each time it runs.
        final boolean voiceEnabled = getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false);
        // Share uses mode 2. The generate button uses mode 1, which opens the finished file; print
        // mode 3 is not set by either button here.
        sharePdfButton.setOnClickListener(v -> {

            exportPdf(2);
        });
        generatePdfButton.setOnClickListener(v -> {

            exportPdf(1);
        });

        addButton.setOnClickListener(v -> {

            if (voiceEnabled) {
                Dailay_acount.checkVoiceLimit(Dailay_acount.this);
            } else {
                new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE).setContentText(emptyMessage).setConfirmText(confirmText).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        Dailay_acount.openUpgrade(Dailay_acount.this);
                    }
                }).setCancelButton(cancelText, new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
            }
        });
        // The empty-state area works as a second add button that skips the creation-time flag
        // branch.
        emptyStateLayout.setOnClickListener(v -> {
            Dailay_acount.checkVoiceLimit(Dailay_acount.this);
        });
    }


    @Override
    public final void onStart() {
        super.onStart();
        startActivity(new Intent(this, SecondApp.class));
    }

    /**
     * Builds and shows the add/edit dialog. Mode 1 fills it from accountList2 at position.
     * type2Code picks the layout and the button labels, and it is stored in refreshKey before any
     * early return.
     */
    public final void showTransactionDialog(int mode, int position, String type2Code) {
        refreshKey = type2Code;

        // The "idVoice" flag gates the whole dialog. With it off, only the upgrade warning appears
        // and nothing else is built.
        SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

        SharedPreferences choicePrefs = getSharedPreferences("demoTest", MODE_PRIVATE);
        String userChoice = choicePrefs.getString("demotTestApp", "true");

        if (!premiumFeatures) {
            new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(dialogMessage)
                    .setConfirmText(" " + getResources().getString(R.string.subS))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();

                            // open the upgrade page
                            Dailay_acount.openUpgrade(Dailay_acount.this);
                        }
                    })
                    .setCancelButton(" " + getResources().getString(R.string.cancel) + " ", new DismissAlertTwoListener())
                    .show();
            return;
        }
        // A new Dialog is built on every call and stored in addDialog, so showAddAccountDialog and
        // the save handlers close the most recent one.
        addDialog = new Dialog(Dailay_acount.this);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.setCancelable(true);

        // the layout depends on the transaction type
        switch (type2Code){
            // Code "1" and any unknown code share the default layout. "3" and "4" have their own
            // layouts, whose button texts are left as those layouts set them.
            case "1" :
            default : addDialog.setContentView(R.layout.add_new_transaction_dailay); break;
            case "3" : addDialog.setContentView(R.layout.dialog_sanads_qapth); break;
            case "4"  : addDialog.setContentView(R.layout.dialog_sand_sarfe);
                break;
        }

        EditText PticeNumberV = addDialog.findViewById(R.id.amount_acount_det);
        PticeNumberV.setFilters(new InputFilter[]{new AmountInputFilter()});
        PticeNumberV.requestFocus();

        // force the keyboard to pop up
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The cancel button and
        // the dismiss listener toggle it through showKeyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        TextView AkaountNameV = addDialog.findViewById(R.id.fullName_acount_det);
        TextView adeedCount= addDialog.findViewById(R.id.add_count_pices);
        TextView mindCount= addDialog.findViewById(R.id.min_count_pices);
        TextView Edite_detailes_acoun=addDialog.findViewById(R.id.edite_detailes_acountes);
        LinearLayout delete_detelies_acount= addDialog.findViewById(R.id.delete_detealies_acountes);
        TextView title_dailog = addDialog.findViewById(R.id.title_dialog_detailes);

        TextView addToAcountType=addDialog.findViewById(R.id.addd_main_type_acount);
        TextView addToAcountType_two=addDialog.findViewById(R.id.add_sub_type_second_spiner);

        TextView calcuNumber = addDialog.findViewById(R.id.calculate_numbers);
        TextView button_two_Spen= addDialog.findViewById(R.id.text_view_second_spiner);

        EditText count_priec = addDialog.findViewById(R.id.count_pice_acount_det);
        AutoCompleteTextView Dicrptionboon = addDialog.findViewById(R.id.detailies_acount_det);
        TextView search_customs = addDialog.findViewById(R.id.auto_search_puplice_acaountes);

        EditText Date_trnsion = addDialog.findViewById(R.id.date_acount_det);
        TextView open_Calendare_for_me  = addDialog.findViewById(R.id.open_calender_dailay);

        Button for_hime_btn = addDialog.findViewById(R.id.for_hime_acount_det);
        Button not_for_hime_bt = (Button)addDialog. findViewById(R.id.not_form_hime);
        Button cancel_dialog_dyn=addDialog.findViewById(R.id.cancel_add);

        Spinner curancy_spiner_dyn = addDialog.findViewById(R.id.spiner_cureny_dyn);
        LinearLayout item_show_two_spiner = addDialog.findViewById(R.id.item_acountes_dialog);
        LinearLayout accont_name_show_two_spiner = addDialog.findViewById(R.id.linear_name_acount);


        LinearLayout first_accont_name_main = addDialog.findViewById(R.id.publice_acount_dailay);
        LinearLayout second_accont_name_main = addDialog.findViewById(R.id.linear_second_dailay);
        LinearLayout tipaSanodq_Dialog = addDialog.findViewById(R.id.sandooqe_dailay);
        TextView text_togel_sandok = (TextView)addDialog. findViewById(R.id.type_sandooqe_dailay);
        TextView  show_all_item_setting= (TextView)addDialog. findViewById(R.id.display_setting_dialgo);
        CheckBox check_box_with_sandooq = addDialog.findViewById(R.id.check_box_fund);

        CheckBox check_box_plural_currency = addDialog.findViewById(R.id.check_box_display_dialog);

        LinearLayout   linear_setting_dialog=  (LinearLayout)addDialog. findViewById(R.id.setting_dialgo);

        // The keep-open preference, "1" when on, decides whether a successful save leaves this
        // dialog open for the next entry.
        check_box_plural_currency.setChecked((currencyLabels.getKeepDialogOpen()).equals("1"));

        // With the fund preference "true", entries start with totalBlolce "00" and the fund
        // selector is shown. Otherwise they start with "0" and the selector is hidden.
        if ((currencyLabels.getFundEnabled()).equals("true")) {
            check_box_with_sandooq.setChecked(true);
            totalBlolce="00";
            tipaSanodq_Dialog.setVisibility(View.VISIBLE);
        } else {
            totalBlolce = "0";
            check_box_with_sandooq.setChecked(false);
            tipaSanodq_Dialog.setVisibility(View.GONE);
        }

        // record limit of the current plan
        if ((sessionManager.getPlan() != AccountLimit)&&(recordCount > numAcountRecord)) {
            // hide the input buttons
            for_hime_btn.setVisibility(View.GONE);
            not_for_hime_bt.setVisibility(View.GONE);
            cancel_dialog_dyn.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // show the limit message
            emptyMessageText.setVisibility(View.VISIBLE);
            emptyMessageText.setText(emptyMessage);
            emptyMessageText.setTextColor(ContextCompat.getColor(Dailay_acount.this,R.color.Red));


            // Returning here leaves the dialog built but never shown, and the list hidden behind
            // the limit message.
            return;

        }

        // The settings link toggles the panel that holds the two preference check boxes.
        show_all_item_setting.setOnClickListener(new ToggleVisibilityListener(linear_setting_dialog));
        check_box_with_sandooq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fund preference is saved immediately, so it also applies to later dialogs
                // and to the check at the top of the next call.
                if (check_box_with_sandooq.isChecked()) {

                    currencyLabels.setFundEnabled("true");
                    totalBlolce="00";
                    tipaSanodq_Dialog.setVisibility(View.VISIBLE);
                    Toast.makeText(Dailay_acount.this, ""+getResources().getString(R.string.acive_fund) , Toast.LENGTH_SHORT).show();

                } else {

                    currencyLabels.setFundEnabled("false");
                    totalBlolce="0";
                    tipaSanodq_Dialog.setVisibility(View.GONE);
                    Toast.makeText(Dailay_acount.this, ""+getResources().getString(R.string.no_active_fund), Toast.LENGTH_SHORT).show();

                }
            }
        });
        check_box_plural_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keep-open choice is saved at once and read by each successful save.
                if (check_box_plural_currency.isChecked()) {
                    currencyLabels.setKeepDialogOpen("1");
                    Toast.makeText(Dailay_acount.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();

                } else {
                    currencyLabels.setKeepDialogOpen("0");
                    Toast.makeText(Dailay_acount.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();

                }
            }
        });


        // currency of the last used account, used when adding a new transaction
        int acountCurencId = 1;
        // The client id stored by showAddAccountDialog after its last insert preselects that
        // client. Its id, type, piece price and currency then feed the save handlers and the
        // currency choice. Those activity fields keep their values from the previous dialog when
        // nothing is found.
        String isLastRefresh = getSharedPreferences("lastRefreshSecondAcounte", MODE_PRIVATE)
                .getString("lastRefreshDalayMSecondAcount", "");
        if (isLastRefresh != ""){
            try {
                String query = "select * from  acountClient  WHERE status='1' And id=?  ";
                DebtDatabaseHelper debtDatabaseHelper= new DebtDatabaseHelper(Dailay_acount.this);
                SQLiteDatabase   database2 = debtDatabaseHelper.getReadableDatabase();
                Cursor cursor = database2.rawQuery(query, new String[]{isLastRefresh});
                if(cursor.moveToFirst()){

                    do {


                        String acounType = cursor.getString(cursor.getColumnIndexOrThrow("acount_name"));
                        search_customs.setText(acounType);
                        // noidAcount must end up above 0, or both save buttons refuse to save.
                        noidAcount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        idAcountTyp = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount")));
                        // Transaction_Piece_Price drives the count watcher, where the amount is
                        // the piece count times the piece price.
                        Transaction_Piece_Price = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                        acountCurencId = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("currency_type")));

                    }while (cursor.moveToNext());

                }

                cursor.close();

            }catch (Exception e){
                Toast.makeText(Dailay_acount.this, ""+e, Toast.LENGTH_SHORT).show();
            }

        }

        // Layouts "3" and "4" keep their own button texts. The other layouts take the two button
        // labels from preferences.
        if (((type2Code.equals("4"))||((type2Code.equals("3"))))){


        }else {

            for_hime_btn.setText(currencyLabels.getForHimLabel() + " ");
            not_for_hime_bt.setText(currencyLabels.getNotForHimLabel() + " ");
        }


        // The piece-count row is shown only for clients of type 2, the type that gets a unit price
        // in the add-client dialog.
        if(idAcountTyp == 2) {

            item_show_two_spiner.setVisibility(View.VISIBLE);


        }else {
            item_show_two_spiner.setVisibility(View.GONE);
        }

        // Re-applies the fund preference after the listeners are set, hiding the selector while it
        // is off.
        if ((currencyLabels.getFundEnabled()).equals("true")) {
            totalBlolce="00";
        } else {
            totalBlolce = "0";
            tipaSanodq_Dialog.setVisibility(View.GONE);
        }

        try {

            // Every stored details text, including those of deleted rows, becomes an autocomplete
            // suggestion. The array is sized from the cursor count so that each row fills one
            // slot.
            ArrayList<String> arrayListACounteName = new ArrayList<>();

            DebtDatabaseHelper debtDatabaseHelper= new DebtDatabaseHelper(Dailay_acount.this);
            SQLiteDatabase database2 = debtDatabaseHelper.getReadableDatabase();
            String query = "SELECT details FROM acount_details";
            Cursor cursor = database2.rawQuery(query, null);
            String[] from = new String[cursor.getCount()];
            if (cursor.moveToFirst()){
                int i=0;
                do {
                    from[i] = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    i++;
                }while (cursor.moveToNext());
            }

            cursor.close();


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Dailay_acount.this,
                    android.R.layout.simple_dropdown_item_1line,
                    from);

            Dicrptionboon.setAdapter(adapter);

        }catch (Exception ex){

        }

        // Opens an empty add-client dialog. A successful save there closes this dialog and reopens
        // it with refreshKey.
        addToAcountType_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddAccountDialog("","");
            }
        });

        // Rebuilds accountList from the active clients each time the dialog opens.
        accountList = new ArrayList<>();
        Cursor cursor2 = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase()
                .rawQuery("SELECT * FROM acountClient where status='1' ", null);

        if (cursor2.moveToFirst()) {
            do {
                int idAcount = AppUtils.getIntColumn(cursor2, "id");
                int idTypeAcount = AppUtils.getIntColumn(cursor2, "idTypeAcount");

                String acountName = cursor2.getString(cursor2.getColumnIndexOrThrow("acount_name"));

                accountList.add(new AccountRecord(idAcount, idTypeAcount, acountName));

            } while (cursor2.moveToNext());
        }
        cursor2.close();

        // SearchableSpinnerClickListener is given the client text view and the piece-count row of
        // this dialog.
        search_customs.setOnClickListener(new SearchableSpinnerClickListener(Dailay_acount.this, search_customs, item_show_two_spiner));

        // The calculator opener is given the amount field as its target.
        calcuNumber.setOnClickListener(new CalculatorDialogOpener(Dailay_acount.this, PticeNumberV));


        // The + and − controls change the piece count, and the watcher below then rewrites the
        // amount.
        adeedCount.setOnClickListener(new IncrementClickListener(count_priec));
        mindCount.setOnClickListener(new DecrementClickListener(count_priec));
        // the amount follows the piece count times the piece price
        count_priec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 3 pieces at a piece price of 250 set the amount to "750", and a count
                // of 0 sets "0". An empty count leaves the amount as typed.
                if (AppUtils.textLength(count_priec) > 0) {
                    int quantity = Integer.parseInt(count_priec.getText().toString());
                    String resalita = "0";

                    if (quantity > 0) {
                        resalita = AppUtils.toText((quantity * Transaction_Piece_Price), "");
                    }
                    PticeNumberV.setText(resalita);


                }
            }
        });

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String mo = (month + 1) <= 9 ? "0" + (month + 1) : "" + (month + 1);
        String dayy = day <= 9 ? "0" + day : day + "";

        // The entry date starts as today in zero-padded yyyy-MM-dd.
        Date_trnsion.setText(AppUtils.concat(year, "-", mo, "-", dayy));


        // The calendar icon opens a picker that starts at today and writes the chosen date in the
        // same padded format.
        open_Calendare_for_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current date, month and year
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month, month and year value in the edit text
                                String months = (monthOfYear + 1) <= 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                                String day = dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth + "";
                                Date_trnsion.setText( AppUtils.concat(year,
                                        "-", months, "-", day));

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The date field itself opens the same picker, so tapping either the field or the icon
        // changes the date.
        Date_trnsion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current date, month and year
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month, month and year value in the edit text
                                String months = (monthOfYear + 1) <= 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                                String day = dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth + "";
                                Date_trnsion.setText(AppUtils.concat(year,
                                        "-", months, "-", day));

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // The name shown is accountName, which the two-account dialog also overwrites with its
        // first spinner's choice.
        AkaountNameV.setText(""+accountName);

        if (mode== 1){
            // edit mode: fill the fields from the selected transaction

            count_priec.setText(""+accountList2.get(position).countPieces);
            // Only the magnitude is shown, because the button pressed on save adds the sign back.
            PticeNumberV.setText(""+ String.valueOf(new BigDecimal(""+accountList2.get(position).balance)).replace("-",""));
            Dicrptionboon.setText(""+accountList2.get(position).details);
            Date_trnsion.setText(""+accountList2.get(position).date);
            currency_type = accountList2.get(position).currencyType;

            // The stored total_balance decides the booking shown. "00" shows the fund text, and
            // any other value shows another account and resets totalBlolce to "0".
            totalBlolce = String.valueOf(accountList2.get(position).totalBalance);


            if(!((totalBlolce.equals("0")))){

                if (totalBlolce.equals("00")) {
                    text_togel_sandok.setText(getResources().getString(R.string.sandoq));
                    totalBlolce = "00";
                }
                else
                {

                    text_togel_sandok.setText(getResources().getString(R.string.another_acaounte));
                    totalBlolce = "0";
                }
            }
            else
            {

                text_togel_sandok.setText(getResources().getString(R.string.another_acaounte));
                totalBlolce = "0";
            }

            title_dailog.setText(getResources().getString(R.string.edit_process));
            delete_detelies_acount.setVisibility(View.VISIBLE);
            Edite_detailes_acoun.setVisibility(View.VISIBLE);


            // The client rows are hidden while editing, because an edited entry keeps its stored
            // client and type.
            accont_name_show_two_spiner.setVisibility(View.GONE);
            second_accont_name_main.setVisibility(View.GONE);


        }else {

            // For a new entry every field is made clickable at once. In edit mode
            // EnableFieldsListener and the title listener do this when asked.
            PticeNumberV.setClickable(true);

            count_priec.setClickable(true);
            Dicrptionboon.setClickable(true);
            Date_trnsion.setClickable(true);
            mindCount.setClickable(true);
            adeedCount.setClickable(true);
        }

        // currencies is cleared and refilled. Because currencyAdapter wraps the same list, the
        // dialog spinner below shows the refilled list. An edit preselects the entry's currency; a
        // new entry preselects the last-used client's currency, or 1 when no client was found.
        currencies.clear();
        try {
            String query = "select * from curency";
            SQLiteDatabase sqLiteDatabase = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();
            Cursor cursor1 = sqLiteDatabase.rawQuery(query, null);

            if (cursor1.moveToFirst()) {
                do {
                    String status = cursor1.getString(cursor1.getColumnIndexOrThrow("status"));

                    if (status.equals("1")) {
                        String cuN = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                        int selectedCurrencyId = cursor1.getInt(cursor1.getColumnIndexOrThrow("id"));


                        currencies.add(new CurrencyItem(selectedCurrencyId,cuN));

                        if (mode == 1) {
                            if (selectedCurrencyId == currency_type) {
                                selectedCurrencyName = cuN;
                                currencyPosition = currencies.size() - 1;

                                currencyLabel.setText(selectedCurrencyName);

                            }
                        } else { // new transaction: the last used account's currency
                            if (selectedCurrencyId == acountCurencId) {
                                selectedCurrencyName = cuN;
                                currencyPosition = currencies.size() - 1;

                                currencyLabel.setText(selectedCurrencyName);

                            }
                        }
                    }

                } while (cursor1.moveToNext());
            }

            cursor1.close();
        } catch (Exception ex) {
            Toast.makeText(Dailay_acount.this, "item  " + ex, Toast.LENGTH_SHORT).show();
        }


        curancy_spiner_dyn.setAdapter(currencyAdapter);
        curancy_spiner_dyn.setSelection(currencyPosition);

        // currency_type is set only from this spinner, so the saved currency is whatever the
        // spinner shows at save time.
        curancy_spiner_dyn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // update the currency type from the selected item
                currency_type = currencies.get(curancy_spiner_dyn.getSelectedItemPosition()).id;
                currencyPosition = curancy_spiner_dyn.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The delete and edit controls receive position, which indexes accountList2 and is
        // meaningful only in edit mode.
        delete_detelies_acount.setOnClickListener(new DeleteAccountClickListener(Dailay_acount.this,position));

        Edite_detailes_acoun.setOnClickListener(new EnableFieldsListener(
                PticeNumberV,
                count_priec,
                Dicrptionboon,
                Date_trnsion,
                mindCount,
                adeedCount
        ));

        title_dailog.setOnClickListener(new SetFieldsClickableListener(
                mode, PticeNumberV, count_priec, Dicrptionboon, Date_trnsion, mindCount, adeedCount
        ));


        // Saves the amount as a negative balance. Mode 0 inserts a row for noidAcount with its
        // type and piece price. Mode 1 rewrites the selected row, keeping its type and client and
        // setting price_piece to "0". After an insert the row is also pushed to Firebase and
        // syncClientId runs.
        for_hime_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1) Check premium flag in "maxValueVoice" prefs:
                SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
                boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

                // The flag is read again on each tap, so a flag turned off while the dialog is
                // open blocks the save.
                if (!premiumFeatures) {
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(dialogMessage)
                            .setConfirmText(confirmText)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Dailay_acount.openUpgrade(Dailay_acount.this);
                                }
                            })
                            .setCancelButton(cancelText, new AlertCloseListener())
                            .show();
                    return;
                }

                // With no client chosen, a highest active client id above 1 puts an error on the
                // client field, and otherwise the user is offered to add a client. Example: active
                // ids up to 7 show the error.
                if (noidAcount <= 0) {
                    // 1) highest id in the clients table
                    DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(Dailay_acount.this);
                    SQLiteDatabase db = dbHelper.getReadableDatabase();

                    String sql = "SELECT Max (id) from  acountClient  WHERE status='1'";
                    Cursor cursor = db.rawQuery(sql, null);

                    int maxClientId = 0;
                    if (cursor.moveToFirst()) {
                        maxClientId = cursor.getInt(0);
                    }
                    cursor.close();

                    // 2) check whether there is more than one client
                    if (maxClientId > 1) {
                        // more than one client: the user has to choose one
                        String mesError = Dailay_acount.this.getResources()
                                .getString(R.string.choose_acounte);
                        search_customs.setError(mesError);
                    } else {
                        // no usable client: offer to add an account
                        new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(Dailay_acount.this.getResources()
                                        .getString(R.string.no_dat_acaounte))
                                .setConfirmText(Dailay_acount.this.getResources()
                                        .getString(R.string.yes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        showAddAccountDialog("", "");
                                    }
                                })
                                .setCancelButton(cancelText, new AlertDismissListener())
                                .show();
                    }
                    return;
                }

                String countTextValue = null;
                // An empty amount or a lone "." is rejected with an error on the amount field.
                if ((AppUtils.textLength(PticeNumberV) > 0) && !(AppUtils.textEquals(PticeNumberV, "."))) {

                    countTextValue = PticeNumberV.getText().toString();

                    int count = Integer.parseInt(count_priec.getText().toString());
                    String Date = Date_trnsion.getText().toString();

                    // Edit keeps the selected row's type and client. A new entry takes the
                    // last-used client's type, id and piece price.
                    if (mode == 1) {
                        datepieces.put("idTypeAcount", accountList2.get(position).typeId);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", accountList2.get(position).accountId);
                        datepieces.put("idTransactionDAte", "0");
                        // The leading minus is the only difference from the other button's row.
                        // 250 is saved as "-250", which loadAccountSummary counts as debit.
                        datepieces.put("balence", "-" + countTextValue);
                        datepieces.put("total_balance", "" + totalBlolce);
                        datepieces.put("price_paid", "0");
                        datepieces.put("price_reaming", "0");
                        datepieces.put("details", Dicrptionboon.getText().toString());
                        datepieces.put("date", Date);
                        datepieces.put("price_piece", "0");
                        datepieces.put("count_pieces", "" + count);
                        datepieces.put("status", "1");
                        datepieces.put("image", "");
                    } else {
                        datepieces.put("idTypeAcount", idAcountTyp);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", noidAcount);
                        datepieces.put("idTransactionDAte", 0);
                        datepieces.put("balence", "-" + countTextValue);
                        datepieces.put("total_balance", "" + totalBlolce);
                        datepieces.put("price_paid", "0");
                        datepieces.put("price_reaming", "0");
                        datepieces.put("details", Dicrptionboon.getText().toString());
                        datepieces.put("date", Date);
                        datepieces.put("price_piece", "" + Transaction_Piece_Price);
                        datepieces.put("count_pieces", "" + count);
                        datepieces.put("status", "1");
                        datepieces.put("image", "");
                    }

                    int failMessage;
                    // Only mode 0 inserts; every other mode updates the entry at position in
                    // accountList2.
                    if (mode == 0) {
                        // insert mode
                        int id = (int) transactionsDb.insertRecord("acount_details", datepieces);
                        // insertRecord reports failure as -1, which is what this test checks.
                        if (id != -1) {
                            setResult(RESULT_OK);

                            accountAdapter.notifyDataSetChanged();
                            PticeNumberV.setText("");
                            Dicrptionboon.setText("");
                            PticeNumberV.requestFocus();
                            Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.add_success), Toast.LENGTH_LONG).show();

                            // reloadAccounts replaces accountList2 and the adapter and also
                            // refreshes the totals.
                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            syncClientId();
                            // Only this button pushes new rows to acount_details/<uid>; the other
                            // button's inserts stay in the local database.
                            acountDetailsRef.push().setValue(datepieces).addOnSuccessListener(new PushSuccessListener())
                                    .addOnFailureListener(new PushFailureListener());
                            // With keep-open "0" the dialog closes. Otherwise it stays up for the
                            // next entry, with the amount and details already cleared.
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_add_success;
                    } else {
                        if (transactionsDb.updateRecord(accountList2.get(position).id, "acount_details", datepieces)) {
                            setResult(RESULT_OK);
                            Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_edit;
                    }
                    // On failure the message is shown and the activity is recreated from its
                    // original intent, which runs onCreate's auto-open logic again.
                    Toast.makeText(Dailay_acount.this, getResources().getString(failMessage), Toast.LENGTH_SHORT).show();
                    accountAdapter.notifyDataSetChanged();
                    finish();
                    startActivity(getIntent());

                } else {

                    PticeNumberV.setError("" + getResources().getString(R.string.add_amounte));
                }
            }


        });


        // Same flow as the other button, except that the amount is stored positive, so
        // loadAccountSummary counts it as credit, and inserts are not pushed to Firebase.
        not_for_hime_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1) Check premium flag in "maxValueVoice" prefs:
                SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
                boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

                if (!premiumFeatures) {
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(dialogMessage)
                            .setConfirmText(confirmText)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Dailay_acount.openUpgrade(Dailay_acount.this);
                                }
                            })
                            .setCancelButton(cancelText, new AlertHideListener())
                            .show();
                    return;
                }


                if (noidAcount <= 0) {
                    // 1) highest id in the clients table
                    DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(Dailay_acount.this);
                    SQLiteDatabase db = dbHelper.getReadableDatabase();

                    String sql = "SELECT Max (id) from  acountClient  WHERE status='1'";
                    Cursor cursor = db.rawQuery(sql, null);

                    int maxClientId = 0;
                    if (cursor.moveToFirst()) {
                        maxClientId = cursor.getInt(0);
                    }
                    cursor.close();

                    // 2) check whether there is more than one client
                    if (maxClientId > 1) {
                        // more than one client: the user has to choose one
                        String mesError = Dailay_acount.this.getResources()
                                .getString(R.string.choose_acounte);
                        search_customs.setError(mesError);
                    } else {
                        // no usable client: offer to add an account
                        new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(Dailay_acount.this.getResources()
                                        .getString(R.string.no_dat_acaounte))
                                .setConfirmText(Dailay_acount.this.getResources()
                                        .getString(R.string.yes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        showAddAccountDialog("", "");
                                    }
                                })
                                .setCancelButton(cancelText, new PromptCloseListener())
                                .show();
                    }
                    return;
                }


                // PticeNumberV holds the amount
                if (AppUtils.textLength(PticeNumberV) > 0 && !AppUtils.textEquals(PticeNumberV, ".")) {

                    String countTextValue = PticeNumberV.getText().toString();

                    int count = Integer.parseInt(count_priec.getText().toString());
                    String Date = Date_trnsion.getText().toString();

                    if (mode == 1) {
                        datepieces.put("idTypeAcount", accountList2.get(position).typeId);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", accountList2.get(position).accountId);
                        datepieces.put("idTransactionDAte", "0");
                        // No sign is added here: 250 is saved as "250".
                        datepieces.put("balence", "" + countTextValue);
                        datepieces.put("total_balance", "" + totalBlolce);
                        datepieces.put("price_paid", "0");
                        datepieces.put("price_reaming", "0");
                        datepieces.put("details", Dicrptionboon.getText().toString());
                        datepieces.put("date", Date);
                        datepieces.put("price_piece", "0");
                        datepieces.put("count_pieces", "" + count);
                        datepieces.put("status", "1");
                        datepieces.put("image", "");
                    } else {
                        datepieces.put("idTypeAcount", idAcountTyp);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", noidAcount);
                        datepieces.put("idTransactionDAte", "0");
                        datepieces.put("balence", "" + countTextValue);
                        datepieces.put("total_balance", "" + totalBlolce);
                        datepieces.put("price_paid", "0");
                        datepieces.put("price_reaming", "0");
                        datepieces.put("details", Dicrptionboon.getText().toString());
                        datepieces.put("date", Date);
                        datepieces.put("price_piece", "" + Transaction_Piece_Price);
                        datepieces.put("count_pieces", "" + count);
                        datepieces.put("status", "1");
                        datepieces.put("image", "");
                    }

                    int failMessage;
                    if (mode == 0) {
                        // insert mode
                        int id = (int) transactionsDb.insertRecord("acount_details", datepieces);
                        if (id != -1) {
                            setResult(RESULT_OK);
                            accountAdapter.notifyDataSetChanged();
                            PticeNumberV.setText("");
                            Dicrptionboon.setText("");
                            PticeNumberV.requestFocus();
                            Toast.makeText(Dailay_acount.this, getResources().getString(R.string.add_success), Toast.LENGTH_LONG).show();

                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            syncClientId();
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_add_success;
                    }else {
                        if(transactionsDb.updateRecord(accountList2.get(position).id , "acount_details" , datepieces)) {
                            setResult(RESULT_OK);
                            Toast.makeText(Dailay_acount.this, getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_edit;
                    }
                    Toast.makeText(Dailay_acount.this, getResources().getString(failMessage), Toast.LENGTH_SHORT).show();
                    accountAdapter.notifyDataSetChanged();
                    finish();
                    startActivity(getIntent());

                } else   {

                    PticeNumberV.setError(getResources().getString(R.string.add_amounte));}
            }


        });


        // Cancel toggles the keyboard and dismisses, and the dismiss listener then toggles it once
        // more.
        cancel_dialog_dyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dailay_acount.showKeyboard(Dailay_acount.this);
                addDialog.dismiss();

            }
        });

        // Runs however the dialog closes, including a save with keep-open "0".
        addDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Dailay_acount.showKeyboard(Dailay_acount.this);

            }
        });
        // choose between the fund and another account
        tipaSanodq_Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(Dailay_acount.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.sanskjldoq);

                RadioButton withPoxt = dialog.findViewById(R.id.with_sandoqe);
                RadioButton without = dialog.findViewById(R.id.another_acounte);

                // preselect the current choice from totalBlolce
                switch (totalBlolce) {
                    case "00":
                        // fund
                        withPoxt.setChecked(true);
                        totalBlolce = "00";
                        break;
                    case "0":
                    default:
                        // another account
                        without.setChecked(true);
                        totalBlolce = "0";
                        break;
                }

                // The two radio listeners receive the booking label and this chooser dialog.
                withPoxt.setOnClickListener(new SandoqTypeListener(Dailay_acount.this, text_togel_sandok, dialog));
                without.setOnClickListener(new AnotherTypeListener(Dailay_acount.this, text_togel_sandok, dialog));

                dialog.show();
            }
        });


        // The dialog is shown only after every listener is set, so no control is live before it is
        // wired.
        addDialog.show();


    }

    /**
     * Shows either the upgrade warning (flag off) or the add-client dialog prefilled with name and
     * phone; both paths meet at the single show() at the end. A saved client becomes the last-used
     * client, and the single-entry dialog reopens with refreshKey so the new client can be used at
     * once.
     */
    public final void showAddAccountDialog(String name, String phone) {
        Dialog dialog;
        SharedPreferences sp1 = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        Boolean valueVoice = sp1.getBoolean("idVoice", false);
        if (!valueVoice) {
            // Feature is locked: offer the subscription instead of the add dialog
            dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(dialogMessage)

                    .setConfirmText(" " + getResources().getString(R.string.subS))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            openUpgrade(Dailay_acount.this);

                        }
                    })
                    .setCancelButton(" " + getResources().getString(R.string.cancel) + " ", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });
        } else {
        addAccountDialog = new Dialog(Dailay_acount.this);

        addAccountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only its buttons close it. onActivityResult dismisses it itself
            // before building it again with a contact.
            addAccountDialog.setCancelable(false);
            addAccountDialog.setContentView(R.layout.add_new_acaounte_dialog);
        EditText nameEditText = addAccountDialog.findViewById(R.id.name_acounte_dialgo);
        EditText number_acounte_dialgo = addAccountDialog.findViewById(R.id.phone_acounte_dialgo);
        EditText date_acounte_dialog = addAccountDialog.findViewById(R.id.date_acounte_dialog);
        final    Spinner spiner_type_acount_puplice_dialog = addAccountDialog.findViewById(R.id.spiner_type_acount_puplice_dialog);
        final    Spinner spinerCurenyAcaounte = addAccountDialog.findViewById(R.id.spiner_cureny_acaounte_dialog);
        final MaterialButton pSave = addAccountDialog.findViewById(R.id.save_sp_acount_dialog);
        final MaterialButton pCanele = addAccountDialog.findViewById(R.id.canele_acounte_dialog);
        TextView display_phone_from_acaountes=addAccountDialog.findViewById(R.id.display_phone_from_acaountes);
        TextView display_name_from_contactte=addAccountDialog.findViewById(R.id.display_name_from_contactte);
        TextView  priceForUnit=addAccountDialog.findViewById(R.id.unit_price_acont_dialog);
        LinearLayout    priceForTypeLiniarLayout=addAccountDialog.findViewById(R.id.unit_price_linear_acaounte_dialgo);

        nameEditText.setText(name);
        number_acounte_dialgo.setText(phone);

        Calendar cal5 = Calendar.getInstance();

        int year = cal5.get(Calendar.YEAR);
        int month = cal5.get(Calendar.MONTH);
        int day = cal5.get(Calendar.DAY_OF_MONTH);
        // yyyy-MM-dd
        final String finalDate = year + "-" + (((month + 1) <= 9) ? "0" + (month + 1) : ((month + 1) + "")) + "-" + (((day) <= 9) ? "0" + (day) : (day + ""));
        date_acounte_dialog.setText(finalDate);

        // Both contact links go through pickContact, and the picked contact comes back through
        // onActivityResult, which builds this dialog again.
        display_phone_from_acaountes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    pickContact();

                } catch (Exception e) {

                    Toast.makeText(Dailay_acount.this, "" + e, Toast.LENGTH_SHORT).show();

                }

            }
        });
        display_name_from_contactte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        pickContact();

                    } catch (Exception e) {

                        Toast.makeText(Dailay_acount.this, "" + e, Toast.LENGTH_SHORT).show();

                    }

                }
            });

            date_acounte_dialog.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Calendar cal = Calendar.getInstance();

                    int mYear = cal.get(Calendar.YEAR);
                    int mMonth = cal.get(Calendar.MONTH);
                    int mDay = cal.get(Calendar.DAY_OF_MONTH);


                    // date picker dialog
                    datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    final String finalDate = year + "-" + (((monthOfYear + 1) <= 9) ? "0" + (monthOfYear + 1) : ((monthOfYear + 1) + "")) + "-" + (((dayOfMonth) <= 9) ? "0" + (dayOfMonth) : (dayOfMonth + ""));
                                    date_acounte_dialog.setText(finalDate);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });

            // Default type position: with preference "1" it is the type with id 6, with "2" the
            // one with id 7, and when neither is active position 2 stays. Example: active ids 6, 7
            // and 9 with preference "1" select position 0.
            final ArrayList<SectionItem> sectionItems = new ArrayList<>();
            SharedPreferences typeAcountes = getSharedPreferences("typeAcaountesApp", MODE_PRIVATE);
            String checkT = typeAcountes.getString("typeAcounteCheck", "1");
            int defSP = 2;
            try {
                // Get the database instance
                SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
                // Execute the SQL query to select all account types
                Cursor cursor = db.rawQuery("select * from typeAcount", null);

                // Check if the query was successful and the cursor has at least one row
                if (cursor.moveToFirst()) {
                    do {
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        if (status .equals("1")) {
                            String name2 = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                            int idStaus = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                            // && binds tighter than ||, so each preference value is paired only
                            // with its own id.
                            if(checkT.equals("1") && idStaus==6 ||checkT.equals("2") && idStaus==7){
                                defSP=sectionItems.size();
                            }
                            SectionItem sectionItem = new SectionItem(idStaus, name2);
                            sectionItems.add(sectionItem);
                        }

                    } while (cursor.moveToNext());
                }
                // Close the cursor
                cursor.close();

            } catch (Exception e) {

                e.toString();
            }
            ArrayAdapter<SectionItem> sectionAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, sectionItems);
            sectionAdapter.setDropDownViewResource(R.layout.spiner_style_c);
            spiner_type_acount_puplice_dialog.setAdapter(sectionAdapter);
            // The default position is applied only when the list has more than defSP entries.
            if(sectionItems.size()>defSP){
                spiner_type_acount_puplice_dialog.setSelection(defSP);
            }
            spiner_type_acount_puplice_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int selectedPosition = spiner_type_acount_puplice_dialog.getSelectedItemPosition();
                    int idType = sectionItems.get(selectedPosition).id;

                    // This writes the screen's type filter field, which buildReportRows and the
                    // PDF header also read. Choosing a type here therefore changes later exports
                    // until the filter spinner sets it again.
                    accountTypeId2 = idType ;
                    // Type 2 shows the unit price field; for other types it is hidden, but its
                    // text is still read on save.
                    if( accountTypeId2==2){
                        priceForTypeLiniarLayout.setVisibility(View.VISIBLE);
                    }else {
                        priceForTypeLiniarLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
              // The saved currency id chooses the default position. idCurency starts at 1, so
              // without a match the second currency is preselected whenever there are at least
              // two.
              int curencytype = currencyLabels.getCurrencyId();
              final ArrayList<CurrencyItem> items = new ArrayList<>();
              int idCurency = 1;
            try {
                // Get the database instance
                SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
                // Execute the SQL query to select all currencies
                Cursor cursor = db.rawQuery("select * from curency", null);

                // Check if the query was successful and the cursor has at least one row
                if (cursor.moveToFirst()) {
                    do {
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        if (status.equals("1")) {
                            if (curencytype == cursor.getInt(cursor.getColumnIndexOrThrow("id"))) {
                                idCurency = items.size();
                            }
                            CurrencyItem item = new CurrencyItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("name")));
                            items.add(item);
                        }

                    } while (cursor.moveToNext());
                }
                // Close the cursor
                cursor.close();

            } catch (Exception e) {
                Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
            }
            ArrayAdapter<CurrencyItem> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, items);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spiner_style_c);
              spinerCurenyAcaounte.setAdapter(spinnerArrayAdapter);
              if (items.size() > idCurency) {
                  spinerCurenyAcaounte.setSelection(idCurency);

              }


              spinerCurenyAcaounte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                      int selectedPosition = spinerCurenyAcaounte.getSelectedItemPosition();
                      int idType = items.get(selectedPosition).id;
                      // currencyType is set only by this callback. After a save it is compared
                      // with currencyType2 to decide whether the screen switches currency.
                      currencyType = idType;

                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {
                  }
              });

              pCanele.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      addAccountDialog.dismiss();
                  }
              });

              pSave.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The name is required. A type id of 0 or less puts the error on the
                      // spinner's selected view instead of saving.
                      if (AppUtils.textLength(nameEditText) <= 0) {
                          nameEditText.setError(getResources().getString(R.string.required));


                      } else {
                          // An empty unit price counts as zero
                          if(priceForUnit.getText().toString().length()<=0) {
                              priceForUnit.setText("0");
                          }
                          int priceForU = Integer.parseInt(priceForUnit.getText().toString());

                          if (sectionItems.get(spiner_type_acount_puplice_dialog.getSelectedItemPosition()).id <= 0) {

                              TextView errorT = (TextView) spiner_type_acount_puplice_dialog.getSelectedView();
                              errorT.setError("");
                              errorT.setTextColor(Color.RED);

                              errorT.setText(getResources().getString(R.string.shoose_type_acaounte));

                          } else {
                              HashMap<String, Object> values2 = new HashMap<>();
                              values2.put("idTypeAcount", sectionItems.get(spiner_type_acount_puplice_dialog.getSelectedItemPosition()).id);
                              values2.put("currency_type", currencyType);
                              values2.put("acount_name", nameEditText.getText().toString());
                              // total_balance comes from totalBalance2, "00" until the two-account
                              // dialog sets it to "0".
                              values2.put("total_balance", totalBalance2 + "");
                              values2.put("phone", number_acounte_dialgo.getText().toString() + "");
                              values2.put("status", "1");
                              values2.put("price_piece", priceForU);
                              values2.put("count_pieces", 0);
                              values2.put("typeUser", 0);
                              values2.put("coulmn1", extraValue1);
                              values2.put("coulmn2", "0");
                              values2.put("coulmn3", "0");

                              // counter receives the new row's id, or -1 when the insert fails.
                              counter= (int)  database.insertRecord("acountClient",values2);
                              if (counter != -1) {
                                  // record added successfully
                                  Toast.makeText(Dailay_acount.this, getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                                  setResult(RESULT_OK);
                                  addAccountDialog.dismiss();
                                  // The highest acountClient id is stored as the last-used client
                                  // and taken as the new row's id. showTransactionDialog reads it
                                  // back to preselect the client.
                                  SharedPreferences sharedPreferences32 = getSharedPreferences("lastRefreshSecondAcounte",MODE_PRIVATE);
                                  SharedPreferences.Editor myEdit2 = sharedPreferences32.edit();
                                  int last2=0;
                                  SQLiteDatabase db2 = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();
                                  Cursor cursor2 = db2.rawQuery("SELECT Max (id) from acountClient", null);
                                  if (cursor2.moveToFirst()) {
                                      last2 = cursor2.getInt(0);
                                  }
                                  cursor2.close();
                                  myEdit2.putString("lastRefreshDalayMSecondAcount", last2 + "");
                                  // commit writes synchronously, and the apply after it stores the
                                  // same value again.
                                  myEdit2.commit();
                                  myEdit2.apply();

                                  // The open add/edit dialog is closed because
                                  // showTransactionDialog is about to build a new one.
                                  if (addDialog.isShowing()) {

                                      addDialog.dismiss();
                                  }
                                  // A client in another currency switches the screen to that
                                  // currency and reloads, so its entries land in the shown list.
                                  if(currencyType!=currencyType2) {
                                      currencyType2 = currencyType;
                                      reloadAccounts(Dailay_acount.this);
                                  }
                                  // refreshKey holds the layout code of the dialog that led here,
                                  // so the same layout reopens.
                                  showTransactionDialog( 0, 0, refreshKey);

                              } else {
                                  // error in adding record
                                  Toast.makeText(Dailay_acount.this, counter + getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();

                              }

                          }
                      }

                  }
              });

              // Both branches leave their dialog in this variable for the single show() below.
              dialog = addAccountDialog;
          }
        dialog.show();
}

    /**
     * Two-account dialog: action 0 enters a new pair, action 1 edits the pair of the row at
     * position. The first spinner picks targetAccountId and the second picks accountId. fromType
     * and maxValue fix the signs, and their pair is stored as entry type 1–4 in idTransactionDAte:
     * (1,2) gives 1, (2,1) gives 2, (1,1) gives 3 and (2,2) gives 4. The chosen accounts and names
     * are activity fields reset at the top, so only the spinner callbacks set them.
     */
    public final void showTransactionDialog(int action, int position) {

        // With accountId reset to 0, a save becomes possible only after the second spinner reports
        // a choice.
        accountId = 0;
        targetAccountTypeId = 0;
        accountTypeId = 0;
        accountName = accountName2 + "";
        targetAccountName = "";
        int count = 0;
        int lastValue = 0;

        // Rows from this dialog are saved with total_balance "0", and clients added afterwards get
        // the same value.
        totalBalance2 = "0";

        SharedPreferences prefsActions = this.getSharedPreferences(
                PREF_MAX_VALUE_VOICE, Context.MODE_PRIVATE);
        boolean hasVoicePlan = prefsActions.getBoolean(KEY_ID_VOICE, false);
        if (!hasVoicePlan) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(dialogMessage)
                    .setConfirmText(confirmText)
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        Dailay_acount.openUpgrade(Dailay_acount.this);
                    })
                    .setCancelButton(cancelText, new DismissAlertThreeListener())
                    .show();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.qaeed_baseet);
            EditText amount = dialog.findViewById(R.id.amount_acount_det_P);

            amount.setFilters(new InputFilter[]{new AmountInputFilter()});
            amount.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


            AutoCompleteTextView detailies = dialog.findViewById(R.id.detailies_acount_det_P);
            EditText date = dialog.findViewById(R.id.date_acount_det_P);
            TextView calculate = dialog.findViewById(R.id.calculate_numbers_all_acaount);
            TextView date1 = dialog.findViewById(R.id.open_calender);
            LinearLayout delete = dialog.findViewById(R.id.delete_detealies_acountes_det_P);
            TextView type_acount_qaeed_first = dialog.findViewById(R.id.type_acaount_qaeed_first);
            TextView type_acount_qaeed_second = dialog.findViewById(R.id.type_acaount_qaeed_second);
            Button save = dialog.findViewById(R.id.not_form_hime_P);
            Button cansal = dialog.findViewById(R.id.cancel_add_det_P);

            Spinner type_acount_qaeed = dialog.findViewById(R.id.spiner_type_acount_qaeed);

            Spinner second_dailay_qaeed = dialog.findViewById(R.id.spiner_second_dailay_qaeed);
            Spinner cureny_dyn_qaeed_spn = dialog.findViewById(R.id.spiner_cureny_dyn_qaeed);

            // The highest detail id is read once when the dialog opens, and the save button
            // compares it with FREE_ACCOUNTS_LIMIT.
            Cursor cursorA = database.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
            int maxDetailId = cursorA.moveToFirst() ? cursorA.getInt(0) : 0;
            cursorA.close();
            ArrayList<AccountItem2> dataList = new ArrayList<>();
            ArrayList<AccountItem2> dataList2 = new ArrayList<>();

            RadioButton local_d_P = dialog.findViewById(R.id.local_d_P);
            RadioButton doloar_d_P = dialog.findViewById(R.id.doloar_d_P);
            RadioButton sudi_d_P = dialog.findViewById(R.id.sudi_d_P);

            // The first radio shows the saved local currency name.
            local_d_P.setText(currencyLabels.getLocalCurrencyName());

            try {
                DebtDatabaseHelper dbHelper2 = new DebtDatabaseHelper(Dailay_acount.this);

                SQLiteDatabase sqLiteDatabase2 = dbHelper2.getReadableDatabase();
                Cursor cursor2 = sqLiteDatabase2.rawQuery("select * from  acountClient ", null);
                if (cursor2.moveToFirst()) {
                    do {
                        String status = cursor2.getString(cursor2.getColumnIndexOrThrow("status"));

                        // Only active accounts are offered
                        if (status.equals("1")) {
                            String acount_name = cursor2.getString(cursor2.getColumnIndexOrThrow("acount_name"));

                            // Both spinner lists get the same active accounts in the same order,
                            // so a position means the same account in either list.
                            int id2 = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("id")));


                            int id = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("id")));

                            int idTypeAcount = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("idTypeAcount")));
                            String acount_name1 = cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("acount_name"));
                            double total_balance = Double.parseDouble(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("total_balance")));
                            String phone = cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("phone"));
                            int price_piece = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("price_piece")));
                            Integer count_pieces = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("count_pieces")));
                            String created_at = cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("created_at"));
                            Integer currancyType = Integer.parseInt(cursor2.getString(
                                    cursor2.getColumnIndexOrThrow("currency_type")));

                            dataList.add(new AccountItem2(id, idTypeAcount, acount_name1, total_balance, phone, price_piece, created_at));


                            dataList2.add(new AccountItem2(id2, idTypeAcount, acount_name, total_balance, phone, price_piece, created_at));

                            // When editing, the spinners are placed on the pair's accounts. For a
                            // negative row balance its own account goes to the first spinner and
                            // the other account to the second; a non-negative balance swaps them.
                            if (action == 1) {
                                double c = accountList2.get(position).balance;

                                if (c < 0) {
                                    if (accountList2.get(position).accountId == id) {

                                        lastValue = dataList.size() - 1;
                                    }
                                    if (accountList2.get(position).otherAccountId == id) {

                                        count = dataList2.size() - 1;
                                    }

                                } else {

                                    if (accountList2.get(position).otherAccountId == id) {

                                        lastValue = dataList.size() - 1;
                                    }
                                    if (accountList2.get(position).accountId == id) {

                                        count = dataList2.size() - 1;
                                    }
                                }
                            }


                        }

                    } while (cursor2.moveToNext());
                }
                cursor2.close();
                ArrayAdapter<AccountItem2> adapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, dataList);
                adapter.setDropDownViewResource(R.layout.spiner_style_c);
                type_acount_qaeed.setAdapter(adapter);
                // A new pair starts on the first account. An edit selects the position found
                // above, 0 when nothing matched.
                if (action == 0) {
                    type_acount_qaeed.setSelection(0);
                } else if (action == 1) {
                    if (lastValue >= 0) {

                        type_acount_qaeed.setSelection(lastValue);
                    }
                }

                type_acount_qaeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Remember the selected first account
                        int selectedNumber = dataList.get(type_acount_qaeed.getSelectedItemPosition()).id;
                        String type = dataList.get(type_acount_qaeed.getSelectedItemPosition()).name + "";
                        accountName = type;
                        targetAccountId = selectedNumber;
                        targetAccountTypeId = dataList.get(type_acount_qaeed.getSelectedItemPosition()).typeId;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


            } catch (Exception e) {
                e.toString();
            }


            try {
                ArrayAdapter<AccountItem2> adapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, dataList2);
                adapter.setDropDownViewResource(R.layout.spiner_style_c);
                second_dailay_qaeed.setAdapter(adapter);

                if (action == 1) {
                    if (count >= 0) {
                        second_dailay_qaeed.setSelection(count);
                    }
                }
                second_dailay_qaeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The second spinner supplies accountId, which must be above 0 to save,
                        // together with its type and targetAccountName.
                        int selectedNumber2 = dataList2.get(second_dailay_qaeed.getSelectedItemPosition()).id;
                        int amountType = dataList2.get(second_dailay_qaeed.getSelectedItemPosition()).typeId;
                        accountTypeId = amountType;
                        targetAccountName = dataList2.get(second_dailay_qaeed.getSelectedItemPosition()).name + "";
                        accountId = selectedNumber2;


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            } catch (Exception e) {

                e.toString();
            }
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String y;

            month = month + 1;

            if (month <= 9) {
                y = "0" + month;
            } else {
                y = month + "";
            }


            String x;
            if (day <= 9) {
                x = "0" + day;
            } else {
                x = day + "";

            }


            // The date starts as today in zero-padded yyyy-MM-dd, the format the range queries
            // compare as text.
            date.setText("" + year + "-" + y + "-" + x);
            date1.setOnClickListener(v -> {
                // Get current date
                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

                // Create date picker dialog
                datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                        (view1, year11, month11, dayOfMonth) -> {
                            // Format month to have leading zero if needed
                            String m;
                            month11 = month11 + 1;

                            if (month11 <= 9) {
                                m = "0" + month11;
                            } else {
                                m = month11 + "";
                            }


                            // Format day to have leading zero if needed
                            String d;
                            if (dayOfMonth <= 9) {
                                d = "0" + dayOfMonth;
                            } else {
                                d = dayOfMonth + "";
                            }

                            date.setText(year11 + "-" + m + "-" + d);


                        }, year1, month1, day1);

                // Show date picker dialog
                datePickerDialog.show();
            });
            // The calculator listener is given the amount field as its target.
            CalculatorDialogClickListener
                    test = new CalculatorDialogClickListener(this, amount);
            calculate.setOnClickListener(test);

            date.setOnClickListener(view -> {
                // Get current date
                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

                // Create date picker dialog
                datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                        (view12, year12, month12, dayOfMonth) -> {
                            String m;
                            month12 = month12 + 1;

                            if (month12 <= 9) {
                                m = "0" + month12;
                            } else {
                                m = month12 + "";
                            }
                            String d;
                            if (dayOfMonth <= 9) {
                                d = "0" + dayOfMonth;
                            } else {
                                d = dayOfMonth + "";
                            }
                            date.setText(year12 + "-" + m + "-" + d);
                        }, year1, month1, day1);

                // Show date picker dialog
                datePickerDialog.show();
            });
            // Editing shows the stored amount without its sign and restores the entry type:
            // transactionType 1–4 sets fromType, maxValue and the two side labels, and any other
            // value falls back to type 1.
            if (action == 1) {
                delete.setVisibility(View.VISIBLE);
                String m = accountList2.get(position).balance + "";
                amount.setText(new BigDecimal(m).toString().replace("-", "") + "");
                detailies.setText(accountList2.get(position).details + "");

                if (accountList2.get(position).transactionType == 1) {
                    fromType = 1;
                    maxValue = 2;
                    type_acount_qaeed_first.setText(getResources().getString(R.string.daen));
                    type_acount_qaeed_second.setText(getResources().getString(R.string.madeen));
                } else if (accountList2.get(position).transactionType == 2) {
                    fromType = 2;
                    maxValue = 1;
                    type_acount_qaeed_first.setText(getResources().getString(R.string.madeen));
                    type_acount_qaeed_second.setText(getResources().getString(R.string.daen));
                } else if (accountList2.get(position).transactionType == 3) {
                    fromType = 1;
                    maxValue = 1;
                    type_acount_qaeed_first.setText(getResources().getString(R.string.daen));
                    type_acount_qaeed_second.setText(getResources().getString(R.string.daen));
                } else if (accountList2.get(position).transactionType == 4) {
                    fromType = 2;
                    maxValue = 2;
                    type_acount_qaeed_first.setText(getResources().getString(R.string.madeen));
                    type_acount_qaeed_second.setText(getResources().getString(R.string.madeen));
                } else {
                    fromType = 1;
                    maxValue = 2;
                    type_acount_qaeed_first.setText(getResources().getString(R.string.daen));
                    type_acount_qaeed_second.setText(getResources().getString(R.string.madeen));
                }
                date.setText("" + accountList2.get(position).date);
            } else {
                amount.setClickable(true);
                delete.setVisibility(View.GONE);
                detailies.setClickable(true);
                date.setClickable(true);

            }
            // The shared currency list is refilled here. This dialog writes its choice into
            // currencyType2 itself, so choosing a currency here also switches the screen's
            // currency at the next reload.
            currencies.clear();

            try {
                DebtDatabaseHelper dbHelperr = new DebtDatabaseHelper(Dailay_acount.this);

                SQLiteDatabase sqLiteDatabaseC = dbHelperr.getReadableDatabase();
                Cursor cursorC = sqLiteDatabaseC.rawQuery("select * from curency", null);
                if (cursorC.moveToFirst()) {
                    do {
                        String status = cursorC.getString(cursorC.getColumnIndexOrThrow("status"));
                        if (status.equals("1")) {
                            String name = cursorC.getString(cursorC.getColumnIndexOrThrow("name"));
                            int id = cursorC.getInt(cursorC.getColumnIndexOrThrow("id"));
                            currencies.add(new CurrencyItem(id, name));
                            if (id == currencyType2) {
                                selectedCurrencyName = name;
                                currencyPosition = currencies.size() - 1;
                                currencyLabel.setText(selectedCurrencyName);

                            }
                        }
                    } while (cursorC.moveToNext());
                }
                cursorC.close();


            } catch (Exception e) {

                Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
            }


            ArrayAdapter<CurrencyItem> adapterS = currencyAdapter;
            cureny_dyn_qaeed_spn.setAdapter(adapterS);
            cureny_dyn_qaeed_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int within, long id) {
                    currencyType2 = currencies.get(cureny_dyn_qaeed_spn.getSelectedItemPosition()).id;
                    currencyPosition = cureny_dyn_qaeed_spn.getSelectedItemPosition();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            cureny_dyn_qaeed_spn.setSelection(currencyPosition);
            Dialog finalDialog1 = dialog;
            AutoCompleteTextView finalDetailies2 = detailies;
            // Save path. New pairs are inserted as two rows; edits update the selected row and its
            // linkedId partner. Every save first needs plan type 4 or a highest detail id of at
            // most 50 when the dialog opened.
            save.setOnClickListener(v -> {
                // Without plan type 4, adding stops once the details table passes the limit
                if (sessionManager.getPlanType() == 4 || maxDetailId <= FREE_ACCOUNTS_LIMIT) {
                    SharedPreferences preferences = this.getSharedPreferences(
                            PREF_MAX_VALUE_VOICE, Context.MODE_PRIVATE);
                    boolean idVoice = preferences.getBoolean(KEY_ID_VOICE, false);


                    if (!idVoice) {
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(dialogMessage)
                                .setConfirmText(confirmText)
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Dailay_acount.openUpgrade(Dailay_acount.this);
                                })
                                .setCancelButton(cancelText, new PromptDismissListener())
                                .show();
                    } else {

                        if (accountId > 0) {

                            if (AppUtils.inputLength(amount) > 0) {
                                if (!AppUtils.textEquals(amount, ".")) {


                                    // id and id2 anticipate the ids of the two new rows: with a
                                    // highest id of 40, id is 42 and id2 is 41. The first row
                                    // stores id in price_paid and the second stores id2, so if the
                                    // inserts receive 41 and 42 each row points at the other.
                                    DebtDatabaseHelper db = database;
                                    SQLiteDatabase d1 = db.getReadableDatabase();
                                    Cursor cursorA1 = d1.rawQuery("SELECT Max (id) from acount_details", null);
                                    int id = 0;
                                    if (cursorA1.moveToFirst()) {
                                        id = cursorA1.getInt(0);
                                    }
                                    cursorA1.close();
                                    id = id + 2;
                                    int id2 = id - 1;
                                    String balance = amount.getText().toString();
                                    // Example: fromType 2 with maxValue 1 is entry type 2. Any
                                    // pair outside the four combinations is saved as type 1.
                                    if (fromType == 1 && maxValue == 2) {
                                        pageSize = 1;
                                    } else if (fromType == 2 && maxValue == 1) {
                                        pageSize = 2;
                                    } else if (fromType == 1 && maxValue == 1) {
                                        pageSize = 3;
                                    } else if (fromType == 2 && maxValue == 2) {
                                        pageSize = 4;
                                    } else {
                                        pageSize = 1;
                                    }
                                    // Each save starts with only the values it sets itself.
                                    pendingValues.clear();

                                    // An edit updates two existing rows. When the selected row is
                                    // its own linkedId, it takes the first-row values and its
                                    // linkedId row the second. Otherwise the linkedId row takes
                                    // the first-row values and the selected row the second.
                                    if (action != 0) {
                                        if (accountList2.get(position).linkedId == accountList2.get(position).id) {
                                            HashMap<String, Object> updateValues = new HashMap<>();
                                            updateValues.put("idTypeAcount", accountTypeId);
                                            updateValues.put("currency_type", currencyType2);
                                            updateValues.put("idAcount", accountId);
                                            updateValues.put("idTransactionDAte", pageSize + "");
                                            updateValues.put("total_balance", totalBalance2 + "");
                                            // maxValue 1 makes the first row negative with the
                                            // change-to text; otherwise it is positive with the
                                            // change-from text. Example: amount 100 with type 1
                                            // stores +100 here and -100 on the second row.
                                            if (maxValue == 1) {
                                                updateValues.put("balence", "-" + balance + "");
                                                updateValues.put("details", getResources()
                                                        .getString(R.string.change_to_acounte)
                                                        + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                            } else {
                                                updateValues.put("balence", balance + "");
                                                updateValues.put("details", getResources().getString(R.string.change_from_acaounte)
                                                        + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                            }
                                            // price_reaming holds the pair's other account:
                                            // targetAccountId here, accountId on the second row.
                                            updateValues.put("price_reaming", targetAccountId + "");
                                            // price_piece is built by AppUtils from pendingAction
                                            // and an empty string, after date has been put.
                                            AppUtils.appendAndPut
                                                    (AppUtils.putAndStartBuilder
                                                            (updateValues, "date", date.getText().toString()),
                                                            pendingAction, "", updateValues, "price_piece");
                                            updateValues.put("count_pieces", "0");
                                            updateValues.put("status", "1");
                                            updateValues.put("image", emptyText);

                                            boolean kk = false;

                                            if (!db.updateRecord(accountList2.get(position).id,
                                                    "acount_details", updateValues)) {
                                                kk = true;

                                            }


                                            // A failed first update recreates the activity without
                                            // touching the second row.
                                            if (kk) {
                                                Toast.makeText(Dailay_acount.this
                                                        , getResources().getString(R.string.no_edit)
                                                        , Toast.LENGTH_SHORT).show();
                                                accountAdapter.notifyDataSetChanged();
                                                finish();
                                                startActivity(getIntent());
                                            } else {

                                                setResult(RESULT_OK);

                                                extraParams.put("idTypeAcount", targetAccountTypeId);
                                                extraParams.put("currency_type", currencyType2);
                                                extraParams.put("idAcount", targetAccountId);
                                                extraParams.put("idTransactionDAte", pageSize + "");
                                                extraParams.put("total_balance", totalBalance2 + "");
                                                // fromType 1 makes the second row negative; any
                                                // other value makes it positive.
                                                if (fromType == 1) {
                                                    extraParams.put("balence", "-" + balance + "");
                                                    extraParams.put("details", getResources()
                                                            .getString(R.string.change_to_acounte)
                                                            + " " + targetAccountName + " " + finalDetailies2.getText()
                                                            .toString() + "");
                                                } else {
                                                    extraParams.put("balence", balance + "");
                                                    extraParams
                                                            .put("details", getResources().getString(R.string.change_from_acaounte)
                                                                    + " " + targetAccountName + " " + finalDetailies2.getText()
                                                                    .toString() + "");
                                                }
                                                extraParams.put("price_reaming", accountId + "");
                                                AppUtils.appendAndPut(AppUtils.putAndStartBuilder(extraParams, "date", date.getText().toString()),
                                                        pendingAction, "", extraParams, "price_piece");
                                                extraParams.put("count_pieces", "0");
                                                extraParams.put("status", "1");
                                                extraParams.put("image", emptyText);

                                                boolean kk2 = false;

                                                if (!db.updateRecord(accountList2.get(position).linkedId,
                                                        "acount_details", extraParams)) {
                                                    kk2 = true;

                                                }

                                                if (kk2) {
                                                    Toast.makeText(Dailay_acount.this
                                                            , getResources().getString(R.string.no_edit)
                                                            , Toast.LENGTH_SHORT).show();
                                                    accountAdapter.notifyDataSetChanged();
                                                    finish();
                                                    startActivity(getIntent());
                                                } else {
                                                    setResult(RESULT_OK);
                                                    accountAdapter.notifyDataSetChanged();
                                                    Toast.makeText(Dailay_acount.this
                                                            , getResources().getString(R.string.edit_sucsess)
                                                            , Toast.LENGTH_SHORT).show();
                                                    // A successful save resets to type 1 (fromType 1,
                                                    // maxValue 2, pageSize 1), so the next new pair
                                                    // starts as type 1. checkVoiceLimit also reads
                                                    // maxValue.
                                                    fromType = 1;
                                                    maxValue = 2;
                                                    pageSize = 1;


                                                    finalDialog1.dismiss();
                                                    reloadAccounts(Dailay_acount.this);
                                                }


                                            }


                                        } else {
                                            pendingValues.put("idTypeAcount", accountTypeId);
                                            pendingValues.put("currency_type", currencyType2);
                                            pendingValues.put("idAcount", accountId);
                                            pendingValues.put("idTransactionDAte", pageSize + "");
                                            pendingValues.put("total_balance", totalBalance2 + "");
                                            if (maxValue == 1) {
                                                pendingValues.put("balence", "-" + balance + "");
                                                pendingValues.put("details", getResources()
                                                        .getString(R.string.change_to_acounte)
                                                        + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                            } else {
                                                pendingValues.put("balence", balance + "");
                                                pendingValues.put("details", getResources().getString(R.string.change_from_acaounte)
                                                        + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                            }
                                            pendingValues.put("price_reaming", targetAccountId + "");


                                            AppUtils.appendAndPut
                                                    (AppUtils.putAndStartBuilder
                                                            (pendingValues, "date", date.getText().toString()),
                                                            pendingAction, "", pendingValues, "price_piece");


                                            pendingValues.put("count_pieces", "0");
                                            pendingValues.put("status", "1");
                                            pendingValues.put("image", emptyText);
                                            boolean kk3 = false;

                                            // In this case the linkedId row receives the first-row
                                            // values.
                                            if (!db.updateRecord(accountList2.get(position).linkedId,
                                                    "acount_details", pendingValues)) {
                                                kk3 = true;

                                            }
                                            if (kk3) {
                                                Toast.makeText(Dailay_acount.this
                                                        , getResources().getString(R.string.no_edit)
                                                        , Toast.LENGTH_SHORT).show();
                                                accountAdapter.notifyDataSetChanged();
                                                finish();
                                                startActivity(getIntent());
                                            } else {
                                                setResult(RESULT_OK);
                                                extraParams.put("idTypeAcount", targetAccountTypeId);
                                                extraParams.put("currency_type", currencyType2);
                                                extraParams.put("idAcount", targetAccountId);
                                                extraParams.put("idTransactionDAte", pageSize + "");
                                                extraParams.put("total_balance", totalBalance2 + "");
                                                if (fromType == 1) {
                                                    extraParams.put("balence", "-" + balance + "");
                                                    extraParams.put("details", getResources()
                                                            .getString(R.string.change_to_acounte)
                                                            + " " + targetAccountName + " " + finalDetailies2.getText()
                                                            .toString() + "");
                                                } else {
                                                    extraParams.put("balence", balance + "");
                                                    extraParams
                                                            .put("details", getResources().getString(R.string.change_from_acaounte)
                                                                    + " " + targetAccountName + " " + finalDetailies2.getText()
                                                                    .toString() + "");
                                                }
                                                extraParams.put("price_reaming", accountId + "");
                                                AppUtils.appendAndPut(AppUtils.putAndStartBuilder(extraParams, "date", date.getText().toString()),
                                                        pendingAction, "", extraParams, "price_piece");
                                                extraParams.put("count_pieces", "0");
                                                extraParams.put("status", "1");
                                                extraParams.put("image", emptyText);

                                                boolean kk4 = false;

                                                // The selected row then receives the second-row
                                                // values.
                                                if (!db.updateRecord(accountList2.get(position).id,
                                                        "acount_details", extraParams)) {
                                                    kk4 = true;

                                                }

                                                if (kk4) {
                                                    Toast.makeText(Dailay_acount.this
                                                            , getResources().getString(R.string.no_edit)
                                                            , Toast.LENGTH_SHORT).show();
                                                    accountAdapter.notifyDataSetChanged();
                                                    finish();
                                                    startActivity(getIntent());
                                                } else {

                                                    setResult(RESULT_OK);
                                                    accountAdapter.notifyDataSetChanged();
                                                    Toast.makeText(Dailay_acount.this
                                                            , getResources().getString(R.string.edit_sucsess)
                                                            , Toast.LENGTH_SHORT).show();
                                                    fromType = 1;
                                                    maxValue = 2;
                                                    pageSize = 1;

                                                    finalDialog1.dismiss();
                                                    reloadAccounts(Dailay_acount.this);
                                                }
                                            }

                                        }
                                    } else {

                                        // New pair: the first row is inserted with price_paid set
                                        // to id. The same pendingValues map then receives the
                                        // second row's values, which overwrite every key shared
                                        // with the first row.
                                        pendingValues.put("idTypeAcount", accountTypeId);
                                        pendingValues.put("currency_type", currencyType2);
                                        pendingValues.put("idAcount", accountId);
                                        pendingValues.put("idTransactionDAte", pageSize + "");
                                        pendingValues.put("total_balance", totalBalance2 + "");
                                        if (maxValue == 1) {
                                            pendingValues.put("balence", "-" + balance + "");
                                            pendingValues.put("details", " " + getResources()
                                                    .getString(R.string.change_to_acounte)
                                                    + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                        } else {
                                            pendingValues.put("balence", balance + "");
                                            pendingValues.put("details", getResources().getString(R.string.change_from_acaounte)
                                                    + " " + accountName + " " + finalDetailies2.getText().toString() + " ");
                                        }
                                        pendingValues.put("price_reaming", targetAccountId + "");
                                        AppUtils.appendAndPut
                                                (AppUtils.putAndStartBuilder
                                                        (pendingValues, "date", date.getText().toString()),
                                                        pendingAction, "", pendingValues, "price_piece");

                                        pendingValues.put("count_pieces", "0");
                                        pendingValues.put("status", "1");
                                        pendingValues.put("image", emptyText);
                                        // price_paid is put last among the first-row values, after
                                        // all the shared keys.
                                        pendingValues.put("price_paid", id + "");
                                        // If this insert reports -1, the second row is not written
                                        // and the activity is recreated.
                                        long res = database.insertRecord("acount_details", pendingValues);
                                        if (res == -1) {
                                            Toast.makeText(Dailay_acount.this
                                                    , getResources().getString(R.string.no_add_success)
                                                    , Toast.LENGTH_SHORT).show();
                                            accountAdapter.notifyDataSetChanged();
                                            finish();
                                            startActivity(getIntent());
                                        } else {
                                            setResult(RESULT_OK);

                                            if (!idVoice) {
                                                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                                        .setContentText(dialogMessage)
                                                        .setConfirmText(confirmText)
                                                        .setConfirmClickListener(sweetAlertDialog -> {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            Dailay_acount.openUpgrade(Dailay_acount.this);
                                                        })
                                                        .setCancelButton(cancelText, new SweetAlertCloseListener())
                                                        .show();
                                            } else {

                                                if (AppUtils.inputLength(amount) > 0) {
                                                    if (!AppUtils.textEquals(amount, ".")) {


                                                        String balance2 = amount.getText().toString();
                                                        // Counter entry for the second account
                                                        pendingValues.put("idTypeAcount", targetAccountTypeId);
                                                        pendingValues.put("currency_type", currencyType2);
                                                        pendingValues.put("idAcount", targetAccountId);
                                                        pendingValues.put("idTransactionDAte", pageSize + "");
                                                        pendingValues.put("total_balance", totalBalance2 + "");
                                                        // fromType 1 stores the second row negative; with
                                                        // type 1 and amount 100 it is saved as -100.
                                                        if (fromType == 1) {
                                                            pendingValues.put("balence", "-" + balance2 + "");
                                                            pendingValues.put("details", getResources()
                                                                    .getString(R.string.change_to_acounte)
                                                                    + " " + targetAccountName + " " + finalDetailies2.getText()
                                                                    .toString() + "");
                                                        } else {
                                                            pendingValues.put("balence", balance2 + "");
                                                            pendingValues
                                                                    .put("details", getResources().getString(R.string.change_from_acaounte)
                                                                            + " " + targetAccountName + " " + finalDetailies2.getText()
                                                                            .toString() + "");
                                                        }
                                                        // The second row's price_paid is id2, the first
                                                        // row's anticipated id.
                                                        if (action == 0)
                                                            pendingValues.put("price_paid", id2 + "");
                                                        pendingValues.put("price_reaming", accountId + "");
                                                        AppUtils.appendAndPut(AppUtils.putAndStartBuilder(pendingValues, "date",
                                                                        date.getText().toString()),
                                                                pendingAction,
                                                                "", pendingValues, "price_piece");

                                                        pendingValues.put("count_pieces", "0");
                                                        pendingValues.put("status", "1");
                                                        pendingValues.put("image", emptyText);
                                                        // Only after a successful second insert are the
                                                        // fields cleared, the second row pushed to Firebase
                                                        // and the dialog closed.
                                                        long res2 = database.insertRecord("acount_details", pendingValues);
                                                        if (res2 == -1) {
                                                            Toast.makeText(Dailay_acount.this,
                                                                    getResources().getString(R.string.no_add_success),
                                                                    Toast.LENGTH_SHORT).show();
                                                            accountAdapter.notifyDataSetChanged();
                                                            finish();
                                                            startActivity(getIntent());
                                                        } else {
                                                            setResult(RESULT_OK);
                                                            accountAdapter.notifyDataSetChanged();
                                                            Toast.makeText(Dailay_acount.this,
                                                                    getResources().getString(R.string.change_sucess),
                                                                    Toast.LENGTH_SHORT).show();
                                                            fromType = 1;
                                                            maxValue = 2;
                                                            pageSize = 1;
                                                            amount.setText("");
                                                            finalDetailies2.setText("");
                                                            amount.requestFocus();
                                                            // Only the second row's values are pushed, since
                                                            // pendingValues holds them at this point.
                                                            acountDetailsRef.push().setValue(pendingValues)
                                                                    .addOnSuccessListener
                                                                            (new PushSuccessListener())
                                                                    .addOnFailureListener
                                                                            (new PushFailureListener());
                                                            syncClientId();
                                                            finalDialog1.dismiss();
                                                            reloadAccounts(Dailay_acount.this);
                                                        }
                                                    } else {
                                                        amount.setError(getResources().getString(R.string.add_amounte));
                                                    }
                                                } else {
                                                    amount.setError(getResources().getString(R.string.add_amounte));
                                                }
                                            }
                                        }

                                    }
                                } else {
                                    amount.setError(getResources().getString(R.string.add_amounte));
                                }
                            } else {
                                amount.setError(getResources().getString(R.string.add_amounte));

                            }
                        } else {
                            // With no second account chosen, the user is sent to RegisterTailor
                            // with idTypeAcount "1" and edit "false" to add one.
                            Toast.makeText(Dailay_acount.this, getResources()
                                            .getString(R.string.no_acaounte)
                                    , Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Dailay_acount.this, RegisterTailor.class);
                            intent.putExtra("idTypeAcount", "1");
                            intent.putExtra("edit", "false");
                            finalDialog1.dismiss();

                            startActivity(intent);


                        }

                    }

                } else {
                    // Over the free limit without plan type 4, the upgrade prompt appears instead
                    // of a save.
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                            .setConfirmText(getResources().getString(R.string.subS))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                Dailay_acount.openUpgrade(Dailay_acount.this);
                            })
                            .setCancelButton(getResources().getString(R.string.cancel), new SweetAlertDismissListener())
                            .show();
                }
            });

            cansal.setOnClickListener(v -> {
                showKeyboard(Dailay_acount.this);
                dialog.dismiss();
            });


            // DeleteItemClickListener receives this dialog and position. The delete control is
            // visible only while editing.
            delete.setOnClickListener(new DeleteItemClickListener(this, dialog, position));
            dialog.show();
        }

    }

    /**
     * Adds the search view. Each text change reloads accountList2 and the totals from rows whose
     * details or balance contain the text, limited to active rows of currencyType2. The date range
     * and statusFilter are not applied. Example: "50" matches a balance of 150 as well as details
     * containing 50.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        //inflating menu from xml resource
        this.getMenuInflater().inflate(R.menu.searchmenu, menu);

        //SearView
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //called when user press search button
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //called whenever user press any single letter
                getIntent().getExtras();
                accountList2.clear();

                // load the matching records in the saved sort order
                String order = dbHelper.context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE).getString("order", "ORDER BY id ASC");
                // The list query uses the stored sort order, so runningBalance accumulates in the
                // order the rows are shown.
                String listQuery = "select * from  acount_details where details LIKE  ? OR balence LIKE  ? " + order;
                SQLiteDatabase listDb = dbHelper.getReadableDatabase();
                ArrayList<AccountRecord2> list = new ArrayList<>();
                // The typed text is bound as a pattern argument. An empty text makes both patterns
                // "%%", which match every non-null value.
                Cursor listCursor = listDb.rawQuery(listQuery, new String[]{"%" + s + "%", "%" + s + "%"});
                if (listCursor.moveToFirst()) {
                    double runningBalance = 0;
                    do {
                        if (AppUtils.columnEquals(listCursor, "status", "1") && AppUtils.getInt(listCursor, "currency_type") == currencyType2) {
                            int id = AppUtils.getInt(listCursor, "id");
                            int idTypeAcount = AppUtils.getInt(listCursor, "idTypeAcount");
                            int idAcount = AppUtils.getInt(listCursor, "idAcount");
                            int idTransactionDAte = AppUtils.getInt(listCursor, "idTransactionDAte");
                            double balence = Double.parseDouble(listCursor.getString(listCursor.getColumnIndexOrThrow("balence")));
                            runningBalance = Double.parseDouble(listCursor.getString(listCursor.getColumnIndexOrThrow("balence"))) + runningBalance;
                            int pricePaid = AppUtils.getInt(listCursor, "price_paid");
                            int priceReaming = AppUtils.getInt(listCursor, "price_reaming");
                            String details = listCursor.getString(listCursor.getColumnIndexOrThrow("details"));
                            String date = listCursor.getString(listCursor.getColumnIndexOrThrow("date"));
                            Integer.parseInt(listCursor.getString(listCursor.getColumnIndexOrThrow("price_piece")));
                            int countPieces = Integer.parseInt(listCursor.getString(listCursor.getColumnIndexOrThrow("count_pieces")));
                            listCursor.getString(listCursor.getColumnIndexOrThrow("status"));
                            listCursor.getString(listCursor.getColumnIndexOrThrow("image"));
                            String createdAt = listCursor.getString(listCursor.getColumnIndexOrThrow("created_at"));
                            int currencyType = AppUtils.getInt(listCursor, "currency_type");
                            String totalBalanceText = listCursor.getString(listCursor.getColumnIndexOrThrow("total_balance"));
                            list.add(new AccountRecord2(id, idTypeAcount, idAcount, idTransactionDAte, balence, runningBalance,
                                    pricePaid, priceReaming, details, date, countPieces, createdAt, currencyType, totalBalanceText));
                        }
                    } while (listCursor.moveToNext());
                }
                listCursor.close();
                accountList2 = list;

                int selectedCurrency =currencyType2;
                // Totals restart at zero and are summed from a second query. The sum does not
                // depend on row order.
                totalBalance = 0;
                totalPieces = 0;
                totalCredit = 0;
                totalDebit = 0;
                SQLiteDatabase db = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();

                String query1 = "SELECT Max (id) from acount_details";
                Cursor cursor2 = db.rawQuery(query1, null);
                if (cursor2.moveToFirst()) {
                    currentCount = cursor2.getInt(0);

                } else {
                    currentCount = 0;

                }
                cursor2.close();
                // the date clause compares against fixed text, not the search term
                String selectQuery = "select * from  acount_details where details LIKE  ? OR balence LIKE  ?  OR date LIKE  '%\" + s + \"%' " ;
                SQLiteDatabase db2 = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();
                Cursor cursor = db2.rawQuery(selectQuery, new String[]{"%" + s + "%", "%" + s + "%"});
                if (cursor.moveToFirst()) {
                    do {
                        if (AppUtils.columnEquals(cursor, "status", "1") && AppUtils.getInt(cursor, "currency_type") == selectedCurrency) {

                            double balence = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")));
                            int count_pieces= AppUtils.getInt(cursor, "count_pieces");

                            totalBalance += balence;
                            totalPieces += count_pieces;

                            if (String.valueOf(balence).contains("-")) {
                                totalDebit += (-balence);
                            } else {
                                totalCredit += balence;
                            }
                        }
                    } while (cursor.moveToNext());

                }
                cursor.close();

                balanceNotForHimeText.setText(numberFormat.format(totalCredit) + "".replace("-", ""));
                balanceForHimeText.setText(numberFormat.format(totalDebit) + "".replace("-", ""));
                // Same three-way label, using the negative and positive labels from preferences.
                // The result is kept in balanceLabel, which the PDF header reads.
                if (String.valueOf(totalBalance).contains("-")) {

                    balanceLabel = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.negativeBalanceLabel() + "  " + numberFormat.format(totalBalance);
                    balanceText.setText(balanceLabel.replace("-", ""));
                    balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.Red));
                } else {
                    if (String.valueOf(totalBalance).contains("-") || (totalBalance == 0)) {

                        balanceLabel = " " + getResources().getString(R.string.balancve) + " " + numberFormat.format(totalBalance);

                        balanceText.setText(balanceLabel.replace("-", ""));
                    } else {

                        balanceLabel = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.positiveBalanceLabel() + "  " + numberFormat.format(totalBalance);

                        balanceText.setText(balanceLabel.replace("-", ""));
                        balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.colorgreen));
                    }
                }

                // A new adapter is set whenever rows match. With no match the list is hidden and
                // the empty message shown.
                if (accountList2.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);

                    getIntent().getIntExtra("totalBalence", 0);
                    AccountListAdapter projectTransAdapter = new AccountListAdapter(Dailay_acount.this, accountList2);
                    accountAdapter = projectTransAdapter;
                    recyclerView.setAdapter(projectTransAdapter);

                    accountAdapter.listener = Dailay_acount.this;
                    emptyMessageText.setVisibility(View.GONE);


                } else {
                    recyclerView.setVisibility(View.GONE);

                    emptyMessageText.setVisibility(View.VISIBLE);

                }

                // Returning false leaves the default SearchView handling in place.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Only request code 200 is handled: it expects two results and shows a toast when either
     * storage permission is refused. The contacts request from pickContact is not answered here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean WtiteStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean REAd_storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                    if (!WtiteStorage || !REAd_storage) {


                        Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * deleteMode 1 marks both the linked entry and the record. Any other mode marks only the
     * record and reloads by date range.
     */
    public final void showDeleteConfirmDialog(int deleteMode, int position) {

        if (deleteMode==1){
          DebtDatabaseHelper  database = new DebtDatabaseHelper(this);
            new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText(getResources().getString(R.string.mesage_delte_qeed_baseete)+" ؟ ")
                    .setConfirmText(getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            try {
                                sDialog.dismissWithAnimation();

                                String tableName="acount_details";
                                final HashMap<String, Object> pendingValues = new HashMap<>();
                                // Deletion is soft: status "0" drops the row from every query that
                                // keeps status "1", but the row stays in the table.
                                pendingValues.put("status","0");


                                // This first marks the linked entry (linkedId),
                                // then the record itself, both in acount_details. If the second
                                // update fails, the first one stays applied and only the failure
                                // toast is shown.
                                boolean isUpdated = database.updateRecord(accountList2.get(position).linkedId, tableName, pendingValues);
                                if(isUpdated) {
                                    // then mark the record itself
                                    if(!database.updateRecord(accountList2.get(position).id, tableName, pendingValues)) {
                                        Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(Dailay_acount.this, getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                                    // The list is reloaded only after both rows are marked.
                                    reloadAccounts(Dailay_acount.this);
                                } else
                                    Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setCancelButton(getResources().getString(R.string.cancel), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();
        }
        else {

            DebtDatabaseHelper database = new DebtDatabaseHelper(this);
            new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText("" + getResources().getString(R.string.are_you_sure_delete))
                    .setConfirmText(getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            try {
                                //mark the record as deleted
                                sDialog.dismissWithAnimation();

                                String tableName="acount_details";
                                final HashMap<String, Object> pendingValues = new HashMap<>();
                                pendingValues.put("status","0");

                                // Only the selected row is marked. The reload below repeats
                                // reloadAccounts' steps without updating the currency label.
                                boolean isUpdated = database.updateRecord(accountList2.get(position).id, tableName, pendingValues);
                                if(isUpdated) {
                                    Toast.makeText(Dailay_acount.this, getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();

                                    String date1= firstDateText.getText().toString();
                                    String  date2= endDateView.getText().toString();
                                    accountList2= dbHelper.getFilteredTransactions(currencyType2,date1,date2,statusFilter);


                                    getIntent().getIntExtra("totalBalence",0);
                                    AccountListAdapter projectTransAdapter = new AccountListAdapter(Dailay_acount.this,accountList2);
                                    accountAdapter = projectTransAdapter;
                                    recyclerView.setAdapter(projectTransAdapter);

                                    accountAdapter.listener=Dailay_acount.this;
                                    accountAdapter.notifyDataSetChanged();


                                    String from =firstDateText.getText().toString();

                                    String to =  endDateView.getText().toString();


                                    loadAccountSummary(currencyType2, from, to);
                                } else
                                    Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setCancelButton(getResources().getString(R.string.cancel), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();

        }
    }

    /**
     * Layout click handler that opens the currency spinner, whose selection listener reloads the
     * screen.
     */
    public void shange_curency(View view) {
        //call spinner onclick
        try {
            currencySpinner.performClick();
        }catch (Exception e){}
    }

    /**
     * Shows an update prompt that cannot be cancelled. The cancel text's effect depends on count:
     * 0 and 3 just close it, 1 opens the store page for packages and finishes every activity, and
     * 2 or any other value opens that page and finishes this screen. The update button always
     * opens the store page for this app's own package.
     */
    public final void showUpdateDialog(final int count, final String packages) {
        final Dialog update_dialog= new Dialog(Dailay_acount.this);
        update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        update_dialog.setCancelable(false);

        update_dialog.setContentView(R.layout.update_application);

        Button choiceUpdate=update_dialog.findViewById(R.id.update_application);
        TextView cancelUpdate=update_dialog.findViewById(R.id.canel_update_app);
        cancelUpdate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if(count==0){
                    update_dialog.dismiss();

                }else if(count==1){
                    // The market scheme is tried first; when no app handles it, the web store page
                    // for the same id is opened instead.
                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);
                        finishAffinity();
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);
                        finishAffinity();
                    }
                } else if(count==2){


                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);

                    }
                    finish();
                }else if(count==3){
                    update_dialog.dismiss();
                }else {

                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);

                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);

                    }
                    finish();
                }


            }
        });


        choiceUpdate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The update button uses this app's own package name, whatever packages holds.
                final String app_package_name = Dailay_acount.this.getPackageName();

                try
                {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app_package_name));
                    startActivity(intent);

                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+app_package_name));
                    startActivity(intent);
                }

            }
        });

        update_dialog.show();

    }
    /**
     * Writes the current clientId to ClientId/<uid>/id. The save handlers call it after their
     * inserts, and the reference is rebuilt each time with keepSynced set again.
     */
    public final void syncClientId() {
        clientIdRef = FirebaseDatabase.getInstance().getReference("ClientId")
                .child(auth.getCurrentUser().getUid())
                .child("id");
        clientIdRef.keepSynced(true);
        clientIdRef.setValue(clientId);
    }
}
