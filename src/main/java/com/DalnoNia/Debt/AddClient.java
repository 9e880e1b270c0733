/*
 * Edits one tailor-shop order through a single map from field names to EditTexts, filled by
 * pairing FIELDS with FIELD_IDS by index. Every later step goes through that map: filling from
 * intent extras and building the record to save. onCreate wires the listeners and then makes two
 * one-shot Firebase reads. The first appends the user's own forms as extra tabs and calls showForm
 * whether it succeeds or fails; the second reads the tax account. saveClient checks the price and
 * paid fields and gathers every input into one record. It then either updates an existing
 * transaction on the device and in Firebase, or inserts a new client with a payment-transaction
 * row and, when an amount was paid, a payment row.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.EditClientSuccessListener;
import unnamed.SessionManager;

/**
 * Adds or edits a tailor shop client: the measurement set of the chosen form, the order details,
 * the tax and the prices. Its tabs are the five built-in forms and the user's own forms
 * (userDynamicactivity), whose labels rename or hide the measurement fields.
 */
public class AddClient extends AppCompatActivity {

    /**
     * The client fields the form edits, each under its Client field name, and their views.
     */
    public static final String[] FIELDS = {
            "name",
            "phone_number",
            "addressClient",
            "delivery_date",
            "quantity",
            "number_bage",
            "number_katalog",
            "type_kmash",
            "length",
            "alkutaf",
            "sleeve_length",
            "wasaeat_alsadr",
            "neck",
            "wasae_alyad",
            "cupcake_length",
            "talol_alkom_s",
            "talol_alkom_k",
            "kapak_s",
            "kapak_k",
            "towl_alkapack",
            "towl_alyed",
            "towl_alkapack_thope",
            "size_sahape",
            "pocket_descent",
            "shap_value",
            "jeep_kalemValue",
            "policemant_hat",
            "pants_lenth",
            "kot_lenth",
            "neckValue",
            "valueplaket",
            "capakValue",
            "valuejeep",
            "typeTafsolThope",
            "zarar_down_neck",
            "neckCeeckValue",
            "jeepCheeckValue",
            "capakCheckValue",
            "note_jeep",
            "notes_placket",
            "neck_note",
            "capak_note",
            "neck_note_check",
            "note_jeep_check_pox",
            "note_kome_check_pox",
            "zarar_down_neck_checkValue",
            "sewingtypeValue",
            "neck1_value",
            "neck2_value",
            "neck3_value",
            "neck4_value",
            "neck5_value",
            "neck6_value",
            "neck7_value",
            "neck8_value",
            "neck9_value",
            "kot_kative",
            "kot_lenth_kom",
            "kot_waset_alsader",
            "kot_belly",
            "kot_waseaalyed",
            "kot_wast_alyed",
            "kot_note",
            "alkamer_truser",
            "alkadah_truser",
            "alfakath_truser",
            "alrakpah_truser",
            "alahjel_truser",
            "note_pantes",
            "mouda_kaligei",
            "waseh_under_kahlegi",
            "kafah_under_kahlegi",
            "sader_kaligei",
            "waset_under_kalegi",
            "hp_sader_kaligeh",
            "mofasal_kalige_s",
            "mofasal_kalige_k",
            "notes",
            "worker1",
            "worker2",
            "price",
            "tax",
            "number_tax",
            "total_after_tax",
            "price_paid",
            "price_remaining"
    };
    /**
     * This array must match FIELDS in length and order, because onCreate pairs them by index; a
     * shorter array throws ArrayIndexOutOfBoundsException, and a shifted one binds values to the
     * wrong view.
     */
    public static final int[] FIELD_IDS = {
            R.id.add_name,
            R.id.add_phone_number,
            R.id.add_addressClient,
            R.id.add_delivery_date,
            R.id.add_quantity,
            R.id.add_number_bage,
            R.id.add_number_katalog,
            R.id.add_type_kmash,
            R.id.add_length,
            R.id.add_alkutaf,
            R.id.add_sleeve_length,
            R.id.add_wasaeat_alsadr,
            R.id.add_neck,
            R.id.add_wasae_alyad,
            R.id.add_cupcake_length,
            R.id.add_talol_alkom_s,
            R.id.add_talol_alkom_k,
            R.id.add_kapak_s,
            R.id.add_kapak_k,
            R.id.add_towl_alkapack,
            R.id.add_towl_alyed,
            R.id.add_towl_alkapack_thope,
            R.id.add_size_sahape,
            R.id.add_pocket_descent,
            R.id.add_shap_value,
            R.id.add_jeep_kalemValue,
            R.id.add_policemant_hat,
            R.id.add_pants_lenth,
            R.id.add_kot_lenth,
            R.id.add_neckValue,
            R.id.add_valueplaket,
            R.id.add_capakValue,
            R.id.add_valuejeep,
            R.id.add_typeTafsolThope,
            R.id.add_zarar_down_neck,
            R.id.add_neckCeeckValue,
            R.id.add_jeepCheeckValue,
            R.id.add_capakCheckValue,
            R.id.add_note_jeep,
            R.id.add_notes_placket,
            R.id.add_neck_note,
            R.id.add_capak_note,
            R.id.add_neck_note_check,
            R.id.add_note_jeep_check_pox,
            R.id.add_note_kome_check_pox,
            R.id.add_zarar_down_neck_checkValue,
            R.id.add_sewingtypeValue,
            R.id.add_neck1_value,
            R.id.add_neck2_value,
            R.id.add_neck3_value,
            R.id.add_neck4_value,
            R.id.add_neck5_value,
            R.id.add_neck6_value,
            R.id.add_neck7_value,
            R.id.add_neck8_value,
            R.id.add_neck9_value,
            R.id.add_kot_kative,
            R.id.add_kot_lenth_kom,
            R.id.add_kot_waset_alsader,
            R.id.add_kot_belly,
            R.id.add_kot_waseaalyed,
            R.id.add_kot_wast_alyed,
            R.id.add_kot_note,
            R.id.add_alkamer_truser,
            R.id.add_alkadah_truser,
            R.id.add_alfakath_truser,
            R.id.add_alrakpah_truser,
            R.id.add_alahjel_truser,
            R.id.add_note_pantes,
            R.id.add_mouda_kaligei,
            R.id.add_waseh_under_kahlegi,
            R.id.add_kafah_under_kahlegi,
            R.id.add_sader_kaligei,
            R.id.add_waset_under_kalegi,
            R.id.add_hp_sader_kaligeh,
            R.id.add_mofasal_kalige_s,
            R.id.add_mofasal_kalige_k,
            R.id.add_notes,
            R.id.add_worker1,
            R.id.add_worker2,
            R.id.add_price,
            R.id.add_tax,
            R.id.add_number_tax,
            R.id.add_total_after_tax,
            R.id.add_price_paid,
            R.id.add_price_remaining
    };
    /**
     * These five titles become tabs 0 to 4, and a tab's position is the form type saved as
     * tafolTypeUser; positions from 5 up are the user's own forms.
     */
    public static final String[] FORM_NAMES = {"مقاسات الاثواب", "مقاسات الاثواب الخليجي", "مقاسات البدلات", "مقاسات بدلة عسكرية", "مقاسات نسائية"};

    /**
     * A LinkedHashMap keeps FIELDS order, so the record saveClient builds follows the declaration
     * order.
     */
    public final Map<String, EditText> inputs = new LinkedHashMap<>();
    public DebtDatabaseHelper db;
    public FirebaseAuth auth;
    public DatabaseReference dbRef, permissionRef, itemsRef;
    public String userId;
    public TabLayout tabLayout;
    public int selectedTab;
    public String selectedTabId;
    public int paymentCounter;
    /**
     * loadCount counts the user forms added as tabs by the Firebase read.
     */
    public int currentSpinnerA, currentSpinnerB, itemCounter, clientCounter2, savedCount, loadCount;
    public boolean isLoaded, isSaving;
    /**
     * This is parsed from the account's "ratio_tax" string when a tax account exists.
     */
    public double taxRatio;
    public String pendingTransaction = "";
    public DatePickerDialog datePicker;
    public ProgressBar progressBar;
    public EditText clientName, cityInput, priceInput, taxInput, numberTaxInput, totalInput, paidInput, remainingInput;
    public TextInputLayout dateLayout, dueDateLayout, dy3Layout, dy4Layout, dy5Layout, discountLayout,
            nameHintCupackLayout, dy8Layout, dy9Layout, dy10Layout, dy11Layout, dy12Layout, companyLayout,
            cityLayout, countryLayout, dy16Layout, dy17Layout, referenceLayout, taxIdLayout, websiteLayout,
            creditLimitLayout;
    public LinearLayout linearSp1, linearSp2, linearSp3, linearSp4, linearSp5, linearSp6;
    public TextView selectedText1, selectedText2, selectedText3, selectedText4, selectedText5, selectedText6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        // The layout is forced right-to-left whatever the current locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        Toolbar toolbar = findViewById(R.id.toolbar_add_client);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        db = new DebtDatabaseHelper(this);
        auth = FirebaseAuth.getInstance();
        permissionRef = FirebaseDatabase.getInstance().getReference();
        // Without a stored "userAdress", userId is an empty string; logOut on the accounts screen
        // clears this store.
        userId = getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userAdress", "");

        for (int i = 0; i < FIELDS.length; i++) {
            // Each view must be an EditText, or the cast throws ClassCastException.
            inputs.put(FIELDS[i], (EditText) findViewById(FIELD_IDS[i]));
        }
        clientName = inputs.get("name");
        // The delivery_date field is held under this name, and the date picker is attached to it
        // below.
        cityInput = inputs.get("delivery_date");
        priceInput = inputs.get("price");
        taxInput = inputs.get("tax");
        numberTaxInput = inputs.get("number_tax");
        totalInput = inputs.get("total_after_tax");
        paidInput = inputs.get("price_paid");
        remainingInput = inputs.get("price_remaining");
        progressBar = findViewById(R.id.progress_add_client);

        dateLayout = findViewById(R.id.dateLayout);
        dueDateLayout = findViewById(R.id.dueDateLayout);
        dy3Layout = findViewById(R.id.dy3Layout);
        dy4Layout = findViewById(R.id.dy4Layout);
        dy5Layout = findViewById(R.id.dy5Layout);
        discountLayout = findViewById(R.id.discountLayout);
        nameHintCupackLayout = findViewById(R.id.nameHintCupackLayout);
        dy8Layout = findViewById(R.id.dy8Layout);
        dy9Layout = findViewById(R.id.dy9Layout);
        dy10Layout = findViewById(R.id.dy10Layout);
        dy11Layout = findViewById(R.id.dy11Layout);
        dy12Layout = findViewById(R.id.dy12Layout);
        companyLayout = findViewById(R.id.companyLayout);
        cityLayout = findViewById(R.id.cityLayout);
        countryLayout = findViewById(R.id.countryLayout);
        dy16Layout = findViewById(R.id.dy16Layout);
        dy17Layout = findViewById(R.id.dy17Layout);
        referenceLayout = findViewById(R.id.referenceLayout);
        taxIdLayout = findViewById(R.id.taxIdLayout);
        websiteLayout = findViewById(R.id.websiteLayout);
        creditLimitLayout = findViewById(R.id.creditLimitLayout);
        linearSp1 = findViewById(R.id.linearSp1);
        linearSp2 = findViewById(R.id.linearSp2);
        linearSp3 = findViewById(R.id.linearSp3);
        linearSp4 = findViewById(R.id.linearSp4);
        linearSp5 = findViewById(R.id.linearSp5);
        linearSp6 = findViewById(R.id.linearSp6);
        selectedText1 = findViewById(R.id.selectedText1);
        selectedText2 = findViewById(R.id.selectedText2);
        selectedText3 = findViewById(R.id.selectedText3);
        selectedText4 = findViewById(R.id.selectedText4);
        selectedText5 = findViewById(R.id.selectedText5);
        selectedText6 = findViewById(R.id.selectedText6);

        cityInput.setOnClickListener(new DatePickerClickListener(this));
        // One watcher instance listens to both the price and the paid field.
        OrderPriceWatcher priceWatcher = new OrderPriceWatcher(this);
        priceInput.addTextChangedListener(priceWatcher);
        paidInput.addTextChangedListener(priceWatcher);
        findViewById(R.id.tax_account_add_client).setOnClickListener(new TaxAccountClickListener(this));
        findViewById(R.id.save_add_client).setOnClickListener(new SaveClientClickListener(this));
        findViewById(R.id.add_interface_add_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these three buttons makes a single read of the connection state, and its
                // listener acts on the result.
                FirebaseDatabase.getInstance().getReference(".info/connected").addListenerForSingleValueEvent(new ConnectionCheckListener(AddClient.this));
            }
        });
        findViewById(R.id.add_box_add_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseDatabase.getInstance().getReference(".info/connected").addListenerForSingleValueEvent(new ShapeDialogListener(AddClient.this));
            }
        });
        findViewById(R.id.add_list_add_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseDatabase.getInstance().getReference(".info/connected").addListenerForSingleValueEvent(new ListDialogListener(AddClient.this));
            }
        });

        // A free account may design one form of its own, a subscriber more; an account not yet
        // activated none.
        boolean notActivated = getSharedPreferences("statusTestApp_info", MODE_PRIVATE).getBoolean("statusTestApp", false);
        // For example, subscription level 2 or above gives Integer.MAX_VALUE, level 1 or below
        // gives 1, and a flagged unactivated account gives 0.
        savedCount = notActivated ? 0 : (new SessionManager(this).getSubscriptionLevel() > 1 ? Integer.MAX_VALUE : 1);

        // The form in use is the last tab chosen (TabSelectListener keeps it).
        paymentCounter = Integer.parseInt(getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).getString("idActivitySharedPrefrence", "0"));
        tabLayout = findViewById(R.id.tab_layout_add_client);
        for (String name : FORM_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // Without a signed-in user only the five built-in tabs exist, and the form is shown at
        // once.
        if (auth.getCurrentUser() != null) {
            dbRef = permissionRef.child("userDynamicactivity").child(auth.getCurrentUser().getUid());
            dbRef.keepSynced(true);
            // The user forms are appended in child order before showForm runs, so a stored
            // position of 5 or more can point at one of them; the failure branch still shows the
            // form.
            dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        tabLayout.addTab(tabLayout.newTab().setText(ds.child("name").getValue(String.class)));
                        loadCount++;
                    }
                    showForm();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    showForm();
                }
            });
            // The tax account set on the tax screen: its ratio and number apply to every order.
            permissionRef.child("usertTax").child(auth.getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // This flag marks that a tax account exists, and taxApplied requires it.
                        isSaving = true;
                        // "ratio_tax" must be present and numeric, or parsing throws.
                        taxRatio = Double.parseDouble(snapshot.child("ratio_tax").getValue(String.class));
                        // The account's tax number only fills an empty field, so a number already
                        // there is kept.
                        if (AppUtils.textLength(numberTaxInput) <= 0) {
                            numberTaxInput.setText(snapshot.child("number_tax_add").getValue(String.class));
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        } else {
            showForm();
        }

        // The tax section stays only when "statusTax" is exactly "true"; the default is "false".
        if (!"true".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("statusTax", "false"))) {
            findViewById(R.id.tax_section_add_client).setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            for (String key : FIELDS) {
                // The phone number travels under the extra "phone", while every other field uses
                // its own name.
                String value = intent.getStringExtra("phone_number".equals(key) ? "phone" : key);
                // A missing extra and the literal text "null" both leave the field as laid out.
                if (value != null && !"null".equals(value)) {
                    inputs.get(key).setText(value);
                }
            }
            // Opened from a row to show its details: nothing is saved from here.
            if ("1".equals(intent.getStringExtra("statusedit"))) {
                findViewById(R.id.save_add_client).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selects the form in use, shows its sections and, for the user's own forms, its labels; only
     * then does a tab choice switch forms.
     */
    public void showForm() {
        // getTabAt gives null for a position out of range, for example 7 when only five tabs
        // exist.
        TabLayout.Tab tab = tabLayout.getTabAt(paymentCounter);
        if (tab == null) {
            tab = tabLayout.getTabAt(0);
        }
        // The listener is added only after this select, so the initial selection does not trigger
        // a form switch.
        tab.select();
        selectedTab = tab.getPosition();
        selectedTabId = String.valueOf(selectedTab);
        // For example, tabs 2 and 3 show the suit section, tabs 0, 1 and 4 the thobe section, and
        // tab 5 or above neither, using the user form's labels instead.
        boolean suit = selectedTab == 2 || selectedTab == 3;
        findViewById(R.id.section_suit).setVisibility(suit ? View.VISIBLE : View.GONE);
        findViewById(R.id.section_thobe).setVisibility(selectedTab < 5 && !suit ? View.VISIBLE : View.GONE);
        TabSelectListener tabSelectListener = new TabSelectListener(this);
        // dbRef is null when no user was signed in, and then no user-form tabs were added.
        if (selectedTab >= 5 && dbRef != null) {
            dbRef.addListenerForSingleValueEvent(new TabDataListener(tabSelectListener, tab));
        }
        tabLayout.addOnTabSelectedListener(tabSelectListener);
    }

    public static void hideKeyboard(AddClient activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeypord(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether the order's total carries the tax: the tax setting is on and a tax account exists.
     */
    public boolean taxApplied() {
        // Both are needed: the "statusTax" setting set to "true" and a tax account read from
        // Firebase.
        return isSaving && "true".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("statusTax", "false"));
    }

    /**
     * Saves the order on the device and under Client/<userId>. A new client is added with status
     * "0" (new measurements); an edit ("statusedit" "2") changes the client's record, and a second
     * order for the client also adds a row to its orders.
     */
    public void saveClient() {
        // The progress bar is hidden first, so it is not left showing when a check below returns
        // early.
        progressBar.setVisibility(View.GONE);
        // A paid amount without a price is rejected, with the error shown on the price field.
        if (AppUtils.textLength(paidInput) > 0 && AppUtils.textLength(priceInput) <= 0) {
            priceInput.setError("يرجى اضافة السعر ");
            return;
        }
        // Any error already shown on the paid field blocks the save and moves focus there.
        if (paidInput.getError() != null) {
            paidInput.requestFocus();
            return;
        }
        Intent intent = getIntent();
        boolean edit = "2".equals(intent.getStringExtra("statusedit"));
        boolean secondOrder = "true".equals(intent.getStringExtra("second_order_for_client"));
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();

        HashMap<String, Object> post = new HashMap<>();
        for (Map.Entry<String, EditText> entry : inputs.entrySet()) {
            // Every value is stored as trimmed text, numbers included.
            post.put(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        if (AppUtils.textLength(remainingInput) <= 0) {
            // An empty remaining amount takes the total after tax, or the price when there is no
            // total; for example, price "100" with both other fields empty saves price_remaining
            // "100".
            post.put("price_remaining", AppUtils.textLength(totalInput) > 0 ? totalInput.getText().toString() : priceInput.getText().toString());
        }
        post.put("userId", userId);
        post.put("user_name", userInfo.getString("user_name", ""));
        post.put("imgUrl", "");
        // The form type is the index of the selected tab, stored as text.
        post.put("tafolTypeUser", String.valueOf(selectedTab));
        post.put("test1", "");
        post.put("test2", "");
        post.put("test3", "");
        post.put("userTailorStatus", "");
        // Month and day are not zero-padded, and Calendar months start at 0, hence the +1.
        post.put("received_date", calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        String transactionId = intent.getStringExtra("idtransactionData");
        // An edit with no transaction id falls through to the new-client path and gets a new id.
        if (edit && transactionId != null) {
            post.put("idtransactionData", transactionId);
            // A second order resets both statuses to "0"; otherwise the incoming values are kept,
            // or "0" when they are absent.
            post.put("status", secondOrder || intent.getStringExtra("status") == null ? "0" : intent.getStringExtra("status"));
            post.put("status_recived", secondOrder || intent.getStringExtra("status_recived") == null ? "0" : intent.getStringExtra("status_recived"));
            db.updateClient(post);
            if (secondOrder) {
                db.insertRecord("paymentTrnsaction", post);
                savePayment(post);
            }
            // The record under Client/<userId> is found by its transaction id.
            AppUtils.getReference("Client").child(userId).orderByChild("idtransactionData").equalTo(transactionId)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                ds.getRef().updateChildren(post);
                            }
                            new EditClientSuccessListener(AddClient.this).onSuccess(null);
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            new EditClientSuccessListener(AddClient.this).onSuccess(null);
                        }
                    });
            // Returning here skips the insert and the navigation below.
            return;
        }
        // The new transaction id is the current time in whole seconds since the epoch, as text.
        post.put("idtransactionData", String.valueOf(System.currentTimeMillis() / 1000));
        post.put("status", "0");
        post.put("status_recived", "0");
        post.put("id", 0);
        db.insertRecord("Client", post);
        db.insertRecord("paymentTrnsaction", post);
        savePayment(post);
        // push adds the order under a new generated key below the user's node.
        AppUtils.getReference("Client").child(userId).push().setValue(post);

        // Back to the clients list, which tells when the order is kept on this device only.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Intent clients = new Intent(this, ClientsMain.class);
        // offline is true when there is no active network or it is not connected.
        clients.putExtra("offline", network == null || !network.isConnected());
        // CLEAR_TOP reuses a ClientsMain already in the stack and removes the activities above it.
        clients.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(clients);
        finish();
    }

    /**
     * The amount paid with the order, kept with the client's other payments.
     */
    private void savePayment(HashMap<String, Object> post) {
        String paid = (String) post.get("price_paid");
        // price_paid is always present because FIELDS contains it; empty or non-positive amounts
        // add no payment, and non-numeric text makes parseDouble throw.
        if (paid.isEmpty() || Double.parseDouble(paid) <= 0) {
            return;
        }
        HashMap<String, Object> payment = new HashMap<>();
        // Only these keys are copied, and phone_number is stored under "phone" on the next line.
        for (String key : new String[]{"name", "price", "price_paid", "price_remaining", "total_after_tax", "idtransactionData", "userId", "tafolTypeUser", "tax", "status", "status_recived"}) {
            payment.put(key, post.get(key));
        }
        payment.put("phone", post.get("phone_number"));
        payment.put("day_Payments", "" + System.currentTimeMillis() / 1000);
        // The row is stamped with the current time in seconds and payment type "1".
        payment.put("typePaymentReciveClient", "1");
        db.insertRecord("paymentReciveClient", payment);
    }
}
