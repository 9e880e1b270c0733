/*
 * Lists accounts of type 1 from the local debt database with live search, and shows the sum of
 * their positive balances, the size of their negative balances and the net balance. onCreate binds
 * the views, checks the package name and the sign-out condition, sets the title from the
 * "typeAcount" extra and attaches the first adapter. onResume then reloads the list through
 * dbHelper and calls loadBalances, so records added through RegisterTailor appear on return.
 * Search replaces the adapter with dbHelper.searchAccountClients results on every text change.
 */
package com.DalnoNia.Debt.hasapaty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import unnamed.AccountAdapter;
import unnamed.AccountRecord;
import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

public class AcountsActivity extends AppCompatActivity {
    /**
     * Shared by the initial list, the search listener and onResume, and never closed by this
     * activity.
     */
    public DebtDatabaseHelper dbHelper;
    public AccountAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView emptyMessage;
    public TextView title;
    public TextView totalText, negativeBalanceText, positiveBalanceText;
    /**
     * Totals written by loadBalances and reset to zero at the start of each call; negativeSum is
     * kept as a positive magnitude.
     */
    public int total, positiveSum, negativeSum;
    public FirebaseAuth auth;
    public SessionManager session;

    /**
     * Needs the three total TextViews already bound, so it can only run after the findViewById
     * calls in onCreate. Example: active type 1 rows with balances 100 and -40 give positiveSum
     * 100, negativeSum 40 and total 60, shown with the "balance for him" prefix.
     */
    public final void loadBalances() {
        total = 0;
        positiveSum = 0;
        negativeSum = 0;

        DebtDatabaseHelper helper = new DebtDatabaseHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Rows are filtered to type 1 in SQL, and in Java the loop keeps only rows whose status is
        // "1" and checks the type again.
        Cursor cursor = db.rawQuery("select * from  acount_details where  idTypeAcount ='1' ", null);
        if (cursor.moveToFirst()) {
            do {
                if (AppUtils.columnEquals(cursor, "status", "1")) {
                    if (AppUtils.getIntColumn(cursor, "idTypeAcount") == 1) {
                        int balence = AppUtils.getIntColumn(cursor, "balence");
                        Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));

                        total += balence;
                        // The minus-sign test on the decimal text matches exactly the balances
                        // below zero. All the sums are ints, so very large totals wrap around.
                        if (String.valueOf(balence).contains("-"))
                            negativeSum += -balence;
                        else
                            positiveSum += balence;
                    }
                }
            } while (cursor.moveToNext());
        }
        // Closes only the helper created in this method, so dbHelper stays usable.
        cursor.close();
        helper.close();

        positiveBalanceText.setText("" + positiveSum);
        negativeBalanceText.setText("" + negativeSum);


        String prefix;

        // A total below zero takes the "against him" prefix, a total above zero the "for him"
        // prefix, and zero the plain label. The number keeps its own sign after the prefix.
        if (String.valueOf(total).contains("-")) {
            prefix = "الرصيد عليه : ";
        } else if (!String.valueOf(total).contains("-") && total != 0) {
            prefix = "الرصيد له : ";
        } else {
            prefix = "الرصيد : ";
        }

        String balanceText = prefix + total;
        totalText.setText(balanceText);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acounts);

        recyclerView = findViewById(R.id.recycler_view_acountes);
        emptyMessage = findViewById(R.id.messgae_show_when_rec_null_Acounts);
        title = findViewById(R.id.name_activity);

        //Total
        totalText = findViewById(R.id.text_totol_balence_dailiay_mored);
        //Balence for hime
        negativeBalanceText = findViewById(R.id.text_balence_for_hime_dailiay_mored);
        //Balence is not  for hime
        positiveBalanceText = findViewById(R.id.text_balence_not_for_hime_dailiay_mored);

        auth = FirebaseAuth.getInstance();
        session = new SessionManager(AcountsActivity.this);

        // Exit when running under a different package name
        if (!AcountsActivity.this.getPackageName().equals("com.example.ledger")) {
            this.finish();
            System.exit(0);
        }

        // When AppUtils.shouldSignOut returns true, the login preferences are cleared with a
        // synchronous commit, the session state is set to 0, Firebase is signed out and the task
        // is restarted at RslkjifalfjeeoilkkasjffjfhhsJossskr. The remaining onCreate steps still
        // execute after finishAffinity.
        boolean isDeleted = AppUtils.shouldSignOut(auth, null);
        if (isDeleted) {
            // قم بتسجيل الخروج من الحساب عن طريق مسح جميع القيم في SharedPreferences
            SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
            session.setSessionState(0);
            FirebaseAuth.getInstance().signOut();
            // قم بإعادة تشغيل التطبيق
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();

        }
        // The extra only picks the title ("1" gives employees' accounts), while every query in
        // this class uses type 1. An unrecognised value keeps the layout's default title.
        if (getIntent().getExtras() != null)
            if (getIntent().getStringExtra("typeAcount").equals("2"))
                title.setText("حسابات الخياطين والقصاصين");
            else if (getIntent().getStringExtra("typeAcount").equals("1"))
                title.setText("حسابات الموظفين");
            else if (getIntent().getStringExtra("typeAcount").equals("3"))
                title.setText("حسابات الموردين");
        Toolbar toolbar = findViewById(R.id.toolbar_title_Acountes);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Reverse layout puts adapter position 0 at the bottom, so the list reads from the last
        // record returned by getAccountClientsByType.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        dbHelper = new DebtDatabaseHelper(this);
        adapter = new AccountAdapter(AcountsActivity.this, dbHelper.getAccountClientsByType(1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(AcountsActivity.this);
        new ArrayList<>();
        SQLiteDatabase db1 = databaseHelper.getReadableDatabase();
        Cursor cursor1 = db1.rawQuery("select * from  acountClient Where status='1'", null);
        if (cursor1.moveToFirst()) {
            do {
                if (AppUtils.columnEquals(cursor1, "status", "1")) {
                    Integer.parseInt(cursor1.getString(cursor1.getColumnIndexOrThrow("idTypeAcount")));
                }
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        databaseHelper.close();
        // Computes the totals once here, and onResume computes them again right after the first
        // launch.
        loadBalances();

    }

    /**
     * Acts as a click handler that opens the registration screen only when the "idVoice" flag in
     * the "maxValueVoice" preferences is true. When it is missing or false, a warning dialog about
     * exceeded storage is shown instead, and both of its buttons only dismiss it.
     */
    public void add_new_Acountes(View view) {
        SharedPreferences show_voice = AcountsActivity.this.getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        if (!show_voice.getBoolean("idVoice", false))
            new SweetAlertDialog(AcountsActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("لقد تم تجاوز مساحة التخزين الافتراضي ، " +
                            " تستطيع مشاهدة الاعلانات لزيادة حجم مساحة التطبيق او تجديد اشتراكك في التطبيق")
                    .setConfirmText("موافق").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();

                        }
                    })
                    .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    })

                    .show();
        else {
            // The "edit" extra is the string "false", which puts RegisterTailor into create mode.
            Intent intent = new Intent(AcountsActivity.this, RegisterTailor.class);
            // Passes type 1 as a string, under the key RegisterTailor reads.
            intent.putExtra("idTypeAcount", "1");
            intent.putExtra("edit", "false");
            startActivity(intent);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.searchmenu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // On every text change the list is replaced by the type 1 matches, or hidden in favour of
        // emptyMessage when nothing matches. Both callbacks return false, so the SearchView keeps
        // its default behaviour.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String search) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                ArrayList<AccountRecord> accountRecordArrayList = dbHelper.searchAccountClients(1, searchText);
                if (accountRecordArrayList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new AccountAdapter(AcountsActivity.this, accountRecordArrayList);
                    recyclerView.setAdapter(adapter);
                    emptyMessage.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyMessage.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only redraws the current adapter, because the data is reloaded in onResume, which follows a
     * restart.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        adapter.notifyDataSetChanged();

    }

    /**
     * Only refreshes the adapter; no session check happens here.
     */
    @Override
    public final void onStart() {
        super.onStart();
        adapter.notifyDataSetChanged();
    }

    /**
     * Requeries type 1 accounts and recomputes balances each time the activity returns to the
     * foreground. This replaces any search-filtered adapter with the full list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<AccountRecord> accountRecordArrayList = new ArrayList<>();
        accountRecordArrayList = dbHelper.getAccountClientsByType(1);
        adapter = new AccountAdapter(AcountsActivity.this, accountRecordArrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadBalances();
    }
}
