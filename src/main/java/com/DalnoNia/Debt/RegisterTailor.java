/*
 * Screen that creates or edits a local debt account. onCreate picks the layout from the "edit"
 * extra, checks the signed-in user and the account limit, and fills the type and currency spinners
 * from the local typeAcount and curency tables. In edit mode it also preloads the form from intent
 * extras. Listeners keep the selection fields (accountTypeId, currencyId, sendChannel,
 * clientChoice) current for the save paths. not_form_hime inserts an acountClient row, then an
 * opening acount_details row, and pushes that row under the user's Acountes node; save_edite
 * updates an existing account and its first detail row.
 */
package com.DalnoNia.Debt;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.AmountInputFilter;
import unnamed.AppUtils;
import androidx.core.content.ContextCompat;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.NoOpFailureListener2;
import androidx.core.app.ActivityCompat;
import unnamed.PreferencesHelper;
import unnamed.SaveNewAccountListener;
import unnamed.SectionItem;
import unnamed.SessionManager;
import unnamed.VoidSuccessListener;

public class RegisterTailor extends AppCompatActivity
{
    /**
     * Form inputs. The count watcher overwrites amountInput with count times unit price, and
     * SerialCheckListener reads amountInput's trimmed text as a device serial number.
     */
    public EditText nameInput, dateInput, phoneInput, amountInput, detailsInput, countInput, unitPriceInput;
    public Spinner typeSpinner, currencySpinner;
    public MaterialButton registerButton;
    public RadioButton clientRadio, tailorRadio;
    /**
     * Shown only when accountTypeId is 2 or after the tailor radio is clicked. It is hidden for
     * the client radio and for any other type.
     */
    public LinearLayout unitPriceLayout;

    // Firebase
    public FirebaseAuth auth;
    /**
     * Both fields get the same FirebaseFirestore.getInstance() in onCreate. SerialCheckListener
     * writes new user documents through firestore.
     */
    public FirebaseFirestore firestore, firestoreAlt;
    /**
     * After onCreate this points at Acountes/<uid> and is kept synced. not_form_hime pushes each
     * new opening transaction as a child of this node.
     */
    public DatabaseReference accountsRef;
    public String userId;

    // Local
    public final DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(this);
    public SessionManager preferences;

    // State
    public int accountTypeId = 1, accountClientId = 0, currencyId = 0;
    /**
     * Not final because save_edite swaps in a fresh map after a successful update. Keys from one
     * save would otherwise still be present in the next update.
     */
    public HashMap<String, Object> accountValues = new HashMap<>();
    public final HashMap<String, Object> transactionValues = new HashMap<>();
    /**
     * typeItemId is the type spinner's getSelectedItemId, which for an ArrayAdapter equals the
     * position. not_form_hime stores it as price_reaming.
     */
    public int typeItemId = 0, pendingValue = 0;
    /**
     * clientChoice is "true" or "false" once a radio is clicked, and null before that;
     * SerialCheckListener saves it as usertAddNewClient. sendChannel is "0" for no messages, "1"
     * for the WhatsApp radio and "2" for the SMS radio, and is stored as coulmn1. countryCode
     * stays null when no code is stored.
     */
    public String clientChoice, sendChannel = "0", countryCode;
    public DatePickerDialog datePickerDialog;
    public PreferencesHelper session;
    /**
     * Static, so every instance shares it. It holds the row id returned for the last acountClient
     * insert and is compared with -1 to detect a failed insert.
     */
    public static int savedAccountId;
    public LinearLayout messagesGroup;
    public CheckBox sendMessagesCheck;
    public RadioButton whatsappRadio, smsRadio;
    public RadioButton localRadio;
    /**
     * Adapter positions applied with setSelection after the lists are built. Each stays 0 when no
     * active row matches the current id.
     */
    public int defaultTypePosition = 0, defaultCurrencyPosition = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        session = new PreferencesHelper(this);

        // The "edit" extra chooses between the edit layout and the new-account layout. Every view
        // looked up below must exist in the chosen layout, because the lookups are dereferenced
        // without checks.
        if (getIntent().getExtras() != null) {
            accountTypeId = Integer.parseInt(getIntent().getStringExtra("idTypeAcount"));
            String isEdit = getIntent().getStringExtra("edit");
            setContentView(isEdit.equals("true") ? R.layout.activity_editer_acount : R.layout.activity_register_acounts_puplice);
        }

        auth = FirebaseAuth.getInstance();

        // New accounts start with the session's default currency. In edit mode the "currency_type"
        // extra sets currencyId further down, before the currency list is built.
        if (!getIntent().getStringExtra("edit").equals("true")) {
            currencyId = session.getDefaultCurrency();
        }

        preferences = new SessionManager(this);

        // Auth check
        if (AppUtils.isAuthMissing(auth, null)) { logOut(); return; }

        accountsRef = AppUtils.getDatabaseReference("Acountes");
        // Scoping the node by uid keeps each user's pushed transactions separate; keepSynced keeps
        // this subtree cached locally and in sync.
        accountsRef = accountsRef.child(auth.getCurrentUser().getUid());
        accountsRef.keepSynced(true);

        int acountLimit = preferences.getAccountLimit();
        // Only limits 1 to 4 are accepted. For example, a stored limit of 0 or 5 calls logOut.
        if (acountLimit <= 0 || acountLimit > 4) {
            logOut();
        }

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        Toolbar toolbar = findViewById(R.id.toolbar_top_add_tialor);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar arrow goes through onBackPressed, so it reopens the account list rather than
        // only closing this screen.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        firestore = FirebaseFirestore.getInstance();
        firestoreAlt = FirebaseFirestore.getInstance();

        SharedPreferences userPref = getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE);
        String storedCode = userPref.getString("code_phone", "0");
        if (!storedCode.equals("0")) {
            // "+" is stripped before trimming, then one "+" is added back. For example, " +44"
            // becomes " 44", then "44", then "+44". The default "0" leaves countryCode null.
            countryCode = "+" + storedCode.replace("+", "").trim();
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.nameInput = findViewById(R.id.fullName_tailor);
        this.dateInput = findViewById(R.id.date);
        this.phoneInput = findViewById(R.id.phone_tailor);
        this.registerButton = findViewById(R.id.registerBtn_tailor);
        ProgressBar progressBar = findViewById(R.id.progressBar_tailor);
        this.clientRadio = findViewById(R.id.radioButton_client_acount);
        this.tailorRadio = findViewById(R.id.radioButton_tailor_acount);
        LinearLayout checkShoseTypeLayout = findViewById(R.id.check_shose_type_acount);
        this.amountInput = findViewById(R.id.amount);
        this.detailsInput = findViewById(R.id.detailies);
        this.countInput = findViewById(R.id.count_pice);
        this.unitPriceInput = findViewById(R.id.unit_price);
        LinearLayout itemAccountsLayout = findViewById(R.id.item_acountes);
        this.unitPriceLayout = findViewById(R.id.unit_price_linear);
        LinearLayout publicAccountLayout = findViewById(R.id.publice_acount);
        this.typeSpinner = findViewById(R.id.spiner_type_acount_puplice);
        this.currencySpinner = findViewById(R.id.spiner_cureny);
        final Spinner typeSpinner = this.typeSpinner, currencySpinner = this.currencySpinner;

        // AmountInputFilter applies to every change of amountInput, including setText from the
        // count watcher and from the edit-mode preload.
        amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});

        localRadio = findViewById(R.id.local);
        RadioButton dollarRadio = findViewById(R.id.doloar);
        RadioButton sudiRadio = findViewById(R.id.sudi);

        SharedPreferences settingsPref = getSharedPreferences(getString(R.string.app_name_secpmd), 0);
        SharedPreferences.Editor editor = settingsPref.edit();

        // The local-currency radio shows the label stored under curenyDefalute in the settings
        // preferences, falling back to the built-in text.
        localRadio.setText(settingsPref.getString("curenyDefalute", "محلي"));

        sendMessagesCheck = findViewById(R.id.check_status_send_messages);
        messagesGroup = findViewById(R.id.groub_messages);
        whatsappRadio = findViewById(R.id.send_id_by_whatsapp_auto);
        smsRadio = findViewById(R.id.send_id_by_sms_auto);

        // The window mode above hides the keyboard by default, so this explicitly requests it for
        // the name field with flag 1 (SHOW_IMPLICIT).
        nameInput.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(nameInput, 1);

        // Sets the starting visibility from the intent's account type. The type spinner listener
        // applies the same rule again when a selection is made.
        if (accountTypeId == 2) {
            unitPriceLayout.setVisibility(View.VISIBLE);
        } else {
            unitPriceLayout.setVisibility(View.GONE);
        }

        ArrayList<SectionItem> typeItems = new ArrayList<>();
        final ArrayList<SectionItem> typeItemsList = typeItems;

        ArrayList<CurrencyItem> currencyItems = new ArrayList<>();
        final ArrayList<CurrencyItem> currencyItemsList = currencyItems;

        // Position 0 is a placeholder with id 0. Selecting it sets accountTypeId to 0, and
        // not_form_hime refuses to save with that value.
        typeItems.add(new SectionItem(0, getResources().getString(R.string.shoose_type_acaounte)));

        // Only rows with status "1" are listed. Because of the placeholder, the first active row
        // sits at index 1. For example, with active ids 1, 2 and 3 and accountTypeId 2,
        // defaultTypePosition becomes 2.
        try {
            DebtDatabaseHelper dbHelper2 = new DebtDatabaseHelper(this);
            SQLiteDatabase db = dbHelper2.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from typeAcount", null);

            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        typeItems.add(new SectionItem(id, name));
                        if (id == accountTypeId) {
                            defaultTypePosition = typeItems.size() - 1;
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On a query error the toast shows the exception, and the spinner keeps the
            // placeholder plus any rows read before the failure.
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so both parts are shifted and zero-padded. For example,
        // March 5 gives month 2, which becomes "03", and day "05", joined with "-" separators by
        // buildDateString.
        String monthStr = (month + 1) <= 9 ? ("0" + (month + 1)) : ((month + 1) + "");
        String dayStr = day <= 9 ? ("0" + day) : (day + "");
        dateInput.setText(AppUtils.buildDateString(year, "-", monthStr, "-", dayStr));

        // This preload must run before the currency query below, because defaultCurrencyPosition
        // is matched against the currencyId set here.
        if (getIntent().getExtras() != null) {
            try {
                String isEdit2 = getIntent().getStringExtra("edit");
                if (isEdit2.equals("true")) {
                    accountTypeId = Integer.parseInt(getIntent().getStringExtra("idTypeAcount"));
                    currencyId = Integer.parseInt(getIntent().getStringExtra("currency_type"));
                    accountClientId = Integer.parseInt(getIntent().getStringExtra("acountClient"));
                    nameInput.setText(getIntent().getStringExtra("acount_name"));
                    // The stored balance may be negative, but the field shows the magnitude only.
                    // For example, "-150" is shown as "150".
                    amountInput.setText(getIntent().getStringExtra("total_balance").replace("-", ""));
                    phoneInput.setText(getIntent().getStringExtra("phone"));
                    unitPriceInput.setText(getIntent().getStringExtra("price_piece"));
                    countInput.setText(getIntent().getStringExtra("count_pieces"));

                    // coulmn1 restores the message settings: "1" checks WhatsApp and "2" checks
                    // SMS. Any other value leaves messaging off with sendChannel "0".
                    String coulmn1 = getIntent().getStringExtra("coulmn1");
                    if (coulmn1.equals("1")) {
                        sendChannel = coulmn1;
                        sendMessagesCheck.setChecked(true);
                        messagesGroup.setVisibility(View.VISIBLE);
                        whatsappRadio.setChecked(true);
                    }
                    if (coulmn1.equals("2")) {
                        sendChannel = coulmn1;
                        sendMessagesCheck.setChecked(true);
                        messagesGroup.setVisibility(View.VISIBLE);
                        smsRadio.setChecked(true);
                    }
                }
            } catch (Exception e) {
                // A missing extra makes equals or parseInt throw, which lands here. Fields set
                // before the failing extra keep their values.
                Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            }
        }

        try {
            DebtDatabaseHelper dbHelper3 = new DebtDatabaseHelper(this);
            SQLiteDatabase db2 = dbHelper3.getReadableDatabase();
            // Unlike the type list, this list has no placeholder, so index 0 is the first active
            // currency and is also the fallback when no id matches.
            Cursor cursor2 = db2.rawQuery("select * from curency", null);

            if (cursor2.moveToFirst()) {
                do {
                    String status2 = cursor2.getString(cursor2.getColumnIndexOrThrow("status"));
                    if (status2.equals("1")) {
                        String name2 = cursor2.getString(cursor2.getColumnIndexOrThrow("name"));
                        int id2 = cursor2.getInt(cursor2.getColumnIndexOrThrow("id"));
                        currencyItems.add(new CurrencyItem(id2, name2));
                        if (id2 == currencyId) {
                            defaultCurrencyPosition = currencyItems.size() - 1;
                        }
                    }
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        } catch (Exception e) {
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        }

        dateInput.setOnClickListener(v -> {
            final Calendar cal = Calendar.getInstance();
            int y = cal.get(Calendar.YEAR);
            int m = cal.get(Calendar.MONTH);
            int d = cal.get(Calendar.DAY_OF_MONTH);

            // The picker always opens on today's date rather than the date already in the field.
            // The chosen date is padded and joined the same way as the initial date.
            datePickerDialog = new DatePickerDialog(RegisterTailor.this, (view, year1, monthOfYear, dayOfMonth) -> {
                String mStr = (monthOfYear + 1) <= 9 ? ("0" + (monthOfYear + 1)) : ((monthOfYear + 1) + "");
                String dStr = dayOfMonth <= 9 ? ("0" + dayOfMonth) : (dayOfMonth + "");
                dateInput.setText(AppUtils.buildDateString(year1, "-", mStr, "-", dStr));
            }, y, m, d);

            datePickerDialog.show();
        });

        // The two radios are kept mutually exclusive by hand. Each click also sets clientChoice
        // and the visibility of the unit price row.
        clientRadio.setOnClickListener(v -> {
            clientChoice = "true";
            unitPriceLayout.setVisibility(View.GONE);
            if (tailorRadio.isChecked()) {
                tailorRadio.setChecked(false);
            }
        });

        tailorRadio.setOnClickListener(v -> {
            clientChoice = "false";
            unitPriceLayout.setVisibility(View.VISIBLE);
            if (clientRadio.isChecked()) {
                clientRadio.setChecked(false);
            }
        });

        // The register button delegates to SaveClickListener. The dialog and Firestore listeners
        // reach back to this activity through that listener's owner field.
        registerButton.setOnClickListener(new SaveClickListener(this));

        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.textLength(unitPriceInput) > 0 && AppUtils.textLength(countInput) > 0) {
                    int price = Integer.parseInt(unitPriceInput.getText().toString());
                    int qty = Integer.parseInt(countInput.getText().toString());
                    double total = qty * price;
                    amountInput.setText("" + total);
                }
            }
        });

        ArrayAdapter<SectionItem> typeAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, typeItems);
        typeAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        this.typeSpinner.setAdapter(typeAdapter);
        final ArrayList<SectionItem> typeItemsFinal = typeItemsList;
        this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // typeItemId is the adapter position, while accountTypeId is the SectionItem id at
                // that position. For example, choosing the placeholder gives 0 for both.
                typeItemId = (int) typeSpinner.getSelectedItemId();
                int selected = typeSpinner.getSelectedItemPosition();
                accountTypeId = typeItemsFinal.get(selected).id;
                if (accountTypeId == 2) {
                    unitPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    unitPriceLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // When the spinner lays out, its listener fires with this position, which re-derives
        // accountTypeId and the unit price visibility. If the intent's type was not found,
        // position 0 resets accountTypeId to 0.
        typeSpinner.setSelection(defaultTypePosition);

        ArrayAdapter<CurrencyItem> currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencyItems);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        this.currencySpinner.setAdapter(currencyAdapter);
        final ArrayList<CurrencyItem> currencyItemsFinal = currencyItemsList;
        this.currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selected = currencySpinner.getSelectedItemPosition();
                currencyId = currencyItemsFinal.get(selected).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener then fires with this position and sets currencyId to that currency's id.
        // When the matched id was not found, that is the first active currency.
        currencySpinner.setSelection(defaultCurrencyPosition);

        // Turning messages on shows the channel group and defaults to WhatsApp, channel "1".
        // Turning them off hides the group and resets the channel to "0".
        sendMessagesCheck.setOnClickListener(v -> {
            if (sendMessagesCheck.isChecked()) {
                messagesGroup.setVisibility(View.VISIBLE);
                whatsappRadio.setChecked(true);
                sendChannel = "1";
            } else {
                messagesGroup.setVisibility(View.GONE);
                whatsappRadio.setChecked(false);
                sendChannel = "0";
            }
        });

        whatsappRadio.setOnClickListener(v -> {
            // This only records the channel; not_form_hime reads the radios again when messages
            // are enabled.
            sendChannel = "1";
        });

        smsRadio.setOnClickListener(v -> {
            sendChannel = "2";
        });
    }
    @Override
    public final void onBackPressed() {
        // super finishes this screen, then the account list is opened for the current type.
        // CLEAR_TOP brings an existing list activity to the front instead of stacking a new one.
        super.onBackPressed();
        Intent intent = new Intent(this, AcountsPuplice.class);
        intent.putExtra("typeAcount", "" + accountTypeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // The home item only finishes, without reopening the list the way onBackPressed does.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void add_count_pices_main (View view)
    {
        // Counting requires a unit price first. An empty count is taken as 0, so the first tap
        // gives "1". Each setText fires the count watcher, which recomputes the amount.
        if (this.unitPriceInput.getText().length() <= 0) {
            unitPriceInput.setError("" + getResources().getString(R.string.add_number_work));
        } else {
            int count = countInput.getText().length() > 0 ? Integer.parseInt(countInput.getText().toString()) : 0;
            count++;
            countInput.setText("" + count);
        }
    }
    public void min_count_pices_main (View view)
    {
        if (this.unitPriceInput.getText().length() <= 0) {
            unitPriceInput.setError(getResources().getString(R.string.add_number_work));
        } else {
            // The count never goes below 0. For example, from "1" it becomes "0"; from "0" it
            // becomes -1, is written, then is replaced by "0". Both writes fire the count watcher.
            int count = countInput.getText().length() > 0 ? Integer.parseInt(countInput.getText().toString()) : 0;
            count--;
            countInput.setText("" + count);
            if (count <= 0) {
                countInput.setText("0");
            }
        }
    }
    public void add_count_pices (View view){
    }
    /**
     * Both back buttons take the same path as the system back, so the account list is reopened.
     */
    public void for_hime (View view)
    {
        onBackPressed();
    }
    public void cancel_save (View view)
    {
        this.onBackPressed();
    }
    public void get_phone_number (View view)
    {
        // Launch contacts picker
        try {
            // pickContact may first ask for permission; any exception from the launch is shown as
            // a toast.
            pickContact();
        }catch (Exception e){
            Toast.makeText(this, ""+e, Toast.LENGTH_SHORT).show();
        }
    }
    public void not_form_hime (View view)
    {
        // Validate Type Spinner
        if (accountTypeId <= 0) {
            TextView selectedView = (TextView) typeSpinner.getSelectedView();
            selectedView.setError("");
            selectedView.setTextColor(Color.RED);//just to highlight that this is an error
            selectedView.setText(getResources().getString(R.string.shoose_type_acaounte));//changes the selected item text to this
            return;
        }

        // Validate Name
        if (AppUtils.textLength(nameInput) <= 0) {
            nameInput.setError("" + getResources().getString(R.string.name_acounte));
            return;
        }

        // Validate Phone and if phone checkbox is checked, look at what send by sms or whatsapp choosen
        if (sendMessagesCheck.isChecked()) {
            if (AppUtils.textLength(phoneInput) <= 0) {
                phoneInput.setError(getResources().getString(R.string.phone_number_required));
                return;
            }else{
                if(whatsappRadio.isChecked()){
                    sendChannel = "1";
                }else if(smsRadio.isChecked()){
                    sendChannel = "2";
                }else{
                    sendChannel = "1";
                }
            }
        }

        try {
            // Blank fields get defaults written into the views themselves, so parseInt below sees
            // "0" and the default details label is saved. For example, a blank count and unit
            // price both become 0.
            if (countInput.getText().toString().length() <= 0) {
                countInput.setText("0");
            }
            if (amountInput.getText().toString().length() <= 0) {
                amountInput.setText("0");
            }
            if (detailsInput.getText().toString().length() <= 0) {
                detailsInput.setText("رصيد افتتاحي");
            }
            if (unitPriceInput.getText().toString().length() <= 0) {
                unitPriceInput.setText("0");
            }

            // The amount is kept as text and may be "100.0" from the watcher. The count and unit
            // price must be plain integers; "2.5" throws into the catch, and nothing is saved.
            String amount = amountInput.getText().toString();
            int piecesCount = Integer.parseInt(countInput.getText().toString());
            // Despite its name, pieceCountVal holds the unit price read from unitPriceInput.
            int pieceCountVal = Integer.parseInt(unitPriceInput.getText().toString());

            // Both branches write the same keys and values, so the account row does not depend on
            // which radio is checked.
            if (clientRadio.isChecked()) {
                accountValues.put("idTypeAcount", accountTypeId);
                accountValues.put("currency_type", currencyId);
                accountValues.put("acount_name", nameInput.getText().toString());
                accountValues.put("total_balance", "" + amount);
                accountValues.put("phone", phoneInput.getText().toString());
                accountValues.put("status", "1");
                accountValues.put("price_piece", "" + pieceCountVal);
                accountValues.put("count_pieces", "" + piecesCount);
                accountValues.put("typeUser", 0);
                accountValues.put("coulmn1", sendChannel);
                accountValues.put("coulmn2", "0");
                accountValues.put("coulmn3", "0");
            } else {
                accountValues.put("idTypeAcount", accountTypeId);
                accountValues.put("currency_type", currencyId);
                accountValues.put("acount_name", nameInput.getText().toString());
                accountValues.put("total_balance", "" + amount);
                accountValues.put("phone", phoneInput.getText().toString());
                accountValues.put("status", "1");
                accountValues.put("price_piece", "" + pieceCountVal);
                accountValues.put("count_pieces", "" + piecesCount);
                accountValues.put("typeUser", 0);
                accountValues.put("coulmn1", sendChannel);
                accountValues.put("coulmn2", "0");
                accountValues.put("coulmn3", "0");
            }

            // If the insert returns -1, savedAccountId becomes -1, and the detail row below is
            // still inserted with idAcount -1.
            long newRowId = dbHelper.insertRecord("acountClient", accountValues);
            savedAccountId = (int) newRowId;

            if (savedAccountId != -1) {
                // Success
                setResult(Activity.RESULT_OK);
            }

            // The two branches differ only in status: "1" when the client radio is checked, "0"
            // otherwise.
            if (clientRadio.isChecked()) {
                transactionValues.put("idTypeAcount", accountTypeId);
                transactionValues.put("currency_type", currencyId);
                transactionValues.put("idAcount", savedAccountId);
                transactionValues.put("idTransactionDAte", "0");
                transactionValues.put("balence", "" + amount);
                transactionValues.put("total_balance", "" + amount);
                transactionValues.put("price_paid", "" + 0);
                // price_reaming receives typeItemId, which is the type spinner's position rather
                // than an amount.
                transactionValues.put("price_reaming", "" + typeItemId);
                transactionValues.put("details", detailsInput.getText().toString());
                transactionValues.put("date", dateInput.getText().toString());
                transactionValues.put("price_piece", "" + pieceCountVal);
                transactionValues.put("count_pieces", "" + piecesCount);
                transactionValues.put("status", "1");
            } else {
                transactionValues.put("idTypeAcount", accountTypeId);
                transactionValues.put("currency_type", currencyId);
                transactionValues.put("idAcount", savedAccountId);
                transactionValues.put("idTransactionDAte", "0");
                transactionValues.put("balence", "" + amount);
                transactionValues.put("total_balance", "" + amount);
                transactionValues.put("price_paid", "" + 0);
                transactionValues.put("price_reaming", "" + typeItemId);
                transactionValues.put("details", detailsInput.getText().toString());
                transactionValues.put("date", dateInput.getText().toString());
                transactionValues.put("price_piece", "" + pieceCountVal);
                transactionValues.put("count_pieces", "" + piecesCount);
                transactionValues.put("status", "0");
            }
            transactionValues.put("image", "url");

            // The detail insert alone decides the outcome. On success a toast is shown and the
            // list is opened for this type; on failure a toast is shown. The screen finishes in
            // both cases.
            int transId = (int) dbHelper.insertRecord("acount_details", transactionValues);

            if (transId != -1) {
                setResult(Activity.RESULT_OK);
                Toast.makeText(RegisterTailor.this, getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RegisterTailor.this, AcountsPuplice.class);
                intent.putExtra("typeAcount", "" + accountTypeId);
                startActivity(intent);
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
            }
            // finish only requests closing; the push below still runs, with the same
            // transactionValues, even when the local insert failed.
            finish();

            // Also push the transaction to the Firebase database
            accountsRef.push().setValue(transactionValues)
                    .addOnSuccessListener(new VoidSuccessListener())
                    .addOnFailureListener(new NoOpFailureListener2());

        } catch (Exception e) {
            // An exception thrown before finish leaves the form open, so the user can correct the
            // input.
            Toast.makeText(RegisterTailor.this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    public void add_new_acount (View view)
    {
        // These maps are handed to SaveNewAccountListener together with the name field and the
        // dialog; the details field is not passed to it.
        HashMap<String, Object> values = new HashMap<>();
        ArrayList itemValues = new ArrayList<>();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_sp_dy);

        EditText nameField = dialog.findViewById(R.id.name_sp);
        EditText detailsField = dialog.findViewById(R.id.detailies_sp);
        Button saveBtn = dialog.findViewById(R.id.save_sp);
        Button cancelBtn = dialog.findViewById(R.id.canele_sp);

        // Cancel and Save are wired to separate listeners; the dialog is cancelable, so tapping
        // outside it also closes it.
        cancelBtn.setOnClickListener(new CancelDialogClickListener(dialog));
        saveBtn.setOnClickListener(new SaveNewAccountListener(this, nameField, values, itemValues, dialog));

        dialog.show();
    }
    public void get_name_from_contactes (View view)
    {
        try {
            pickContact();
        }catch (Exception e){
            Toast.makeText(this, ""+e, Toast.LENGTH_SHORT).show();
        }
    }

    public void save_edite (View view)
    {
        // Edits target the account id taken from the "acountClient" extra. Only the name is
        // required here.
        int id = accountClientId;
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(getResources().getString(R.string.name_acounte));
            return;
        }
        // desvalues holds only the currency, so the opening entry's amounts and date stay as they
        // were.
        HashMap<String, Object> desvalues = new HashMap<>();
        desvalues.put("currency_type", currencyId);
        // Only the name, phone, currency, user type and message channel are written; the type,
        // balance and counts of the account are not changed.
        AppUtils.putTextField(nameInput, accountValues, "acount_name");
        AppUtils.putTextField(phoneInput, accountValues, "phone");
        accountValues.put("currency_type", currencyId);
        accountValues.put("typeUser", 0);
        accountValues.put("coulmn1", sendChannel);
        accountValues.put("coulmn2", "0");
        accountValues.put("coulmn3", "0");

        boolean isUpdatedAcount = dbHelper.updateRecord(id, "acountClient", accountValues);
        // The account's own opening entry: its first one.
        Cursor opening = dbHelper.getReadableDatabase().rawQuery("select min(id) from acount_details where idAcount = ?", new String[]{"" + id});
        boolean isUpdateTrac = opening.moveToFirst() && dbHelper.updateRecord(opening.getInt(0), "acount_details", desvalues);
        opening.close();

        // Only the account update decides the toast. isUpdateTrac is computed but does not affect
        // the outcome.
        if (isUpdatedAcount) {
            setResult(RESULT_OK);
            Toast.makeText(this, "" + getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
            accountValues = new HashMap<>();
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_edit), Toast.LENGTH_SHORT).show();
        }
        // The screen finishes whether or not the update succeeded.
        finish();
    }

    public final void pickContact()
    {
        // Before Android M, permissions are granted at install. On later versions READ_CONTACTS is
        // requested with code 123, and the picker is not opened in that call.
        boolean hasPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            // Ask for the contacts permission
            ActivityCompat.requestPermissions(RegisterTailor.this,
                    new String[] { Manifest.permission.READ_CONTACTS }, 123);
        } else {
            Uri contactUri = Uri.parse("content://contacts");
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, contactUri);
            // The phone content type makes the picker return a phone row. Request code 1 is what
            // onActivityResult matches.
            pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(pickContactIntent, 1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            // For a phone row, data1 holds the number. Only request code 1 with RESULT_OK reaches
            // this query.
            String[] projection = {"data1", "display_name"};
            Cursor c = getContentResolver().query(contactData, projection, null, null, null);
            c.moveToFirst();
            String phone = c.getString(c.getColumnIndex("data1"));
            String name = c.getString(c.getColumnIndex("display_name"));
            c.close();
            // Dashes and spaces are removed. For example, "+1 555-0100" becomes "+1 5550100", then
            // "+15550100".
            phone = phone.replace("-", "");
            phone = phone.trim();
            // A name the user already typed with 4 or more characters is kept, and only the phone
            // is replaced.
            if (AppUtils.textLength(nameInput) < 4) {
                nameInput.setText(name);
            }
            phoneInput.setText(phone.replace(" ", "").trim());
        }
    }

    public final void sendMessageToEnableApplaction(String number)
    {
        try {
            // First tries to open the messaging app's conversation screen for a fixed jid. The
            // number parameter is not used.
            String jid = PhoneNumberUtils.stripSeparators("15550100123") + "@s.whatsapp.net";
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            whatsappIntent.putExtra("jid", jid);
            startActivity(whatsappIntent);
        } catch (Exception e1) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(RegisterTailor.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            // The catch is reached when that launch throws. Without a connection a toast is shown;
            // otherwise the same fixed number is opened as a web link.
            if (!isConnected) {
                Toast.makeText(this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
            } else {
                String url = "https://api.whatsapp.com/send?phone=%s&text=%s";
                url = String.format(url, "15550100123", "");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                e1.toString();
            }
        }
    }

    public final void contatce_with_admin_app()
    {
        // Each option first dismisses the dialog, then opens its link through ACTION_VIEW. The
        // WhatsApp option goes through sendMessageToEnableApplaction instead.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_content_contact_with_us);

        LinearLayout whatsappBtn = dialog.findViewById(R.id.contacte_with_us_by_whtsap);
        LinearLayout facebookBtn = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout twitterBtn = dialog.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout instaBtn = dialog.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout webBtn = dialog.findViewById(R.id.contacte_with_us_by_web_site);

        facebookBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExamplePage"));
            startActivity(i);
        });

        twitterBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));
            startActivity(i);
        });

        instaBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleApp"));
            startActivity(i);
        });

        webBtn.setOnClickListener(v -> {
            dialog.dismiss();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example"));
            startActivity(i);
        });

        whatsappBtn.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                sendMessageToEnableApplaction("15550100123");
            } catch (Exception e) {
                e.toString();
            }
        });

        dialog.show();
    }

    public final void logOut()
    {
        // Signs out of Firebase and clears the userInfo preferences. apply already schedules the
        // write, and commit writes the same cleared state synchronously.
        FirebaseAuth.getInstance().signOut();
        SharedPreferences.Editor pref = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        pref.clear().apply();
        pref.commit();
        // Opens RslkjifalfjeeoilkkasjffjfhhsJossskr as a new task with CLEAR_TOP, then finishes
        // this screen.
        Intent intent = new Intent(RegisterTailor.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
