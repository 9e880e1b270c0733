/*
 * Lists one account's entries for a date range, totals them, and lets the user edit entries or
 * export the statement. onCreate reads the launch extras and binds the views, then calls
 * loadAccounts. Each refresh runs filterAccounts, which replaces the accounts list and adapter,
 * and then applyDateFilter, which totals that same list; the order matters because the totals read
 * the shared field. Saving an edited entry writes to the database and refreshes again. exportPdf
 * stores exportMode for the later onFileReady callback. Two parallel sets of calculator fields,
 * each with its own static helpers, can be bound to the same dialog views.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountRecord2;
import unnamed.BalanceSortClickListener;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SortClickListener;
import unnamed.SortOrderClickListener;

/**
 * Statement of one account, opened from the reports with the account, its type, the currency and
 * the date range as extras: the account's entries in that currency between the two dates with the
 * running balance, and the credit, debit and balance totals. The dates can be changed and the
 * entries sorted; an entry opens in a dialog to be corrected or deleted; the statement is written
 * as a PDF to be shared or viewed.
 */
public class AllAcountesCliente extends AppCompatActivity implements AccountListAdapter.ActionListener, DebtStatementPdf.FileCallback {

    /** Request code of a Drive backup started from this screen. */
    public static int requestCode;

    /** The account (acountClient id) whose entries are shown, as text. */
    public String clientId = "0";
    /**
     * Account type from the idTypeAcount extra, 0 when absent; written into the PDF header as
     * text.
     */
    public int typeId;
    /**
     * Currency id from the currency_type extra, 1 when absent; selects which entries are loaded
     * and whose name labels the PDF.
     */
    public int currencyType = 1;
    public String accountName = "";
    public String phone = "";
    /**
     * Replaced on every refresh; adapter positions index into it, so a row position is only valid
     * for the list it was built from.
     */
    public ArrayList<AccountRecord2> accounts = new ArrayList<>();
    public AccountListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView fromDateField, toDateField, creditText, debitText, balanceText, emptyText;
    public PreferencesHelper labels;
    /**
     * The en-US locale keeps the grouping and decimal marks fixed whatever the device locale is,
     * e.g. 1234.5 prints as "1,234.5".
     */
    public final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    /**
     * totalDebit is kept positive, and totalBalance is totalCredit minus totalDebit.
     */
    public double totalCredit, totalDebit, totalBalance;
    public int totalPieces;
    /**
     * Kept after display because exportPdf reuses the formatted text in the PDF header.
     */
    public String balanceLabel = "";
    /** 2 shares the PDF, anything else opens it. */
    public int exportMode;

    // The calculator of the entry dialog (OpenCalculatorListener and its keys).
    public TextView inputView, resultView;
    /**
     * Running value of the first calculator set; NaN means no operand yet, so apply returns the
     * typed entry instead of combining.
     */
    public double storedValue;
    /**
     * Operator waiting to be applied; 0 or any unknown char makes apply keep the running value and
     * ignore the entry.
     */
    public char pendingOperator;
    public Button button0, button1, button2, button3, button4, button5, button6, button7, button8, button9,
            buttonAdd, buttonSubtract, buttonMultiply, buttonDivide, buttonPercent, buttonDecimal, buttonNoOp,
            buttonEquals, buttonBackspace;

    // The same calculator as ShowCalculatorListener's keys name it.
    public TextView input, result;
    /**
     * Running value of the second calculator set, with the same NaN rule as storedValue.
     */
    public double value;
    /**
     * Pending operator of the second set, with the same default-branch behaviour as
     * pendingOperator.
     */
    public char pendingOp;
    public Button oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, plusButton, minusButton, multiplyButton, divideButton, percentButton, dotButton,
            noOpButton, equalsButton, backspaceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_acountes_cliente);
        labels = new PreferencesHelper(this);
        Intent intent = getIntent();
        typeId = intent.getIntExtra("idTypeAcount", 0);
        currencyType = intent.getIntExtra("currency_type", 1);
        // A missing extra becomes "" so the toolbar title and the PDF file name never hold null.
        accountName = intent.getStringExtra("nameAcont") == null ? "" : intent.getStringExtra("nameAcont");
        phone = intent.getStringExtra("phoneP") == null ? "" : intent.getStringExtra("phoneP");
        Toolbar toolbar = findViewById(R.id.toolbar_all_acountes_cliente);
        toolbar.setTitle(accountName);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        fromDateField = findViewById(R.id.from_date_cliente);
        toDateField = findViewById(R.id.to_date_cliente);
        creditText = findViewById(R.id.credit_cliente);
        debitText = findViewById(R.id.debit_cliente);
        balanceText = findViewById(R.id.balance_cliente);
        emptyText = findViewById(R.id.empty_cliente);
        recyclerView = findViewById(R.id.recycler_cliente);
        // The layout manager must be set before an adapter can lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The range as the report's date fields showed it, yyyy-MM-dd.
        fromDateField.setText(intent.getStringExtra("dateStart"));
        toDateField.setText(intent.getStringExtra("dateEnd"));
        // Both pickers write back into the date fields, which refreshList reads as the query
        // range.
        fromDateField.setOnClickListener(new FromDatePickerClickListener(this));
        toDateField.setOnClickListener(new ToDatePickerClickListener(this));
        // Mode 2 shares the PDF through a chooser; mode 1 opens it for viewing.
        findViewById(R.id.share_pdf_cliente).setOnClickListener(v -> exportPdf(2));
        findViewById(R.id.view_pdf_cliente).setOnClickListener(v -> exportPdf(1));
        findViewById(R.id.sort_cliente).setOnClickListener(v -> showSortDialog());
        // Runs last because refreshList reads the date fields and list views bound above; the id
        // defaults to 0 and is turned into text for loadAccounts.
        loadAccounts(String.valueOf(intent.getIntExtra("idAcount", 0)));
    }

    /** Shows the entries of account clientId for the range on screen. */
    public void loadAccounts(String clientId) {
        // Stored so that later refreshes after a save, a sort or a date change query the same
        // account.
        this.clientId = clientId;
        refreshList();
    }

    public void refreshList() {
        String from = fromDateField.getText().toString();
        String to = toDateField.getText().toString();
        // The dates are trimmed so stray spaces around the field text do not reach the query.
        filterAccounts(this, from.trim(), to.trim(), clientId, typeId);
        applyDateFilter(clientId, typeId, from, to);
    }

    /** Loads the account's active entries of the screen's currency dated from..to and lists them. */
    public static void filterAccounts(AllAcountesCliente owner, String from, String to, String clientId, int typeId) {
        // Integer.parseInt throws NumberFormatException if clientId is not numeric; the dates are
        // passed as text in the fields' yyyy-MM-dd form.
        owner.accounts = new DebtDatabaseHelper(owner).getTransactionsInDateRange(Integer.parseInt(clientId), owner.currencyType, from, to);
        // A new adapter is built on every load instead of notifying the old one; setting the
        // listener routes row actions back to onItemAction.
        owner.adapter = new AccountListAdapter(owner, owner.accounts);
        owner.adapter.listener = owner;
        owner.recyclerView.setAdapter(owner.adapter);
        // Exactly one of the list and the empty message is visible: the list when there are
        // entries, the message when there are none.
        owner.recyclerView.setVisibility(owner.accounts.isEmpty() ? View.GONE : View.VISIBLE);
        owner.emptyText.setVisibility(owner.accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the totals of the entries filterAccounts loaded for this range. */
    public void applyDateFilter(String clientId, int typeId, String from, String to) {
        // The totals are fields that persist across refreshes, so they are zeroed before summing.
        totalCredit = 0;
        totalDebit = 0;
        totalPieces = 0;
        for (AccountRecord2 entry : accounts) {
            // A negative balance counts as debit, added as a positive amount; zero falls into
            // credit and adds nothing. For entries 100, -30 and -20, credit is 100, debit 50 and
            // balance 50.
            if (entry.balance < 0) {
                totalDebit -= entry.balance;
            } else {
                totalCredit += entry.balance;
            }
            // Pieces are summed over all entries, credit and debit alike.
            totalPieces += entry.countPieces;
        }
        totalBalance = totalCredit - totalDebit;
        creditText.setText(numberFormat.format(totalCredit));
        debitText.setText(numberFormat.format(totalDebit));
        // The sign is carried by the label and the colour, as on the journal screen.
        String label = totalBalance < 0 ? labels.getDebitLabel() : totalBalance > 0 ? labels.getCreditLabel() : "";
        // For a balance of -1234.5, the text is " <balance text> <debit label>  1,234.5"; the
        // absolute value is shown, so the sign lives only in the label and the colour.
        balanceLabel = " " + getResources().getString(R.string.balancve) + " " + label + "  " + numberFormat.format(Math.abs(totalBalance));
        balanceText.setText(balanceLabel);
        // A zero balance is shown green, like a credit.
        balanceText.setTextColor(ContextCompat.getColor(this, totalBalance < 0 ? R.color.Red : R.color.colorgreen));
    }

    /** Keeps the sort order for the account lists and lists the entries again in it. */
    public void sortBy(String order) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so reads made during the refresh below already see the new order.
        getSharedPreferences("Orders_acaountes", MODE_PRIVATE).edit().putString("order", order).apply();
        refreshList();
    }

    public void showSortDialog() {
        Dialog dialog = new Dialog(this);
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort_acountes);
        // Each option's listener receives both this activity and the dialog.
        dialog.findViewById(R.id.sort_balance_asc).setOnClickListener(new SortClickListener(this, dialog));
        dialog.findViewById(R.id.sort_balance_desc).setOnClickListener(new BalanceSortClickListener(this, dialog));
        dialog.findViewById(R.id.sort_date_desc).setOnClickListener(new SortOrderClickListener(this, dialog));
        dialog.show();
    }

    /**
     * A tapped entry opens in the entry dialog: its amount (with the calculator), note and date can
     * be saved again as owed by or to the account, or it can be deleted. A transfer is two linked
     * entries; it is deleted as a pair and changed in the journal only.
     */
    @Override
    public void onItemAction(int position, int action) {
        // position comes from the adapter built over this same accounts list, so the two stay
        // aligned until the next refresh.
        AccountRecord2 entry = accounts.get(position);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_transaction_dailay);
        ((TextView) dialog.findViewById(R.id.title_dialog_detailes)).setText(getResources().getString(R.string.edit_process));
        ((TextView) dialog.findViewById(R.id.fullName_acount_det)).setText(accountName);
        // The shared add-transaction layout has account, currency, cash-box and settings parts
        // that are hidden because editing keeps them fixed.
        dialog.findViewById(R.id.linear_name_acount).setVisibility(View.GONE);
        dialog.findViewById(R.id.spiner_cureny_dyn).setVisibility(View.GONE);
        dialog.findViewById(R.id.sandooqe_dailay).setVisibility(View.GONE);
        dialog.findViewById(R.id.display_setting_dialgo).setVisibility(View.GONE);
        EditText amount = dialog.findViewById(R.id.amount_acount_det);
        EditText details = dialog.findViewById(R.id.detailies_acount_det);
        EditText date = dialog.findViewById(R.id.date_acount_det);
        // The amount is shown without its sign; the sign is chosen again by which save button is
        // pressed, e.g. -250.0 shows as "250.0".
        amount.setText(String.valueOf(entry.balance).replace("-", ""));
        details.setText(entry.details);
        date.setText(entry.date);
        // The calculator writes its result back into this amount field.
        dialog.findViewById(R.id.calculate_numbers).setOnClickListener(new OpenCalculatorListener(this, amount));
        Button owes = dialog.findViewById(R.id.for_hime_acount_det);
        Button owed = dialog.findViewById(R.id.not_form_hime);
        LinearLayout delete = dialog.findViewById(R.id.delete_detealies_acountes);
        delete.setVisibility(View.VISIBLE);
        // A positive linkedId marks one side of a transfer; its save buttons are hidden, so here
        // it can only be deleted.
        if (entry.linkedId > 0) {
            delete.setOnClickListener(new DeleteRowClickListener(this, dialog, position));
            owes.setVisibility(View.GONE);
            owed.setVisibility(View.GONE);
        } else {
            delete.setOnClickListener(new DeleteRowDialogClickListener(this, dialog, position));
            owes.setText(labels.getForHimLabel());
            owed.setText(labels.getNotForHimLabel());
            // The "-" prefix stores the amount as negative, which the totals count as debit; the
            // other button stores it positive, as credit.
            owes.setOnClickListener(v -> saveEntry(dialog, entry, "-", amount, details, date));
            owed.setOnClickListener(v -> saveEntry(dialog, entry, "", amount, details, date));
        }
        dialog.findViewById(R.id.cancel_add).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Writes the entry again with the dialog's amount under sign, its note and its date. */
    public void saveEntry(Dialog dialog, AccountRecord2 entry, String sign, EditText amount, EditText details, EditText date) {
        // Empty input or a lone "." is rejected before any database write.
        if (amount.getText().length() <= 0 || amount.getText().toString().equals(".")) {
            amount.setError(getResources().getString(R.string.add_amounte));
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        // The stored value is the text with its sign prefix, e.g. "-250.0"; the column key is used
        // exactly as spelled.
        values.put("balence", sign + amount.getText().toString());
        values.put("details", details.getText().toString());
        values.put("date", date.getText().toString());
        // updateRecord reports success as a boolean; the dialog closes on either outcome, and only
        // the toast text differs.
        boolean saved = new DebtDatabaseHelper(this).updateRecord(entry.id, "acount_details", values);
        Toast.makeText(this, getResources().getString(saved ? R.string.edit_sucsess : R.string.no_edit), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        // The list is reloaded so the rows and totals reflect the edited entry.
        refreshList();
    }

    /** Writes the statement on screen as a PDF; onFileReady shares or opens it. */
    public void exportPdf(int exportMode) {
        // Stored because the share-or-view choice is made later in onFileReady.
        this.exportMode = exportMode;
        ArrayList<String[]> rows = new ArrayList<>();
        for (AccountRecord2 entry : accounts) {
            String amount = String.valueOf(entry.balance).replace("-", "");
            // Each row is date (dashes turned to slashes), details, credit, debit, unsigned
            // running total and note; for a balance of -30 the credit column is "0.0" and the
            // debit column is "30.0".
            boolean debit = entry.balance < 0;
            rows.add(new String[]{entry.date.replace("-", "/"), entry.details, debit ? "0.0" : amount,
                    debit ? amount : "0.0", String.valueOf(entry.total).replace("-", ""), "" + entry.note});
        }
        String currency = "";
        // The loop does not stop at a match, so the last currency with this id wins; with no
        // match, the header shows "(  )".
        for (CurrencyItem item : new DebtDatabaseHelper(this).getActiveCurrencies()) {
            if (item.id == currencyType) {
                currency = item.name;
            }
        }
        ArrayList<String[]> header = new ArrayList<>();
        // One header row of ten fields; the totals go in as raw doubles, while the balance uses
        // the formatted balanceLabel.
        header.add(new String[]{accountName, phone, "", getResources().getString(R.string.native_headline),
                String.valueOf(totalCredit), String.valueOf(totalDebit), balanceLabel, String.valueOf(typeId),
                String.valueOf(totalPieces), "( " + currency + " )"});
        // getExternalFilesDir is app-specific storage, so writing there needs no storage
        // permission; mkdirs does nothing when the folder already exists.
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DeptPdf");
        folder.mkdirs();
        // Any "/" is stripped from the account name so that it cannot act as a path separator in
        // the file name.
        File file = new File(folder, getResources().getString(R.string.acounte_statment) + " " + accountName.replace("/", "") + ".pdf");
        try {
            DebtStatementPdf.generatePdf(this, this, rows, header, file.getPath());
        } catch (Exception e) {
            // The exception text is appended to the failure message.
            Toast.makeText(this, getResources().getString(R.string.no_create_sucsess) + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFileReady(File file) {
        // The authority must match a FileProvider declared for this package whose paths cover the
        // DeptPdf folder, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent;
        if (exportMode == 2) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_pdf_file));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_file));
            // The read grant lets the receiving app open the content URI without any other
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(intent, getResources().getString(R.string.share_pdf_file));
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // An ActivityNotFoundException, raised when no installed app can handle the intent, is
            // turned into a toast.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
        }
    }

    // ---- the calculator ----

    /** Applies operator to the running value and the typed entry; a NaN running value takes the entry. */
    private static double apply(double running, char operator, TextView entryView) {
        // parseDouble throws NumberFormatException on empty or non-numeric text, so callers must
        // handle it.
        double entry = Double.parseDouble(entryView.getText().toString());
        if (Double.isNaN(running)) {
            return entry;
        }
        // '/' by zero gives Infinity or NaN under double arithmetic, and '%' is the remainder, not
        // a percentage: 10 % 3 gives 1.
        switch (operator) {
            case '+': return running + entry;
            case '-': return running - entry;
            case '*': return running * entry;
            case '/': return running / entry;
            case '%': return running % entry;
            default: return running;
        }
    }

    /**
     * Only the pending operator is cleared; storedValue and the displays are left unchanged.
     */
    public static void resetState(AllAcountesCliente owner) {
        owner.pendingOperator = 0;
    }

    /**
     * Must run after the calculator dialog has its content view, or every lookup returns null.
     */
    public static void bindCalculatorViews(AllAcountesCliente owner, Dialog dialog) {
        owner.inputView = dialog.findViewById(R.id.input);
        owner.resultView = dialog.findViewById(R.id.output);
        owner.button0 = dialog.findViewById(R.id.button0);
        owner.button1 = dialog.findViewById(R.id.button1);
        owner.button2 = dialog.findViewById(R.id.button2);
        owner.button3 = dialog.findViewById(R.id.button3);
        owner.button4 = dialog.findViewById(R.id.button4);
        owner.button5 = dialog.findViewById(R.id.button5);
        owner.button6 = dialog.findViewById(R.id.button6);
        owner.button7 = dialog.findViewById(R.id.button7);
        owner.button8 = dialog.findViewById(R.id.button8);
        owner.button9 = dialog.findViewById(R.id.button9);
        owner.buttonAdd = dialog.findViewById(R.id.button_add);
        owner.buttonSubtract = dialog.findViewById(R.id.button_sub);
        owner.buttonMultiply = dialog.findViewById(R.id.button_multi);
        owner.buttonDivide = dialog.findViewById(R.id.button_divide);
        // button_para1 is bound as the percent key and button_para2 as the no-op key.
        owner.buttonPercent = dialog.findViewById(R.id.button_para1);
        owner.buttonNoOp = dialog.findViewById(R.id.button_para2);
        owner.buttonDecimal = dialog.findViewById(R.id.button_dot);
        owner.buttonEquals = dialog.findViewById(R.id.button_equal);
        owner.buttonBackspace = dialog.findViewById(R.id.button_clear);
    }

    /** A new digit clears an "Error" left on the result line. */
    public static void clearIfResult(AllAcountesCliente owner) {
        // Matches the literal "Error" text that the equals handling writes on failure.
        if (owner.resultView.getText().toString().equals("Error")) {
            owner.resultView.setText("");
        }
    }

    /** A long entry is shown in a smaller size. */
    public static void prepareDigitEntry(AllAcountesCliente owner) {
        // Input longer than ten characters shrinks to 20sp; nothing here restores the larger size.
        if (owner.inputView.getText().length() > 10) {
            owner.inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    public static void calculatePending(AllAcountesCliente owner) {
        // Folds the typed entry into the running value with the pending operator, e.g. 12 with '+'
        // and input "3" gives 15.
        owner.storedValue = apply(owner.storedValue, owner.pendingOperator, owner.inputView);
    }

    public static boolean isIntegerResult(AllAcountesCliente owner) {
        // The int cast truncates, so 5.0 is whole and 5.5 is not; values beyond int range such as
        // 3e9, and NaN, compare as not whole.
        return owner.storedValue == (int) owner.storedValue;
    }

    public static void clearCalculator(AllAcountesCliente owner) {
        // Only pendingOp is cleared, not the running value or the displays.
        owner.pendingOp = 0;
    }

    /**
     * Uses the same view ids as bindCalculatorViews, so when both run on one dialog the two field
     * sets point at the same views.
     */
    public static void bindCalculatorButtons(AllAcountesCliente owner, Dialog dialog) {
        owner.input = dialog.findViewById(R.id.input);
        owner.result = dialog.findViewById(R.id.output);
        owner.zeroButton = dialog.findViewById(R.id.button0);
        owner.oneButton = dialog.findViewById(R.id.button1);
        owner.twoButton = dialog.findViewById(R.id.button2);
        owner.threeButton = dialog.findViewById(R.id.button3);
        owner.fourButton = dialog.findViewById(R.id.button4);
        owner.fiveButton = dialog.findViewById(R.id.button5);
        owner.sixButton = dialog.findViewById(R.id.button6);
        owner.sevenButton = dialog.findViewById(R.id.button7);
        owner.eightButton = dialog.findViewById(R.id.button8);
        owner.nineButton = dialog.findViewById(R.id.button9);
        owner.plusButton = dialog.findViewById(R.id.button_add);
        owner.minusButton = dialog.findViewById(R.id.button_sub);
        owner.multiplyButton = dialog.findViewById(R.id.button_multi);
        owner.divideButton = dialog.findViewById(R.id.button_divide);
        owner.percentButton = dialog.findViewById(R.id.button_para1);
        owner.noOpButton = dialog.findViewById(R.id.button_para2);
        owner.dotButton = dialog.findViewById(R.id.button_dot);
        owner.equalsButton = dialog.findViewById(R.id.button_equal);
        owner.backspaceButton = dialog.findViewById(R.id.button_clear);
    }

    public static void resetIfFinished(AllAcountesCliente owner) {
        // Despite the name, this only blanks a result line that reads "Error".
        if (owner.result.getText().toString().equals("Error")) {
            owner.result.setText("");
        }
    }

    public static void clearErrorDisplay(AllAcountesCliente owner) {
        // Despite the name, this only shrinks input longer than ten characters to 20sp.
        if (owner.input.getText().length() > 10) {
            owner.input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    public static void compute(AllAcountesCliente owner) {
        // Same fold as calculatePending, applied to the second field set.
        owner.value = apply(owner.value, owner.pendingOp, owner.input);
    }

    public static boolean isWholeNumber(AllAcountesCliente owner) {
        // Same truncation test as isIntegerResult, applied to value.
        return owner.value == (int) owner.value;
    }
}
