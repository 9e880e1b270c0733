package com.DalnoNia.Debt.AllAcountes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.R;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import unnamed.AccountRecord2;
import unnamed.AppUtils;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;
import unnamed.SectionItem;

public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, ItemsAdapter.ItemListener {
    public PreferencesHelper currencyLabels;
    public int currentIndex;
    public LinearLayoutManager layoutManager;
    public Dialog addAccountDialog;
    public ArrayList<AccountRecord2> accountList2;
    public Dialog addDialog;
    public DebtDatabaseHelper databaseHelper;
    public AccountsAdapter accountAdapter;
    public DatePickerDialog datePickerDialog;
    public int counter = 0;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    public int accountTypeId2 = 0;
    public String statusFilter = "1";
    public int accountId2 = 0;
    public int currenttotl = 0;
    public int currencyType2 = 1;
    public String currentText = "";
    public int idat;
    public String dialogMessage;
    public final String extraValue1;
    public String totalBalance2;
    public int currencyType;
    public String refreshKey;

    /**
     * Shows a subscription prompt when the "idVoice" flag in "maxValueVoice" is false, otherwise
     * the add-account dialog. Both branches assign dialog, which is shown once at the end.
     */
    public final void showAddAccountDialog(String name, String phone) {
        Dialog dialog;
        // The flag defaults to false, so the add dialog is locked until it has been stored as
        // true.
        SharedPreferences sp1 = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        Boolean valueVoice = sp1.getBoolean("idVoice", false);
        if (!valueVoice) {
            // Feature is locked: offer the subscription instead of the add dialog
            dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(dialogMessage)

                    .setConfirmText(" " + getResources().getString(R.string.subS))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            openUpgrade(Dailay_acount.this);

                        }
                    })
                    .setCancelButton(" " + getResources().getString(R.string.cancel) + " ", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });
        } else {
        addAccountDialog = new Dialog(Dailay_acount.this);

        addAccountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is not cancelable, so only the Cancel and Save buttons close it.
            addAccountDialog.setCancelable(false);
            addAccountDialog.setContentView(R.layout.add_new_acaounte_dialog);
        EditText nameEditText = addAccountDialog.findViewById(R.id.name_acounte_dialgo);
        EditText number_acounte_dialgo = addAccountDialog.findViewById(R.id.phone_acounte_dialgo);
        EditText date_acounte_dialog = addAccountDialog.findViewById(R.id.date_acounte_dialog);
        final    Spinner spiner_type_acount_puplice_dialog = addAccountDialog.findViewById(R.id.spiner_type_acount_puplice_dialog);
        final    Spinner spinerCurenyAcaounte = addAccountDialog.findViewById(R.id.spiner_cureny_acaounte_dialog);
        final MaterialButton pSave = (MaterialButton) addAccountDialog.findViewById(R.id.save_sp_acount_dialog);
        final MaterialButton pCanele = (MaterialButton) addAccountDialog.findViewById(R.id.canele_acounte_dialog);
        TextView display_phone_from_acaountes=addAccountDialog.findViewById(R.id.display_phone_from_acaountes);
        TextView display_name_from_contactte=addAccountDialog.findViewById(R.id.display_name_from_contactte);
        TextView  priceForUnit=addAccountDialog.findViewById(R.id.unit_price_acont_dialog);
        LinearLayout    priceForTypeLiniarLayout=addAccountDialog.findViewById(R.id.unit_price_linear_acaounte_dialgo);

        nameEditText.setText(name);
        number_acounte_dialgo.setText(phone);

        // The date field starts at today. Calendar months are zero-based, hence the +1.
        Calendar cal5 = Calendar.getInstance();

        int year = cal5.get(Calendar.YEAR);
        int month = cal5.get(Calendar.MONTH);
        int day = cal5.get(Calendar.DAY_OF_MONTH);
        // yyyy-MM-dd
        final String finalDate = year + "-" + (((month + 1) <= 9) ? "0" + (month + 1) : ((month + 1) + "")) + "-" + (((day) <= 9) ? "0" + (day) : (day + ""));
        date_acounte_dialog.setText(finalDate);

        // Both contact labels open the same picker. A failure is shown as a toast instead of
        // crashing the dialog.
        display_phone_from_acaountes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    pickContact();

                } catch (Exception e) {

                    Toast.makeText(Dailay_acount.this, "" + e, Toast.LENGTH_SHORT).show();

                }

            }
        });
        display_name_from_contactte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        pickContact();

                    } catch (Exception e) {

                        Toast.makeText(Dailay_acount.this, "" + e, Toast.LENGTH_SHORT).show();

                    }

                }
            });

            date_acounte_dialog.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The picker always opens at today, not at the date already in the field.
                    Calendar cal = Calendar.getInstance();

                    int mYear = cal.get(Calendar.YEAR);
                    int mMonth = cal.get(Calendar.MONTH);
                    int mDay = cal.get(Calendar.DAY_OF_MONTH);


                    // date picker dialog
                    datePickerDialog = new DatePickerDialog(Dailay_acount.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // Same zero-padded format as the initial date. For example,
                                    // monthOfYear 2 and dayOfMonth 5 give "-03-05".
                                    final String finalDate = year + "-" + (((monthOfYear + 1) <= 9) ? "0" + (monthOfYear + 1) : ((monthOfYear + 1) + "")) + "-" + (((dayOfMonth) <= 9) ? "0" + (dayOfMonth) : (dayOfMonth + ""));
                                    date_acounte_dialog.setText(finalDate);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });

            final ArrayList<SectionItem> sectionItems = new ArrayList<>();
            SharedPreferences typeAcountes = getSharedPreferences("typeAcaountesApp", MODE_PRIVATE);
            String checkT = typeAcountes.getString("typeAcounteCheck", "1");
            // This is a spinner position, not a type id. It stays 2 unless the loop finds type id
            // 6 (checkT "1") or id 7 (checkT "2"). && binds tighter than ||, so each id pairs with
            // its own checkT value.
            int defSP = 2;
            try {
                // Get the database instance
                SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
                // Execute the SQL query to select all account types
                Cursor cursor = db.rawQuery("select * from typeAcount", null);

                // Check if the query was successful and the cursor has at least one row
                if (cursor.moveToFirst()) {
                    do {
                        // Only rows with status "1" are listed. Spinner positions therefore index
                        // sectionItems and do not match table ids.
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        if (status .equals("1")) {
                            String name2 = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                            int idStaus = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                            if(checkT.equals("1") && idStaus==6 ||checkT.equals("2") && idStaus==7){
                                // The size before add is the position this item is about to take.
                                defSP=sectionItems.size();
                            }
                            SectionItem sectionItem = new SectionItem(idStaus, name2);
                            sectionItems.add(sectionItem);
                        }

                    } while (cursor.moveToNext());
                }
                // Close the cursor
                cursor.close();

            } catch (Exception e) {

                // A failure leaves sectionItems holding only the rows read so far, possibly none.
                e.toString();
            }
            ArrayAdapter<SectionItem> sectionAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, sectionItems);
            sectionAdapter.setDropDownViewResource(R.layout.spiner_style_c);
            spiner_type_acount_puplice_dialog.setAdapter(sectionAdapter);
            // The default position is applied only when the list has at least defSP entries.
            if(sectionItems.size()>=defSP){
                spiner_type_acount_puplice_dialog.setSelection(defSP);
            }
            spiner_type_acount_puplice_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int selectedPosition = spiner_type_acount_puplice_dialog.getSelectedItemPosition();
                    // Positions line up with sectionItems because the adapter was built from that
                    // same list.
                    int idType = sectionItems.get(selectedPosition).id;

                    accountTypeId2 = idType ;
                    // Type id 2 is the only type that shows the unit-price field.
                    if( accountTypeId2==2){
                        priceForTypeLiniarLayout.setVisibility(View.VISIBLE);
                    }else {
                        priceForTypeLiniarLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
              // idCurency is a list position. It stays at position 1 when the saved currency id is
              // not among the active rows.
              int curencytype = currencyLabels.getCurrencyId();
              final ArrayList<CurrencyItem> items = new ArrayList<>();
              int idCurency = 1;
            try {
                // Get the database instance
                SQLiteDatabase db = new DebtDatabaseHelper(this).getReadableDatabase();
                // Execute the SQL query to select all currencies
                Cursor cursor = db.rawQuery("select * from curency", null);

                // Check if the query was successful and the cursor has at least one row
                if (cursor.moveToFirst()) {
                    do {
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        if (status.equals("1")) {
                            if (curencytype == cursor.getInt(cursor.getColumnIndexOrThrow("id"))) {
                                // The size before add is the position of the matching currency.
                                idCurency = items.size();
                            }
                            CurrencyItem item = new CurrencyItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("name")));
                            items.add(item);
                        }

                    } while (cursor.moveToNext());
                }
                // Close the cursor
                cursor.close();

            } catch (Exception e) {
                Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
            }
            ArrayAdapter<CurrencyItem> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, items);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spiner_style_c);
              spinerCurenyAcaounte.setAdapter(spinnerArrayAdapter);
              if (items.size() > 0) {
                  spinerCurenyAcaounte.setSelection(idCurency);

              }


              spinerCurenyAcaounte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                      int selectedPosition = spinerCurenyAcaounte.getSelectedItemPosition();
                      int idType = items.get(selectedPosition).id;
                      // currencyType is written only here, so Save stores whatever this listener
                      // last recorded.
                      currencyType = idType;

                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {
                  }
              });

              pCanele.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      addAccountDialog.dismiss();
                  }
              });

              pSave.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (AppUtils.textLength(nameEditText) <= 0) {
                          nameEditText.setError(getResources().getString(R.string.required));


                      } else {
                          // An empty unit price counts as zero
                          if(priceForUnit.getText().toString().length()<=0) {
                              priceForUnit.setText("0");
                          }
                          // Throws NumberFormatException for text that is not an integer within
                          // int range, and nothing here catches it.
                          int priceForU = Integer.parseInt(priceForUnit.getText().toString());

                          // A type id of zero or less counts as no type chosen. The selected row
                          // is marked red with a prompt, and nothing is saved.
                          if (sectionItems.get(spiner_type_acount_puplice_dialog.getSelectedItemPosition()).id <= 0) {

                              TextView errorT = (TextView) spiner_type_acount_puplice_dialog.getSelectedView();
                              errorT.setError("");
                              errorT.setTextColor(Color.RED);

                              errorT.setText(getResources().getString(R.string.shoose_type_acaounte));

                          } else {
                              HashMap<String, Object> values2 = new HashMap<>();
                              values2.put("idTypeAcount", sectionItems.get(spiner_type_acount_puplice_dialog.getSelectedItemPosition()).id);
                              values2.put("currency_type", currencyType);
                              values2.put("acount_name", nameEditText.getText().toString());
                              values2.put("total_balance", totalBalance2 + "");
                              values2.put("phone", number_acounte_dialgo.getText().toString() + "");
                              values2.put("status", "1");
                              values2.put("price_piece", priceForU);
                              values2.put("count_pieces", 0);
                              values2.put("typeUser", 0);
                              values2.put("coulmn1", extraValue1);
                              values2.put("coulmn2", "0");
                              values2.put("coulmn3", "0");

                              // insertRecord returns -1 on failure, which selects the error toast
                              // below.
                              counter= (int)  database.insertRecord("acountClient",values2);
                              if (counter != -1) {
                                  // record added successfully
                                  Toast.makeText(Dailay_acount.this, getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                                  setResult(RESULT_OK);
                                  addAccountDialog.dismiss();
                                  // Right after the insert, MAX(id) is normally the new account's
                                  // id. It is saved as a string under
                                  // "lastRefreshDalayMSecondAcount". If the query returns no row,
                                  // 0 is stored.
                                  SharedPreferences sharedPreferences32 = getSharedPreferences("lastRefreshSecondAcounte",MODE_PRIVATE);
                                  SharedPreferences.Editor myEdit2 = sharedPreferences32.edit();
                                  int last2=0;
                                  SQLiteDatabase db2 = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();
                                  Cursor cursor2 = db2.rawQuery("SELECT Max (id) from acountClient", null);
                                  if (cursor2.moveToFirst()) {
                                      last2 = cursor2.getInt(0);
                                  }
                                  myEdit2.putString("lastRefreshDalayMSecondAcount", last2 + "");
                                  // commit writes synchronously before the later steps run.
                                  myEdit2.commit();
                                  myEdit2.apply();

                                  // Closes the other dialog if it is still open behind this one.
                                  if (addDialog.isShowing()) {

                                      addDialog.dismiss();
                                  }
                                  // currencyType2 tracks the currency the list currently shows,
                                  // starting at 1. The list is reloaded only when the new account
                                  // uses a different currency.
                                  if(currencyType!=currencyType2) {
                                      currencyType2 = currencyType;
                                      reloadAccounts(Dailay_acount.this);
                                  }
                                  // After saving, the flow continues into the transaction dialog
                                  // with refreshKey.
                                  showTransactionDialog( 0, 0, refreshKey);

                              } else {
                                  // error in adding record
                                  Toast.makeText(Dailay_acount.this, counter + getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();

                              }

                          }
                      }

                  }
              });

              // Assigned here so the single show() call below covers both branches.
              dialog = addAccountDialog;
          }
        dialog.show();
}



}
