package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import unnamed.AccountRecord;
import unnamed.AccountRecord2;
import unnamed.BannerAds;
import unnamed.CancelVoiceListener;
import unnamed.ConfirmVoiceListener;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;

/**
 * Shows the transactions of one account within the selected date range. It handles row actions
 * from AccountsAdapter and finished PDFs from DebtStatementPdf.
 */
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, DebtStatementPdf.FileCallback {

    public TextView currencyLabel;
    public TextView inputDisplay;
    public TextView firstDateText;
    public TextView outputDisplay;
    public TextView endDateView;
    public char pendingOperator;
    public double amountDue;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int totalPieces;
    public FirebaseAuth firebaseAuth;
    public String phoneNumber;
    public String messageText;
    public TextView balanceText;
    public FloatingActionButton addButton;
    public SweetAlertDialog progressDialog;
    public LinearLayout adContainer;
    public SessionManager sessionManager;
    public BannerAds bannerAds;
    public DatabaseReference acountDetailsRef;
    public LinearLayout sharePdfButton;
    public LinearLayout generatePdfButton;
    public Spinner categorySpinner;
    public LinearLayout emptyStateLayout;
    public DatabaseReference versionRef;
    public DatabaseReference clientIdRef;
    public PreferencesHelper preferencesHelper;
    public int selectedIndex;
    public TextView balanceForHimeText;
    public TextView balanceNotForHimeText;
    public String refreshKey;
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    public String confirmText;
    public Spinner currencySpinner;
    public String cancelText;
    public ArrayList<AccountRecord> accountList;
    public int maxValue;
    public Dialog addDialog;
    public NumberFormat numberFormat;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Dialog transactionDialog;
    public ArrayList<AccountRecord2> accountList2;
    public Button button1;
    public Dialog addAccountDialog;
    public DebtDatabaseHelper dbHelper;
    public Button button2;
    public AccountsAdapter accountAdapter;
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
    public int counter = 0;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    public int accountId = 0;
    public String statusFilter = "1";
    public int targetAccountId = 0;
    public int rowCount = 0;
    public int currentCount = 1;
    public int pendingAction = 0;
    public final HashMap<String, Object> extraParams = new HashMap<>();
    public String accountName = "";
    public String currencyType = "";
    public String balanceLabel = "";
    public double totalBalance = 0.0;
    public double totalCredit = 0.0;
    public double totalDebit = 0.0;
    public String targetAccountName = "";
    public int accountType = 0;
    public String emptyText = "";
    public int accountLimit;
    public String emptyMessage;
    public int filterClientId;
    public int pageSize;
    public String dialogMessage;
    public String selectedCurrencyName;
    public int pageCount;
    public final String appSuffix;
    public final HashMap<String, Object> pendingValues;
    public final String extraKey;
    public int fromType;
    public int targetAccountTypeId;
    public int maxTransactionLimit;
    public int exportMode;
    public String balanceSummary;
    public final ArrayList<CurrencyItem> currencies;
    public int scrollPosition;
    public int currencyPosition;
    public int currentLimit;
    public String noteText;

    @Override
    public final void onItemAction(int position, int action) {
        if (action == 3) {
            Toast.makeText(this, "" + getResources().getString(R.string.delet_suce), Toast.LENGTH_SHORT).show();
            // Reloads with the same account, date range and status filter that are on screen, so
            // the list shows the state after the delete.
            accountList2 = dbHelper.getFilteredTransactions(currentCount, firstDateText.getText().toString(), endDateView.getText().toString(), statusFilter);
            getIntent().getIntExtra("totalBalence", 0);
            accountAdapter = new AccountsAdapter(this, accountList2);
            recyclerView.setAdapter(accountAdapter);
            accountAdapter.actionListener = this;
            accountAdapter.notifyDataSetChanged();
            loadAccountSummary(currentCount, firstDateText.getText().toString(), endDateView.getText().toString());
            accountNameText.setText("" + accountName);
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
                showLinkedTransactionDialog(1, position);
            }
        } else {
            if (action == 0) {
                showDeleteConfirmDialog(0, position);
            } else {
                showTransactionDialog(1, position, "1");
            }
        }
    }

    @Override
    public final void onFileReady(File file) {
        Objects.toString(file);
        // The authority must match a FileProvider declared as the package name plus ".provider".
        // getUriForFile throws IllegalArgumentException when the file is outside that provider's
        // configured paths.
        Uri uriFromFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Objects.toString(uriFromFile);
        // exportMode: 2 shares the PDF, 3 prints it, anything else opens it
        if (exportMode == 2) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A missing file launches nothing and shows no error. The success toast below
                // still runs.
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
                printIntent.setFlags(1073741824);
                startActivity(Intent.createChooser(printIntent, getResources().getString(R.string.print_via)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(Dailay_acount.this, getResources().getString(R.string.when_no_print), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The URI goes into ClipData as well as the data field, so the read/write grant
                // flags below apply to it.
                openIntent.setClipData(ClipData.newRawUri("", uriFromFile));
                openIntent.setDataAndType(uriFromFile, "application/pdf");
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(openIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(Dailay_acount.this, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
            }
        }
        // Runs after every export mode, even when a branch launched nothing, so progressDialog
        // must already exist here.
        Toast.makeText(this, getResources().getString(R.string.create_file_sucescess), Toast.LENGTH_SHORT).show();
        progressDialog.dismissWithAnimation();
    }

    public static void reloadAccounts(Dailay_acount activity) {
        // currencyPosition must be a valid index into currencies, or this throws before anything
        // reloads.
        activity.selectedCurrencyName = activity.currencies.get(activity.currencyPosition).name;
        activity.currencyLabel.setText(" ( " + activity.selectedCurrencyName + " ) ");
        // This clears the list the current adapter still holds, before a new list and a new
        // adapter replace both.
        activity.accountList2.clear();
        activity.accountList2 = activity.dbHelper.getFilteredTransactions(activity.currentCount, activity.firstDateText.getText().toString(), activity.endDateView.getText().toString(), activity.statusFilter);
        if (activity.accountList2.size() > 0) {
            activity.emptyStateLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyStateLayout.setVisibility(View.VISIBLE);
        }
        activity.getIntent().getIntExtra("totalBalence", 0);
        activity.accountAdapter = new AccountsAdapter(activity, activity.accountList2);
        activity.recyclerView.setAdapter(activity.accountAdapter);
        activity.accountAdapter.actionListener = activity;
        activity.accountAdapter.notifyDataSetChanged();
        activity.loadAccountSummary(activity.currentCount, activity.firstDateText.getText().toString(), activity.endDateView.getText().toString());
    }

    public static void checkVoiceLimit(final Dailay_acount activity) {
        // The first attempt with the flag unset shows the confirm dialog instead of opening the
        // transaction form.
        if (!activity.getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false)) {
            new SweetAlertDialog(activity, 3).
                    setContentText(activity.dialogMessage).
                    setConfirmText(activity.confirmText).
                    setConfirmClickListener(new ConfirmVoiceListener(activity)).
                    setCancelButton(activity.cancelText, new CancelVoiceListener())
                    .show();
        } else if (activity.sessionManager.getSubscriptionType() <= 1 && activity.accountAdapter.getItemCount() >= activity.maxValue) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("maxValueVoice", 0).edit();
            edit.putBoolean("idVoice", false);
            edit.apply();
            Toast.makeText(activity, activity.getResources().getString(R.string.sub_app_message), Toast.LENGTH_SHORT).show();
        } else {
            // Passes 0 and row 0, unlike onItemAction, which passes 1 with the tapped row.
            activity.showTransactionDialog(0, 0, "1");
        }
    }

    public static void openUpgrade(Dailay_acount activity) {
        activity.startActivity(new Intent(activity, Sualkszbscripalksjdlztions.class));
    }

    public static void showKeyboard(Dailay_acount activity) {
        // Any exception is swallowed, so a missing input service leaves the dialog without a
        // keyboard and does not stop the caller.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(1, 0);
        } catch (Exception ex) {
        }
    }

    /**
     * The ids are looked up in the dialog, not the activity, so the dialog's calculator layout
     * must be set first. The other calculator helpers read these fields and fail while they are
     * null.
     */
    public static void bindCalculatorButtons(Dailay_acount activity, Dialog dialog) {
        activity.button1 = (Button) dialog.findViewById(R.id.button1);
        activity.button2 = (Button) dialog.findViewById(R.id.button2);
        activity.button3 = (Button) dialog.findViewById(R.id.button3);
        activity.button4 = (Button) dialog.findViewById(R.id.button4);
        activity.button5 = (Button) dialog.findViewById(R.id.button5);
        activity.button6 = (Button) dialog.findViewById(R.id.button6);
        activity.button7 = (Button) dialog.findViewById(R.id.button7);
        activity.button8 = (Button) dialog.findViewById(R.id.button8);
        activity.button9 = (Button) dialog.findViewById(R.id.button9);
        activity.button0 = (Button) dialog.findViewById(R.id.button0);
        activity.equalButton = (Button) dialog.findViewById(R.id.button_equal);
        activity.multiplyButton = (Button) dialog.findViewById(R.id.button_multi);
        activity.divideButton = (Button) dialog.findViewById(R.id.button_divide);
        activity.addButtonCalc = (Button) dialog.findViewById(R.id.button_add);
        activity.subtractButton = (Button) dialog.findViewById(R.id.button_sub);
        activity.clearButton = (Button) dialog.findViewById(R.id.button_clear);
        activity.dotButton = (Button) dialog.findViewById(R.id.button_dot);
        activity.parenOpenButton = (Button) dialog.findViewById(R.id.button_para1);
        activity.parenCloseButton = (Button) dialog.findViewById(R.id.button_para2);
        activity.inputDisplay = (TextView) dialog.findViewById(R.id.input);
        activity.outputDisplay = (TextView) dialog.findViewById(R.id.output);
    }

    public static void clearErrorOutput(Dailay_acount activity) {
        // Only the exact text "Error" is cleared. Any other output stays.
        if (activity.outputDisplay.getText().toString().equals("Error")) {
            activity.outputDisplay.setText("");
        }
    }

    public static void shrinkInputText(Dailay_acount activity) {
        if (activity.inputDisplay.getText().toString().length() > 10) {
            // Size unit 2 is scaled pixels. The text is never enlarged again when the input gets
            // shorter.
            activity.inputDisplay.setTextSize(2, 20.0f);
        }
    }

    // Applies the pending operator to the running calculator value
    public static void applyCalculatorOperation(Dailay_acount activity) {
        double result;
        // NaN in amountDue means there is no running value yet, and the input becomes the first
        // value. The field starts at 0.0, not NaN, so the first call follows this branch unless
        // something has set NaN.
        if (!Double.isNaN(activity.amountDue)) {
            // Runs before the operator is applied, so a running value of 12 with output "-..." and
            // input 5 under '-' gives -12 - 5 = -17, not 7. Output must be non-empty here, or
            // charAt(0) throws.
            if (activity.outputDisplay.getText().toString().charAt(0) == '-') {
                activity.amountDue *= -1.0d;
            }
            // The input is parsed even for '@' and unknown operators, so an empty or non-numeric
            // input throws NumberFormatException before the switch is reached.
            double newTotal = Double.parseDouble(activity.inputDisplay.getText().toString());
            switch (activity.pendingOperator) {
                case '%':
                    // Java remainder keeps the sign of the left operand, so -7 % 3 is -1.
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
                    // Double division never throws: 5 / 0 gives Infinity and 0 / 0 gives NaN,
                    // which then sends the next call down the seeding branch.
                    result = activity.amountDue / newTotal;
                    break;
                case '@':
                    // '@' only flips the sign and returns without using the parsed input, so
                    // combined with a leading '-' in the output the two negations cancel.
                    activity.amountDue *= -1.0d;
                    return;
                default:
                    // An unknown operator leaves amountDue as it is, apart from the sign flip
                    // above.
                    return;
            }
        } else {
            result = Double.parseDouble(activity.inputDisplay.getText().toString());
        }
        activity.amountDue = result;
    }

}
