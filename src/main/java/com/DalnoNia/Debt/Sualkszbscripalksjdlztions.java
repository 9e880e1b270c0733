/*
 * Runs a subscription screen that connects to Google Play Billing and records completed purchases
 * in the Firebase Realtime Database. onCreate loads the signed-in user and the stored phone and
 * country, wires the list and the agents button, and starts a BillingClient whose updates arrive
 * in onPurchasesUpdated. Purchased items that are not yet acknowledged are handed to
 * ConsumeListener for asynchronous consumption, while acknowledged ones go straight to
 * saveSubscription. saveSubscription derives an end time from the purchase time and the product
 * held in selectedProductId, fills the shared subscriptionData map and pushes it under a
 * per-device, per-user node.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ConsumeListener;
import unnamed.AgentsClickListener;
import unnamed.PreferencesHelper;
import com.DalnoNia.Debt.PushFailureListener;
import unnamed.PushSuccessListener;
import unnamed.RemoteConfig;
import unnamed.SessionManager;
import unnamed.StatusCallback;
import unnamed.SubscriptionAdapter;

/**
 * The activity registers itself as the billing listener in onCreate, so every purchase update for
 * its client lands in onPurchasesUpdated.
 */
public class Sualkszbscripalksjdlztions extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int initialFlag = 0;
    public int supTypeId = 0;
    public FirebaseUser currentUser;

    public Sualkszbscripalksjdlztions activityRef;
    public ProgressBar progressBar;

    public String phone,country;

    /**
     * This map is shared across saveSubscription calls: each call overwrites the same keys before
     * pushing, so it holds the last record written.
     */
    public final HashMap subscriptionData = new HashMap<>();
    public String pendingText = "", pendingValue;
    public ExtendedFloatingActionButton agentsButton;
    public final String tagName = "GPA";
    /**
     * The product ids must stay final and be initialised with string literals, because
     * saveSubscription uses them as switch case labels and Java only accepts constant expressions
     * there.
     */
    public final String debtBookProductId ="debt_book_sub_app";
    public final String monthlyProductId = "sup_app_month";
    /**
     * This value picks the duration in saveSubscription; the empty default matches no case, which
     * gives a duration of 0.
     */
    public String selectedProductId = "";
    public RemoteConfig keyConfig;
    public SessionManager sessionManager;
    public String permissionKey,endDateKey;
    public ArrayList items;

    public PreferencesHelper userHelper;
    public Handler handler;
    public RecyclerView recyclerView;
    public BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        // In the billing library, code 0 is OK and -1 is SERVICE_DISCONNECTED; any other code, and
        // an OK result with a null list, falls through with nothing done.
        int responseCode = billingResult.getResponseCode();
       if (responseCode == 0 && purchases != null){
            for (Purchase purchase : purchases) {
                // 1 = purchased, 2 = pending
                int purchstate = purchase.getPurchaseState();
                if (1== purchstate) {
                    int purchstate2 = purchase.getPurchaseState();
                    if(1 == purchstate2){
                        // Unacknowledged purchases are consumed asynchronously, with the purchase
                        // and this activity passed to ConsumeListener, and continue skips
                        // saveSubscription for them in this loop.
                        if (!purchase.isAcknowledged()) {
                            String json3 = purchase.getPurchaseToken();
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(json3).build();
                            BillingClient billingClient2 = billingClient;
                            ConsumeListener onConsumeListener = new ConsumeListener(0, this, purchase);
                            billingClient2.consumeAsync(consumeParams, onConsumeListener);
                            continue;
                        }
                        // Only purchases that are already acknowledged reach this call; pending
                        // purchases (state 2) are left untouched.
                        saveSubscription(purchase);
                    }
                }
            }
        } else if (responseCode == -1) {
            BillingClient billingClient = this.billingClient;
            // Reconnecting uses a fresh StatusCallback, the same way onCreate starts the first
            // connection.
            billingClient.startConnection(new StatusCallback(this));
        }

    }
    /**
     * The units differ: getPurchaseTime is in milliseconds, while the durations and endSub are in
     * seconds. For example, a purchase time of 1,000,000,000 ms with the monthly product gives
     * 1,000,000 + 2,629,743 = 3,629,743.
     */
    public void saveSubscription(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();


        long timeSub = purchase.getPurchaseTime();

        String orderId = purchase.getOrderId();
        try {
            long additionalDuration = 0;

            switch (selectedProductId) {
                case monthlyProductId:
                    // one month in seconds
                    additionalDuration = 2629743L;
                    break;
                case debtBookProductId:

                    //yearly
                    additionalDuration = 31556925L;
                    break;
                default:

                    // An empty or unknown product id leaves the duration at 0, so endSub equals
                    // the purchase time in seconds.
                    break;

            }

            subscriptionDuration = additionalDuration;
            long endSub = (timeSub / 1000L) + subscriptionDuration;

            supTypeId = 4;
                try {

                    // Values are built as "" + x, so a null phone or country is stored as the text
                    // "null" rather than being left out.
                    subscriptionData.put("userId", "" + currentUser.getUid());
                    subscriptionData.put("tokenSub", purchaseToken);
                    subscriptionData.put("typeSub", null);
                    subscriptionData.put("timeSub", "" + timeSub);
                    subscriptionData.put("orderIdSub", orderId);
                    subscriptionData.put("phoneIdSub", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    subscriptionData.put("phoneSub", "" + phone);
                    subscriptionData.put("countrySub", "" + country);
                    subscriptionData.put("mSub", "" + currentUser.getUid());
                    subscriptionData.put("endSub", "" + endSub);
                    subscriptionData.put("supTypeId", "" + supTypeId);
                    subscriptionData.put("email", userHelper.h());
                    // The path is a fixed node, then the device ANDROID_ID, then the user uid;
                    // push() adds a child with a generated key, so repeated saves add new records
                    // instead of replacing one.
                    DatabaseReference requestReference = FirebaseDatabase.getInstance().getReference().child("us1measowxpdk1554").child(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).child(currentUser.getUid());
                    // PushSuccessListener receives this activity, the order id and endSub;
                    // failures go to PushFailureListener.
                    requestReference.push().setValue(subscriptionData).addOnSuccessListener(new PushSuccessListener(this, orderId, endSub)).addOnFailureListener(new PushFailureListener());
                } catch (Exception e) {
                    // Any exception raised while building or sending the record, such as a null
                    // currentUser, is shown as a short toast with the exception text.
                    Toast.makeText(Sualkszbscripalksjdlztions.this, "" + e, Toast.LENGTH_SHORT).show();
                }

        } catch (Exception e) {
            Toast.makeText(Sualkszbscripalksjdlztions.this, "" + e, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * This holds the last duration chosen by saveSubscription, in seconds; onCreate seeds it with
     * 1.
     */
    public long subscriptionDuration;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Firebase is initialised before any Firebase instance is requested below.
        FirebaseApp.initializeApp(/*context=*/ this);
        setContentView((int) R.layout.activity_subscriptions);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseFirestore firestoreInstance = FirebaseFirestore.getInstance();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbarvisi));
        items = new ArrayList();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SubscriptionAdapter(this));
        ExtendedFloatingActionButton floatingActionButton = findViewById(R.id.fab);
        agentsButton = findViewById(R.id.our_agents);
        progressBar = findViewById(R.id.loadProducts);
        handler = new Handler();
        activityRef = this;
        sessionManager = new SessionManager(this);
        userHelper = new PreferencesHelper(this);
        // When the uid is null, the stored user info is cleared, the user is signed out and sent
        // to RslkjifalfjeeoilkkasjffjfhhsJossskr with the task cleared, and every activity in the
        // affinity is finished; onCreate still continues past this block.
        if (this.currentUser.getUid() == null) {
            SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            edit.clear();
            edit.commit();
            sessionManager.b(initialFlag);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }
        // The builder requires enablePendingPurchases before build() will accept the client;
        // updates are delivered to this activity's onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new StatusCallback(this));
        pendingText =  "";
        pendingValue =  "";

        permissionKey =  "chekuserpermtion";
        endDateKey =  "end_date";
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        sp.getString("user_name", null);
        phone = sp.getString("phone", null);
        country = sp.getString("country", null);


        // A leading plus is stripped, so "+44 " becomes "44"; replace is called on the stored
        // value directly, so the userInfo country entry is expected to exist.
        country = country.replace("+", "").trim();

        subscriptionDuration = 1L;

        // Here keyConfig's fields are only filled with key strings.
        this.keyConfig = new RemoteConfig();
        this.keyConfig.a = "alert_message";
        this.keyConfig.b = "counter_user";
        this.keyConfig.c = "demotTestApp";
        this.keyConfig.d = "subType";
        this.keyConfig.e = "typeConection";
        this.keyConfig.f = "end_date";
        this.keyConfig.g = "id_status";
        this.keyConfig.h = "demo_test";

        // AgentsClickListener receives this activity and initialFlag.
        agentsButton.setOnClickListener(new AgentsClickListener(this, initialFlag));

    }


}
