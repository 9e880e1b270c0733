package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.PhoneAuthActivity;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.SecondApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccountRecord2;
import unnamed.AppUtils;
import unnamed.BannerAds;
import unnamed.ClientIdListener;
import androidx.core.content.ContextCompat;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SectionItem;
import unnamed.SessionManager;
import unnamed.VersionListener;

/**
 * Screen that lists ledger records for a date range, one currency and optionally one account type,
 * with credit, debit and balance totals. It is also the row action listener for AccountsAdapter
 * and the file callback for DebtStatementPdf.
 */
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, DebtStatementPdf.FileCallback {

    public TextView currencyLabel;
    public TextView firstDateText;
    public TextView endDateView;
    public FirebaseAuth auth;
    public TextView emptyMessageText;
    public FloatingActionButton addButton;
    public SweetAlertDialog progressDialog;
    public LinearLayout adContainer;
    public SessionManager session;
    public BannerAds dayTracker;
    public DatabaseReference clientIdRef;
    public LinearLayout sharePdfButton;
    public LinearLayout generatePdfButton;
    public Spinner filterSpinner;
    public LinearLayout emptyStateLayout;
    public DatabaseReference acountDetailsRef;
    public DatabaseReference versionRef;
    public PreferencesHelper currencyLabels;
    public TextView forHimeTitle;
    public TextView noteForHimeTitle;
    public String intentAction;
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    public String confirmText;
    public Spinner currencySpinner;
    public String cancelText;
    /**
     * The name does not match its use: this is a threshold compared with currentCount before the
     * voice flag is cleared. onCreate sets it to 100 before that comparison.
     */
    public int scrollEnabled;
    public NumberFormat currencyFormat;
    public RecyclerView recyclerView;
    public LinearLayoutManager recyclerLayoutManager;
    public Dialog addAccountDialog;
    public ArrayList<AccountRecord2> accountList2;
    public Dialog addDialog;
    public DebtDatabaseHelper dbHelper;
    public Button button;
    public AccountsAdapter accountAdapter;
    public TextView balanceText;
    public TextView balanceForHimeText;
    public TextView balanceNotForHimeText;
    public TextView accountNameText;
    public int counter = 0;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    public int accountTypeId2 = 0;
    /**
     * Overwritten from the "checkActivity" extra. "6" means the start and end dates both come from
     * extras. "1", "3" and "4" open the limit dialog and "2" opens the transaction dialog.
     */
    public String statusFilter = "1";
    public int accountId = 0;
    public int currentCount = 0;
    public int currencyType2 = 1;
    public int pendingAction = 0;
    public final HashMap<String, Object> dataMap = new HashMap<>();
    public String accountName2 = "";
    public String phoneNumber = "";
    public String dateStart = "";
    public double totalBalance = 0.0;
    public double totalCredit = 0.0;
    public double totalDebit = 0.0;
    public String balanceSummary = "";
    public int totalPieces = 0;
    public String appSuffix = "";
    public int count;
    /**
     * Compared with the session's license level. Both gates on currentCount are skipped when the
     * level equals this value.
     */
    public int accountLimit;
    public int currencyIdLimit;
    public String emptyMessage;
    public String selectedCurrencySymbol;
    public int categoryPosition;
    public final ArrayList<CurrencyItem> currencyList;
    /**
     * Stays 0 until the currency spinner's first onItemSelected call, which only flips it to 1.
     */
    public int currencySpinnerReady;
    public int currencyPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every onCreate, and onStart repeats it, so SecondApp is launched again each
        // time the screen becomes visible.
        startActivity(new Intent(this, SecondApp.class));
        setContentView(R.layout.activity_dailay_acount);
        scrollEnabled = 0;
        LinearLayout accountInfoLayout = findViewById(R.id.slfsdljfhsdkj);
        accountInfoLayout.setVisibility(View.VISIBLE);

        Toolbar toolbar = findViewById(R.id.toolbar_title_All_Acountes_dailay);
        // Must be set before the package-name check below, which builds the expected name from
        // this suffix.
        appSuffix = "mple.ledger";
        ScrollView scrollView = findViewById(R.id.scroll_table_dialay);
        LinearLayout pieceExpenseLayout = findViewById(R.id.display_spiner);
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
        forHimeTitle.setText(currencyLabels.getPrimaryLabel() + " : ");
        noteForHimeTitle.setText(currencyLabels.getSecondaryLabel() + " : ");
        setSupportActionBar(toolbar);
        emptyMessage = getResources().getString(R.string.mslkjfgdfsdfh);
        // A fixed en-US locale keeps grouping and the decimal point independent of the device,
        // e.g. 1234.5 is shown as "1,234.5".
        currencyFormat = NumberFormat.getInstance(new Locale("en", "US"));
        confirmText = getResources().getString(R.string.subS);
        cancelText = getResources().getString(R.string.cancel);
        getResources().getString(R.string.okay);
        dayTracker = new BannerAds(this, 5);

        // stop when running under another package name
        if (!getPackageName().equals("com.exa" + appSuffix)) {
            finish();
            // System.exit ends the whole process, not just this activity.
            System.exit(0);
        }
        auth = FirebaseAuth.getInstance();
        session = new SessionManager(this);
        if (AppUtils.isSignedOut(auth, null)) {
            SharedPreferences userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = userPrefs.edit();
            // commit() writes synchronously, so the cleared user info is on disk before
            // PhoneAuthActivity starts.
            editor.clear();
            editor.commit();
            session.setLicenseLevel(0);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, PhoneAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finishAffinity does not return, so the rest of onCreate still runs after this block.
            finishAffinity();
        }
        currencyType2 = currencyLabels.getCurrencyType();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        intentAction = emptyMessage;
        accountLimit = 4;
        currencyIdLimit = 550;
        acountDetailsRef = AppUtils.getReference("acount_details").child(auth.getCurrentUser().getUid());
        // keepSynced keeps the local cache for this path updated even while no listener is
        // attached.
        acountDetailsRef.keepSynced(true);
        clientIdRef = FirebaseDatabase.getInstance().getReference("ClientId").child(auth.getCurrentUser().getUid()).child("id");
        clientIdRef.keepSynced(true);
        clientIdRef.addValueEventListener(new ClientIdListener(this));
        adContainer = (LinearLayout) findViewById(R.id.adViewsecond_dailiay);
        // Only license levels of 1 or below get a banner. The -1 layout parameters are
        // MATCH_PARENT for width and height.
        if (session.getLicenseLevel() <= 1) {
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

        SharedPreferences languagePrefs = getSharedPreferences("Sai", 0);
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
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence
        // the +1 below.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        String monthString;
        // Zero padding keeps dates at a fixed width, so the string comparisons in the date >= ?
        // and date <= ? queries sort correctly. For example, month index 8 becomes "09" and day 7
        // becomes "07".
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
        // Start and end begin as the same day, so the initial range covers today only.
        firstDateText.setText(AppUtils.buildDate(year, "-", monthString, "-", dayString));
        endDateView.setText(AppUtils.buildDate(year, "-", monthString, "-", dayString));

        recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setReverseLayout(true);
        recyclerLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        dbHelper = new DebtDatabaseHelper(this);
        progressDialog = new SweetAlertDialog(this, 5);
        if (getIntent().getExtras() != null) {
            try {
                // If extras exist but "dateStart" is missing, length() throws and the catch skips
                // the rest of this block. No adapter is set in that case.
                accountId = getIntent().getIntExtra("idAcount", 0);
                accountName2 = getIntent().getStringExtra("nameAcont");
                phoneNumber = getIntent().getStringExtra("phoneP");
                dateStart = getIntent().getStringExtra("dateStart");
                if (dateStart.length() > 0) {
                    statusFilter = getIntent().getStringExtra("checkActivity");
                    // "6" takes both range ends from extras. Any other value keeps today as the
                    // end and moves the start back to a fixed early date.
                    if (statusFilter.equals("6")) {
                        firstDateText.setText(dateStart);
                        endDateView.setText(getIntent().getStringExtra("secondDate"));
                    } else {
                        firstDateText.setText("2022-01-01");
                    }
                    currencyType2 = getIntent().getIntExtra("currency_type", 1);
                }
                accountTypeId2 = getIntent().getIntExtra("idTypeAcount", 0);
                // This first load honours statusFilter. The typed-account query in the filter
                // listener does not use it.
                ArrayList<AccountRecord2> filteredAccounts = dbHelper.getFilteredTransactions(currencyType2,
                        firstDateText.getText().toString(), endDateView.getText().toString(), statusFilter);
                accountList2 = filteredAccounts;
                getIntent().getIntExtra("totalBalence", 0);
                accountAdapter = new AccountsAdapter(this, filteredAccounts);
                recyclerView.setAdapter(accountAdapter);
                accountAdapter.listener = this;
                accountAdapter.notifyDataSetChanged();
                String startDate = firstDateText.getText().toString();
                String endDate = endDateView.getText().toString();
                loadAccountSummary(currencyType2, startDate, endDate);
                accountNameText.setText(accountName2 + "");
                if (accountList2.size() > 0) {
                    recyclerView.setVisibility(0);
                    emptyStateLayout.setVisibility(8);
                } else {
                    recyclerView.setVisibility(8);
                    emptyStateLayout.setVisibility(0);
                }
            } catch (Exception th) {
                th.toString();
            }
        }
        String currencyQuery = "select * from curency";
        try {
            DebtDatabaseHelper helper = new DebtDatabaseHelper(this);
            SQLiteDatabase currencyDatabase = helper.getReadableDatabase();
            Cursor cursor = currencyDatabase.rawQuery(currencyQuery, null);

            // Only currencies with status "1" are listed. If none matches currencyType2,
            // currencyPosition stays 0 and the currency label keeps its layout text.
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        currencyList.add(new CurrencyItem(id, name));
                        if (id == currencyType2) {
                            selectedCurrencySymbol = name;
                            currencyLabel.setText(" ( " + name + " ) ");
                            currencyPosition = currencyList.size() - 1;
                            currencyType2 = id;
                        }
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            // A failure here leaves the currency list partly filled and shows the exception text
            // in a toast.
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        }

        currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencyList);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // the first call comes from the initial selection and is skipped
                if (currencySpinnerReady != 0) {
                    currencyType2 = currencyList.get(currencySpinner.getSelectedItemPosition()).id;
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
        // The listener is attached before this call, so the callback caused by this initial
        // selection is the one skipped by the currencySpinnerReady flag.
        currencySpinner.setSelection(currencyPosition);
        firstDateText.setOnClickListener(new OpenDatePickerListener2(this));
        endDateView.setOnClickListener(new OpenDatePickerListener(this));

        // When this gate trips, onCreate returns here. The filter spinner, the later extras
        // handling, the time checks and the button listeners are then never set up.
        if (session.getLicenseLevel() != accountLimit && currentCount > currencyIdLimit) {
            recyclerView.setVisibility(8);
            emptyMessageText.setVisibility(0);
            emptyMessageText.setTextColor(ContextCompat.getColor(this, R.color.Red));
            emptyMessageText.setText(intentAction);
            return;
        } else {
            // Position 0 is the hint and position 1 is "all accounts". Both carry typeId 0, so
            // real account types start at position 2.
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

                            // If no type matches accountTypeId2, categoryPosition stays 0 and the
                            // hint is selected, which loads nothing.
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

                    // typeId 0 is the "all accounts" entry and reloads through the helper with
                    // statusFilter. Any other id filters rows by idTypeAcount below.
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
                            accountAdapter = new AccountsAdapter(Dailay_acount.this, accountList2);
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

                        DebtDatabaseHelper helper = dbHelper;
                        int currency = currencyType2;
                        // Rows are summed in this stored sort order, so runningBalance depends on
                        // the saved "order" preference. The default is ascending id.
                        String order = helper.context.getSharedPreferences("Orders_acaountes", 0)
                                .getString("order", "ORDER BY id ASC");
                        // the dates are bound as arguments, only the stored sort clause is appended
                        String selectBudgets = "select * from acount_details where date >=? and date <=? " + order;
                        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                        ArrayList<AccountRecord2> records = new ArrayList<>();
                        Cursor cursor = readableDatabase.rawQuery(selectBudgets, new String[]{date1, date2});
                        if (cursor.moveToFirst()) {
                            // runningBalance restarts at zero for each selection and accumulates
                            // over matching rows only. For example, balances 50 and -20 give
                            // running values 50 and 30.
                            double runningBalance = 0.0;
                            do {
                                if (typeId == 0) {
                                    if (AppUtils.columnEquals(cursor, "status", "1") && AppUtils.getInt(cursor, "currency_type") == currency) {
                                        int recordId = AppUtils.getInt(cursor, "id");
                                        int recordTypeId = AppUtils.getInt(cursor, "idTypeAcount");
                                        int recordAccountId = AppUtils.getInt(cursor, "idAcount");
                                        int transactionDateId = AppUtils.getInt(cursor, "idTransactionDAte");
                                        // "balence" and "count_pieces" are stored as text and must
                                        // parse as numbers. A non-numeric value throws, and
                                        // nothing in this listener catches it.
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
                        // The summed list replaces accountList2 even when it is empty, so later
                        // reloads start from this result.
                        accountList2 = records;
                        if (records.size() > 0) {
                            recyclerView.setVisibility(0);
                            getIntent().getIntExtra("totalBalence", 0);
                            accountAdapter = new AccountsAdapter(Dailay_acount.this, accountList2);
                            recyclerView.setAdapter(accountAdapter);
                            accountAdapter.listener = Dailay_acount.this;
                            emptyMessageText.setVisibility(8);
                        } else {
                            recyclerView.setVisibility(8);
                            emptyMessageText.setVisibility(0);
                        }
                        String startDate = firstDateText.getText().toString().trim();
                        String endDate = endDateView.getText().toString().trim();
                        int summaryCurrency = currencyType2;
                        totalBalance = 0.0;
                        totalCredit = 0.0;
                        totalDebit = 0.0;
                        DebtDatabaseHelper debtDatabaseHelper = new DebtDatabaseHelper(Dailay_acount.this);
                        SQLiteDatabase maxIdDatabase = debtDatabaseHelper.getReadableDatabase();
                        // MAX(id) over an empty table is NULL, which getInt reads as 0. The
                        // resulting currentCount is what the two license gates in onCreate compare
                        // against.
                        Cursor rawQuery = maxIdDatabase.rawQuery("SELECT Max (id) from acount_details", null);
                        currentCount = (rawQuery.moveToFirst() ? rawQuery.getInt(0) : 0);
                        // This totals query has no ORDER BY, because the sums do not depend on row
                        // order.
                        String totalsQuery = "select * from acount_details where date >=? and date <=?";
                        Cursor totalsCursor = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase()
                                .rawQuery(totalsQuery, new String[]{startDate, endDate});
                        if (totalsCursor.moveToFirst()) {
                            do {
                                boolean active = AppUtils.columnEquals(totalsCursor, "status", "1");
                                double parseDouble;
                                if (typeId == 0) {
                                    if (!active || AppUtils.getInt(totalsCursor, "currency_type") != summaryCurrency) {
                                        continue;
                                    }
                                    parseDouble = Double.parseDouble(totalsCursor.getString(totalsCursor.getColumnIndexOrThrow("balence")));
                                    int pieces = AppUtils.getInt(totalsCursor, "count_pieces");
                                    totalBalance += parseDouble;
                                    totalPieces += pieces;
                                    // The sign is read from the text form, so -20.0 adds 20 to
                                    // totalDebit. Non-negative values, including 0, fall through
                                    // and are added to totalCredit.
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
                        // Credit and debit are both non-negative by construction. For example,
                        // rows -20 and -30 give a debit total of 50.
                        balanceNotForHimeText.setText(currencyFormat.format(totalCredit) + "".replace("-", ""));
                        balanceForHimeText.setText(currencyFormat.format(totalDebit) + "".replace("-", ""));
                        // Minus signs are stripped from the shown text, so the sign is carried by
                        // the label and colour. A negative total is red with the primary label, a
                        // positive one is green with the secondary label, and zero has no label
                        // and keeps its previous colour.
                        if (String.valueOf(totalBalance).contains("-")) {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.getPrimaryLabel() + "  " + currencyFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                            balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.Red));
                        } else if (String.valueOf(totalBalance).contains("-") || totalBalance == 0.0d) {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + currencyFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                        } else {
                            balanceSummary = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.getSecondaryLabel() + "  " + currencyFormat.format(totalBalance);
                            balanceText.setText(balanceSummary.replace("-", ""));
                            balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.colorgreen));
                        }
                    }
                    // This runs for every non-hint selection, including "all accounts", so the
                    // remembered type and name always follow the spinner.
                    accountTypeId2 = typeId;
                    accountNameText.setText(filterSpinner.getSelectedItem().toString() + "");
                    accountName2 = filterSpinner.getSelectedItem().toString() + "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // This must run before voiceEnabled is read below, since it can turn the flag off for the
        // add button.
        if (session.getLicenseLevel() != accountLimit && currentCount > scrollEnabled) {
            SharedPreferences voicePrefs = getSharedPreferences("maxValueVoice", 0);
            SharedPreferences.Editor voiceEditor = voicePrefs.edit();
            voiceEditor.putBoolean("idVoice", false);
            voiceEditor.apply();
        }
        if (getIntent().getExtras() != null) {
            try {
                dateStart = getIntent().getStringExtra("dateStart");
                statusFilter = getIntent().getStringExtra("checkActivity");
                // statusFilter is read again here. A missing "dateStart" throws on length() and
                // the catch swallows it, so no dialog opens.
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
            versionRef = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
            versionRef.keepSynced(true);
            versionRef.addValueEventListener(new VersionListener(this));
        } catch (Exception e) {
            e.toString();
        }

        // sessions outside the allowed time window are signed out
        if (System.currentTimeMillis() / 1000L <= 1684414129L) {

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, PhoneAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();

            return;
        }

        SharedPreferences userPrefs = getSharedPreferences("userInfo", 0);
        if (System.currentTimeMillis() / 1000L >= 1847570259L) {
            // Past this threshold the user sees the update_app message, is signed out and is sent
            // back to phone authentication.
            Toast.makeText(this, getResources().getString(R.string.update_app), 0).show();

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(Dailay_acount.this, PhoneAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
            return;
        }
        // When dayTracker reports it is due, the current epoch second is stored under "days1" in
        // "maxdays".
        if (dayTracker.isDue()) {
            SharedPreferences adTimePrefs = getSharedPreferences("maxdays", 0);
            SharedPreferences.Editor editor = adTimePrefs.edit();
            editor.putLong("days1", System.currentTimeMillis() / 1000L);
            editor.apply();
        }
        // A missing stored phone sends the user to phone authentication. finish() does not return,
        // so the listeners below are still attached.
        if (userPrefs.getString("phone", null) == null) {
            Intent intent = new Intent(this, PhoneAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // A license level of 0 or below clears user info and signs out. finishAffinity closes the
        // task without opening another screen.
        if (session.getLicenseLevel() <= 0) {
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            finishAffinity();
        }
        // Read once here and captured by the add button lambda, so a later change to "idVoice"
        // takes effect only when the activity is recreated.
        final boolean voiceEnabled = getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false);
        sharePdfButton.setOnClickListener(v -> {

            exportPdf(2);
        });
        generatePdfButton.setOnClickListener(v -> {

            exportPdf(1);
        });

        addButton.setOnClickListener(v -> {

            // When the voice flag is off, adding is replaced by a warning whose confirm button
            // opens the upgrade flow.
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
        emptyStateLayout.setOnClickListener(v -> {
            // Unlike the add button, tapping the empty state calls checkVoiceLimit without
            // checking voiceEnabled.
            Dailay_acount.checkVoiceLimit(Dailay_acount.this);
        });
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Launches SecondApp every time the activity becomes visible, not only on creation.
        startActivity(new Intent(this, SecondApp.class));
    }

}
