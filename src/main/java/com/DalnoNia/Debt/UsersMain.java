/*
 * Shows the payments recorded for one transaction, whose id arrives as the idtransactionData
 * intent extra. onCreate sets up the toolbar and checks the package name and the sign-in session.
 * It then prepares the RecyclerView and fills it from one of two sources chosen by remoteMode: a
 * single Firebase Realtime Database read into items and adapter, or a delayed LocalLoader that
 * reads SQLite and installs localAdapter. LocalLoader and LocalLoadRunnable read this activity's
 * public fields. onStart, onResume and onPause refresh adapter only in remote mode, the same
 * condition under which it is created.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.PaymentItem;

public class UsersMain extends AppCompatActivity implements PaymentStatusAdapter.AdapterCallback {
    /**
     * Every mode check compares this with "true". Since it holds "false", onCreate takes the local
     * SQLite branch and each adapter refresh is skipped.
     */
    public final String remoteMode = "false";
    public RecyclerView paymentsList;
    public FirebaseAuth auth;
    public final ArrayList<PaymentItem> snapshotsList = new ArrayList<>();
    /**
     * The remote listener fills this list, which adapter also holds. Within this class rows are
     * only appended to it.
     */
    public final ArrayList<PaymentItem> items = new ArrayList<>();
    public PaymentStatusAdapter adapter;
    public String userId;
    public DatabaseReference databaseRef;
    public DebtDatabaseHelper dbHelper;
    public PaymentStatusAdapter localAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_users_main);
        Toolbar toolbarReports = findViewById(R.id.toolbar_top_status_payments);

        setSupportActionBar(toolbarReports);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbarReports.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbarReports.setNavigationOnClickListener(v -> onBackPressed());
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        SharedPreferences lockSharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editorLock = lockSharedPreferences.edit();
        // If the installed package name differs from the expected one, the activity finishes and
        // the process exits before anything else is set up.
        if (!this.getPackageName().equals("com.emadTech.sajal")) {
            finish();
            System.exit(0);
        }
        if (remoteMode.equals("true")) {
            adapter = new PaymentStatusAdapter(UsersMain.this, items);
        }
        // On an expired session this wipes userInfo, resets the lock flag and signs out. It then
        // restarts at the entry screen with the back stack cleared.
        if (AppUtils.checkSessionExpired(auth, null)) {
            final SharedPreferences preferencesUserInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor edi = preferencesUserInfo.edit();
            edi.clear();
            edi.commit();

            editorLock.putInt("prmSt73658", 0);
            editorLock.apply();

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(UsersMain.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
            // The return matters: the code below calls getUid() on the current user, which is null
            // after signOut.
            return;
        }
        userId = auth.getCurrentUser().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        FirebaseFirestore.getInstance();
        auth.getCurrentUser();
        dbHelper = new DebtDatabaseHelper(UsersMain.this);
        paymentsList = findViewById(R.id.recview_taliors1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Both flags together draw the rows in reverse, so the last row added to the list shows at
        // the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        paymentsList.setLayoutManager(layoutManager);
        // In remote mode this id is the last path segment, giving
        // paymentReciveClient/<userId>/<f_id>.
        String f_id = getIntent().getStringExtra("idtransactionData");
        if (remoteMode.equals("true")) {
            databaseRef = AppUtils.getDatabaseReference("paymentReciveClient")
                    .child(userId)
                    .child(f_id);
            // keepSynced keeps a local copy of this path up to date. The single-value listener
            // then reads it once and does not stay attached.
            databaseRef.keepSynced(true);

            // Listen for data once and update the UI
            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                    // Each child under the transaction path becomes one PaymentItem built from
                    // seven of its fields.
                    for (DataSnapshot child : children) {
                        String day_Payments = child.child("day_Payments").getValue(String.class);

                        String name = child.child("name").getValue(String.class);
                        String price = child.child("price").getValue(String.class);
                        String price_paid = child.child("price_paid").getValue(String.class);
                        String price_remaining = child.child("price_remaining").getValue(String.class);
                        String total_after_tax = child.child("total_after_tax").getValue(String.class);
                        String phone = child.child("phone").getValue(String.class);
                        String idtransactionData = child.child("idtransactionData").getValue(String.class);
                        // getValue(Integer.class) returns a boxed value, so unboxing into int
                        // throws NullPointerException when a child has no id.
                        int id = child.child("id").getValue(Integer.class);
                        String userId = child.child("userId").getValue(String.class);
                        String tafolTypeUser = child.child("tafolTypeUser").getValue(String.class);
                        String tax = child.child("tax").getValue(String.class);
                        String status = child.child("status").getValue(String.class);
                        String status_recived = child.child("status_recived").getValue(String.class);
                        String typePaymentReciveClient = child.child("typePaymentReciveClient").getValue(String.class);
                        PaymentItem transactionData = new PaymentItem(
                                day_Payments,

                                name,

                                price_paid,
                                price_remaining,

                                phone,

                                status,

                                typePaymentReciveClient
                        );
                        items.add(transactionData);
                    }
                    // The adapter is attached only after all children are added, and is then told
                    // the data changed.
                    paymentsList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
            databaseRef.addListenerForSingleValueEvent(postListener);

            // This activity receives the adapter's click callbacks through the AdapterCallback
            // interface it implements.
            adapter.clickListener = this;
        } else {

            // Local mode defers loading by 100 ms on a Handler bound to the main thread's looper,
            // so it runs after onCreate returns.
            new Handler().postDelayed(new LocalLoader(UsersMain.this), 100);


        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button finishes the activity directly, while the toolbar's navigation click
            // goes through onBackPressed.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        // adapter exists only in remote mode, so guarding on the same check avoids calling it
        // while it is null.
        if (remoteMode.equals("true")) {
            adapter.notifyDataSetChanged();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (remoteMode.equals("true")) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        if (remoteMode.equals("true")) {
            adapter.notifyDataSetChanged();
        }
        super.onStart();

    }
}
