/*
 * Sets up the screen after a sign-in check, computes today's date and then takes one of two paths
 * chosen by useFirebase. With "true" it builds a Realtime Database query, a FirebaseUI adapter
 * whose parser maps each snapshot to a Client, and a one-shot ClientValueListener; onStart and
 * onStop start and stop that adapter. With any other value it shows the progress bar and posts a
 * DelayedLoader, which leads to DataLoader filling the list and the total from SQLite. The public
 * fields are shared state: DataLoader writes them directly, and addTotal adds into total.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.ClientValueListener;
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

/**
 * Lists clients with their paid amounts and shows the sum of price_paid. With the
 * "reportes_paid_today" or "displayReportesSalles_day" intent extra, both the list and the sum are
 * limited to records whose received_date equals today's date string, with
 * "displayReportesSalles_yearly" to those of the current year (the local load, DataLoader).
 */
public  class  TotalSalesPaidActivitye   extends AppCompatActivity {


    /**
     * recyclerView, totalPriceView and progressBar are set only once onCreate passes the sign-in
     * check; DataLoader reads them, so it must run after that.
     */
    public RecyclerView recyclerView;
    public myadapter adapter;
    /**
     * Root reference of the default Realtime Database, created with the activity; the user's
     * records are read under Client and then the user's uid.
     */
    public final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Set in onCreate on the Firebase path, and by DataLoader on the local path.
     */
    public Query query;
    public FirebaseAuth auth ;
    public TextView totalPriceView;
    /**
     * Final and fixed at "false", so every check against "true" here and in DataLoader takes the
     * local SQLite path.
     */
    public final String useFirebase = "false";
    public ProgressBar progressBar;
    public DebtDatabaseHelper localDb;
    public ClientsAdapter listAdapter;
    public String sqlQuery;
    /**
     * Running sum of price_paid: DataLoader resets and fills it, the Firebase path resets it, and
     * addTotal adds to it.
     */
    public float total = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_sales_paid_activitye);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        auth = FirebaseAuth.getInstance();
        SharedPreferences.Editor save = getSharedPreferences(getString(R.string.app_name), this.MODE_PRIVATE).edit();
        // When AppUtils.areEqual treats auth as null, the user's stored info is cleared and the
        // preference prmSt73658 is set to 1. The user is then signed out and the screen moves to
        // RslkjifalfjeeoilkkasjffjfhhsJossskr.
        if (AppUtils.areEqual(auth,null))
        {
            SharedPreferences.Editor  infoUserSaver = getSharedPreferences("userInfo", this.MODE_PRIVATE).edit();
            infoUserSaver.clear();
            // commit writes the cleared userInfo synchronously, before sign-out; the flag in the
            // app-name file uses apply, which writes in the background.
            infoUserSaver.commit();
            save.putInt("prmSt73658",1);
            save.apply();

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);

            // Closing all the Activities
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Add new Flag to start new Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
            // finishAffinity closes this activity and those beneath it in the task. The return
            // stops the rest of onCreate, which looks up views and builds queries, from running.
            finishAffinity();
            return;
        }
        // These lookups come after the sign-in check, so on the early return the view fields stay
        // null.
        recyclerView = findViewById(R.id.recycler_total_paid);
        totalPriceView = findViewById(R.id.total_price_paid);
        progressBar = findViewById(R.id.progress_par_total_sales_paid);
        // DataLoader replaces this helper with a new instance before it loads.
        localDb = new DebtDatabaseHelper(this);
        recyclerView.setHasFixedSize(true);
        // Forces right-to-left layout for the whole window regardless of the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        Toolbar toolbar = findViewById(R.id.toolbar_top_paid);

        setSupportActionBar(toolbar);

        // Calendar.MONTH counts from 0, hence the increment below: May reads as 4 and becomes 5,
        // so year 2024 and day 3 give "2024-5-3", the unpadded form compared with received_date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        month++;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Any exception thrown during this setup is caught by the empty catch below and dropped,
        // leaving the screen as far as it got; the posted DelayedLoader runs later, outside this
        // try.
        try {

            SharedPreferences preferences9 = getSharedPreferences("userInfo", this.MODE_PRIVATE);
            String useradress = preferences9.getString("userAdress", "");
            String userTotal = preferences9.getString("userT", "0");
            LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
            // Both paths bind their adapter to this vertical list.
            recyclerView.setLayoutManager(linearLayoutManager);


            // The path depends only on the useFirebase field, not on the intent extras.
            if (useFirebase.equals("true")) {

                Intent intentDday = getIntent();
                //if from taday page
                if (intentDday.hasExtra("reportes_paid_today")) {
                    // Only reportes_paid_today narrows this query, and startAt and endAt on the
                    // same string give an exact match on received_date; DataLoader builds its own
                    // query, which also honours the day and yearly extras.
                    query = rootRef.child("Client").child(auth.getCurrentUser().getUid()).orderByChild("received_date").startAt(year + "-" + month + "-" + day).endAt(year + "-" + month + "-" + day);
                } else {

                    query = rootRef.child("Client").child(auth.getCurrentUser().getUid());
                }
                FirebaseRecyclerOptions<Client> options = new FirebaseRecyclerOptions.Builder<Client>()
                        .setQuery(query, new SnapshotParser<Client>() {
                            @Override
                            public Client parseSnapshot(DataSnapshot snapshot) {

                                if (snapshot.exists()) {

                                } else {
                                    Toast.makeText(TotalSalesPaidActivitye.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    progressBar.setVisibility(View.GONE);
                                }
                                progressBar.setVisibility(View.GONE);
                                // Arguments are positional, so their order must follow the Client
                                // constructor's parameters exactly. A child missing from the
                                // snapshot arrives as null; only id is read as an Integer and
                                // every other field as a String.
                                return new Client(

                                        snapshot.child("name").getValue(String.class),
                                        snapshot.child("phone_number").getValue(String.class),
                                        snapshot.child("price").getValue(String.class),
                                        snapshot.child("quantity").getValue(String.class),
                                        snapshot.child("price_paid").getValue(String.class),
                                        snapshot.child("price_remaining").getValue(String.class),
                                        snapshot.child("delivery_date").getValue(String.class),
                                        snapshot.child("length").getValue(String.class),
                                        snapshot.child("alkutaf").getValue(String.class),
                                        snapshot.child("sleeve_length").getValue(String.class),
                                        snapshot.child("wasaeat_alsadr").getValue(String.class),
                                        snapshot.child("neck").getValue(String.class),
                                        snapshot.child("wasae_alyad").getValue(String.class),
                                        snapshot.child("cupcake_length").getValue(String.class),
                                        snapshot.child("notes").getValue(String.class),
                                        snapshot.child("received_date").getValue(String.class),
                                        snapshot.child("status").getValue(String.class),
                                        snapshot.child("imgUrl").getValue(String.class),
                                        snapshot.child("userId").getValue(String.class),
                                        snapshot.child("status_recived").getValue(String.class),
                                        snapshot.child("user_name").getValue(String.class),
                                        snapshot.child("number_bage").getValue(String.class),
                                        snapshot.child("number_katalog").getValue(String.class),
                                        snapshot.child("userTailorStatus").getValue(String.class),
                                        snapshot.child("id").getValue(Integer.class),
                                        snapshot.child("valueplaket").getValue(String.class),
                                        snapshot.child("valuejeep").getValue(String.class),
                                        snapshot.child("neckValue").getValue(String.class),

                                        snapshot.child("capakValue").getValue(String.class),
                                        snapshot.child("typeTafsolThope").getValue(String.class),
                                        snapshot.child("jeepCheeckValue").getValue(String.class),
                                        snapshot.child("neckCeeckValue").getValue(String.class),
                                        snapshot.child("capakCheckValue").getValue(String.class),
                                        snapshot.child("note_jeep").getValue(String.class),
                                        snapshot.child("notes_placket").getValue(String.class),
                                        snapshot.child("neck_note").getValue(String.class),
                                        snapshot.child("capak_note").getValue(String.class),
                                        snapshot.child("neck_note_check").getValue(String.class),

                                        snapshot.child("alkamer_truser").getValue(String.class),
                                        snapshot.child("alkadah_truser").getValue(String.class),
                                        snapshot.child("alfakath_truser").getValue(String.class),
                                        snapshot.child("alrakpah_truser").getValue(String.class),
                                        snapshot.child("alahjel_truser").getValue(String.class),
                                        snapshot.child("mouda_kaligei").getValue(String.class),
                                        snapshot.child("waseh_under_kahlegi").getValue(String.class),
                                        snapshot.child("kafah_under_kahlegi").getValue(String.class),
                                        snapshot.child("sader_kaligei").getValue(String.class),
                                        snapshot.child("waset_under_kalegi").getValue(String.class),
                                        snapshot.child("hp_sader_kaligeh").getValue(String.class),
                                        snapshot.child("type_kmash").getValue(String.class),
                                        snapshot.child("talol_alkom_s").getValue(String.class),
                                        snapshot.child("talol_alkom_k").getValue(String.class),
                                        snapshot.child("kapak_s").getValue(String.class),
                                        snapshot.child("kapak_k").getValue(String.class),
                                        snapshot.child("mofasal_kalige_s").getValue(String.class),
                                        snapshot.child("mofasal_kalige_k").getValue(String.class),
                                        snapshot.child("tafolTypeUser").getValue(String.class),
                                        snapshot.child("sewingtypeValue").getValue(String.class),
                                        snapshot.child("idtransactionData").getValue(String.class),
                                        snapshot.child("pants_lenth").getValue(String.class),
                                        snapshot.child("note_pantes").getValue(String.class),
                                        snapshot.child("kot_lenth").getValue(String.class),
                                        snapshot.child("kot_kative").getValue(String.class),
                                        snapshot.child("kot_lenth_kom").getValue(String.class),
                                        snapshot.child("kot_waset_alsader").getValue(String.class),
                                        snapshot.child("kot_belly").getValue(String.class),
                                        snapshot.child("kot_waseaalyed").getValue(String.class),
                                        snapshot.child("kot_wast_alyed").getValue(String.class),
                                        snapshot.child("kot_note").getValue(String.class),
                                        snapshot.child("tax").getValue(String.class),
                                        snapshot.child("number_tax").getValue(String.class),
                                        snapshot.child("total_after_tax").getValue(String.class),
                                        snapshot.child("note_jeep_check_pox").getValue(String.class),
                                        snapshot.child("note_kome_check_pox").getValue(String.class),
                                        snapshot.child("shap_value").getValue(String.class),
                                        snapshot.child("zarar_down_neck_checkValue").getValue(String.class),
                                        snapshot.child("size_sahape").getValue(String.class),
                                        snapshot.child("pocket_descent").getValue(String.class),
                                        snapshot.child("zarar_down_neck").getValue(String.class),
                                        snapshot.child("jeep_kalemValue").getValue(String.class),
                                        snapshot.child("neck1_value").getValue(String.class),
                                        snapshot.child("neck2_value").getValue(String.class),
                                        snapshot.child("neck3_value").getValue(String.class),
                                        snapshot.child("neck4_value").getValue(String.class),
                                        snapshot.child("neck5_value").getValue(String.class),
                                        snapshot.child("neck6_value").getValue(String.class),
                                        snapshot.child("neck7_value").getValue(String.class),
                                        snapshot.child("neck8_value").getValue(String.class),
                                        snapshot.child("neck9_value").getValue(String.class),
                                        snapshot.child("policemant_hat").getValue(String.class),
                                        snapshot.child("towl_alkapack").getValue(String.class),
                                        snapshot.child("towl_alyed").getValue(String.class),
                                        snapshot.child("addressClient").getValue(String.class),
                                        snapshot.child("towl_alkapack_thope").getValue(String.class),
                                        snapshot.child("worker1").getValue(String.class),
                                        snapshot.child("worker2").getValue(String.class),
                                        snapshot.child("test1").getValue(String.class),
                                        snapshot.child("test2").getValue(String.class),
                                        snapshot.child("test3").getValue(String.class)
                                );

                            }
                        }).build();
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("Client").child(auth.getCurrentUser().getUid());

                // total starts again from zero before ClientValueListener, which is given this
                // activity, receives the query's current data once.
                total = 0;
                ClientValueListener eventListener = new ClientValueListener(this);

                query.addListenerForSingleValueEvent(eventListener);
                // The adapter receives data only between startListening in onStart and
                // stopListening in onStop.
                adapter = new myadapter(options, TotalSalesPaidActivitye.this, "false");
                recyclerView.setAdapter(adapter);

            } else {

                // The progress bar stays visible until DataLoader hides it.
                progressBar.setVisibility(View.VISIBLE);

                // A Handler made here posts to the main thread's looper. About 100 ms later
                // DelayedLoader runs there, after onCreate has returned and the progress bar can
                // be drawn, and its runOnUiThread call then runs DataLoader at once on that same
                // thread.
                new Handler().postDelayed(new DelayedLoader(this, year, month, day), 100);

            }
        } catch (Exception ee) {

        }
    }

@Override
    public final void onStart() {
        super.onStart();

        // adapter exists only on the Firebase path, so listening starts only there; the progress
        // bar shows until the snapshot parser hides it.
        if (useFirebase.equals("true")) {
            progressBar.setVisibility(View.VISIBLE);
            adapter.startListening();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the listening that onStart began, so the adapter stops receiving updates while the
        // activity is stopped.
        if (useFirebase.equals("true")) {
            adapter.stopListening();
        }
    }

    /**
     * Adds into the given activity's total without touching totalPriceView, so a caller must reset
     * total before a new sum and update the text itself.
     */
    public static  void addTotal(TotalSalesPaidActivitye totalSalesPaidActivitye , float total)
    {
        totalSalesPaidActivitye.total += total ;
    }
}
