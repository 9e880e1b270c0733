/*
 * Shows a cash-box screen that opens the daily-account screen for all accounts or for a fixed
 * currency type, offers a custom-report dialog, and can open a configured video link. onCreate
 * wires the toolbar, the report dialog on sandoqLabel and the video row, then loads active
 * currencies into currencyAdapter, which every later report dialog reuses. The report dialog is
 * rebuilt on each tap and reloads active account types from the typeAcount table each time. The
 * three display_ methods each put the same set of extras into an Intent for Dailay_acount and
 * differ only in the account name and the currency_type extra.
 */
package com.DalnoNia.Debt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AccountTypeSelectListener;
import unnamed.DebtDatabaseHelper;
import unnamed.CurrencyItem;
import unnamed.CurrencyFilterClickListener;
import unnamed.CurrencySelectListener;
import unnamed.EndDateClickListener;
import unnamed.PreferencesHelper;
import unnamed.ReportSubmitListener;
import unnamed.SectionItem;
import unnamed.StartDateClickListener;

public class Sandooqe extends AppCompatActivity {
    /**
     * Tapping this label opens the custom-report dialog built in onCreate.
     */
    public TextView sandoqLabel ;
    public PreferencesHelper settingsHelper;
    public LinearLayout videoLayout;
    /**
     * Filled once in onCreate with curency rows whose status is "1"; it backs currencyAdapter, so
     * the report dialog's currency spinner lists exactly these items.
     */
    public final ArrayList<CurrencyItem> currencies = new ArrayList<>() ;
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    /**
     * Compared with each loaded currency id while the currency list is built.
     */
    public int selectedCurrencyId = 1 ;
    public int selectedAccountType =0;
    public String currencyName ="" ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sandooqe);
        Toolbar toolbar = findViewById(R.id.toolbar_top_sandooqe);
        sandoqLabel = findViewById(R.id.display_sandoq_local);
        setSupportActionBar(toolbar);
        settingsHelper = new PreferencesHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        videoLayout = findViewById(R.id.video_sandooqe);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each tap builds a new Dialog, so its views, default dates and account-type list start
        // fresh every time it opens.
        sandoqLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dilog = new Dialog(Sandooqe.this);
                dilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dilog.setCancelable(true);
                dilog.setContentView(R.layout.custome_reportes);
                TextView dayf_view = dilog.findViewById(R.id.firstDate_balence_custome_reporte);
                TextView daye_view = dilog.findViewById(R.id.second_date_balence_custome_reporte);
                TextView curnench_choosse = dilog.findViewById(R.id.shoose_curency_custome);
                LinearLayout linear_select_curency = dilog.findViewById(R.id.display_curency);
                LinearLayout main_reportes = dilog.findViewById(R.id.linear_main);
                Button build_rport = dilog.findViewById(R.id.display_custome_reportes_button);
                TextView tittel_titel_sprner = dilog.findViewById(R.id.message_title_spiner);
                Spinner cureny_spiner_reportes = dilog.findViewById(R.id.cureny_spiner_reportes);
                // The adapter is created at the end of onCreate, before any tap can be handled, so
                // it is already set here.
                cureny_spiner_reportes.setAdapter(currencyAdapter);
                cureny_spiner_reportes.setOnItemSelectedListener(new CurrencySelectListener(Sandooqe.this,cureny_spiner_reportes));
                // The main report area starts hidden when the dialog opens.
                main_reportes.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so one is added; the month value 2 becomes 3 and
                // is padded to "03" below.
                int m = month+1 ;
                String tMonth = "" ;
                String tday = "";
                if(m<=9){
                    tMonth = "0"+m ;
                }else{
                    tMonth = m+"";
                }
                // Day and month are zero-padded to two digits so the dates keep a fixed yyyy-MM-dd
                // shape; day 7 becomes "07", day 15 stays "15".
                if(day<=9){
                    tday = "0"+day ;
                }else{
                    tday = day+"";
                }
                // The start date defaults to the first day of the current month and the end date
                // to today.
                dayf_view.setText(year+"-"+tMonth+"-"+"01");
                daye_view.setText(year+"-"+tMonth+"-"+tday);
                Spinner spiner_type_acount_main_reporte = dilog.findViewById(R.id.spiner_type_acount_main_reporte);
                ArrayList<SectionItem> typeAcount_items = new ArrayList<>();
                // The id-0 entry goes first, ahead of every database row, so it is the spinner's
                // initial selection.
                SectionItem itemAAC = new SectionItem(0,"جميع الأقسام");
                typeAcount_items.add(itemAAC);
                // load the active account types
                try (SQLiteDatabase db_item = new DebtDatabaseHelper(Sandooqe.this).getReadableDatabase();
                     Cursor cursor = db_item.rawQuery("select * from typeAcount",null)) {
                    // Only rows whose status is "1" become choices; other rows are skipped but the
                    // cursor still advances.
                    if (cursor.moveToFirst()){
                        do {
                            @SuppressLint("Range") String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                            if(status.equals("1")) {
                                @SuppressLint("Range") String typecategory = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                                @SuppressLint("Range") int idtypecategory = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                                SectionItem itemA = new SectionItem(idtypecategory, typecategory);
                                typeAcount_items.add(itemA);
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                } catch (Exception e) {
                    // On any read failure a toast shows the exception, and the dialog still opens
                    // with the entries added so far, at least the id-0 entry.
                    Toast.makeText(Sandooqe.this, "item tables is " + e, Toast.LENGTH_SHORT).show();
                }
                ArrayAdapter<SectionItem> categoryAdapter = new ArrayAdapter<SectionItem>(Sandooqe.this, R.layout.spiner_with_out_icon, typeAcount_items);
                categoryAdapter.setDropDownViewResource(R.layout.spiner_style_c);
                spiner_type_acount_main_reporte.setAdapter(categoryAdapter);
                spiner_type_acount_main_reporte.setOnItemSelectedListener(new AccountTypeSelectListener(Sandooqe.this,typeAcount_items,spiner_type_acount_main_reporte));
                dayf_view.setOnClickListener(new StartDateClickListener(dayf_view));
                daye_view.setOnClickListener(new EndDateClickListener(daye_view));
                linear_select_curency.setOnClickListener(new CurrencyFilterClickListener(Sandooqe.this, curnench_choosse));
                // The submit listener receives the list, the spinner and both date views, so it
                // reads the selection and dates when the button is pressed, not when the dialog is
                // built.
                build_rport.setOnClickListener(new ReportSubmitListener(Sandooqe.this,typeAcount_items,spiner_type_acount_main_reporte,dayf_view,daye_view));
                dilog.show();
            }
        });
        // The video link is kept under the "videwSandooqe" preference; a missing value reads as
        // "", and any value shorter than five characters hides the video row.
        final String vedioURl = settingsHelper.preferences.getString("videwSandooqe","");
        if(vedioURl.length()<5)videoLayout.setVisibility(View.GONE);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messeg="";
                final ConnectivityManager connectivityManager =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so null is checked
                // before isConnected.
                boolean networkStatus = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (networkStatus){
                    try {
                        // The link is read from preferences again at tap time, and the intent is
                        // limited to the YouTube app package; if that app cannot handle it,
                        // startActivity throws and the catch shows the error text.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingsHelper.preferences.getString("videwSandooqe", "")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    }catch (Exception e){
                        messeg = getResources().getString(R.string.display_note_video)+e;
                        Toast.makeText(Sandooqe.this, messeg, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    messeg = ""+getResources().getString(R.string.no_inter_conection);
                    Toast.makeText(Sandooqe.this, messeg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs after all listeners are set; it builds the list that the adapter below wraps.
        try (SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
             Cursor cursor = db.rawQuery("select * from curency", null)) {
            if (cursor.moveToFirst()){
                do {
                    @SuppressLint("Range") String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if(status.equals("1")) {
                        @SuppressLint("Range") String namecurency = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        @SuppressLint("Range") int idcurency = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        currencies.add(new CurrencyItem(idcurency, namecurency));
                        if(idcurency==selectedCurrencyId){
                            currencies.size();
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On failure the adapter is still created below, with whatever currencies were added
            // before the error.
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        }
        currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencies);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
    }
    /**
     * Opens Dailay_acount for all accounts, using the currency type stored in PreferencesHelper;
     * the zero ids and checkActivity "9" are the same extras the two fixed-currency handlers send.
     */
    public void display_sandoq(View view) {
        final int accestype = settingsHelper.getCurrencyType();
        Intent intent = new Intent(view.getContext(), Dailay_acount.class);
        intent.putExtra("totalBalence", 0);
        intent.putExtra("idAcount", 0);
        intent.putExtra("idTypeAcount", 0);
        intent.putExtra("nameAcont", getResources().getString(R.string.report_all_accounts));
        intent.putExtra("price_pice_tailor", 0);
        intent.putExtra("phoneP", "");
        intent.putExtra("dateStart", "2022-01-01");
        intent.putExtra("checkActivity", "9");
        intent.putExtra("currency_type", accestype);
        startActivity(intent);
    }
    /**
     * Same extras as display_sandoq, but the account name and currency_type are fixed, here to 2.
     */
    public void display_sandoq_doloar(View view) {
        Intent intent = new Intent(view.getContext(), Dailay_acount.class);
        intent.putExtra("totalBalence", 0);
        intent.putExtra("idAcount", 0);
        intent.putExtra("idTypeAcount", 0);
        intent.putExtra("nameAcont",getResources().getString(R.string.sandoq_dolar));
        intent.putExtra("price_pice_tailor", 0);
        intent.putExtra("phoneP", "");
        intent.putExtra("dateStart", "2022-01-01");
        intent.putExtra("checkActivity", "9");
        intent.putExtra("currency_type", 2);
        startActivity(intent);
    }
    /**
     * Same extras as display_sandoq_doloar, with currency_type fixed to 3.
     */
    public void display_sandoq_sudi(View view) {
        Intent intent = new Intent(view.getContext(), Dailay_acount.class);
        intent.putExtra("totalBalence", 0);
        intent.putExtra("idAcount", 0);
        intent.putExtra("idTypeAcount", 0);
        intent.putExtra("nameAcont", getResources().getString(R.string.sandoq_sody));
        intent.putExtra("price_pice_tailor", 0);
        intent.putExtra("phoneP", "");
        intent.putExtra("dateStart", "2022-01-01");
        intent.putExtra("checkActivity", "9");
        intent.putExtra("currency_type", 3);
        startActivity(intent);
    }
    /**
     * Shows a notice toast, then opens the settings screen.
     */
    public void show_setting_sandoqe(View view) {
        String messeg="";
        messeg+=""+getResources().getString(R.string.sandoq_stope);
        Toast.makeText(Sandooqe.this, messeg, Toast.LENGTH_SHORT).show();
        Intent stup = new Intent(this, Setting_Apps.class);
        startActivity(stup);
    }
}
