/*
 * Lists the type-2 account clients stored in the local SQLite database in a RecyclerView, and
 * shows the sums of their balances. onCreate finds the views and sends the user to Login if
 * FirebaseAuth has no signed-in user. It also sets the heading from the "typeAcount" extra and
 * fills the list once. Each onResume reads the client list again and calls refreshBalances, so
 * both stay current after another screen edits the data. The search menu swaps in a new
 * AccountAdapter on every text change, and the adapter field keeps it until the next onResume.
 * add_new_Acountes checks two SharedPreferences flags before it opens RegisterTailor.
 */
package com.DalnoNia.Debt.hasapaty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.Login;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import unnamed.AccountAdapter;
import unnamed.AccountRecord;
import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

public class AcountsActivityTailor extends AppCompatActivity {


    public SessionManager sessionManager;
    public FirebaseAuth mAuth;

    public RecyclerView recyclerView;
    public DebtDatabaseHelper dbHelper;
    public AccountAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView emptyMessageView, name_activity;

    public TextView totolBalanceTail, balenceForHime, balenceNotForHime;

    /**
     * Running sums set by refreshBalances. Pos adds non-negative balances and Neg adds the size of
     * negative ones. Both are reset to 0 at the start of each call.
     */
    public int Pos = 0, Neg = 0;

    /**
     * Signed sum of every balance counted by refreshBalances; its sign picks the label text.
     */
    public int totol = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_acounts);
        recyclerView = findViewById(R.id.recycler_view_acountes);

        emptyMessageView = findViewById(R.id.messgae_show_when_rec_null_Acounts);
        name_activity = findViewById(R.id.name_activity);

        totolBalanceTail = findViewById(R.id.text_totol_balence_dailiay_mored);

        balenceForHime = findViewById(R.id.text_balence_for_hime_dailiay_mored);

        balenceNotForHime = findViewById(R.id.text_balence_not_for_hime_dailiay_mored);

        mAuth =FirebaseAuth.getInstance();
        sessionManager =new SessionManager(this);
        if (!getPackageName().equals("com.example.debtbook")){
            finish();
            System.exit(0);
        }
        // Without a signed-in user, this clears the stored user info and login state, signs out,
        // and opens Login in a cleared task.
        if (AppUtils.userEquals(mAuth, null)){
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            sessionManager.setLoginState(0);
            FirebaseAuth.getInstance().signOut();
            Intent i = new Intent(AcountsActivityTailor.this, Login.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finishAffinity();
        }
        // The "typeAcount" extra picks the heading for "1", "2" or "3"; any other value leaves the
        // layout's own text.
        if (getIntent().getExtras() != null){
            if (getIntent().getStringExtra("typeAcount").equals("2")){
                name_activity.setText("سجل حسابات ب العدد");
            }
            else if (getIntent().getStringExtra("typeAcount").equals("1")){
                name_activity.setText("حسابات العمال");
            }
           else if (getIntent().getStringExtra("typeAcount").equals("3")){
                name_activity.setText("حسابات الموردين");
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar_title_Acountes);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // The toolbar arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        // Items are laid out from the bottom up, so the last record in the list appears at the
        // top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        dbHelper = new DebtDatabaseHelper(this);
        // First fill with type-2 clients; onResume, which runs right after onCreate, builds this
        // list again.
        ArrayList<AccountRecord> accountclients = dbHelper.getAccountClientsByType(2);
        adapter = new AccountAdapter(this, accountclients);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
        ArrayList<String> arrayList = new ArrayList();

        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select * from  acountClient Where status='1'", null);
        if (cursor.moveToFirst()) {
            do {
                if (AppUtils.columnEquals(cursor, "status", "1")) {
                    String idVoiceRecordTransfer = cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount"));
                    int typeIntVoiceTransfer = Integer.parseInt(idVoiceRecordTransfer);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
       // Sums are shown once here, and every onResume computes them again.
       refreshBalances();

    }


    /**
     * Blocks creating an account with a warning dialog unless "idVoice" in "maxValueVoice" is true
     * (an unset key counts as false) and "statusTestApp" is false. Only when both checks pass does
     * it open RegisterTailor.
     */
    public void add_new_Acountes(View v) {
        boolean idVoice = getSharedPreferences("maxValueVoice", MODE_PRIVATE).getBoolean("idVoice", false);
        if (!idVoice) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("لقد تم تجاوز مساحة التخزين الافتراضي ، تستطيع التواصل مع مركز ادارة التطبيق لزيادة المساحة التخزينية ")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new ConfirmStorageDialogListener())
                    .setCancelButton("الغاء", new CancelStorageDialogListener())
                    .show();
        } else {
            // A true "statusTestApp" flag shows the account-not-activated warning; both buttons of
            // that dialog only close it.
            boolean isChecked = getSharedPreferences("statusTestApp_info", MODE_PRIVATE).getBoolean("statusTestApp", false);
            if (isChecked) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("الحساب غير مفعل!")
                        .setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new ConfirmTestDialogListener())
                        .setCancelButton("الغاء", new CancelTestDialogListener())
                        .show();
            } else {
                Intent go = new Intent(this, RegisterTailor.class);
                // The new account is created as type "2", matching the list this screen shows, and
                // in create mode rather than edit mode.
                go.putExtra("idTypeAcount", "2");
                go.putExtra("edit", "false");
                startActivity(go);
            }
        }
    }

    /**
     * Reads every acount_details row of type '2' whose status is "1" and recomputes Pos, Neg and
     * totol from its "balence" column. It then writes the three values into their TextViews.
     * Example: balances 50, -20 and 30 give Pos 80, Neg 20 and totol 60, shown as "الرصيد له :
     * 60".
     */
    public final void refreshBalances() {
        totol = 0;
        Pos = 0;
        Neg = 0;
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("select * from  acount_details where  idTypeAcount ='2' ", null);

        if (cr.moveToFirst()) {
            do {
                // Rows whose status is not "1" are skipped and add nothing to any sum.
                if (AppUtils.columnEquals(cr, "status", "1")) {
                    int idTypeRecord = AppUtils.getIntColumn(cr, "idTypeAcount");
                    switch (idTypeRecord) {
                        case 2:
                            int balance = AppUtils.getIntColumn(cr, "balence");
                            int count_pieces = Integer.parseInt(cr.getString(cr.getColumnIndexOrThrow("count_pieces")));
                            totol += balance;
                            // For an int, a "-" in its decimal text means the value is below zero,
                            // so Neg grows by -balance; a balance of 0 goes to Pos.
                            if (String.valueOf(balance).contains("-")) {
                                Neg += -balance;
                            } else {
                                Pos += balance;
                            }
                            break;
                    }
                }
            } while (cr.moveToNext());

        }
        cr.close();
        databaseHelper.close();
        // Pos, the non-negative total, goes to balenceNotForHime and Neg to balenceForHime.
        balenceNotForHime.setText("" + Pos);
        balenceForHime.setText("" + Neg);
        String totallMony;
        // totol below 0 gets the "عليه" label and totol above 0 the "له" label. Exactly 0 shows
        // the plain label, for example "الرصيد : 0".
        if (String.valueOf(totol).contains("-")) {
            totallMony = "الرصيد عليه : " + totol;
        } else if (!String.valueOf(totol).contains("-") && totol != 0) {
            totallMony = "الرصيد له : " + totol;
        } else {
            totallMony = "الرصيد : " + totol;
        }
        totolBalanceTail.setText(totallMony);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.searchmenu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Searches type-2 clients with the current text on every keystroke; submitting the
                // query does nothing extra.
                ArrayList<AccountRecord> searchresults = dbHelper.searchAccountClients(2, s);

                // When there are matches, the list is shown with a fresh adapter. When there are
                // none, the list is hidden and the empty message is shown, and the old adapter
                // stays in place.
                if (searchresults.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new AccountAdapter(AcountsActivityTailor.this, searchresults);
                    recyclerView.setAdapter(adapter);
                    emptyMessageView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyMessageView.setVisibility(View.VISIBLE);
                }

                // Returning false leaves the SearchView's default handling of the event in place.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The onResume that follows a restart replaces this adapter with fresh data from the
        // database.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The full list is rebuilt each time the screen comes back, which also drops any search
        // results shown before.
        ArrayList<AccountRecord> accountclients = dbHelper.getAccountClientsByType(2);
        adapter = new AccountAdapter(this, accountclients);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshBalances();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
