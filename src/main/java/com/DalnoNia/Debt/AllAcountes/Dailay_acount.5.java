package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;
import com.google.firebase.database.DatabaseReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import unnamed.AccountItem2;
import unnamed.AccountRecord2;
import unnamed.AmountInputFilter;
import unnamed.AppUtils;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import com.DalnoNia.Debt.PushFailureListener;
import com.DalnoNia.Debt.PushSuccessListener;
import unnamed.SessionManager;

/**
 * Screen for daily journal entries between two client accounts. Each entry is stored as a pair of
 * acount_details rows, one per account, with opposite signs chosen by the entry type.
 */
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, DebtStatementPdf.FileCallback {

    /**
     * Name of the SharedPreferences file that holds the plan flag read under KEY_ID_VOICE.
     */
    private static final String PREF_MAX_VALUE_VOICE = "maxValueVoice";
    /**
     * Boolean flag in PREF_MAX_VALUE_VOICE. When it is false or absent, an upgrade prompt is shown
     * instead of the entry dialog or the save.
     */
    private static final String KEY_ID_VOICE = "idVoice";
    /**
     * This is compared against the largest id in acount_details, not against a count of accounts
     * or rows.
     */
    private static final int FREE_ACCOUNTS_LIMIT = 50;
    public int accountId;
    public int targetAccountId;
    public int accountTypeId;
    public int targetAccountTypeId;
    public String accountName;
    public String targetAccountName;
    public PreferencesHelper currencyLabels;
    public int counter = 0;
    public Button button3;
    public DatabaseReference acountDetailsRef;
    public DatePickerDialog datePickerDialog;
    public AccountsAdapter accountAdapter;
    public ArrayList<AccountRecord2> accountList2;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    public String statusFilter = "1";
    public int pageSize;
    public String totalBalance2;
    public LinearLayoutManager layoutManager;
    public int accountId2 = 0;
    public int currencyType2 = 1;
    public int pendingAction = 0;
    public SessionManager sessionManager;
    public Button actionButton;
    public final HashMap<String, Object> pendingValues = new HashMap<>();
    public final HashMap<String, Object> extraParams;
    public int fromType;
    public int maxValue;
    public DebtDatabaseHelper dbHelper;
    public String accountName2 = "";
    public String dialogMessage;
    public String selectedCurrencyName;
    public int currencyPosition;
    public final ArrayList<CurrencyItem> currencies;
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    public int selectedRow;
    public int itemCount;
    public TextView currencyLabel;
    public final String emptyText;
    public String confirmText;
    public String cancelText;

    /**
     * Opens the add or edit dialog for a journal entry. action 0 adds a new pair of rows. action 1
     * edits the entry at position in accountList2, which must be a valid index in that case. Any
     * other non-zero action also takes the edit path on save, but gets no spinner preselection and
     * no prefill.
     */
    public final void showTransactionDialog(int action, int position) {

        // Clear the selection state left by a previous dialog. The spinner listeners refill these
        // fields, and save only proceeds once accountId is above 0.
        accountId = 0;
        targetAccountTypeId = 0;
        accountTypeId = 0;
        accountName = accountName2 + "";
        targetAccountName = "";
        int count = 0;
        int lastValue = 0;

        totalBalance2 = "0";

        SharedPreferences prefsActions = this.getSharedPreferences(
                PREF_MAX_VALUE_VOICE, Context.MODE_PRIVATE);
        // This gate is checked here and checked again on save, because the flag may change while
        // the dialog is open.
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
            // The amount field has focus, so the soft keyboard is forced up so the user can type
            // straight away.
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

            // The largest detail id is read once, when the dialog opens. The save limit check uses
            // this value even if rows are added later. An empty table still returns one row whose
            // NULL value is read as 0.
            Cursor cursorA = database.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
            int maxDetailId = cursorA.moveToFirst() ? cursorA.getInt(0) : 0;
            ArrayList<AccountItem2> dataList = new ArrayList<>();
            ArrayList<AccountItem2> dataList2 = new ArrayList<>();

            RadioButton local_d_P = dialog.findViewById(R.id.local_d_P);
            RadioButton doloar_d_P = dialog.findViewById(R.id.doloar_d_P);
            RadioButton sudi_d_P = dialog.findViewById(R.id.sudi_d_P);

            local_d_P.setText(currencyLabels.getLocalCurrencyName());

            // Loads every account whose status is "1" into two parallel lists with identical
            // contents, one for each spinner. A non-numeric value in any parsed column jumps to
            // the catch below. The first spinner then ends up with no adapter or listener, and the
            // second spinner gets whatever rows were loaded before the failure.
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

                            // In edit mode, work out which row index each spinner should
                            // preselect. Each index is size-1 taken right after the add, so it is
                            // the position of the matching row. If nothing matches, the index
                            // stays 0.
                            if (action == 1) {
                                double c = accountList2.get(position).balance;

                                // The sign of the stored balance decides the sides. A negative
                                // balance puts the entry's own account in the first spinner and
                                // its other account in the second. A positive or zero balance
                                // swaps them.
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
                // ArrayAdapter shows each AccountItem2 using its toString.
                ArrayAdapter<AccountItem2> adapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, dataList);
                adapter.setDropDownViewResource(R.layout.spiner_style_c);
                type_acount_qaeed.setAdapter(adapter);
                if (action == 0) {
                    type_acount_qaeed.setSelection(0);
                } else if (action == 1) {
                    if (lastValue >= 0) {

                        type_acount_qaeed.setSelection(lastValue);
                    }
                }

                // The first spinner fills targetAccountId, targetAccountTypeId and accountName.
                // The field names are crossed relative to the spinners: the second spinner fills
                // accountId, accountTypeId and targetAccountName.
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
                // Load failures are swallowed here. The dialog still opens with whatever was
                // loaded.
                e.toString();
            }


            try {
                // The second spinner reads from dataList2. Its selection is the account that save
                // requires to be set (accountId).
                ArrayAdapter<AccountItem2> adapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, dataList2);
                adapter.setDropDownViewResource(R.layout.spiner_style_c);
                second_dailay_qaeed.setAdapter(adapter);

                if (action == 1) {
                    if (count >= 0) {
                        second_dailay_qaeed.setSelection(count);
                    }
                }
                // The spinner reports its first selection once it is laid out. That is how
                // accountId gets set when the user leaves the default row.
                second_dailay_qaeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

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
            // Default the date field to today as yyyy-MM-dd. Calendar.MONTH is zero-based, so
            // March comes back as 2, becomes 3, and is padded to "03". Day 5 becomes "05".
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


            date.setText("" + year + "-" + y + "-" + x);
            // The picker always starts at today, not at the date already in the field. In edit
            // mode this means reopening it moves away from the stored date.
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
                            // The picker month is zero-based as well, so it is shifted and padded
                            // exactly as above. Both date listeners must keep this format, because
                            // the text is saved as-is.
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
            CalculatorDialogClickListener
                    test = new CalculatorDialogClickListener(this, amount);
            calculate.setOnClickListener(test);

            // Tapping the field itself opens the same picker as the calendar icon.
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
            // Edit mode shows the delete action and prefills from the selected entry.
            if (action == 1) {
                delete.setVisibility(View.VISIBLE);
                String m = accountList2.get(position).balance + "";
                // The amount is shown without its sign. The sign is applied again on save from
                // fromType and maxValue. For example, a balance of -150.5 is shown as "150.5".
                amount.setText(new BigDecimal(m).toString().replace("-", "") + "");
                detailies.setText(accountList2.get(position).details + "");

                // transactionType maps to the pair (fromType, maxValue): 1→(1,2), 2→(2,1),
                // 3→(1,1), 4→(2,2), and anything else →(1,2). Save maps the pair back to the same
                // 1..4 as pageSize, so the type survives an edit.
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
                // This replaces today's date set above with the stored date.
                date.setText("" + accountList2.get(position).date);
            } else {
                // In add mode, fromType and maxValue keep their current field values. After every
                // successful save they are reset to (1,2).
                amount.setClickable(true);
                delete.setVisibility(View.GONE);
                detailies.setClickable(true);
                date.setClickable(true);

            }
            // The currency list is rebuilt on every open. Only rows with status "1" are kept.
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
                            // Remember where the last-used currency sits in the list. If that
                            // currency is no longer active, currencyPosition keeps its previous
                            // value.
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


            // currencyAdapter is used as-is. The spinner shows whatever list that adapter was
            // built over.
            ArrayAdapter<CurrencyItem> adapterS = currencyAdapter;
            cureny_dyn_qaeed_spn.setAdapter(adapterS);
            cureny_dyn_qaeed_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int within, long id) {
                    // Stores the chosen currency id in the field, so the next dialog preselects
                    // the same currency.
                    currencyType2 = currencies.get(cureny_dyn_qaeed_spn.getSelectedItemPosition()).id;
                    currencyPosition = cureny_dyn_qaeed_spn.getSelectedItemPosition();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The selection is set after the listener is attached, so currencyType2 and
            // currencyPosition are refreshed from it.
            cureny_dyn_qaeed_spn.setSelection(currencyPosition);
            Dialog finalDialog1 = dialog;
            AutoCompleteTextView finalDetailies2 = detailies;
            // Save checks, in order: the plan limit, the plan flag, that a second account is
            // selected, and that the amount is non-empty and not just ".". Each failure stops the
            // save without writing anything.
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
                                .setCancelButton(cancelText, new DismissVoiceAlertListener())
                                .show();
                    } else {

                        // accountId comes only from the second spinner. If it is still 0, no
                        // account has been selected, or none exists.
                        if (accountId > 0) {

                            if (AppUtils.inputLength(amount) > 0) {
                                if (!AppUtils.textEquals(amount, ".")) {


                                    DebtDatabaseHelper db = database;
                                    SQLiteDatabase d1 = db.getReadableDatabase();
                                    // The max id is read again here, at save time, so that newly
                                    // added pairs get fresh reference numbers.
                                    Cursor cursorA1 = d1.rawQuery("SELECT Max (id) from acount_details", null);
                                    int id = 0;
                                    if (cursorA1.moveToFirst()) {
                                        id = cursorA1.getInt(0);
                                    }
                                    // id and id2 are the two values one above the current max.
                                    // With a max id of 40, the first row stores price_paid "42"
                                    // and the counter row stores "41".
                                    id = id + 2;
                                    int id2 = id - 1;
                                    String balance = amount.getText().toString();
                                    // Convert the (fromType, maxValue) pair back to the type code
                                    // saved in idTransactionDAte. For example, (2,1) gives 2. Any
                                    // other pair falls back to 1.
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

                                    if (action != 0) {
                                        // Edit path. When an entry is its own link, the
                                        // first-account values are written to the row's id and the
                                        // counter values to linkedId. Otherwise the order is
                                        // reversed: the first-account values go to linkedId and
                                        // the counter values go to id.
                                        if (accountList2.get(position).linkedId == accountList2.get(position).id) {
                                            HashMap<String, Object> updateValues = new HashMap<>();
                                            updateValues.put("idTypeAcount", accountTypeId);
                                            updateValues.put("currency_type", currencyType2);
                                            updateValues.put("idAcount", accountId);
                                            updateValues.put("idTransactionDAte", pageSize + "");
                                            updateValues.put("total_balance", totalBalance2 + "");
                                            // maxValue 1 stores the first row's amount as
                                            // negative. Any other value stores it as positive, and
                                            // the wording of the details prefix follows the sign.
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
                                            // Each row stores the id of its partner account in
                                            // price_reaming. The first row holds the first-spinner
                                            // account here, and the counter row holds accountId.
                                            updateValues.put("price_reaming", targetAccountId + "");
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


                                            // If either update fails, the screen is restarted
                                            // through its own intent. A row already updated in
                                            // this save stays changed.
                                            if (kk) {
                                                Toast.makeText(Dailay_acount.this
                                                        , getResources().getString(R.string.no_edit)
                                                        , Toast.LENGTH_SHORT).show();
                                                accountAdapter.notifyDataSetChanged();
                                                finish();
                                                startActivity(getIntent());
                                            } else {

                                                setResult(RESULT_OK);

                                                // extraParams is a shared field reused across saves.
                                                // Every key written to it is set again here before
                                                // each update.
                                                extraParams.put("idTypeAcount", targetAccountTypeId);
                                                extraParams.put("currency_type", currencyType2);
                                                extraParams.put("idAcount", targetAccountId);
                                                extraParams.put("idTransactionDAte", pageSize + "");
                                                extraParams.put("total_balance", totalBalance2 + "");
                                                // For the counter row, the sign follows fromType
                                                // instead of maxValue. fromType 1 makes it negative.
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
                                                    // Reset to the default type (1,2 → code 1) so the
                                                    // next new entry starts as type 1.
                                                    fromType = 1;
                                                    maxValue = 2;
                                                    pageSize = 1;


                                                    finalDialog1.dismiss();
                                                    reloadAccounts(Dailay_acount.this);
                                                }


                                            }


                                        } else {
                                            // pendingValues is a shared field that keeps keys from
                                            // earlier saves. Only the keys set below are refreshed
                                            // for this update.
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

                                        // Add path. The first row is inserted, and then the same
                                        // map is overwritten with the counter row's values and
                                        // inserted again.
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
                                        // The first row is tagged with id (max+2). The counter row
                                        // gets id2 (max+1) below.
                                        pendingValues.put("price_paid", id + "");
                                        long res = database.insertRecord("acount_details", pendingValues);
                                        // A result of -1 is treated as a failed insert. The screen
                                        // restarts, and no counter row is written.
                                        if (res == -1) {
                                            Toast.makeText(Dailay_acount.this
                                                    , getResources().getString(R.string.no_add_success)
                                                    , Toast.LENGTH_SHORT).show();
                                            accountAdapter.notifyDataSetChanged();
                                            finish();
                                            startActivity(getIntent());
                                        } else {
                                            setResult(RESULT_OK);

                                            // idVoice was read when save was pressed and was
                                            // already true to reach this point.
                                            if (!idVoice) {
                                                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                                        .setContentText(dialogMessage)
                                                        .setConfirmText(confirmText)
                                                        .setConfirmClickListener(sweetAlertDialog -> {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            Dailay_acount.openUpgrade(Dailay_acount.this);
                                                        })
                                                        .setCancelButton(cancelText, new DismissAddVoiceAlertListener())
                                                        .show();
                                            } else {

                                                if (AppUtils.inputLength(amount) > 0) {
                                                    if (!AppUtils.textEquals(amount, ".")) {


                                                        // The amount is read again from the field. It is
                                                        // unchanged since the first read, because nothing
                                                        // has cleared it yet.
                                                        String balance2 = amount.getText().toString();
                                                        // Counter entry for the second account
                                                        pendingValues.put("idTypeAcount", targetAccountTypeId);
                                                        pendingValues.put("currency_type", currencyType2);
                                                        pendingValues.put("idAcount", targetAccountId);
                                                        pendingValues.put("idTransactionDAte", pageSize + "");
                                                        pendingValues.put("total_balance", totalBalance2 + "");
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
                                                        // Only new entries receive the counter tag. In this
                                                        // path action is always 0.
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
                                                        long res2 = database.insertRecord("acount_details", pendingValues);
                                                        // If the counter insert fails, the first row is
                                                        // already stored.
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
                                                            // Clear the inputs before closing, so a reused
                                                            // dialog does not show the last entry.
                                                            amount.setText("");
                                                            finalDetailies2.setText("");
                                                            amount.requestFocus();
                                                            // At this point pendingValues holds the counter
                                                            // row's values, so those are what is pushed to the
                                                            // remote database. The push runs asynchronously, and
                                                            // its outcome is handled only by the two listeners.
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
                            // No second account is available or selected, so the dialog is closed
                            // and account registration is opened as a new, non-edit account of
                            // type 1.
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
                    // Shown when the plan is not type 4 and the largest detail id seen at open
                    // time is above FREE_ACCOUNTS_LIMIT.
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                            .setConfirmText(getResources().getString(R.string.subS))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                Dailay_acount.openUpgrade(Dailay_acount.this);
                            })
                            .setCancelButton(getResources().getString(R.string.cancel), new DismissLimitAlertListener())
                            .show();
                }
            });

            Dialog finalDialog = dialog;
            cansal.setOnClickListener(v -> {
                showKeyboard(Dailay_acount.this);
                finalDialog.dismiss();
            });


            // The delete handler receives the dialog and the list position of the entry being
            // edited. In add mode the button is hidden.
            delete.setOnClickListener(new DeleteItemClickListener(this, finalDialog, position));
            dialog.show();
        }

    }


}
