package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountRecord2;
import unnamed.AppUtils;
import androidx.core.content.ContextCompat;
import unnamed.DebtDatabaseHelper;
import unnamed.PreferencesHelper;

/**
 * Shows one account's transactions for the selected currency, with credit, debit and balance
 * totals. It handles search, soft deletion, the update prompt and the client id write to Firebase.
 */
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, FileHelper.FileCallback {

    // UI views
    public TextView  accountNameText, balanceText, balanceForHimeText, balanceNotForHimeText, emptyMessageText, endDateView,firstDateText;

    public RecyclerView recyclerView;
    public Button actionButton;

    // Data
    public ArrayList<AccountRecord2> accountList2;
    public AccountsAdapter accountAdapter;
    public int counter =0;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);

    // Filtering
    public String statusFilter = "1";

    //FIREBASE
    public int currentCount = 0;
    public FirebaseAuth firebaseAuth;
    public DatabaseReference clientIdRef;
    public DebtDatabaseHelper dbHelper;
    public Spinner currencySpinner;
    public String selectedCurrencyName;
    public int currencyType2 = 1;
    public PreferencesHelper currencyLabels;
    public NumberFormat numberFormat;
    public final HashMap<String, Object> pendingValues = new HashMap<>();

    public String phoneNumber = "", phoneNumber2 = "";
    public double totalBalance = 0, totalCredit = 0, totalDebit = 0;
    public int dialogMode,clientId;
    public String balanceLabel = "";
    public LinearLayoutManager layoutManager;
    public int totalPieces = 0;
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        //inflating menu from xml resource
        this.getMenuInflater().inflate(R.menu.searchmenu, menu);

        //SearView
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Both callbacks return false, so SearchView still runs its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //called when user press search button
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //called whenever user press any single letter
                getIntent().getExtras();
                // The list is rebuilt from the database on every keystroke. An empty query matches
                // every row through "%%".
                accountList2.clear();

                // load the matching records in the saved sort order
                String order = dbHelper.context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE).getString("order", "ORDER BY id ASC");
                String listQuery = "select * from  acount_details where details LIKE  ? OR balence LIKE  ? " + order;
                // dbHelper must be assigned before the first keystroke; it is a separate field
                // from database.
                SQLiteDatabase listDb = dbHelper.getReadableDatabase();
                ArrayList<AccountRecord2> list = new ArrayList<>();
                Cursor listCursor = listDb.rawQuery(listQuery, new String[]{"%" + s + "%", "%" + s + "%"});
                if (listCursor.moveToFirst()) {
                    double runningBalance = 0;
                    do {
                        // Status and currency are checked here in Java, not in SQL. The LIKE match
                        // alone can return deleted rows or rows in other currencies.
                        if (AppUtils.columnEquals(listCursor, "status", "1") && AppUtils.getInt(listCursor, "currency_type") == currencyType2) {
                            int id = AppUtils.getInt(listCursor, "id");
                            int idTypeAcount = AppUtils.getInt(listCursor, "idTypeAcount");
                            int idAcount = AppUtils.getInt(listCursor, "idAcount");
                            int idTransactionDAte = AppUtils.getInt(listCursor, "idTransactionDAte");
                            // balence must hold numeric text. Otherwise the parse throws inside
                            // the listener, where nothing catches it.
                            double balence = Double.parseDouble(listCursor.getString(listCursor.getColumnIndexOrThrow("balence")));
                            // The running balance sums only rows that pass the status and currency
                            // check, in the saved sort order. For example, balances 100, -30 and
                            // 50 give 100, 70 and 120. Changing the stored order changes every
                            // running value.
                            runningBalance = Double.parseDouble(listCursor.getString(listCursor.getColumnIndexOrThrow("balence"))) + runningBalance;
                            int pricePaid = AppUtils.getInt(listCursor, "price_paid");
                            int priceReaming = AppUtils.getInt(listCursor, "price_reaming");
                            String details = listCursor.getString(listCursor.getColumnIndexOrThrow("details"));
                            String date = listCursor.getString(listCursor.getColumnIndexOrThrow("date"));
                            Integer.parseInt(listCursor.getString(listCursor.getColumnIndexOrThrow("price_piece")));
                            int countPieces = Integer.parseInt(listCursor.getString(listCursor.getColumnIndexOrThrow("count_pieces")));
                            listCursor.getString(listCursor.getColumnIndexOrThrow("status"));
                            listCursor.getString(listCursor.getColumnIndexOrThrow("image"));
                            String createdAt = listCursor.getString(listCursor.getColumnIndexOrThrow("created_at"));
                            int currencyType = AppUtils.getInt(listCursor, "currency_type");
                            String totalBalanceText = listCursor.getString(listCursor.getColumnIndexOrThrow("total_balance"));
                            list.add(new AccountRecord2(id, idTypeAcount, idAcount, idTransactionDAte, balence, runningBalance,
                                    pricePaid, priceReaming, details, date, countPieces, createdAt, currencyType, totalBalanceText));
                        }
                    } while (listCursor.moveToNext());
                }
                listCursor.close();
                accountList2 = list;

                // The currency is captured once, so both queries filter by the same value.
                int selectedCurrency =currencyType2;
                totalBalance = 0;
                totalCredit = 0;
                totalDebit = 0;
                SQLiteDatabase db = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();

                String query1 = "SELECT Max (id) from acount_details";
                Cursor cursor2 = db.rawQuery(query1, null);
                // MAX always yields exactly one row, so the else branch only runs if the cursor is
                // empty.
                if (cursor2.moveToFirst()) {
                    currentCount = cursor2.getInt(0);

                } else {
                    currentCount = 0;

                }
                // the date clause compares against fixed text, not the search term
                String selectQuery = "select * from  acount_details where details LIKE  ? OR balence LIKE  ?  OR date LIKE  '%\" + s + \"%' " ;
                SQLiteDatabase db2 = new DebtDatabaseHelper(Dailay_acount.this).getReadableDatabase();
                Cursor cursor = db2.rawQuery(selectQuery, new String[]{"%" + s + "%", "%" + s + "%"});
                if (cursor.moveToFirst()) {
                    do {
                        if (AppUtils.columnEquals(cursor, "status", "1") && AppUtils.getInt(cursor, "currency_type") == selectedCurrency) {

                            double balence = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")));
                            int count_pieces= AppUtils.getInt(cursor, "count_pieces");

                            totalBalance += balence;
                            totalPieces += count_pieces;

                            // The sign is read from the text form of the number. Balances 50 and
                            // -20 give totalBalance 30, totalCredit 50 and totalDebit 20.
                            if (String.valueOf(balence).contains("-")) {
                                totalDebit += (-balence);
                            } else {
                                totalCredit += balence;
                            }
                        }
                    } while (cursor.moveToNext());

                }
                cursor.close();

                balanceNotForHimeText.setText(numberFormat.format(totalCredit) + "".replace("-", ""));
                balanceForHimeText.setText(numberFormat.format(totalDebit) + "".replace("-", ""));
                // A negative total shows the negative label in red, with the minus sign removed
                // from the text.
                if (String.valueOf(totalBalance).contains("-")) {

                    balanceLabel = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.negativeBalanceLabel() + "  " + numberFormat.format(totalBalance);
                    balanceText.setText(balanceLabel.replace("-", ""));
                    balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.Red));
                } else {
                    if (String.valueOf(totalBalance).contains("-") || (totalBalance == 0)) {

                        // A zero total shows only the amount and keeps whatever text color was set
                        // last.
                        balanceLabel = " " + getResources().getString(R.string.balancve) + " " + numberFormat.format(totalBalance);

                        balanceText.setText(balanceLabel.replace("-", ""));
                    } else {

                        // A positive total shows the positive label in green.
                        balanceLabel = " " + getResources().getString(R.string.balancve) + " " + currencyLabels.positiveBalanceLabel() + "  " + numberFormat.format(totalBalance);

                        balanceText.setText(balanceLabel.replace("-", ""));
                        balanceText.setTextColor(ContextCompat.getColor(Dailay_acount.this, R.color.colorgreen));
                    }
                }

                // An empty result hides the list and shows the empty message instead.
                if (accountList2.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);

                    getIntent().getIntExtra("totalBalence", 0);
                    AccountsAdapter projectTransAdapter = new AccountsAdapter(Dailay_acount.this, accountList2);
                    accountAdapter = projectTransAdapter;
                    recyclerView.setAdapter(projectTransAdapter);

                    // Each keystroke builds a new adapter, so the listener has to be set again
                    // after every creation.
                    accountAdapter.listener = Dailay_acount.this;
                    emptyMessageText.setVisibility(View.GONE);


                } else {
                    recyclerView.setVisibility(View.GONE);

                    emptyMessageText.setVisibility(View.VISIBLE);

                }

                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }




    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean WtiteStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Request 200 expects the write result at index 0 and the read result at index
                    // 1. If either one is denied, a toast is shown.
                    boolean REAd_storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;


                    if (!WtiteStorage || !REAd_storage) {


                        Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * deleteMode 1 marks both the linked account row and the record. Any other mode marks only the
     * record and reloads by date range.
     */
    public final void showDeleteConfirmDialog(int deleteMode, int position) {

        if (deleteMode==1){
          DebtDatabaseHelper  database = new DebtDatabaseHelper(this);
            new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText(getResources().getString(R.string.mesage_delte_qeed_baseete)+" ؟ ")
                    .setConfirmText(getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            try {
                                sDialog.dismissWithAnimation();

                                String tableName="acount_details";
                                final HashMap<String, Object> pendingValues = new HashMap<>();
                                // Deletion is soft: status "0" removes the row from every query
                                // that keeps only status "1".
                                pendingValues.put("status","0");


                                // This first marks the row whose id equals the record's idAcount,
                                // then the record itself, both in acount_details. If the second
                                // update fails, the first one stays applied and only the failure
                                // toast is shown.
                                boolean isUpdated = database.updateRecord(accountList2.get(position).idAcount, tableName, pendingValues);
                                if(isUpdated) {
                                    // then mark the record itself
                                    if(!database.updateRecord(accountList2.get(position).id, tableName, pendingValues)) {
                                        Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(Dailay_acount.this, getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                                    reloadAccounts(Dailay_acount.this);
                                } else
                                    Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    })
                    .setCancelButton(getResources().getString(R.string.cancel), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();
        }
        else {

            DebtDatabaseHelper database = new DebtDatabaseHelper(this);
            new SweetAlertDialog(Dailay_acount.this, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText("" + getResources().getString(R.string.are_you_sure_delete))
                    .setConfirmText(getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            try {
                                //mark the record as deleted
                                sDialog.dismissWithAnimation();

                                String tableName="acount_details";
                                final HashMap<String, Object> pendingValues = new HashMap<>();
                                pendingValues.put("status","0");

                                boolean isUpdated = database.updateRecord(accountList2.get(position).id, tableName, pendingValues);
                                if(isUpdated) {
                                    Toast.makeText(Dailay_acount.this, getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();

                                    String date1= firstDateText.getText().toString();
                                    String  date2= endDateView.getText().toString();
                                    // After a delete, the list is reloaded from the dates
                                    // currently shown and the active status filter, not from the
                                    // search results.
                                    accountList2= dbHelper.getFilteredTransactions(currencyType2,date1,date2,statusFilter);


                                    getIntent().getIntExtra("totalBalence",0);
                                    AccountsAdapter projectTransAdapter = new AccountsAdapter(Dailay_acount.this,accountList2);
                                    accountAdapter = projectTransAdapter;
                                    recyclerView.setAdapter(projectTransAdapter);

                                    // The new adapter needs the listener set again, or its row
                                    // actions stop reaching this activity.
                                    accountAdapter.listener=Dailay_acount.this;
                                    accountAdapter.notifyDataSetChanged();


                                    String from =firstDateText.getText().toString();

                                    String to =  endDateView.getText().toString();


                                    // Recomputes the totals for the same currency and date range,
                                    // so the summary matches the reloaded list.
                                    loadAccountSummary(currencyType2, from, to);
                                } else
                                    Toast.makeText(Dailay_acount.this, "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    })
                    .setCancelButton(getResources().getString(R.string.cancel), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();

        }
    }

    /**
     * Takes a View so it can be bound from a layout onClick. It opens the currency dropdown, and
     * any failure is ignored.
     */
    public void shange_curency(View view) {
        //call spinner onclick
        try {
            currencySpinner.performClick();
        }catch (Exception e){}
    }

    public final void showUpdateDialog(final int count, final String packages) {
        final Dialog update_dialog= new Dialog(Dailay_acount.this);
        update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back or an outside tap, so one of its two buttons
        // must be pressed.
        update_dialog.setCancelable(false);

        update_dialog.setContentView(R.layout.update_application);

        Button choiceUpdate=update_dialog.findViewById(R.id.update_application);
        TextView cancelUpdate=update_dialog.findViewById(R.id.canel_update_app);
        cancelUpdate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The meaning of count: 0 and 3 just close the dialog. 1 opens the store page for
                // packages and closes every activity in the task. 2 and any other value open the
                // store page and close only this activity.
                if(count==0){
                    update_dialog.dismiss();

                }else if(count==1){
                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);
                        finishAffinity();
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);
                        finishAffinity();
                    }
                } else if(count==2){


                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);

                    }
                    finish();
                }else if(count==3){
                    update_dialog.dismiss();
                }else {

                    try
                    {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packages));
                        startActivity(intent);

                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packages));
                        startActivity(intent);

                    }
                    finish();
                }


            }
        });


        choiceUpdate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The update button opens the store page for this app's own package and leaves the
                // dialog open.
                final String app_package_name = Dailay_acount.this.getPackageName();

                try
                {Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app_package_name));
                    startActivity(intent);

                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+app_package_name));
                    startActivity(intent);
                }

            }
        });

        update_dialog.show();

    }
    public final void syncClientId() {
        // Requires a signed-in user, because getCurrentUser() is dereferenced directly. Writes
        // clientId to ClientId/<uid>/id.
        clientIdRef = FirebaseDatabase.getInstance().getReference("ClientId")
                .child(firebaseAuth.getCurrentUser().getUid())
                .child("id");
        // Keeps a local copy of this node synchronized with the server.
        clientIdRef.keepSynced(true);
        clientIdRef.setValue(clientId);
    }

}
