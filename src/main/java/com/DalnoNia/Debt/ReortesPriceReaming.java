/*
 * Sets up the remaining-price report screen. It checks the package name and the sign-out state,
 * wires the toolbar, then picks how rows are loaded. Because offlineMode is the constant "false",
 * onCreate shows the progress bar and posts a DelayedReportLoad 100 ms later, which runs
 * ReportLoadTask to fill total, totalText and the list from SQLite. When offlineMode is "true", it
 * instead builds a Firebase query under Client/<uid>, parses each snapshot into a Client and binds
 * a myadapter whose listening follows onStart and onStop. The public fields are the shared state
 * that ReportLoadTask reads and writes.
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

import androidx.annotation.NonNull;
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
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;
import unnamed.SingleValueListener;

/**
 * Report screen for the Client records. It lists clients and shows the sum of their
 * price_remaining. The intent extras choose which rows: "reportes_price_reaming_today" (or
 * "reportes_price_reaming_yearly", the current year) is checked first, then
 * "reportes_price_reaming_with_recive_maqas", and otherwise all rows.
 */
public class ReortesPriceReaming extends AppCompatActivity implements myadapter.OnItemClickListener{

    /**
     * Compared with equals against "true" in onCreate, onStart, onStop and ReportLoadTask. As
     * "false" it selects the delayed SQLite load, so adapter stays null, and the guards in onStart
     * and onStop keep that null from being touched.
     */
    public final String offlineMode="false";
    public RecyclerView recyclerView;
    public FirebaseAuth auth;
    /**
     * Root reference taken when the activity object is built; both onCreate and ReportLoadTask
     * derive their Client/<uid> queries from it.
     */
    public final DatabaseReference databaseRef= FirebaseDatabase.getInstance().getReference();
    /**
     * Written by onCreate on the Firebase path and by ReportLoadTask in each of its three
     * branches.
     */
    public Query query;
    public DebtDatabaseHelper databaseHelper;
    /**
     * Running sum of price_remaining. ReportLoadTask sets it to 0 before each sum and prints it
     * into totalText; addToTotal adds to it without resetting.
     */
    public float total=0;
    public TextView totalText;
    /**
     * Set by ReportLoadTask only when the chosen rows are not empty.
     */
    public ClientsAdapter listAdapter;
    public ProgressBar progressBar;
    /**
     * Holds the SQL text of the last cursor ReportLoadTask opened.
     */
    public String sqlQuery;
    /**
     * Created only on the offlineMode "true" path; onStart and onStop start and stop its
     * listening.
     */
    public myadapter adapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_reortes_price_reaming);
        //for fire base analytices
        FirebaseAnalytics.getInstance(this);

        //initialization
        auth = FirebaseAuth.getInstance();
        recyclerView =findViewById(R.id.recycler_total_report_price_reaming);
        totalText=findViewById(R.id.total_report_price_reaming_text);
        progressBar=findViewById(R.id.progress_par_report_price_reaming);
        databaseHelper = new DebtDatabaseHelper(this);
        // Forces right-to-left layout on the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        recyclerView.setHasFixedSize(true);
        String packageName=getPackageName();

        //prepare to check authintication
        SharedPreferences prm=getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        SharedPreferences.Editor editer=prm.edit();

        // A different package name finishes the activity and ends the process with System.exit(0),
        // so none of the setup below runs.
        if (!packageName.equals("com.example.ledger")){
            finish();
            System.exit(0);
        }

        else if (AppUtils.shouldSignOut(auth,null)){
            //here destroy any data
            SharedPreferences.Editor edit=getSharedPreferences("userInfo",MODE_PRIVATE).edit();
            // commit writes the cleared userInfo synchronously, so it is stored before the
            // sign-out and the restart below.
            edit.clear();
            edit.commit();
            // Resets this int key in the app-name preferences; apply writes it asynchronously.
            editer.putInt("prmSt73658",0);
            editer.apply();

            FirebaseAuth.getInstance().signOut();
            // Starts RslkjifalfjeeoilkkasjffjfhhsJossskr in a new task with CLEAR_TOP, after the
            // Firebase sign-out.
            Intent intent2=new Intent(this,RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            // finishAffinity closes this task's activities. The return skips the toolbar and
            // report setup for a screen that is going away.
            finishAffinity();
            return;
        }

        Toolbar toolbar=findViewById(R.id.toolbar_top_report_price_reaming);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // The toolbar's back arrow does the same as the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any exception thrown while building the report is caught here and swallowed, so onCreate
        // still returns normally.
        try {
            SharedPreferences userInfo=getSharedPreferences("userInfo",MODE_PRIVATE);
            String userName=userInfo.getString("userAdress","");
            String userT=userInfo.getString("userT","0");

            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Calendar.MONTH counts from 0, so March reads as 2 and currentMonth becomes 3. Day
            // and month stay unpadded when joined into date strings.
            int currentMonth = month + 1;
            // With offlineMode "false" this branch is taken. The progress bar stays visible until
            // ReportLoadTask hides it. new Handler() binds to the main thread's looper, since
            // onCreate runs there. The return skips the Firebase setup, so query and adapter are
            // not set in onCreate.
            if (!offlineMode.equals("true")){
                // the report is read from the local database after a short delay
                progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedReportLoad(ReortesPriceReaming.this, year, currentMonth, day), 100);
                return;
            }

            // startAt and endAt get the same string, so only an exact received_date match for
            // today is listed.
            if (getIntent().hasExtra("reportes_price_reaming_today")) {
                query = databaseRef.child("Client").child(auth.getCurrentUser().getUid())
                        .orderByChild("received_date")
                        .startAt(year + "-" + currentMonth + "-" + day).endAt(year + "-" + currentMonth + "-" + day);
            }
            else if (getIntent().hasExtra("reportes_price_reaming_with_recive_maqas")){
//                    with recived maqas
                query = databaseRef.child("Client").child(auth.getCurrentUser().getUid())
                        .orderByChild("status").equalTo("3");
            }
            else {
//                    for all data
                query = databaseRef.child("Client").child(auth.getCurrentUser().getUid());
            }

            // The parser below is called once for each child the query returns, turning it into a
            // Client for myadapter.
            FirebaseRecyclerOptions<Client> options =
                    new FirebaseRecyclerOptions.Builder<Client>().setQuery(query, new SnapshotParser<Client>() {
                        @NonNull
                        @Override
                        public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                            // A missing snapshot only shows a toast; parsing still goes on and
                            // returns a Client built from null fields.
                            if (!snapshot.exists()) {
                                Toast.makeText(ReortesPriceReaming.this, "" + getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                            }

                            // Hides the progress bar as soon as any row is parsed.
                            progressBar.setVisibility(View.GONE);
                            // Each value is read by its key. A child that is absent gives null.
                            // "id" is read as an Integer and every other key as a String, and the
                            // argument order must match the Client constructor.
                            return new Client(snapshot.child("name").getValue(String. class),snapshot.child("phone_number").getValue(String. class),snapshot.child("price").getValue(String. class),
                                    snapshot.child("quantity").getValue(String. class),snapshot.child("price_paid").getValue(String. class),
                                    snapshot.child("price_remaining").getValue(String. class),snapshot.child("delivery_date").getValue(String. class),
                                    snapshot.child("length").getValue(String. class),snapshot.child("alkutaf").getValue(String. class),snapshot.child("sleeve_length").getValue(String. class),
                                    snapshot.child("wasaeat_alsadr").getValue(String. class),snapshot.child("neck").getValue(String. class),snapshot.child("wasae_alyad").getValue(String. class),snapshot.child("cupcake_length").getValue(String. class),
                                    snapshot.child("notes").getValue(String. class),snapshot.child("received_date").getValue(String. class),snapshot.child("status").getValue(String. class),
                                    snapshot.child("imgUrl").getValue(String. class),snapshot.child("userId").getValue(String. class),
                                    snapshot.child("status_recived").getValue(String. class),snapshot.child("user_name").getValue(String. class),snapshot.child("number_bage").getValue(String. class),
                                    snapshot.child("number_katalog").getValue(String. class),snapshot.child("userTailorStatus").getValue(String. class),snapshot.child("id").getValue(Integer. class),
                                    snapshot.child("valueplaket").getValue(String. class),snapshot.child("valuejeep").getValue(String. class),snapshot.child("neckValue").getValue(String. class),
                                    snapshot.child("capakValue").getValue(String. class),snapshot.child("typeTafsolThope").getValue(String. class),snapshot.child("jeepCheeckValue").getValue(String. class),
                                    snapshot.child("neckCeeckValue").getValue(String. class),snapshot.child("capakCheckValue").getValue(String. class),snapshot.child("note_jeep").getValue(String. class),
                                    snapshot.child("notes_placket").getValue(String. class),snapshot.child("neck_note").getValue(String. class),snapshot.child("capak_note").getValue(String. class),
                                    snapshot.child("neck_note_check").getValue(String.class),snapshot.child("alkamer_truser").getValue(String. class),
                                    snapshot.child("alkadah_truser").getValue(String. class),snapshot.child("alfakath_truser").getValue(String. class),snapshot.child("alrakpah_truser").getValue(String. class),
                                    snapshot.child("alahjel_truser").getValue(String. class),snapshot.child("mouda_kaligei").getValue(String. class),snapshot.child("waseh_under_kahlegi").getValue(String. class),
                                    snapshot.child("kafah_under_kahlegi").getValue(String. class),snapshot.child("sader_kaligei").getValue(String. class),snapshot.child("waset_under_kalegi").getValue(String. class),
                                    snapshot.child("hp_sader_kaligeh").getValue(String. class),snapshot.child("type_kmash").getValue(String. class),snapshot.child("talol_alkom_s").getValue(String. class),
                                    snapshot.child("talol_alkom_k").getValue(String. class),snapshot.child("kapak_s").getValue(String. class),snapshot.child("kapak_k").getValue(String. class),
                                    snapshot.child("mofasal_kalige_s").getValue(String. class),snapshot.child("mofasal_kalige_k").getValue(String. class),snapshot.child("tafolTypeUser").getValue(String. class),
                                    snapshot.child("sewingtypeValue").getValue(String. class),snapshot.child("idtransactionData").getValue(String. class),
                                    snapshot.child("pants_lenth").getValue(String. class),snapshot.child("note_pantes").getValue(String. class),snapshot.child("kot_lenth").getValue(String. class),
                                    snapshot.child("kot_kative").getValue(String. class),snapshot.child("kot_lenth_kom").getValue(String. class),snapshot.child("kot_waset_alsader").getValue(String. class),
                                    snapshot.child("kot_belly").getValue(String. class),snapshot.child("kot_waseaalyed").getValue(String.class),snapshot.child("kot_wast_alyed").getValue(String.class),
                                    snapshot.child("kot_note").getValue(String.class),snapshot.child("tax").getValue(String.class),snapshot.child("number_tax").getValue(String.class),
                                    snapshot.child("total_after_tax").getValue(String.class),snapshot.child("note_jeep_check_pox").getValue(String.class),snapshot.child("note_kome_check_pox").getValue(String.class),
                                    snapshot.child("shap_value").getValue(String.class),snapshot.child("zarar_down_neck_checkValue").getValue(String.class),snapshot.child("size_sahape").getValue(String.class),
                                    snapshot.child("pocket_descent").getValue(String.class),snapshot.child("zarar_down_neck").getValue(String.class),snapshot.child("jeep_kalemValue").getValue(String.class),
                                    snapshot.child("neck1_value").getValue(String.class),snapshot.child("neck2_value").getValue(String.class),snapshot.child("neck3_value").getValue(String.class),snapshot.child("neck4_value").getValue(String.class),
                                    snapshot.child("neck5_value").getValue(String.class),snapshot.child("neck6_value").getValue(String.class),snapshot.child("neck7_value").getValue(String.class),
                                    snapshot.child("neck8_value").getValue(String.class),snapshot.child("neck9_value").getValue(String.class),snapshot.child("policemant_hat").getValue(String.class),
                                    snapshot.child("towl_alkapack").getValue(String.class),snapshot.child("towl_alyed").getValue(String.class),snapshot.child("addressClient").getValue(String.class),
                                    snapshot.child("towl_alkapack_thope").getValue(String.class),snapshot.child("worker1").getValue(String.class),snapshot.child("worker2").getValue(String.class),
                                    snapshot.child("test1").getValue(String.class),snapshot.child("test2").getValue(String.class),snapshot.child("test3").getValue(String.class));
                        }
                    }).build();
            final DatabaseReference ref= FirebaseDatabase.getInstance().getReference().child("Client").child(auth.getCurrentUser().getUid());
            // Attaches a one-time read of the same query, handing it this activity.
            query.addListenerForSingleValueEvent(new SingleValueListener(ReortesPriceReaming.this));

            // The adapter is built here but starts listening only in onStart.
            adapter = new myadapter(options,ReortesPriceReaming.this,"false");
            adapter.onItemClickListener = ReortesPriceReaming.this;
            recyclerView.setAdapter(adapter);

        }catch (Exception e){
            // a failed load leaves the report empty
        }




    }

    // adds an amount to the running total
    public static void addToTotal(ReortesPriceReaming reaming, float amount) {
        // Static helper taking the activity explicitly; it adds to whatever total holds and never
        // resets it.
        reaming.total += amount;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only on the "true" path, where adapter exists. The progress bar is shown here and hidden
        // again by the parser when rows arrive.
        if (offlineMode.equals("true")){
            progressBar.setVisibility(View.VISIBLE);
            adapter.startListening();
        }

    }
    @Override
    public final void onStop() {
        super.onStop();

        if (offlineMode.equals("true")){
            // Pairs with startListening in onStart, so the adapter stops receiving updates while
            // the screen is stopped.
            adapter.stopListening();
        }
    }
    @Override
    public final void onItemClick(int position) {

    }



}
