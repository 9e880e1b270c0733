/*
 * Shows the currency settings screen: a spinner for choosing the default currency, a list of
 * active currencies, and a button that opens the add-currency dialog. onCreate sends the user to
 * sign-in when no Firebase user exists. It then loads the curency rows whose status is "1" into
 * the spinner and preselects the one whose ID matches the value stored in PreferencesHelper. A
 * user change of the spinner saves the new ID and relaunches the activity.
 * SaveCurrencyClickListener reads and replaces this activity's public list, adapter, helpers and
 * dialogMode when a currency is added.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import unnamed.CurrencyItem;
import unnamed.CurrencyListAdapter;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;

public class CurencyActivity extends AppCompatActivity {
    public RecyclerView currencyList;
    public CurrencyListAdapter adapter;
    public FloatingActionButton addCurrencyButton;
    public DebtDatabaseHelper dbHelper;
    public ArrayList<CurrencyItem> currencies;

    /**
     * SaveCurrencyClickListener reads getSubscriptionType() from this and only inserts when the
     * result equals dialogMode.
     */
    public SessionManager currencyStatus;
    /**
     * Used by SaveCurrencyClickListener for inserts, while dbHelper serves the reads of the active
     * currency list.
     */
    public DebtDatabaseHelper addDbHelper;
    /**
     * Holds the result of the last insert from the add dialog; -1 is treated as a failed insert.
     */
    public int insertedId = 0;

    // ── Spinner fields ────────────────────────────────────────────────────
    public Spinner currencySpinner;
    public final ArrayList<CurrencyItem> spinnerItems = new ArrayList<>();
    public ArrayAdapter<CurrencyItem> spinnerAdapter;

    // Stays 0 until the spinner's first onItemSelected call, so the selection
    // made during initialisation does not restart the activity.
    public int spinnerReady = 0;

    // Index of the persisted default-currency ID in spinnerItems. Used to set
    // the initial spinner selection after the adapter is bound.
    public int selectedIndex = 0;
    // Default-currency ID read from PreferencesHelper at startup.
    public int selectedCurrencyId = 1;

    public PreferencesHelper defaultCurrencyPrefs;

    /**
     * Starts at 1 and is set to 4 by AddCurrencyClickListener each time the add dialog opens.
     */
    public int dialogMode = 1;
    public FirebaseUser currentUser;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, starts AcountsPuplice with extra typeAcount "1" and
        // finishes this screen.
        Intent intent = new Intent(CurencyActivity.this, AcountsPuplice.class);
        intent.putExtra("typeAcount", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Final local reference to the same list as the field, read by the anonymous spinner
        // listener below.
        final ArrayList<CurrencyItem> spinnerItems = this.spinnerItems;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curency);

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        final Toolbar mToolbar = findViewById(R.id.toolbar_cureny);
        addCurrencyButton = findViewById(R.id.add_new_curency);
        currencyList = findViewById(R.id.recyer_curency);
        currencySpinner = findViewById(R.id.spiner_cureny_defaulte);
        defaultCurrencyPrefs = new PreferencesHelper(this);

        currencyStatus = new SessionManager(this);
        setSupportActionBar(mToolbar);
        addDbHelper = new DebtDatabaseHelper(this);

        // Check if current user exists, if not, clear session and redirect to sign-in
        if (currentUser == null) {
            // commit() writes the cleared userInfo preferences synchronously before signing out;
            // the login screen starts with NEW_TASK and CLEAR_TOP, and finishAffinity() closes
            // this task's activities.
            final SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor qqqqqEdit = sharedPreferences.edit();
            qqqqqEdit.clear();
            qqqqqEdit.commit();
            FirebaseAuth.getInstance().signOut();
            final Intent intent3 = new Intent(this, logInApp.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
            finishAffinity();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Loads the currently configured default currency ID from PreferencesHelper
        selectedCurrencyId = defaultCurrencyPrefs.getDefaultCurrencyId();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        currencyList.setLayoutManager(layoutManager);
        dbHelper = new DebtDatabaseHelper(this);

        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });


        // Load only active currencies into the spinner for display and selection
        try {
            final DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(CurencyActivity.this);
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Reads every row and filters by status in Java, so inactive currencies never reach
            // the spinner; finally closes the cursor even when a column lookup throws.
            final Cursor cursor = db.rawQuery("select * from curency", null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws if a column is missing; that ends the loop,
                    // keeps any items already added, and is reported by the toast in the catch
                    // below.
                    final String abc = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    // Include currency only if its status is active ('1')
                    final boolean isActive = abc.equals("1");
                    if (isActive) {
                        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        final int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        // Example: with rows id 1 active, id 2 inactive and id 3 active, and a
                        // saved default of 3, spinnerItems becomes [1, 3] and selectedIndex 1; if
                        // the saved ID is not among the active rows, selectedIndex stays 0.
                        spinnerItems.add(new CurrencyItem(id, name));
                        // Set default selection if it matches saved default ID
                        if (id == selectedCurrencyId) selectedIndex = spinnerItems.size() - 1;
                    }
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }
        } catch (Exception xxx) {
            // Show error if loading currencies fails
            Toast.makeText(CurencyActivity.this, "item  " + xxx, Toast.LENGTH_SHORT).show();
        }

        // Bind adapter
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, spinnerItems);
        // The closed spinner and its drop-down rows use separate layouts.
        spinnerAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        currencySpinner.setAdapter(spinnerAdapter);

        // Handles a currency change: saves it to PreferencesHelper and restarts the activity
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updated on every callback, including the initial one, so selectedCurrencyId
                // follows the shown item even when it is not persisted.
                selectedCurrencyId = spinnerItems.get(currencySpinner.getSelectedItemPosition()).id;
                // Only act on user-driven selection, not the initial one
                if (spinnerReady != 0) {
                    defaultCurrencyPrefs.setDefaultCurrencyId(selectedCurrencyId);

                    // Restart the activity to apply the new currency display everywhere
                    String aa = getResources().getString(R.string.change_curency_message);
                    Toast.makeText(CurencyActivity.this, aa, Toast.LENGTH_SHORT).show();
                    final Intent ab = getIntent();
                    // Relaunching with the same intent rebuilds the screen, so the spinner and
                    // list are reloaded and spinnerReady starts again at 0.
                    startActivity(ab);
                    finish();
                } else {
                    spinnerReady = 1;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Applied after the listener is attached; the callback that follows only sets
        // spinnerReady, so showing the saved default never triggers a save or a restart.
        currencySpinner.setSelection(selectedIndex);

        // The list comes from getActiveCurrencies() rather than the spinner query;
        // SaveCurrencyClickListener replaces both currencies and adapter after an insert.
        currencies = dbHelper.getActiveCurrencies();

        adapter = new CurrencyListAdapter(this, currencies);

        currencyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        addCurrencyButton.setOnClickListener(new AddCurrencyClickListener(this));
    }


}
