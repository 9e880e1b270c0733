/*
 * Hosts a screen of report shortcuts. Each public handler that takes a View either opens another
 * screen or builds a Dialog whose spinners are filled from the local SQLite tables typeAcount,
 * acountClient and curency. onCreate must run first: it applies the saved locale, loads
 * currencyList and currencyAdapter, and reads the highest acount_details id into maxAccountId, and
 * the dialogs reuse all of these. Several report actions pass a shared gate. They go ahead when
 * the SessionManager state equals limitValue or maxAccountId is at most idThreshold; otherwise
 * they show a warning whose confirm button opens the subscription screen. Choices made in the
 * dialogs are written to the shared fields currencyType and selectedAccountId, so they can carry
 * over from one dialog to the next.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AccountItem2;
import unnamed.SessionManager;
import androidx.core.content.ContextCompat;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SectionItem;

/**
 * Activity whose public fields hold the state that its dialogs and listeners read and write. Every
 * dialog it builds is created fresh on each call, and they share data only through these fields.
 */
public class RekldfoseDsporets extends AppCompatActivity {
    /**
     * Helper used only by the max-id query in onCreate. The dialog methods construct their own
     * DebtDatabaseHelper instances instead of reusing this one.
     */
    public final DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
    /**
     * Section made visible only when the stored cash-box status is exactly the string "true". It
     * is bound and toggled in onCreate.
     */
    public LinearLayout statusLayout;
    /**
     * Source of the subscription state that each gate compares with limitValue. It is null until
     * onCreate assigns it, so no gate can run before that.
     */
    public SessionManager accountChecker;
    /**
     * Stored preferences. They supply the local currency name shown in the currency pickers, the
     * cash-box flag and defaultCurrencyId. Assigned in onCreate.
     */
    public PreferencesHelper settings;
    /**
     * Highest id in acount_details, read once in onCreate; it stays 0 unless that query moves to a
     * first row. Any value above idThreshold makes the gates depend on the subscription state
     * alone.
     */
    public int maxAccountId = 0;
    /**
     * Copied from settings near the end of onCreate.
     */
    public int defaultCurrencyId;

    /**
     * Static so that lambdas and anonymous listeners can open the subscription screen through an
     * explicit activity reference. The confirm button of each warning dialog in this class ends
     * here.
     */
    public static void startSubscriptionActivity(RekldfoseDsporets dsporets) {
        dsporets.startActivity(new Intent(dsporets, Sualkszbscripalksjdlztions.class));
    }

    /**
     * Gate before the all-accounts report. It passes when the subscription state equals limitValue
     * (4 after onCreate) or maxAccountId is 50 or less. Example: state 0 with maxAccountId 30
     * passes because 30 <= 50; state 0 with maxAccountId 60 shows the warning.
     */
    public void report_all_acaountes_detailes(View view) {

        int accouite = accountChecker.getSubscriptionState();
        // This test is the exact negation of the blocking test used in the dialog buttons (state
        // != limitValue && maxAccountId > idThreshold), so both paths let the same users through.
        if (accouite == limitValue||maxAccountId <= idThreshold) {
            all_acaountes_reporte(view);
        } else {
            // Blocked path. Confirm dismisses the warning with animation and then opens the
            // subscription screen; cancel only dismisses it.
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                    .setConfirmText(getResources().getString(R.string.subS))
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        startSubscriptionActivity(this);
                    })
                    .setCancelButton(getResources().getString(R.string.cancel), SweetAlertDialog::dismissWithAnimation)
                    .show();
        }
    }

    /**
     * Opens the public accounts screen with typeAcount set to "0", the same extra that
     * showDepartmentReport fills with a department id. The value travels as a String, so the
     * receiving screen has to read it as one.
     */
    public void report_all_money(View view) {
        Intent intent = new Intent(this, AcountsPuplice.class);
        intent.putExtra("typeAcount", "0");
        startActivity(intent);
    }

    /**
     * Largest maxAccountId that still passes each gate without the unlocking subscription state.
     * Example: 50 passes and 51 does not.
     */
    public final int idThreshold = 50;

    /**
     * Goes straight to the rate-app dialog through all_acaountes_reporte, with none of the gate
     * that report_all_acaountes_detailes applies first.
     */
    public void report_dialay_account(View view) {
        all_acaountes_reporte(view);
    }

    /**
     * One adapter shared by each currency spinner. It wraps currencyList and is built at the end
     * of onCreate, so it is null if a dialog opens before that point.
     */
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    /**
     * Opens the date-range dialog as type 3, which hides mainLayout.
     */
    public void reporte_ajele(View view) {
        String language = getResources().getString(R.string.document_for_acaounte);
        showDateReportDialog(3);
    }

    /**
     * Opens the date-range dialog as type 2; like type 3, this hides mainLayout.
     */
    public void reporte_sandooqe(View view) {
        String language = getResources().getString(R.string.reporet_sandooqe);
        showDateReportDialog(2);
    }

    /**
     * Department picker of type 1. Choosing a department that passes the gate shows the rate-app
     * dialog rather than opening a screen.
     */
    public void specific_document_reportes(View view) {
        showDepartmentReport(1);
    }

    /**
     * Department picker of type 0. Choosing a department that passes the gate opens AcountsPuplice
     * with that department's id.
     */
    public void total_money_for_custome_acaountes(View view) {
        showDepartmentReport(0);
    }

    /**
     * Shared end point for several report paths; it only shows the rate-app dialog.
     */
    public void all_acaountes_reporte(View view) {
        showRateAppDialog();
    }

    /**
     * Date-range dialog of type 1, the only type that keeps mainLayout visible.
     */
    public void customeReporteDep(View view) {
        showDateReportDialog(1);
    }

    /**
     * Opens the same dialog as the monthly and yearly variants. showDepartmentDateDialog takes no
     * argument, so the dialog looks the same for all three.
     */
    public void customeReporteDepDaley(View view) {
        String titleText = getResources().getString(R.string.custome_reportes_dep_daley);
        showDepartmentDateDialog();
    }

    public void customeReporteDepMonthly(View view) {
        String titleText = getResources().getString(R.string.custome_reportes_dep_monthly);
        showDepartmentDateDialog();
    }

    public void customeReporteDepYearly(View view) {
        String titleText =  getResources().getString(R.string.custome_reportes_dep_yearly);
        showDepartmentDateDialog();
    }

    /**
     * Builds a dialog with a currency spinner, a department spinner filled from active typeAcount
     * rows, two date fields set by tapping and a radio-button currency chooser. Its report button
     * applies the gate and, when allowed, shows the rate-app dialog.
     */
    public final void showDepartmentDateDialog() {
        Dialog dialog = new Dialog(this);
        // Android requires the title feature to be requested before setContentView and throws
        // otherwise. Every dialog in this class keeps this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custome_reporte_dialogs);

        TextView fromDateText = dialog.findViewById(R.id.firstDate_balence_custome_reporte);
        TextView toDateText = dialog.findViewById(R.id.second_date_balence_custome_reporte);
        TextView currencyNameText = dialog.findViewById(R.id.shoose_curency_custome);
        LinearLayout currencyLayout = dialog.findViewById(R.id.display_curency);
        Button reportButton = dialog.findViewById(R.id.display_custome_reportes_button);
        TextView titleText = dialog.findViewById(R.id.message_title_spiner);
        Spinner currencySpinner = dialog.findViewById(R.id.cureny_spiner_reportes);
        // Reuses the activity-wide adapter, so this spinner lists the currencies loaded in
        // onCreate.
        currencySpinner.setAdapter(currencyAdapter);

        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes currencyList directly because the adapter wraps
                // that same list. The row's id becomes the shared currencyType and replaces any
                // value set earlier with the radio chooser.
                int position = currencySpinner.getSelectedItemPosition();
                currencyType = currencyList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        titleText.setText(getResources().getString(R.string.shoose_type_dept));
        // The label starts as the local currency name, the same name the radio chooser shows for
        // currencyType 1.
        currencyNameText.setText(settings.getCurrencyName());

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Spinner departmentSpinner = dialog.findViewById(R.id.spiner_type_acount_main_reporte);
        ArrayList<SectionItem> departmentList = new ArrayList<>();
        // Position 0 is a placeholder with id 0, so real departments start at position 1 and keep
        // their table ids.
        departmentList.add(new SectionItem(0, getResources().getString(R.string.all_acountes)));

        // If the query or a column lookup throws, a toast shows the exception. The spinner still
        // gets the placeholder plus any rows added before the failure.
        try {
            DebtDatabaseHelper helper = new DebtDatabaseHelper(this);
            SQLiteDatabase db = helper.getReadableDatabase();
            // Reads every typeAcount row. Filtering on status happens in Java below, not in the
            // SQL.
            Cursor cursor = db.rawQuery("select * from typeAcount", null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    // Only rows whose status text is "1" are offered. A null status throws here,
                    // which ends the loop and goes through the catch.
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        departmentList.add(new SectionItem(id, name));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(this, "item tables is " + e, Toast.LENGTH_SHORT).show();
        }

        ArrayAdapter<SectionItem> departmentAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, departmentList);
        departmentAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = departmentSpinner.getSelectedItemPosition();
                int departmentId = departmentList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each tap opens a picker preset to today, not to the date already shown in the field.
        fromDateText.setOnClickListener(view -> {
            Calendar currentDate = Calendar.getInstance();
            int year12 = currentDate.get(Calendar.YEAR);
            int month12 = currentDate.get(Calendar.MONTH);
            int day1 = currentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), (view1, year1, month1, dayOfMonth) -> {
                // DatePicker months are zero-based, so one is added, and month and day are padded
                // to two digits. Example: month index 2 and day 5 become 3 and 5 and are written
                // as year-03-05.
                int actualMonth = month1 + 1;
                String monthStr = (actualMonth <= 9) ? "0" + actualMonth :  actualMonth +"";
                String dayStr = (dayOfMonth <= 9) ? "0" + dayOfMonth :  dayOfMonth + "";
                String selectedDate = year1 + "-" + monthStr + "-" + dayStr;
                fromDateText.setText(selectedDate);
            }, year12, month12, day1);
            datePickerDialog.show();
        });

        // Same formatting as the from-date picker, but the result goes into the to-date field.
        toDateText.setOnClickListener(view -> {
            Calendar currentDate = Calendar.getInstance();
            int year13 = currentDate.get(Calendar.YEAR);
            int month13 = currentDate.get(Calendar.MONTH);
            int day12 = currentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog1 = new DatePickerDialog(view.getContext(), (view12, year12, month12, dayOfMonth) -> {
                int actualMonth = month12 + 1;
                String monthStr = (actualMonth <= 9) ? "0" + actualMonth :  actualMonth + "";
                String dayStr = (dayOfMonth <= 9) ? "0" + dayOfMonth : dayOfMonth+"" ;
                String selectedDate = year12 + "-" + monthStr + "-" + dayStr;
                toDateText.setText(selectedDate);
            }, year13, month13, day12);
            datePickerDialog1.show();
        });

        // Tapping the currency row builds a new chooser dialog each time. Its three radio buttons
        // map to currencyType 1, 2 and 3.
        currencyLayout.setOnClickListener(view -> {
            Dialog chooseCurrencyDialog = new Dialog(view.getContext());
            chooseCurrencyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            chooseCurrencyDialog.setCancelable(true);
            chooseCurrencyDialog.setContentView(R.layout.cureny_change);
            RadioButton localCurrency = chooseCurrencyDialog.findViewById(R.id.curen_local);
            RadioButton usdCurrency = chooseCurrencyDialog.findViewById(R.id.curen_dolor);
            RadioButton sudCurrency = chooseCurrencyDialog.findViewById(R.id.curen_sudi);
            TextView changeDefaultCurrency = chooseCurrencyDialog.findViewById(R.id.change_defalute_cruency);

            localCurrency.setText(settings.getCurrencyName());
            // Pre-checks the button matching the current currencyType. Any value other than 2 or
            // 3, including a table id written by the spinner, falls back to the local button.
            if (currencyType == 1) {
                localCurrency.setChecked(true);
            } else if (currencyType == 2) {
                usdCurrency.setChecked(true);
            } else if (currencyType == 3) {
                sudCurrency.setChecked(true);
            } else {
                localCurrency.setChecked(true);
            }

            // Each choice sets currencyType, updates the label in the parent dialog and hides the
            // chooser. The next tap builds a fresh chooser, so a hidden one is never shown again.
            localCurrency.setOnClickListener(view1 -> {
                localCurrency.setChecked(true);
                currencyType = 1;
                currencyNameText.setText(settings.getCurrencyName());
                chooseCurrencyDialog.hide();
            });

            usdCurrency.setOnClickListener(view12 -> {
                usdCurrency.setChecked(true);
                currencyType = 2;
                currencyNameText.setText(getResources().getString(R.string.dolor));
                chooseCurrencyDialog.hide();
            });

            sudCurrency.setOnClickListener(view13 -> {
                currencyType = 3;
                sudCurrency.setChecked(true);
                currencyNameText.setText(getResources().getString(R.string.sudio));
                chooseCurrencyDialog.hide();
            });

            chooseCurrencyDialog.show();
        });

        reportButton.setOnClickListener(view -> {
            // Blocks when the state differs from limitValue and maxAccountId exceeds idThreshold,
            // and continues otherwise. Example: state 4 always passes; state 1 with maxAccountId
            // 51 is blocked.
            int account = accountChecker.getSubscriptionState();
            if (account !=limitValue&&maxAccountId > idThreshold) {
                new SweetAlertDialog(RekldfoseDsporets.this, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                        .setConfirmText(getResources().getString(R.string.subS))
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            startSubscriptionActivity(RekldfoseDsporets.this);
                        })
                        .setCancelButton(getResources().getString(R.string.cancel), SweetAlertDialog::dismissWithAnimation)
                        .show();
            } else {
                showRateAppDialog();
            }
        });
        dialog.show();
    }

    /**
     * Department picker that acts when a row is selected, with no button. Picking any department
     * other than the placeholder runs the gate, then acts by reportType: 1 shows the rate-app
     * dialog, and any other value opens AcountsPuplice for that department.
     */
    public final void showDepartmentReport(int reportType) {
        Dialog dialog = new Dialog(RekldfoseDsporets.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reportes);
        Spinner departmentSpinner = dialog.findViewById(R.id.spiner_type_acount_main_reporte);
        ArrayList<SectionItem> departmentList = new ArrayList<>();
        // The listener ignores id 0, so selecting this placeholder row never triggers the gate or
        // opens a screen.
        departmentList.add(new SectionItem(0, getResources().getString(R.string.chose_department)));

        try {
            // Loads active departments in the same way as the other department spinners in this
            // class.
            SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from typeAcount", null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        departmentList.add(new SectionItem(id, name));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(this, "item tables is " + e, Toast.LENGTH_SHORT).show();
        }
        ArrayAdapter<SectionItem> departmentAdapter = new ArrayAdapter(this, R.layout.spiner_with_out_icon, departmentList);
        departmentAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = departmentSpinner.getSelectedItemPosition();
                int departmentId = departmentList.get(position).id;
                // Example: with departments 7 and 9 loaded, position 2 gives id 9, which is
                // positive and goes to the gate; position 0 gives 0 and nothing happens.
                if (departmentId > 0) {
                    int account = accountChecker.getSubscriptionState();
                    // Same blocking test as the report buttons: a state other than limitValue
                    // together with more than idThreshold accounts.
                    if (account !=limitValue&&maxAccountId > idThreshold) {
                        new SweetAlertDialog(RekldfoseDsporets.this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                                .setConfirmText(getResources().getString(R.string.subS))
                                .setConfirmClickListener(sDialog -> {
                                    sDialog.dismissWithAnimation();
                                    startSubscriptionActivity(RekldfoseDsporets.this);
                                })
                                .setCancelButton(getResources().getString(R.string.cancel), SweetAlertDialog::dismissWithAnimation)
                                .show();
                    } else {
                        if (reportType == 1) {
                            showRateAppDialog();
                        } else {
                            Intent intent = new Intent(RekldfoseDsporets.this, AcountsPuplice.class);
                            // The department id is sent as a String, matching the "0" that
                            // report_all_money sends.
                            intent.putExtra("typeAcount", "" + departmentId);
                            startActivity(intent);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        dialog.show();
    }

    /**
     * Date-range dialog shared by types 1, 2 and 3. It presets the current month's range, fills
     * the currency and department spinners, and its report button applies the gate before showing
     * the rate-app dialog. reportType changes only whether mainLayout is visible.
     */
    public final void showDateReportDialog(int reportType) {
        Dialog dialog = new Dialog(RekldfoseDsporets.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custome_reportes);

        TextView fromDateText = dialog.findViewById(R.id.firstDate_balence_custome_reporte);
        TextView toDateText = dialog.findViewById(R.id.second_date_balence_custome_reporte);
        TextView currencyNameText = dialog.findViewById(R.id.shoose_curency_custome);
        LinearLayout currencyLayout = dialog.findViewById(R.id.display_curency);
        LinearLayout mainLayout = dialog.findViewById(R.id.linear_main);
        Button reportButton = dialog.findViewById(R.id.display_custome_reportes_button);
        TextView titleText = dialog.findViewById(R.id.message_title_spiner);

        Spinner currencySpinner = dialog.findViewById(R.id.cureny_spiner_reportes);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                currencyType = currencyList.get(currencySpinner.getSelectedItemPosition()).id;
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        titleText.setText(getResources().getString(R.string.shoose_type_dept));
        // Only type 1 shows mainLayout. GONE also removes the space it would take in the layout.
        if (reportType == 1) {
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            mainLayout.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Defaults run from the first of the current month to today. Example: Calendar month index
        // 10 and day 3 give 11 and 03, so the fields read year-11-01 and year-11-03.
        String strMonth = (month + 1) <= 9 ? "0" + (month + 1) :  (month + 1) + "";
        String strDay = day <= 9 ? "0" + day :  day + "";
        fromDateText.setText(year + "-" + strMonth + "-" + "01");
        toDateText.setText(year + "-" + strMonth + "-" + strDay);

        Spinner departmentSpinner = dialog.findViewById(R.id.spiner_type_acount_main_reporte);
        ArrayList<SectionItem> departmentList = new ArrayList<>();
        // Placeholder id 0 heads the list, so positions line up with departmentList indexes.
        departmentList.add(new SectionItem(0, getResources().getString(R.string.all_acountes)));

        try {
            SQLiteDatabase db = new DebtDatabaseHelper(RekldfoseDsporets.this).getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from typeAcount", null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        departmentList.add(new SectionItem(id, name));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(RekldfoseDsporets.this, "item tables is " + e, Toast.LENGTH_SHORT).show();
        }

        ArrayAdapter<SectionItem> departmentAdapter = new ArrayAdapter(RekldfoseDsporets.this, R.layout.spiner_with_out_icon, departmentList);
        departmentAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = departmentSpinner.getSelectedItemPosition();
                int departmentId = departmentList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Picker preset to today; the padded year-month-day result replaces the from-date text.
        fromDateText.setOnClickListener(view -> {
            Calendar currentDate = Calendar.getInstance();
            int year12 = currentDate.get(Calendar.YEAR);
            int month12 = currentDate.get(Calendar.MONTH);
            int day1 = currentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), (view1, year1, month1, dayOfMonth) -> {
                int actualMonth = month1 + 1;
                String monthStr = (actualMonth <= 9) ? "0" + actualMonth :  actualMonth + "";
                String dayStr = (dayOfMonth <= 9) ? "0" + dayOfMonth  : dayOfMonth + "";
                String selectedDate = year1 + "-" + monthStr + "-" + dayStr;
                fromDateText.setText(selectedDate);
            }, year12, month12, day1);
            datePickerDialog.show();
        });

        // Same as the from-date picker, writing into the to-date field.
        toDateText.setOnClickListener(view -> {
            Calendar currentDate = Calendar.getInstance();
            int year13 = currentDate.get(Calendar.YEAR);
            int month13 = currentDate.get(Calendar.MONTH);
            int day12 = currentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog1 = new DatePickerDialog(view.getContext(), (view12, year12, month12, dayOfMonth) -> {
                int actualMonth = month12 + 1;
                String monthStr = (actualMonth <= 9) ? "0" + actualMonth : actualMonth + "";
                String dayStr = (dayOfMonth <= 9) ? "0" + dayOfMonth : dayOfMonth + "";
                String selectedDate = year12 + "-" + monthStr + "-" + dayStr;
                toDateText.setText(selectedDate);
            }, year13, month13, day12);
            datePickerDialog1.show();
        });

        // Same three-way currency chooser as in showDepartmentDateDialog. It writes the shared
        // currencyType and updates this dialog's label.
        currencyLayout.setOnClickListener(view -> {
            Dialog chooseCurrencyDialog = new Dialog(view.getContext());
            chooseCurrencyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            chooseCurrencyDialog.setCancelable(true);
            chooseCurrencyDialog.setContentView(R.layout.cureny_change);
            RadioButton localCurrency = chooseCurrencyDialog.findViewById(R.id.curen_local);
            RadioButton usdCurrency = chooseCurrencyDialog.findViewById(R.id.curen_dolor);
            RadioButton sudCurrency = chooseCurrencyDialog.findViewById(R.id.curen_sudi);
            TextView changeDefaultCurrency = chooseCurrencyDialog.findViewById(R.id.change_defalute_cruency);

            localCurrency.setText(settings.getCurrencyName());
            if (currencyType == 1) {
                localCurrency.setChecked(true);
            } else if (currencyType == 2) {
                usdCurrency.setChecked(true);
            } else if (currencyType == 3) {
                sudCurrency.setChecked(true);
            } else {
                localCurrency.setChecked(true);
            }

            localCurrency.setOnClickListener(view1 -> {
                localCurrency.setChecked(true);
                currencyType = 1;
                currencyNameText.setText(settings.getCurrencyName());
                chooseCurrencyDialog.hide();
            });

            usdCurrency.setOnClickListener(view12 -> {
                usdCurrency.setChecked(true);
                currencyType = 2;
                currencyNameText.setText(getResources().getString(R.string.dolor));
                chooseCurrencyDialog.hide();
            });

            sudCurrency.setOnClickListener(view13 -> {
                currencyType = 3;
                sudCurrency.setChecked(true);
                currencyNameText.setText(getResources().getString(R.string.sudio));
                chooseCurrencyDialog.hide();
            });

            chooseCurrencyDialog.show();
        });

        // Gate identical to the other report buttons; a passing user sees the rate-app dialog.
        reportButton.setOnClickListener(view -> {
            int account = accountChecker.getSubscriptionState();
            if (account !=limitValue&&maxAccountId > idThreshold) {
                new SweetAlertDialog(RekldfoseDsporets.this, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                        .setConfirmText(getResources().getString(R.string.subS))
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            startSubscriptionActivity(RekldfoseDsporets.this);
                        })
                        .setCancelButton(getResources().getString(R.string.cancel), SweetAlertDialog::dismissWithAnimation)
                        .show();
            } else {
                showRateAppDialog();
            }
        });
        dialog.show();
    }

    /**
     * Shows a dialog with one clickable section that opens the app's store listing. It first tries
     * the market URI scheme and, if no installed activity handles that, falls back to the store's
     * web page.
     */
    public final void showRateAppDialog() {
        Dialog rateAppDialog = new Dialog(RekldfoseDsporets.this);
        rateAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateAppDialog.setCancelable(true);
        rateAppDialog.setContentView(R.layout.a_works);
        LinearLayout rateSection = rateAppDialog.findViewById(R.id.send_message_by_whatsapp_for_maqas_play_stroe);
        rateSection.setOnClickListener(view -> {
            // Dismisses the dialog before launching, so it is not left over the screen when the
            // user returns.
            rateAppDialog.dismiss();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.reportsapp")));
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.reportsapp")));
            }
        });
        rateAppDialog.show();
    }

    /**
     * Id of the account chosen in either account dialog; 0 means the placeholder row.
     * customeReporte will not continue while this is 0 or below.
     */
    public int selectedAccountId = 0;
    /**
     * Subscription state that unlocks reports regardless of maxAccountId. It is 0 until onCreate
     * sets it to 4.
     */
    public int limitValue = 0;

    /**
     * Account picker over active acountClient rows. Selecting a row stores its id in
     * selectedAccountId, and the dialog itself does nothing more.
     */
    public void report_custome_cliente(View view) {
        Dialog customDialog = new Dialog(this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(true);
        customDialog.setContentView(R.layout.dialog_reportes);
        Spinner accountSpinner = customDialog.findViewById(R.id.spiner_type_acount_main_reporte);
        ArrayList<AccountItem2> accountList = new ArrayList<>();
        String selectedAccountText = "" + getResources().getString(R.string.shose_name_acaounte);
        // Placeholder with id 0 and empty fields at position 0, so list positions match spinner
        // positions.
        accountList.add(new AccountItem2(0, 0, selectedAccountText, 0.0, "", 0, ""));

        try {
            SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
            // The inner try/finally closes the cursor even when a row fails to parse.
            Cursor cursor = db.rawQuery("select * from  acountClient ", null);
            try {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("acount_name"));
                        String accountId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        // Numeric columns are stored as text and parsed. A non-numeric value makes
                        // parseInt or parseDouble throw, which ends the load, closes the cursor
                        // and jumps to the outer catch before the adapter is attached, leaving the
                        // spinner empty.
                        Integer.parseInt(accountId);
                        int idAccount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        int typeAccount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount")));
                        String acountName = cursor.getString(cursor.getColumnIndexOrThrow("acount_name"));
                        double totalBalance = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("total_balance")));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        int priceTailor = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                        Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));
                        String createdDate = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("currency_type")));
                        // Only seven fields reach AccountItem2: total_balance as a double and
                        // price_piece as an int among them.
                        accountList.add(new AccountItem2(idAccount, typeAccount, acountName, totalBalance, phone, priceTailor, createdDate));
                    }
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }

            // ArrayAdapter labels each row with the item's toString().
            ArrayAdapter<AccountItem2> accountAdapter = new ArrayAdapter(this, R.layout.spiner_with_out_icon, accountList);
            accountAdapter.setDropDownViewResource(R.layout.spiner_style_c);
            accountSpinner.setAdapter(accountAdapter);
            accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    int position = accountSpinner.getSelectedItemPosition();
                    // Writes the shared field, so the last choice made here stays set until
                    // another account spinner changes it.
                    selectedAccountId = accountList.get(position).id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception ex) {
            Toast.makeText(this, "item tables is " + ex, Toast.LENGTH_SHORT).show();
        }
        customDialog.show();
    }

    /**
     * Currency used by the reports. The radio chooser writes 1, 2 or 3, while the currency
     * spinners write a curency table id; the last write wins and the value persists across
     * dialogs. customeReporte passes it on as currency_type.
     */
    public int currencyType = 1;

    //القوائم
    public final ArrayList<CurrencyItem> currencyList = new ArrayList<>();

    /**
     * Full account report dialog: an account spinner over active acountClient rows, a date range
     * defaulting to this month, a currency spinner and the radio chooser. The display button
     * checks that an account is chosen, applies the gate, then opens AllAcountesCliente with the
     * account's fields, both date strings and currencyType.
     */
    public void customeReporte(View view) {
        Dialog dialog = new Dialog(RekldfoseDsporets.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custome_reportes);
        Spinner typeReportesSpiner = dialog.findViewById(R.id.spiner_type_acount_main_reporte);
        TextView first_date = dialog.findViewById(R.id.firstDate_balence_custome_reporte);
        TextView second_date = dialog.findViewById(R.id.second_date_balence_custome_reporte);
        TextView shoose_curency = dialog.findViewById(R.id.shoose_curency_custome);
        LinearLayout select_cureny_and_cureny = dialog.findViewById(R.id.display_curency);
        Button display = dialog.findViewById(R.id.display_custome_reportes_button);
        TextView message_title_spiner = dialog.findViewById(R.id.message_title_spiner);
        Spinner curency_spiner_reportes = dialog.findViewById(R.id.cureny_spiner_reportes);
        //تحديد العملات
        curency_spiner_reportes.setAdapter(currencyAdapter);
        curency_spiner_reportes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                int demo_position = curency_spiner_reportes.getSelectedItemPosition();
                currencyType = currencyList.get(demo_position).id;
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // The label starts as the local currency name, as the radio chooser shows it for type 1.
        shoose_curency.setText(settings.getCurrencyName());

        // get date set ui
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        /*اسقاط على التقويم*/
        String nameMonth = "01";
        int month_k = month + 1;
        if (month_k <= 9) {
            nameMonth = "0" + month_k;
        } else {
            nameMonth = "" + month_k;
        }

        String dates = "00";
        if (day <= 9) {
            dates = "0" + day;
        } else {
            dates = "" + day;
        }
        first_date.setText("" + year + "-" + nameMonth + "-" + "01");
        second_date.setText("" + year + "-" + nameMonth + "-" + dates);


        // Fixed label for the id-0 placeholder row. Unlike a string resource, it is the same in
        // every locale.
        String name_acaounte_select = "\u0627\u062e\u062a\u0631 \u0627\u0633\u0645 \u0627\u0644\u062d\u0633\u0627\u0628";
        ArrayList<AccountItem2> details = new ArrayList<>();
        details.add(new AccountItem2(0, 0, name_acaounte_select, 0, "", 0, ""));  ///add item

        try {
            DebtDatabaseHelper classname = new DebtDatabaseHelper(this);
            SQLiteDatabase db = classname.getReadableDatabase();
            Cursor cr = db.rawQuery("select * from  acountClient ", null);
            // Closes the cursor even if parsing a row throws. The exception then reaches the outer
            // catch, which skips the adapter setup.
            try {
            if (cr.moveToFirst()) {
                do {
                    String status = cr.getString(cr.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String categoryname = cr.getString(cr.getColumnIndexOrThrow("acount_name"));
                        String idAcounte = cr.getString(cr.getColumnIndexOrThrow("id"));
                        // Any row with non-numeric id, idTypeAcount, price_piece, count_pieces or
                        // currency_type text throws here or below and ends the whole load.
                        int id = Integer.parseInt(idAcounte);
                        int id_aount = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("id")));
                        int idTypeAcount = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("idTypeAcount")));
                        String acount_name = cr.getString(cr.getColumnIndexOrThrow("acount_name"));
                        double total_balance = Double.parseDouble(cr.getString(cr.getColumnIndexOrThrow("total_balance")));
                        String phone = cr.getString(cr.getColumnIndexOrThrow("phone"));
                        String status_ = cr.getString(cr.getColumnIndexOrThrow("status"));
                        int price_piece = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("price_piece")));
                        int count_pieces = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("count_pieces")));
                        String created_at = cr.getString(cr.getColumnIndexOrThrow("created_at"));
                        int currency_type = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("currency_type")));
                        // The account stored at list index n is shown at spinner position n, and
                        // the display button relies on that.
                        details.add(new AccountItem2(id_aount, idTypeAcount, acount_name, total_balance, phone, price_piece, created_at));  ///add item
                    }
                } while (cr.moveToNext());
            }
            } finally {
                cr.close();
            }

            // Attached only if the whole load succeeded. Otherwise the spinner has no adapter and
            // the display button sees selectedAccountId unchanged.
            ArrayAdapter<AccountItem2> adapter = new ArrayAdapter(RekldfoseDsporets.this, R.layout.spiner_with_out_icon, details);
            adapter.setDropDownViewResource(R.layout.spiner_style_c);
            typeReportesSpiner.setAdapter(adapter);
            typeReportesSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    int demo_position = typeReportesSpiner.getSelectedItemPosition();
                    // Overwrites the shared selectedAccountId. Position 0 resets it to 0, which
                    // the display button treats as no choice.
                    selectedAccountId = details.get(demo_position).id;
                }

                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception el) {
            Toast.makeText(this, "item tables is " + el, Toast.LENGTH_SHORT).show();

        }

        // Picker preset to today; the result overwrites the from-date text.
        first_date.setOnClickListener(view1 -> {
            Calendar calendar1 = Calendar.getInstance();
            int year1 = calendar1.get(Calendar.YEAR);
            int month1 = calendar1.get(Calendar.MONTH);
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(view1.getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Same zero-padding as elsewhere. Example: month index 11 becomes 12 and stays
                    // two digits, and day 7 becomes 07.
                    int month_k = month + 1;
                    String nemce = "1";
                    String dates = "01";
                    if (month_k <= 9) {
                        nemce = "0";
                        nemce = nemce + month_k;
                    } else {
                        nemce = month_k + "";
                    }
                    if (dayOfMonth <= 9) {
                        dates = "0" + dayOfMonth;
                    } else {
                        dates = "" + dayOfMonth;
                    }
                    String d = year + "-" + nemce + "-" + dates;
                    first_date.setText(d);
                }
            }, year1, month1, day1);
            datePickerDialog.show();
        });
        // Same as the from-date picker, writing into the to-date field.
        second_date.setOnClickListener(view1 -> {
            // عند الضغط على التاريخ يظهر ديلوج  لتبديل التاريخ واسفاطه
            Calendar calendar11 = Calendar.getInstance();
            int year11 = calendar11.get(Calendar.YEAR);
            int month11 = calendar11.get(Calendar.MONTH);
            int day11 = calendar11.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(view1.getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    int month_k = month + 1;
                    String nemce = "1";
                    String dates = "01";
                    if (month_k <= 9) {
                        nemce = "0" + month_k;
                    } else {
                        nemce = month_k + "";
                    }
                    if (dayOfMonth <= 9) {
                        dates = "0" + dayOfMonth;
                    } else {
                        dates = "" + dayOfMonth;
                    }
                    String d = year + "-" + nemce + "-" + dates;
                    second_date.setText(d);
                }
            }, year11, month11, day11);
            datePickerDialog.show();

        });
        // Three-way currency chooser; each button sets currencyType to 1, 2 or 3, updates
        // shoose_curency and hides itself.
        select_cureny_and_cureny.setOnClickListener(view1 -> {
            Dialog dialog1 = new Dialog(view1.getContext());

            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setCancelable(true);
            dialog1.setContentView(R.layout.cureny_change);
            RadioButton curen_local = dialog1.findViewById(R.id.curen_local);

            RadioButton curen_dolor = dialog1.findViewById(R.id.curen_dolor);
            RadioButton curen_sudi = dialog1.findViewById(R.id.curen_sudi);
            TextView change_defalute_cruency = dialog1.findViewById(R.id.change_defalute_cruency);

            //تحديد العملات
            String name_local = settings.getCurrencyName();
            curen_local.setText(name_local);

            // Pre-checks the button for the current type. Values other than 2 or 3 fall back to
            // the local button.
            if (currencyType == 1) {
                curen_local.setChecked(true);

            } else if (currencyType == 2) {
                curen_dolor.setChecked(true);

            } else if (currencyType == 3) {
                curen_sudi.setChecked(true);

            } else {
                curen_local.setChecked(true);
            }
            curen_local.setOnClickListener(vi -> {
                curen_local.setChecked(true);
                currencyType = 1;
                shoose_curency.setText(settings.getCurrencyName());
                dialog1.hide();
            });
            curen_dolor.setOnClickListener(vv -> {
                curen_dolor.setChecked(true);
                currencyType = 2;
                shoose_curency.setText(getResources().getString(R.string.dolor));

                dialog1.hide();
            });
            curen_sudi.setOnClickListener(view11 -> {
                currencyType = 3;
                curen_sudi.setChecked(true);
                shoose_curency.setText(getResources().getString(R.string.sudio));
                dialog1.hide();
            });
            dialog1.show();
        });

        display.setOnClickListener(view1 -> {
            // Rejects the placeholder: the selected row's TextView gets an error marker, red text
            // and the choose-account prompt. The cast holds because ArrayAdapter rows are
            // TextViews. If no row view exists yet, the tap is ignored.
            if (selectedAccountId <= 0) {
                TextView errorText = (TextView) typeReportesSpiner.getSelectedView();
                if (errorText == null) return;
                errorText.setError("");
                errorText.setTextColor(ContextCompat.getColor(this, R.color.Red));
                errorText.setText(getResources().getString(R.string.shose_name_acaounte));
            } else if (accountChecker.getSubscriptionState() != limitValue && maxAccountId > idThreshold) {
                new SweetAlertDialog(RekldfoseDsporets.this, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld))
                        .setConfirmText(getResources().getString(R.string.subS))
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();
                            startSubscriptionActivity(RekldfoseDsporets.this);
                        })
                        .setCancelButton(getResources().getString(R.string.cancel), SweetAlertDialog::dismissWithAnimation)
                        .show();
            } else {
                // Reads the row at the spinner's current position from details, the list the
                // adapter wraps, so the extras describe the account whose id passed the check
                // above.
                Intent test = new Intent(view1.getContext(), AllAcountesCliente.class);
                double tot = details.get(typeReportesSpiner.getSelectedItemPosition()).totalBalance;
                test.putExtra("totalBalence", tot);
                test.putExtra("idAcount", details.get(typeReportesSpiner.getSelectedItemPosition()).id);
                test.putExtra("idTypeAcount", details.get(typeReportesSpiner.getSelectedItemPosition()).idTypeAccount);
                test.putExtra("nameAcont", details.get(typeReportesSpiner.getSelectedItemPosition()).name);
                test.putExtra("price_pice_tailor", details.get(typeReportesSpiner.getSelectedItemPosition()).pricePiece);
                test.putExtra("nameAcont", details.get(typeReportesSpiner.getSelectedItemPosition()).name);
                test.putExtra("phoneP", details.get(typeReportesSpiner.getSelectedItemPosition()).phone);
                // Dates go out as the year-month-day text shown in the fields, whether defaulted
                // or picked.
                test.putExtra("dateStart", first_date.getText().toString());
                // Fixed marker value sent with each launch from this dialog.
                test.putExtra("checkActivity", "6");
                test.putExtra("dateEnd", second_date.getText().toString());
                // Sent as an int: 1, 2 or 3 from the chooser, or a curency id from the spinner.
                test.putExtra("currency_type", currencyType);
                view1.getContext().startActivity(test);
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any window or view work below.
        super.onCreate(savedInstanceState);

        // Restores a saved language before setContentView, so the layout and later getString calls
        // use it. An empty stored value leaves the device locale in place.
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String restoredText = prefs.getString("Language", "");
        if (!restoredText.equalsIgnoreCase("")) {
            String language = restoredText; //Language
            Locale locale = new Locale(language);
            SharedPreferences.Editor editor = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE).edit();
            editor.putString("Language", language);
            editor.apply();
            // Setting both the default Locale and the resources configuration affects Java
            // formatting as well as resource lookups.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_rekldfose_dsporets);
        Toolbar toola = findViewById(R.id.toolbar_title_Acountes_puplice_reportes);
        // The toolbar must be set as the support action bar before getSupportActionBar is used
        // below, or that call returns null.
        setSupportActionBar(toola);
        statusLayout = findViewById(R.id.sandooqe_status);
        // Created here, before any handler can call the gates.
        accountChecker = new SessionManager(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        settings = new PreferencesHelper(this);
        toola.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // The subscription state that unlocks reports; the gates compare against this value from
        // now on.
        limitValue = 4;
        toola.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system back button.
                onBackPressed();
            }
        });
        // Compares text: only the exact string "true" shows the section.
        if (settings.getCashBoxStatus().equals("true")) {
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        // Retrieve the maximum account ID from the database
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // An aggregate query returns a single row, and maxAccountId is read from its only column.
        Cursor cursor = db.rawQuery("SELECT Max (id) from acount_details", null);
        if (cursor.moveToFirst()) {
            maxAccountId = cursor.getInt(0);
        }
        cursor.close();
        // Copied once; changing the preference later does not update it until the activity is
        // recreated.
        defaultCurrencyId = settings.getDefaultCurrencyId();

        // Fills currencyList with active curency rows in table order. An exception shows a toast
        // and keeps any rows already added, and the adapter below is still created.
        try {
            DebtDatabaseHelper myDB = new DebtDatabaseHelper(this);
            SQLiteDatabase db2 = myDB.getReadableDatabase();
            Cursor data = db2.rawQuery("select * from curency", null);
            if (data.moveToFirst()) {
                do {
                    String status = data.getString(data.getColumnIndexOrThrow("status"));
                    // As with departments and accounts, only status "1" rows are kept.
                    if (status.equals("1")) {
                        String categoryname = data.getString(data.getColumnIndexOrThrow("name"));
                        int id = data.getInt(data.getColumnIndexOrThrow("id"));
                        currencyList.add(new CurrencyItem(id, categoryname));
                        int curencyType_local = currencyType;
                        if (id == curencyType_local) {
                            currencyList.size();
                        }
                   }
                } while (data.moveToNext());
            }
            data.close();
        } catch (Exception sead) {
            Toast.makeText(this, "item  " + sead, Toast.LENGTH_SHORT).show();
        }
        // Created after the list is filled. The dialogs attach this one adapter instead of
        // building their own.
        currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencyList);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only defers to the framework's default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
