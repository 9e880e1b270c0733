/*
 * Lists the accounts of one type from the local database, totals their balances and reloads the
 * list on every resume so that changes made on other screens show up. onCreate first applies the
 * stored language. It then signs out if no Firebase user exists; otherwise it wires the toolbar,
 * the list, the calculator opener, the add button and the Drive prompt, and attaches Firebase
 * listeners to the version node and the connection state. The static calculator helpers read and
 * write the activity's shared fields calcValue, pendingOperator, totalBalanceText and resultText,
 * so every listener that calls them works on one running state. The language buttons store the
 * choice and restart the screen, and onCreate then applies it.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AccountAdapter;
import unnamed.AccountRecord;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;
import unnamed.TrialDateListener;
import unnamed.UpdateCheckListener;

/**
 * Public accounts: the accounts of one account type ("typeAcount" extra, "0" or none for all types)
 * with their balances in the current currency and their total, the calculator dialog, the update
 * and connection-date checks, the Google Drive prompt and the language and contact dialog.
 */
public class AcountsPuplice extends AppCompatActivity {
    public static final JacksonFactory jsonFactory = new JacksonFactory();
    public Button addFormButton, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button,
            digit7Button, digit8Button, digit9Button, digit0Button, equalsButton, multiplyButton,
            divideButton, plusButton, minusButton, clearButton, dotButton, percentButton, addButton;
    public TextView totalBalanceText, resultText;
    /**
     * NaN means no running value yet, and applyPendingOperation takes the next input as the first
     * operand in that case.
     */
    public double calcValue = Double.NaN;
    /**
     * Until an operator is set this holds the char zero, which falls to the default branch and
     * leaves the running value as it is.
     */
    public char pendingOperator;
    public View continueDriveLayout;
    public Dialog progressDialog;
    public FirebaseUser firebaseUser;
    public SessionManager premiumManager;
    public int versionCode;
    /**
     * 0 stands for all types; any other value is a row id in the typeAcount table.
     */
    public int typeId;
    public PreferencesHelper settings;
    public RecyclerView accountsList;
    public TextView totalText, emptyText;
    public ArrayList<AccountRecord> accounts;

    /**
     * Owner handed to the language and contact listeners of the settings dialog.
     */
    public static final class SettingsHandler {
        public final AcountsPuplice owner;

        public SettingsHandler(AcountsPuplice owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no language has been stored, the lookup gives an empty string and the device
        // configuration is left alone.
        String language = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // This runs before setContentView, so the layout inflated below already uses the
            // chosen locale's strings.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_acounts_puplice);
        premiumManager = new SessionManager(this);
        settings = new PreferencesHelper(this);
        // The dialog is built before the sign-in check because onBackPressed passes it to the
        // Drive backup.
        progressDialog = new ProgressDialog(this);
        ((ProgressDialog) progressDialog).setMessage(getResources().getString(R.string.please_wait));
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            // The early return leaves accountsList null, and onResume checks for that before it
            // loads anything.
            logOut();
            return;
        }
        String type = getIntent().getStringExtra("typeAcount");
        // A missing extra gives 0, while a non-numeric one makes parseInt throw
        // NumberFormatException; for example "3" gives typeId 3 and the title typeName(3).
        typeId = type == null ? 0 : Integer.parseInt(type);

        Toolbar toolbar = findViewById(R.id.toolbar_acounts_puplice);
        toolbar.setTitle(typeId == 0 ? getResources().getString(R.string.all_acountes) : typeName(typeId));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // As the task's root (the launcher's screen) the arrow leads to the home instead of out of the app.
        toolbar.setNavigationOnClickListener(v -> {
            if (isTaskRoot()) {
                startActivity(new Intent(this, NavagationDrawerActivity.class));
            } else {
                onBackPressed();
            }
        });

        accountsList = findViewById(R.id.recycler_acounts_puplice);
        accountsList.setLayoutManager(new LinearLayoutManager(this));
        totalText = findViewById(R.id.total_balance_puplice);
        emptyText = findViewById(R.id.empty_acounts_puplice);
        EditText amountField = findViewById(R.id.amount_calculator_puplice);
        findViewById(R.id.open_calculator_puplice).setOnClickListener(new CalculatorDialogOpener(this, amountField));
        findViewById(R.id.add_acount_puplice).setOnClickListener(v -> addAccount());

        continueDriveLayout = findViewById(R.id.continar_google_drive_puplice);
        // The prompt is hidden only when the stored state is exactly "true".
        if (settings.getDriveBackupState().equals("true")) {
            continueDriveLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.skip_google_drive_puplice).setOnClickListener(new SkipDriveListener(this));
        findViewById(R.id.enable_google_drive_puplice).setOnClickListener(v -> {
            continueDriveLayout.setVisibility(View.GONE);
            startActivity(new Intent(this, MainActivity.class));
        });

        DatabaseReference versionRef = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
        // keepSynced keeps the local copy of the versions node current, so the listener also has
        // data to read while offline.
        versionRef.keepSynced(true);
        versionRef.addValueEventListener(new UpdateCheckListener(this));
        FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new TrialDateListener(this));
    }

    /**
     * Leaving the app from here with Google Drive backup on sends the database to Drive first.
     */
    @Override
    public void onBackPressed() {
        // backupToDrive is called only when the screen is the task root and backup is "true"; a
        // true result consumes the press, and any other outcome falls back to the normal back
        // behaviour.
        if (!(isTaskRoot() && settings.getGoogleBackupEnabled().equals("true")
                && NavagationDrawerActivity.backupToDrive(this, progressDialog, "US", 0))) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is null when onCreate returned early through logOut.
        if (accountsList != null) {
            loadAccounts();
        }
    }

    /**
     * Lists the active accounts of the type with their balances in the currency shown, in the
     * order chosen in the profile, and their total.
     */
    public final void loadAccounts() {
        // The list is rebuilt from the database on each call, with balances in the current
        // currency type.
        accounts = new DebtDatabaseHelper(this).getSortedAccountClients(typeId, settings.getCurrencyType());
        double total = 0;
        for (AccountRecord account : accounts) {
            total += account.totalBalance;
        }
        // The total is formatted with US grouping whatever the app language is, and NumberFormat
        // keeps at most three decimals, so 1234.5678 shows as "1,234.568".
        totalText.setText(NumberFormat.getInstance(new Locale("en", "US")).format(total));
        emptyText.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set on each load, so it always holds the freshly read list.
        accountsList.setAdapter(new AccountAdapter(this, accounts));
    }

    public final String typeName(int id) {
        // The id is bound as a query argument; when no row matches, the title falls back to the
        // all-accounts string.
        Cursor cursor = new DebtDatabaseHelper(this).getReadableDatabase().rawQuery("select category_name from typeAcount where id = ?", new String[]{"" + id});
        String name = cursor.moveToFirst() ? cursor.getString(0) : getResources().getString(R.string.all_acountes);
        cursor.close();
        return name;
    }

    /**
     * Opens the new-account form for this type while the storage allowance lasts.
     */
    public final void addAccount() {
        // The warning shows, and nothing else happens, unless "idVoice" was stored as true; a flag
        // that was never written counts as false.
        if (!getSharedPreferences("maxValueVoice", MODE_PRIVATE).getBoolean("idVoice", false)) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(getResources().getString(R.string.space_storge))
                    .setConfirmText(getResources().getString(R.string.okay))
                    .setConfirmClickListener(new DismissOnlyListener())
                    .show();
            return;
        }
        Intent intent = new Intent(this, RegisterTailor.class);
        // The all-types view (0) sends type 1, any other type is sent as it is, and both are sent
        // as strings.
        intent.putExtra("idTypeAcount", "" + (typeId == 0 ? 1 : typeId));
        intent.putExtra("edit", "false");
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_acounts_puplice, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings_acounts_puplice) {
            showSettingsDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The language and contact dialog: each language button keeps that language and restarts the
     * screen; the last one opens the contact dialog.
     */
    public final void showSettingsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_settings_puplice);
        SettingsHandler holder = new SettingsHandler(this);
        dialog.findViewById(R.id.language_ar).setOnClickListener(new ArabicLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_zh).setOnClickListener(new ChineseLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_en).setOnClickListener(new EnglishLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_fr).setOnClickListener(new FrenchLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_de).setOnClickListener(new GermanLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_ja).setOnClickListener(new JapaneseLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_pt).setOnClickListener(new PortugueseLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_ru).setOnClickListener(new RussianLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_es).setOnClickListener(new SpanishLanguageListener(holder, dialog));
        dialog.findViewById(R.id.language_tr).setOnClickListener(new TurkishLanguageListener(holder, dialog));
        dialog.findViewById(R.id.contact_admin_puplice).setOnClickListener(new ContactAdminListener(holder, dialog));
        dialog.show();
    }

    public static void clearErrorText(AcountsPuplice activity) {
        // Only the exact text "Error" is cleared.
        if (activity.resultText.getText().toString().equals("Error")) {
            activity.resultText.setText("");
        }
    }

    public static void shrinkDisplayText(AcountsPuplice activity) {
        // Text longer than 10 characters drops the display to 20sp, and nothing here sets it back
        // to a larger size.
        if (activity.totalBalanceText.getText().toString().length() > 10) {
            activity.totalBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    public static boolean isWholeNumber(AcountsPuplice activity) {
        // The int cast truncates, so 4.0 gives true and 4.5 false; NaN casts to 0 and compares
        // false, and values beyond int range clamp and also compare false.
        return activity.calcValue == ((int) activity.calcValue);
    }

    /**
     * Applies the pending operator to the running value and the typed input. With no running
     * value (NaN) the input becomes the running value. Dividing by zero gives Infinity or NaN,
     * as double division does.
     */
    public static void applyPendingOperation(AcountsPuplice activity) {
        // parseDouble throws NumberFormatException when the display is empty or not a number.
        double input = Double.parseDouble(activity.totalBalanceText.getText().toString());
        if (Double.isNaN(activity.calcValue)) {
            activity.calcValue = input;
            return;
        }
        switch (activity.pendingOperator) {
            case '+':
                activity.calcValue += input;
                break;
            case '-':
                activity.calcValue -= input;
                break;
            case '*':
                activity.calcValue *= input;
                break;
            case '/':
                activity.calcValue /= input;
                break;
            case '%':
                // Java's remainder keeps the sign of the dividend, so -7 % 3 gives -1.
                activity.calcValue %= input;
                break;
            default:
                break;
        }
    }

    public final String todayDateWithAmPm() {
        // The pattern gives year-month-day followed by the AM/PM marker, always in English.
        return new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Offers the newer version in the store. Type 1 closes the app when refused, type 2 this
     * screen, and type 3 only the dialog.
     */
    public void showUpdateDialog(final int type, final String packageName) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_application);
        // The dialog cannot be cancelled, so this button is the only way to decline.
        dialog.findViewById(R.id.canel_update_app).setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1) {
                finishAffinity();
            } else if (type == 2) {
                finish();
            }
        });
        dialog.findViewById(R.id.update_application).setOnClickListener(v -> {
            try {
                // The market scheme needs a store app; without one, the catch opens the same page
                // over https.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        dialog.show();
    }

    /**
     * Ends the session and goes back to the start screen.
     */
    public void logOut() {
        FirebaseAuth.getInstance().signOut();
        SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
        // This clears every userInfo entry, including the "userAdress" key that AddClient reads.
        editor.clear();
        editor.apply();
        Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The new start screen runs in its own task, and finishAffinity then closes this task's
        // activities.
        finishAffinity();
    }

    /**
     * As logOut, and the session's level goes back to signed out.
     */
    public void signOutAndClear() {
        // The level is reset first because logOut finishes the activity.
        premiumManager.setLevel(0);
        logOut();
    }

    public final void setAppLanguage(String selectedLanguage) {
        SharedPreferences.Editor localeEditor = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit();
        localeEditor.putString("Language", selectedLanguage);
        localeEditor.apply();
        // Restarting with the same intent keeps the typeAcount extra, and onCreate then applies
        // the new language.
        finish();
        startActivity(getIntent());
    }

    public void contatce_with_admin_app() {
        NavagationDrawerActivity.showContactDialog(this);
    }
}
