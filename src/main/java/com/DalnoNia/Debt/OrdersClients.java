/*
 * Activity that lists the order rows belonging to one transaction, whose id arrives as the
 * idtransactionData intent extra. onCreate sets up the toolbar with a back arrow, and when no
 * Firebase user is signed in it clears stored data, signs out and starts
 * RslkjifalfjeeoilkkasjffjfhhsJossskr. It also gives the recycler view a reversed linear layout.
 * When fromTransaction equals "true", a FirebaseUI adapter over the user's paymentTrnsaction node
 * feeds the list, and its listening follows onStart and onStop. Otherwise a delayed UiLoader hands
 * off to ClientsQueryRunnable, which fills the list from the local database.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.AppUtils;
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

public class OrdersClients extends AppCompatActivity implements myadapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public ClientsAdapter listAdapter;

    public DebtDatabaseHelper dbHelper;
    public LinearLayoutManager layoutManager;

    public myadapter firebaseAdapter;
    public FirebaseAuth auth;
    public String userAddress;
    /**
     * Constant flag compared with "true" in onCreate, onStart and onStop, so all three make the
     * same data-source choice; firebaseAdapter is created only when it equals "true".
     */
    public final String fromTransaction = "false";

    public OrdersClients() {
        FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_clients);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar_title_Orders_Clients);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        auth = FirebaseAuth.getInstance();
        SharedPreferences shared = OrdersClients.this.getSharedPreferences((getString(R.string.app_name)), MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        // Signed-out user: clear stored data and return to the login screen
        if (auth.getCurrentUser() == null) {

            // userInfo is cleared with commit, which writes synchronously, so the stored user data
            // is gone before the next activity starts. The app-named preferences only have
            // prmSt73658 reset to 0, through the asynchronous apply.
            SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = userInfo.edit();
            editor5.clear();
            editor5.commit();

            editor.putInt("prmSt73658", 0);
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            Intent back_to_pass_auth_page = new Intent(OrdersClients.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            // CLEAR_TOP with NEW_TASK, followed by finishAffinity, removes this activity and the
            // ones below it in the task, so back does not return here.
            back_to_pass_auth_page.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(back_to_pass_auth_page);
            finishAffinity();
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        SharedPreferences sh = getSharedPreferences("userInfo", MODE_PRIVATE);
        String userAddress = sh.getString("userAdress", "");

        // Retrieve the user type from SharedPreferences
        String userType = sh.getString("userT", "0"); // Default value is "0" if not found

        recyclerView = findViewById(R.id.recview_orders_clients);
        TextView textView = findViewById(R.id.messgae_show_when_rec_null);

        layoutManager = new LinearLayoutManager(this);
        // Reverse layout together with stack-from-end flips the on-screen order of the adapter's
        // items relative to their list order.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        dbHelper = new DebtDatabaseHelper(this);

        auth = FirebaseAuth.getInstance();
            // The local userAddress shadows this field, so it is copied over explicitly; the
            // Firebase query below still reads the local value.
            this.userAddress = userAddress;

        //Firestore
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Orders come from Firebase when opened from a transaction, otherwise from the local database
        if (fromTransaction.equals("true")){

            FirebaseRecyclerOptions<Client> options =
                    new FirebaseRecyclerOptions.Builder<Client>()
                            .setQuery(AppUtils.getReference("paymentTrnsaction").child(userAddress).child(getIntent().getStringExtra("idtransactionData")), Client.class)
                            .build();


           firebaseAdapter = new myadapter(options ,this ,"false");
            firebaseAdapter.onItemClickListener = this;
            recyclerView.setAdapter(firebaseAdapter);
        }else {
            // Handler() is bound to the main looper here, so after 100 ms UiLoader runs on the
            // main thread, once onCreate has returned and the layout is in place.
            new Handler().postDelayed(new UiLoader(this), 100);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fromTransaction.equals("true")){
            // FirebaseUI adapters deliver data only between startListening and stopListening, so
            // these calls tie updates to the activity's visible lifetime. firebaseAdapter is set
            // in onCreate under the same condition, so it is non-null here.
            firebaseAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fromTransaction.equals("true")){
            firebaseAdapter.stopListening();
        }
    }

    @Override
    public void onItemClick(int position) {

    }
}
