/*
 * Lists accounts of type 3 from the local debt database, lets the user search them, and sums their
 * balances into positive, negative and net totals. onCreate binds the views, runs the package and
 * sign-out checks, sets the title from the "typeAcount" extra and builds the first adapter.
 * onResume then rebuilds the adapter from dbHelper and calls loadBalances, so returning from
 * RegisterTailor refreshes both the list and the totals. Each search keystroke swaps in a new
 * adapter built from dbHelper.searchAccountClients. onStart sends the user to
 * RslkjifalfjeeoilkkasjffjfhhsJossskr with cleared login data when the SessionManager state is
 * zero or below.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import unnamed.AccountAdapter;
import unnamed.AccountRecord;
import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

public class AcountesMoredActivity extends AppCompatActivity {
    /**
     * Kept open for the activity's whole life, because the list, the search listener and onResume
     * all query through it.
     */
    public DebtDatabaseHelper dbHelper;
    public AccountAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView emptyMessage;
    public TextView title;
    public TextView totalText, negativeBalanceText, positiveBalanceText;
    /**
     * Running totals filled by loadBalances, which resets all three to zero on each call;
     * negativeSum holds a magnitude, not a negative number.
     */
    public int total, positiveSum, negativeSum;
    public FirebaseAuth auth;
    public SessionManager session;

    /**
     * Recomputes the three totals from scratch and writes them into the three TextViews, so it
     * must run after onCreate has bound totalText, positiveBalanceText and negativeBalanceText.
     * Example: active rows with balances 50, -30 and -20 give positiveSum 50, negativeSum 50 and
     * total 0.
     */
    public final void loadBalances() {
        total = 0;
        positiveSum = 0;
        negativeSum = 0;

        DebtDatabaseHelper helper = new DebtDatabaseHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();
        // The SQL already filters on type 3, and the loop below also skips rows whose status is
        // not "1" and checks the type again.
        Cursor cursor = db.rawQuery("select * from  acount_details where  idTypeAcount ='3' ", null);
        if (cursor.moveToFirst()) {
            do {
                if (AppUtils.columnEquals(cursor, "status", "1")) {
                    if (AppUtils.getIntColumn(cursor, "idTypeAcount") == 3) {
                        int balence = AppUtils.getIntColumn(cursor, "balence");
                        Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));

                        total += balence;
                        // The decimal text holds a minus sign exactly when balence is below zero,
                        // so a balance of -30 adds 30 to negativeSum. These sums are plain ints
                        // and wrap around past Integer.MAX_VALUE.
                        if (String.valueOf(balence).contains("-"))
                            negativeSum += -balence;
                        else
                            positiveSum += balence;
                    }
                }
            } while (cursor.moveToNext());
        }
        // Only this method's own helper is closed here; dbHelper stays open for the list and the
        // search.
        cursor.close();
        helper.close();

        positiveBalanceText.setText("" + positiveSum);
        negativeBalanceText.setText("" + negativeSum);


        String prefix;

        // A negative total takes the "balance against him" wording and a positive one takes
        // "balance for him", while zero falls to the bare label. The sign stays in the number, so
        // a total of -40 shows as the first prefix followed by -40.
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
        session = new SessionManager(AcountesMoredActivity.this);

        // Exit when running under a different package name
        if (!AcountesMoredActivity.this.getPackageName().equals("com.example.ledger")) {
            this.finish();
            System.exit(0);
        }


        // Ad SDK start-up is not awaited, since the completion callback is empty and no later code
        // depends on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // When AppUtils.shouldSignOut returns true, the session state is also set to 0, which
        // makes the check in onStart log out again if this activity starts. commit() writes
        // synchronously, so the cleared preferences are stored before the new task launches. The
        // rest of onCreate still runs after finishAffinity.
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
        // The title follows the "typeAcount" extra for the values "2", "1" and "3", and any other
        // value keeps the layout's default title. The list, the search and the balances below stay
        // fixed to type 3 whatever the extra says.
        if (getIntent().getExtras() != null)
            if (getIntent().getStringExtra("typeAcount").equals("2"))
                title.setText("حسابات الخياطين والقصاصين");
            else if (getIntent().getStringExtra("typeAcount").equals("1"))
                title.setText("حسابات العمال");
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
        // With reverse layout, adapter position 0 is drawn at the bottom, so the last record
        // returned by getAccountClientsByType appears at the top.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        dbHelper = new DebtDatabaseHelper(this);
        adapter = new AccountAdapter(AcountesMoredActivity.this, dbHelper.getAccountClientsByType(3));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(AcountesMoredActivity.this);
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
        // Balances are computed here and again in onResume, which follows onCreate on first
        // launch.
        loadBalances();

    }

    /**
     * Takes a View so it can act as a click handler. Adding is allowed only when the "idVoice"
     * flag in the "maxValueVoice" preferences is true. When the flag is missing or false, a dialog
     * warns that the default storage space has been exceeded and nothing is opened, and both of
     * its buttons just dismiss it.
     */
    public void add_new_Acountes(View view) {
        SharedPreferences show_voice = AcountesMoredActivity.this.getSharedPreferences("maxValueVoice", MODE_PRIVATE);
        if (!show_voice.getBoolean("idVoice", false))
            new SweetAlertDialog(AcountesMoredActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("لقد تم تجاوز مساحة التخزين الافتراضي ، " +
                            "تستطيع التواصل مع مركز ادارة التطبيق لزيادة المساحة التخزينية " + "")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    }).setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();

                }
            })

                    .show();
        else {
            // Opens RegisterTailor in create mode for a type 3 account, and both extras are passed
            // as strings rather than as an int and a boolean.
            Intent intent = new Intent(AcountesMoredActivity.this, RegisterTailor.class);
            intent.putExtra("idTypeAcount", "3");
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
        // Each text change queries dbHelper again for type 3 matches. A non-empty result replaces
        // the adapter and shows the list, while an empty one hides the list and shows emptyMessage
        // instead. Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String search) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {
                ArrayList<AccountRecord> accountRecordArrayList = dbHelper.searchAccountClients(3, searchText);
                if (accountRecordArrayList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new AccountAdapter(AcountesMoredActivity.this, accountRecordArrayList);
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
     * Only asks the current adapter to redraw, because fresh data is loaded in onResume, which
     * runs after a restart.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onStart() {
        super.onStart();
        adapter.notifyDataSetChanged();
        // A session state of zero or below forces a logout: the userInfo preferences are cleared,
        // Firebase is signed out, and RslkjifalfjeeoilkkasjffjfhhsJossskr starts in a new cleared
        // task before this activity finishes. Unlike the sign-out path in onCreate, this path
        // leaves the session state as it is.
        if (session.getSessionState() <= 0) {
            SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(AcountesMoredActivity.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();


        }
    }

    /**
     * Runs on every return to the foreground. It rebuilds the adapter from a fresh type 3 query
     * and recomputes the balances, which also discards any filtered adapter a search left behind.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<AccountRecord> accountRecordArrayList = new ArrayList<>();
        accountRecordArrayList = dbHelper.getAccountClientsByType(3);
        adapter = new AccountAdapter(AcountesMoredActivity.this, accountRecordArrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadBalances();
    }

}
