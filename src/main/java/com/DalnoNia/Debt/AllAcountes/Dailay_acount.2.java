package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.R;
import com.google.firebase.database.DatabaseReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import unnamed.AmountInputFilter;
import androidx.core.content.ContextCompat;
import unnamed.AccountRecord;
import unnamed.AccountRecord2;
import unnamed.AppUtils;
import unnamed.OnAddFailureListener;
import unnamed.OnAddSuccessListener;
import unnamed.SandoqTypeListener;
import unnamed.AnotherTypeListener;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;
import unnamed.PreferencesHelper;

/**
 * Activity for daily account transactions; showTransactionDialog opens the dialog that adds one
 * entry or edits an existing one.
 */
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, DebtStatementPdf.FileCallback {

    public TextView currencyLabel;
    public TextView emptyMessageText;
    public SessionManager sessionManager;
    public DatabaseReference database;
    public PreferencesHelper currencyLabels;
    public String emptyMessage;
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    public String confnfirText;
    public String cancelText;
    public ArrayList<AccountRecord> accountList;
    public int currentIndex;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList<AccountRecord2> acountdetailsList;
    public Button actionButton;
    public Dialog addDialog;
    public DebtDatabaseHelper openHelper;
    public AccountsAdapter accountAdapter;
    public DatePickerDialog datePickerDialog;
    public int dialogMode = 0;
    public final DebtDatabaseHelper transactionsDb = new DebtDatabaseHelper(this);
    public int idAcountTyp = 0;
    public String typeCode = "1";
    /**
     * Id of the account chosen for a new entry; zero or less means none has been picked.
     */
    public int noidAcount = 0;
    public int recordCount = 0;
    public int currency_type = 1;
    /**
     * Piece price of the chosen account; the amount follows count × this price.
     */
    public int Transaction_Piece_Price = 0;
    public final HashMap<String, Object> datepieces = new HashMap<>();
    public String accountName = "";
    public int rowCount;
    public int AccountLimit;
    public int numAcountRecord;
    public String dialogMessage;
    public String selectedCurrencyName;
    /**
     * "00" for the fund, "0" for another account; written into total_balance on save.
     */
    public String totalBlolce;
    public final ArrayList<CurrencyItem> currencies;
    /**
     * Index into currencies, not a currency id.
     */
    public int currencyPosition;
    public String refreshKey;

    /**
     * Builds and shows the add/edit dialog. Mode 1 fills it from acountdetailsList at position.
     * type2Code picks the layout and the button labels, and it is stored in refreshKey before any
     * early return.
     */
    public final void showTransactionDialog(int mode, int position, String type2Code) {
        refreshKey = type2Code;

        SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

        SharedPreferences choicePrefs = getSharedPreferences("demoTest", MODE_PRIVATE);
        String userChoice = choicePrefs.getString("demotTestApp", "true");

        // Without the idVoice flag in maxValueVoice, the upgrade alert is shown instead and no
        // dialog is built. Both save buttons repeat this check, so saving is blocked the same way
        // if the flag is cleared while the dialog is open.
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
        addDialog = new Dialog(Dailay_acount.this);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.setCancelable(true);

        // the layout depends on the transaction type
        switch (type2Code){
            // "1" and any unknown code share the default layout, while "3" and "4" get their own.
            // Every layout must define each view id looked up below, because none of the lookups
            // is checked for null.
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
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        TextView AkaountNameV = (TextView)addDialog.findViewById(R.id.fullName_acount_det);
        TextView adeedCount= (TextView)addDialog.findViewById(R.id.add_count_pices);
        TextView mindCount= (TextView)addDialog.findViewById(R.id.min_count_pices);
        TextView Edite_detailes_acoun=(TextView)addDialog.findViewById(R.id.edite_detailes_acountes);
        LinearLayout delete_detelies_acount= (LinearLayout)addDialog.findViewById(R.id.delete_detealies_acountes);
        TextView title_dailog = (TextView)addDialog.findViewById(R.id.title_dialog_detailes);

        TextView addToAcountType=(TextView)addDialog.findViewById(R.id.addd_main_type_acount);
        TextView addToAcountType_two=(TextView)addDialog.findViewById(R.id.add_sub_type_second_spiner);

        TextView calcuNumber = (TextView)addDialog.findViewById(R.id.calculate_numbers);
        TextView button_two_Spen= (TextView)addDialog.findViewById(R.id.text_view_second_spiner);

        EditText count_priec = addDialog.findViewById(R.id.count_pice_acount_det);
        AutoCompleteTextView Dicrptionboon = (AutoCompleteTextView) addDialog.findViewById(R.id.detailies_acount_det);
        TextView search_customs = (TextView)addDialog.findViewById(R.id.auto_search_puplice_acaountes);

        EditText Date_trnsion = (EditText)addDialog.findViewById(R.id.date_acount_det);
        TextView open_Calendare_for_me  = (TextView)addDialog.findViewById(R.id.open_calender_dailay);

        Button for_hime_btn = (Button)addDialog.findViewById(R.id.for_hime_acount_det);
        Button not_for_hime_bt = (Button)addDialog. findViewById(R.id.not_form_hime);
        Button cancel_dialog_dyn=(Button)addDialog.findViewById(R.id.cancel_add);

        Spinner curancy_spiner_dyn = addDialog.findViewById(R.id.spiner_cureny_dyn);
        LinearLayout item_show_two_spiner = (LinearLayout)addDialog.findViewById(R.id.item_acountes_dialog);
        LinearLayout accont_name_show_two_spiner = (LinearLayout)addDialog.findViewById(R.id.linear_name_acount);


        LinearLayout first_accont_name_main = (LinearLayout)addDialog.findViewById(R.id.publice_acount_dailay);
        LinearLayout second_accont_name_main = (LinearLayout)addDialog.findViewById(R.id.linear_second_dailay);
        LinearLayout tipaSanodq_Dialog = (LinearLayout)addDialog.findViewById(R.id.sandooqe_dailay);
        TextView text_togel_sandok = (TextView)addDialog. findViewById(R.id.type_sandooqe_dailay);
        TextView  show_all_item_setting= (TextView)addDialog. findViewById(R.id.display_setting_dialgo);
        CheckBox check_box_with_sandooq = addDialog.findViewById(R.id.check_box_fund);

        CheckBox check_box_plural_currency = addDialog.findViewById(R.id.check_box_display_dialog);

        LinearLayout   linear_setting_dialog=  (LinearLayout)addDialog. findViewById(R.id.setting_dialgo);

        // "1" keeps the dialog open after a save and "0" closes it; the checkbox listener below
        // writes the same setting.
        check_box_plural_currency.setChecked((currencyLabels.getKeepDialogOpen()).equals("1"));

        if ((currencyLabels.getFundEnabled()).equals("true")) {
            check_box_with_sandooq.setChecked(true);
            // totalBlolce carries the fund choice into total_balance on save: "00" means the fund
            // and "0" means another account. It starts from the saved fund preference, and the
            // checkbox and chooser below keep it in step.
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


            // Returning here skips addDialog.show(), so with the limit reached the dialog is never
            // shown. Only its buttons are hidden, and the screen's list is swapped for the limit
            // message.
            return;

        }

        show_all_item_setting.setOnClickListener(new ToggleVisibilityListener(linear_setting_dialog));
        check_box_with_sandooq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the fund checkbox saves the preference and resets totalBlolce to the
                // default for the new state, replacing any fund or other-account choice made
                // earlier in this dialog.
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
        // The stored id picks the active client that preselects the account; its name, id, type,
        // piece price and currency are copied. If no active row has that id, noidAcount and the
        // other fields keep what they held before, and acountCurencId stays 1.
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
                        // Each column goes through Integer.parseInt. A non-numeric value throws
                        // into the catch below, which leaves the fields set before it updated and
                        // the rest unchanged.
                        noidAcount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        idAcountTyp = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount")));
                        Transaction_Piece_Price = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                        acountCurencId = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("currency_type")));

                    }while (cursor.moveToNext());

                }

                cursor.close();

            }catch (Exception e){
                Toast.makeText(Dailay_acount.this, ""+e, Toast.LENGTH_SHORT).show();
            }

        }

        // Types "3" and "4" keep the button labels from their layouts. The rest take the
        // configurable labels from preferences, each with a trailing space.
        if (((type2Code.equals("4"))||((type2Code.equals("3"))))){



        }else {

            for_hime_btn.setText(currencyLabels.getForHimLabel() + " ");
            not_for_hime_bt.setText(currencyLabels.getNotForHimLabel() + " ");
        }



        // Type 2 accounts need the second item row; every other type hides it.
        if(idAcountTyp == 2) {

            item_show_two_spiner.setVisibility(View.VISIBLE);


        }else {
            item_show_two_spiner.setVisibility(View.GONE);
        }

        // This repeats the fund check from above. Edit mode further down may still replace the
        // value with the one from the stored entry.
        if ((currencyLabels.getFundEnabled()).equals("true")) {
            totalBlolce="00";
        } else {
            totalBlolce = "0";
            tipaSanodq_Dialog.setVisibility(View.GONE);
        }

        try {

            ArrayList<String> arrayListACounteName = new ArrayList<>();

            DebtDatabaseHelper debtDatabaseHelper= new DebtDatabaseHelper(Dailay_acount.this);
            SQLiteDatabase database2 = debtDatabaseHelper.getReadableDatabase();
            String query = "SELECT details FROM acount_details";
            Cursor cursor = database2.rawQuery(query, null);
            // The array is sized from the row count before reading, so each details value gets one
            // slot. Any failure here is swallowed, and the description field then has no
            // suggestions.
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

        addToAcountType_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddAccountDialog("","");
            }
        });

        // accountList is rebuilt from active clients (status '1') every time the dialog opens, so
        // it includes accounts added since the last opening.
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

        search_customs.setOnClickListener(new AccountPickerListener(Dailay_acount.this, search_customs, item_show_two_spiner));

        calcuNumber.setOnClickListener(new CalculatorDialogOpener(Dailay_acount.this, PticeNumberV));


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
                // An empty count leaves the amount as it is, and a count of zero or below sets it
                // to "0". Otherwise amount = count × piece price; for example, 3 pieces at 250
                // give 750. Typing in the amount field does not change the count.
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

        // Calendar months start at 0, so one is added. Month and day are zero-padded, so month
        // index 2 and day 5 give "-03-05" in the year-month-day text.
        String mo = (month + 1) <= 9 ? "0" + (month + 1) : "" + (month + 1);
        String dayy = day <= 9 ? "0" + day : day + "";

        Date_trnsion.setText(AppUtils.concat(year, "-", mo, "-", dayy));


        // Both date pickers always open on today, not on the date already in the field.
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

        // Tapping the date field itself opens the same picker as the calendar icon.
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

        AkaountNameV.setText(""+accountName);

        if (mode== 1){
            // edit mode: fill the fields from the selected transaction

            count_priec.setText(""+acountdetailsList.get(position).countPieces);
            // balance goes through BigDecimal to get its plain decimal text, then every minus sign
            // is removed. A stored -150 shows as 150, and the button pressed on save decides the
            // sign again.
            PticeNumberV.setText(""+ String.valueOf(new BigDecimal(""+acountdetailsList.get(position).balance)).replace("-",""));
            Dicrptionboon.setText(""+acountdetailsList.get(position).details);
            Date_trnsion.setText(""+acountdetailsList.get(position).date);
            currency_type = acountdetailsList.get(position).currencyType;

            totalBlolce = String.valueOf(acountdetailsList.get(position).totalBalance);


            // In edit mode totalBlolce follows the stored entry, not the fund preference. Only
            // "00" keeps the fund; "0" or any other value is shown as another account and
            // normalised to "0".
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
            // Delete and edit controls are made visible only here, in edit mode.
            delete_detelies_acount.setVisibility(View.VISIBLE);
            Edite_detailes_acoun.setVisibility(View.VISIBLE);


            // The account cannot be changed while editing; the save uses the entry's own account
            // id instead of the picker.
            accont_name_show_two_spiner.setVisibility(View.GONE);
            second_accont_name_main.setVisibility(View.GONE);


        }else {

            PticeNumberV.setClickable(true);

            count_priec.setClickable(true);
            Dicrptionboon.setClickable(true);
            Date_trnsion.setClickable(true);
            mindCount.setClickable(true);
            adeedCount.setClickable(true);
        }

        // Only currencies with status "1" are listed, so currencyPosition is an index into this
        // filtered list, not a database id. Edit mode selects the entry's currency, and a new
        // entry selects the last used account's currency. When nothing matches, currencyPosition
        // keeps its previous value.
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


        // The listener reads currencies by spinner position. That holds only while currencyAdapter
        // lists the same items in the same order as currencies.
        curancy_spiner_dyn.setAdapter(currencyAdapter);
        curancy_spiner_dyn.setSelection(currencyPosition);

        // Spinner also reports its initial selection after layout, so currency_type is set from
        // currencyPosition even when the user never touches the spinner.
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


        // position is passed as given; it names a real entry only in edit mode.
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






        for_hime_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1) Check premium flag in "maxValueVoice" prefs:
                SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
                boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

                if (!premiumFeatures) {
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(dialogMessage)
                            .setConfirmText(confnfirText)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Dailay_acount.openUpgrade(Dailay_acount.this);
                                }
                            })
                            .setCancelButton(cancelText, new ForHimUpgradeCancelListener())
                            .show();
                    return;
                }

                // An id of zero or less means no account has been picked. MAX(id) stands in for a
                // client count: above 1 the user is asked to choose an account. Otherwise the
                // add-account prompt is offered, including on an empty table, where MAX gives NULL
                // and getInt reads 0.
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
                                .setCancelButton(cancelText, new ForHimNoAccountCancelListener())
                                .show();
                    }
                    return;
                }

                String countTextValue = null;
                // An empty amount or a lone "." is refused with an error on the amount field.
                if ((AppUtils.textLength(PticeNumberV) > 0) && !(AppUtils.textEquals(PticeNumberV, "."))) {

                    countTextValue = PticeNumberV.getText().toString();

                    int count = Integer.parseInt(count_priec.getText().toString());
                    String Date = Date_trnsion.getText().toString();

                    // Edit mode keeps the entry's own account, type and id, and stores price_piece
                    // as "0". A new entry uses the account picked in the dialog and that account's
                    // piece price.
                    if (mode == 1) {
                        datepieces.put("idTypeAcount", acountdetailsList.get(position).typeId);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", acountdetailsList.get(position).accountId);
                        datepieces.put("idTransactionDAte", "0");
                        // This button stores the amount with a leading minus and the other save
                        // button stores it as typed, so the sign of balence is what tells the two
                        // directions apart. Edit mode strips the sign again when it loads the
                        // entry.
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
                    // acountdetailsList.
                    if (mode == 0) {
                        // insert mode
                        int id = (int) transactionsDb.insert("acount_details", datepieces);
                        // The helper's -1 is treated as a failed insert.
                        if (id != -1) {
                            setResult(RESULT_OK);

                            accountAdapter.notifyDataSetChanged();
                            // After a successful insert, the amount and description are cleared
                            // and focus goes back to the amount, so the next entry can be typed at
                            // once. The count, date and account stay as they were.
                            PticeNumberV.setText("");
                            Dicrptionboon.setText("");
                            PticeNumberV.requestFocus();
                            Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.add_success), Toast.LENGTH_LONG).show();

                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            refreshAfterInsert();
                            // Only this save button pushes the saved map to the remote database;
                            // the other one writes the local row only.
                            database.push().setValue(datepieces).addOnSuccessListener(new OnAddSuccessListener())
                                    .addOnFailureListener(new OnAddFailureListener());
                            // The dialog closes only when the keep-open setting is "0"; "1" or any
                            // other value leaves it open for another entry.
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_add_success;
                    } else {
                        if (transactionsDb.update(acountdetailsList.get(position).id, "acount_details", datepieces)) {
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
                    // On a failed insert or update, the activity is finished and restarted from
                    // its own intent, which rebuilds the screen from the database.
                    Toast.makeText(Dailay_acount.this, getResources().getString(failMessage), Toast.LENGTH_SHORT).show();
                    accountAdapter.notifyDataSetChanged();
                    finish();
                    startActivity(getIntent());

                } else {

                    PticeNumberV.setError("" + getResources().getString(R.string.add_amounte));
                }
            }


        });


        not_for_hime_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1) Check premium flag in "maxValueVoice" prefs:
                SharedPreferences versionPrefs = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
                boolean premiumFeatures = versionPrefs.getBoolean("idVoice", false);

                if (!premiumFeatures) {
                    new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.WARNING_TYPE)
                            .setContentText(dialogMessage)
                            .setConfirmText(confnfirText)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Dailay_acount.openUpgrade(Dailay_acount.this);
                                }
                            })
                            .setCancelButton(cancelText, new NotForHimUpgradeCancelListener())
                            .show();
                    return;
                }


                // Same account check as the other save button.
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
                                .setCancelButton(cancelText, new NotForHimNoAccountCancelListener())
                                .show();
                    }
                    return;
                }


                // PticeNumberV holds the amount
                if (AppUtils.textLength(PticeNumberV) > 0 && !AppUtils.textEquals(PticeNumberV, ".")) {

                    String countTextValue = PticeNumberV.getText().toString();

                    int count = Integer.parseInt(count_priec.getText().toString());
                    String Date = Date_trnsion.getText().toString();

                    // Same fields as the other save button, but balence keeps the amount unsigned.
                    if (mode == 1) {
                        datepieces.put("idTypeAcount", acountdetailsList.get(position).typeId);
                        datepieces.put("currency_type", currency_type);
                        datepieces.put("idAcount", acountdetailsList.get(position).accountId);
                        datepieces.put("idTransactionDAte", "0");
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
                        int id = (int) transactionsDb.insert("acount_details", datepieces);
                        if (id != -1) {
                            setResult(RESULT_OK);
                            accountAdapter.notifyDataSetChanged();
                            PticeNumberV.setText("");
                            Dicrptionboon.setText("");
                            PticeNumberV.requestFocus();
                            Toast.makeText(Dailay_acount.this, getResources().getString(R.string.add_success), Toast.LENGTH_LONG).show();

                            Dailay_acount.reloadAccounts(Dailay_acount.this);
                            refreshAfterInsert();
                            if (currencyLabels.getKeepDialogOpen().equals("0")) {
                                addDialog.dismiss();
                            }
                            return;
                        }
                        failMessage = R.string.no_add_success;
                    }else {
                        if(transactionsDb.update(acountdetailsList.get(position).id , "acount_details" , datepieces)) {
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


        cancel_dialog_dyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() also runs the dismiss listener below, so showKeyboard is called twice
                // on cancel.
                Dailay_acount.showKeyboard(Dailay_acount.this);
                addDialog.dismiss();

            }
        });

        addDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is requested on every way the dialog closes, including a back press
                // or a save that dismisses it.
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

                // The chooser is preselected from totalBlolce. Anything other than "00" counts as
                // another account and is normalised to "0".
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

                withPoxt.setOnClickListener(new SandoqTypeListener(Dailay_acount.this, text_togel_sandok, dialog));
                without.setOnClickListener(new AnotherTypeListener(Dailay_acount.this, text_togel_sandok, dialog));

                dialog.show();
            }
        });



        addDialog.show();




    }


}
