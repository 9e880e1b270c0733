/*
 * Shows the signed-in user's client list and limits adding new clients by a row count, by rewarded
 * or interstitial ads, and by a subscription level. onCreate checks the sign-in and the package
 * name, loads ads for levels 1 and below, and picks a data source from checkDataIsOnline: a
 * FirebaseUI adapter over the Realtime Database path Client/userId, or a ClientsAdapter over the
 * local helper's client list. onStart and onResume fill or start that list, onStop stops the
 * Firebase adapter, and the search menu swaps in adapters built from prefix queries. Watching an
 * ad through itemReportes raises the alert_message counter under chekuserpermtion/<auth uid> and
 * sets the idVoice preference that the add button checks. SharedPreferences files userInfo,
 * statusTestApp_info and maxValueVoice carry state between this screen and others.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

@Keep
public class ClientsMain extends AppCompatActivity implements myadapter.OnItemClickListener {
    private FloatingActionButton floatingAddButton;
    /**
     * Root of the default Realtime Database. checkDataisnotnull, checkStatusActivities and
     * processsearchphone build their paths from it, while updateId and updateIdSecondAds fetch
     * their own root.
     */
    private DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Holds the path of the last one-shot listener. checkDataisnotnull and checkStatusActivities
     * both reassign it, so it points at whichever of them ran last.
     */
    private DatabaseReference demografiRef;
    /**
     * Set by checkStatusActivities to a value from "0" to "4" from the activity flags; it starts
     * as "0".
     */
    private String tafolTypeUser = "0";
    ProgressBar progress_par_total_sales_paid;
    /**
     * Local client list loaded in onCreate when the offline source is in use; the later loads in
     * onResume, onStart and search use local variables of the same name instead.
     */
    private ArrayList<Client> allContacts;
    private DebtDatabaseHelper db;
    /**
     * Adapter over the local list. onResume, onStart and offline search rebuild and attach it. The
     * add button reads its item count, and onCreate builds one in the offline branch so that a
     * count exists before the first attach.
     */
    ClientsAdapter mAdapter;
    private SessionManager prefs;
    RecyclerView recview;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the last phone-search query; name search keeps its query in a local variable.
     */
    private Query query;
    private int x = 15;
    /**
     * Number of rows under Client/<auth uid>, stored by checkDataisnotnull.
     */
    private int maxId = 0;
    private FirebaseAuth fAuth;
    private String userId;
    private FirebaseFirestore fStore;
    /**
     * FirebaseUI adapter for online mode. Each search replaces it, and onStart, onResume and
     * onStop start or stop whichever one is current.
     */
    private myadapter adapter;
    private FirebaseRecyclerOptions<Client> options;
    TextView messgae_show_when_rec_null;
    /**
     * Data-source switch compared against the text "true": "true" selects the Firebase paths and
     * any other value selects the local-database paths, in every lifecycle and search method.
     */
    private String checkDataIsOnline = "false";
    private String expectedPackageName;
    LinearLayout linearSize;
    TextView size_value;

    /**
     * Last raw alert_message text read by updateId or updateIdSecondAds before it is parsed and
     * raised.
     */
    String alert_messageId;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean checkDemoTest = false;
    /**
     * Counter shown in size_value, kept as text. checkStatusActivities copies alert_message into
     * it, and the ad reward callbacks parse it and add to it, so it must hold a decimal integer by
     * the time an ad completes.
     */
    String item = "0";
    private AdView mAdView;
    /**
     * Loaded ads are single use: each of these fields is set to null after its ad is dismissed or
     * shown, so each later use either loads a new ad or falls back.
     */
    InterstitialAd mInterstitialAd;
    RewardedAd mRewardedAd;
    private final String TAG = ClientsMain.class.getSimpleName();
    /**
     * Latched true by checkStatusActivities when any permission record has demotTestApp set to
     * true; nothing in this class sets it back to false.
     */
    boolean checkdemoTestApp = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        expectedPackageName = "com.example.app";
        progress_par_total_sales_paid = findViewById(R.id.progress_par_Client_main);
        db = new DebtDatabaseHelper(this);
        prefs = new SessionManager(this);
        recview = findViewById(R.id.recview);
        linearSize = findViewById(R.id.linear_size);
        size_value = findViewById(R.id.size_value);
        // With no signed-in user, the saved userInfo is wiped, the subscription level is reset to
        // 0 and the login screen opens as a new task. The return matters: later steps call
        // getCurrentUser().getUid() and would fail without a user.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            prefs.setSubscriptionLevel(0);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
            return;
        }
        // quit when running under another package name
        if (!this.getPackageName().equals(expectedPackageName)) {
            // finish alone would let the rest of onCreate keep running; System.exit(0) ends the
            // process at once.
            finish();
            System.exit(0);
        }
        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad loads below do
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.addClients);
        // Levels 0 and 1 get ads: the banner loads and one rewarded ad is preloaded for
        // itemReportes. Higher levels hide the banner and never load a rewarded ad, which leaves
        // mRewardedAd null.
        if (prefs.getSubscriptionLevel() <= 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID", adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    loadAdError.getMessage();
                    mRewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the field on dismissal makes the rewarded ad single use;
                            // after that, itemReportes falls back to an interstitial through
                            // moreSizeValue.
                            mRewardedAd = null;
                        }
                    });
                }
            });
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // userAdress from userInfo becomes userId below and keys both the Firestore document and
        // the Client path. It is not the auth uid that checkStatusActivities, updateId and
        // checkStatusUser use.
        SharedPreferences sharedPreferences1 = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userAddress = sharedPreferences1.getString("userAdress", "");
        sharedPreferences1.getString("userT", "0");
        SharedPreferences sharedPreferences = getSharedPreferences("demoTest", MODE_PRIVATE);
        String checkDemoTestApp = sharedPreferences.getString("demotTestApp", "true");
        SessionManager session = new SessionManager(ClientsMain.this);
        // Above level 1 the counter panel linearSize is hidden, just as the banner is.
        if (session.getSubscriptionLevel() > 1) {
            linearSize.setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar_title_clients);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // The toolbar arrow goes through onBackPressed, while the menu home item in
        // onOptionsItemSelected calls finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A true boolean extra named offline shows a warning that the data was kept on the device
        // until the phone goes online; the confirm button only dismisses it.
        if (getIntent().getExtras() != null) {
            boolean b = getIntent().getBooleanExtra("offline", false);
            if (b == true) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(" تم الحفظ في جهازك ، لحفظ البيانات ومزامنتها على النت ، قم ب الاتصال ب الانترنت. ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        });
                sweetAlertDialog.show();
            }
        }
        forceRTLIfSupported();
        messgae_show_when_rec_null = findViewById(R.id.messgae_show_when_rec_null);
        mLayoutManager = new LinearLayoutManager(this);
        // Reverse layout combined with stack-from-end places the last item in the adapter's order
        // at the top of the screen and starts the view there.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        recview.setLayoutManager(mLayoutManager);
        fAuth = FirebaseAuth.getInstance();
        // If AppUtils reports the auth instance as null, logOut opens the login screen and
        // finishAffinity closes this task's activities.
        if (AppUtils.areEqual(fAuth, null)) {
            logOut();
            finishAffinity();
        }
        userId = userAddress;
        fStore = FirebaseFirestore.getInstance();
        // The listener is activity-scoped, so Firestore removes it when the activity stops.
        // Whenever the user's document exists and id_status is false, logOutPayment lowers the
        // subscription level to 1. The listener expects id_status to be present as a boolean.
        fStore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(userId).addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (snapshot.exists()) {
                    if (!snapshot.getBoolean("id_status")) {
                        logOutPayment();
                    }
                }
            }
        });
        // The online source needs the query, the parser and the adapter in place before onStart
        // calls startListening.
        if (checkDataIsOnline.equals("true")) {
            DatabaseReference database = AppUtils.getDatabaseReference("Client");
            Query query = database.child(userId);
            options = new FirebaseRecyclerOptions.Builder<Client>()
                    .setQuery(query, new SnapshotParser<Client>() {
                        @NonNull
                        @Override
                        public Client parseSnapshot(@NonNull DataSnapshot snapshots) {
                            if (snapshots.exists()) {
                            } else {
                                Toast.makeText(ClientsMain.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                progress_par_total_sales_paid.setVisibility(View.GONE);
                            }
                            progress_par_total_sales_paid.setVisibility(View.GONE);
                            // The arguments are positional, so their order must match the Client
                            // constructor exactly; most of them are Strings, and a swapped pair
                            // would still compile. id is read as an Integer and every other field
                            // as a String.
                            return new Client(snapshots.child("name").getValue(String.class), snapshots.child("phone_number").getValue(String.class),
                                    snapshots.child("price").getValue(String.class), snapshots.child("quantity").getValue(String.class),
                                    snapshots.child("price_paid").getValue(String.class), snapshots.child("price_remaining").getValue(String.class),
                                    snapshots.child("delivery_date").getValue(String.class), snapshots.child("length").getValue(String.class),
                                    snapshots.child("alkutaf").getValue(String.class), snapshots.child("sleeve_length").getValue(String.class),
                                    snapshots.child("wasaeat_alsadr").getValue(String.class), snapshots.child("neck").getValue(String.class),
                                    snapshots.child("wasae_alyad").getValue(String.class), snapshots.child("cupcake_length").getValue(String.class),
                                    snapshots.child("notes").getValue(String.class), snapshots.child("received_date").getValue(String.class),
                                    snapshots.child("status").getValue(String.class), snapshots.child("imgUrl").getValue(String.class),
                                    snapshots.child("userId").getValue(String.class), snapshots.child("status_recived").getValue(String.class),
                                    snapshots.child("user_name").getValue(String.class), snapshots.child("number_bage").getValue(String.class),
                                    snapshots.child("number_katalog").getValue(String.class), snapshots.child("userTailorStatus").getValue(String.class),
                                    snapshots.child("id").getValue(Integer.class), snapshots.child("valueplaket").getValue(String.class),
                                    snapshots.child("valuejeep").getValue(String.class), snapshots.child("neckValue").getValue(String.class),
                                    snapshots.child("capakValue").getValue(String.class), snapshots.child("typeTafsolThope").getValue(String.class),
                                    snapshots.child("jeepCheeckValue").getValue(String.class), snapshots.child("neckCeeckValue").getValue(String.class),
                                    snapshots.child("capakCheckValue").getValue(String.class), snapshots.child("note_jeep").getValue(String.class),
                                    snapshots.child("notes_placket").getValue(String.class), snapshots.child("neck_note").getValue(String.class),
                                    snapshots.child("capak_note").getValue(String.class), snapshots.child("neck_note_check").getValue(String.class),
                                    snapshots.child("alkamer_truser").getValue(String.class), snapshots.child("alkadah_truser").getValue(String.class),
                                    snapshots.child("alfakath_truser").getValue(String.class), snapshots.child("alrakpah_truser").getValue(String.class),
                                    snapshots.child("alahjel_truser").getValue(String.class), snapshots.child("mouda_kaligei").getValue(String.class),
                                    snapshots.child("waseh_under_kahlegi").getValue(String.class), snapshots.child("kafah_under_kahlegi").getValue(String.class),
                                    snapshots.child("sader_kaligei").getValue(String.class), snapshots.child("waset_under_kalegi").getValue(String.class),
                                    snapshots.child("hp_sader_kaligeh").getValue(String.class), snapshots.child("type_kmash").getValue(String.class),
                                    snapshots.child("talol_alkom_s").getValue(String.class), snapshots.child("talol_alkom_k").getValue(String.class),
                                    snapshots.child("kapak_s").getValue(String.class), snapshots.child("kapak_k").getValue(String.class),
                                    snapshots.child("mofasal_kalige_s").getValue(String.class), snapshots.child("mofasal_kalige_k").getValue(String.class),
                                    snapshots.child("tafolTypeUser").getValue(String.class), snapshots.child("sewingtypeValue").getValue(String.class),
                                    snapshots.child("idtransactionData").getValue(String.class), snapshots.child("pants_lenth").getValue(String.class),
                                    snapshots.child("note_pantes").getValue(String.class), snapshots.child("kot_lenth").getValue(String.class),
                                    snapshots.child("kot_kative").getValue(String.class), snapshots.child("kot_lenth_kom").getValue(String.class),
                                    snapshots.child("kot_waset_alsader").getValue(String.class), snapshots.child("kot_belly").getValue(String.class),
                                    snapshots.child("kot_waseaalyed").getValue(String.class), snapshots.child("kot_wast_alyed").getValue(String.class),
                                    snapshots.child("kot_note").getValue(String.class), snapshots.child("tax").getValue(String.class),
                                    snapshots.child("number_tax").getValue(String.class), snapshots.child("total_after_tax").getValue(String.class),
                                    snapshots.child("note_jeep_check_pox").getValue(String.class), snapshots.child("note_kome_check_pox").getValue(String.class),
                                    snapshots.child("shap_value").getValue(String.class), snapshots.child("zarar_down_neck_checkValue").getValue(String.class),
                                    snapshots.child("size_sahape").getValue(String.class), snapshots.child("pocket_descent").getValue(String.class),
                                    snapshots.child("zarar_down_neck").getValue(String.class), snapshots.child("jeep_kalemValue").getValue(String.class),
                                    snapshots.child("neck1_value").getValue(String.class), snapshots.child("neck2_value").getValue(String.class),
                                    snapshots.child("neck3_value").getValue(String.class), snapshots.child("neck4_value").getValue(String.class),
                                    snapshots.child("neck5_value").getValue(String.class), snapshots.child("neck6_value").getValue(String.class),
                                    snapshots.child("neck7_value").getValue(String.class), snapshots.child("neck8_value").getValue(String.class),
                                    snapshots.child("neck9_value").getValue(String.class), snapshots.child("policemant_hat").getValue(String.class),
                                    snapshots.child("towl_alkapack").getValue(String.class), snapshots.child("towl_alyed").getValue(String.class),
                                    snapshots.child("addressClient").getValue(String.class), snapshots.child("towl_alkapack_thope").getValue(String.class),
                                    snapshots.child("worker1").getValue(String.class), snapshots.child("worker2").getValue(String.class),
                                    snapshots.child("test1").getValue(String.class), snapshots.child("test2").getValue(String.class),
                                    snapshots.child("test3").getValue(String.class));
                        }
                    }).build();
            // The adapter is created here but starts listening only in onStart or onResume.
            adapter = new myadapter(options, this, "false");
            // Row clicks come back to onItemClick in this activity.
            adapter.onItemClickListener = this;
            recview.setAdapter(adapter);
        } else {
            // Offline, the list is built here but only attached to the RecyclerView in onResume
            // and onStart.
            allContacts = db.getAllClients();
            mAdapter = new ClientsAdapter(allContacts, this);
        }
        floatingAddButton = findViewById(R.id.fadd);
        floatingAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statusTestApp marks an account that is not activated, and idVoice records that
                // an ad reward was granted.
                SharedPreferences sharedPreferences = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
                boolean demoTestApp = sharedPreferences.getBoolean("statusTestApp", false);
                SharedPreferences sharedPreferencesVoice = getSharedPreferences("maxValueVoice", MODE_PRIVATE);
                boolean idcostumValuwVoice1 = sharedPreferencesVoice.getBoolean("idVoice", false);
                int itemCountSize = mAdapter.getItemCount();
                // Free-tier limit: with 30 or more clients at level 1 or below, idVoice is reset
                // so that a new ad must be watched, and the ad dialog opens. Example: 30 rows at
                // level 0 gives a toast plus itemReportes(1); 29 rows at level 0 goes on to the
                // reward check below.
                if (itemCountSize >= 30 && session.getSubscriptionLevel() <= 1) {
                    SharedPreferences.Editor editor = getSharedPreferences("maxValueVoice", MODE_PRIVATE).edit();
                    editor.putBoolean("idVoice", false);
                    editor.apply();
                    Toast.makeText(ClientsMain.this, "يرجى الاشتراك في التطبيق", Toast.LENGTH_SHORT).show();
                    add_more_size(v);
                } else if (mAdapter.getItemCount() >= 150 && session.getSubscriptionLevel() <= 1) {
                    SharedPreferences.Editor editor = getSharedPreferences("maxValueVoice", MODE_PRIVATE).edit();
                    editor.putBoolean("idVoice", false);
                    editor.apply();
                    Toast.makeText(ClientsMain.this, "يرجى الاشتراك في التطبيق", Toast.LENGTH_SHORT).show();
                } else {
                    // Below the limit, adding still needs a granted reward: with idVoice false,
                    // the ad dialog opens instead of AddClient.
                    if (!idcostumValuwVoice1) {
                        itemReportes(1);
                    } else {
                        // With a reward on record, an account flagged by statusTestApp gets the
                        // not-activated dialog, whose confirm button opens the contact dialog; any
                        // other account starts AddClient.
                        if (demoTestApp) {
                            SweetAlertDialog sDialog = new SweetAlertDialog(ClientsMain.this, SweetAlertDialog.WARNING_TYPE);
                            sDialog.setTitleText("الحساب غير مفعل!")
                                    .setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            contatce_with_admin_app();
                                        }
                                    }).setCancelButton(getResources().getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            sDialog.show();
                        } else {
                            startActivity(new Intent(ClientsMain.this, AddClient.class));
                        }
                    }
                }
            }
        });
        // checkStatusActivities returns before its listener runs, so checkDemoTest gets the flag
        // as it stood before this read, which is false on first creation. checkStatusUser then
        // adds a second Firestore watch keyed by the auth uid.
        checkDemoTest = checkStatusActivities();
        checkStatusUser();
    }

    /**
     * Counts the user's rows under Client/<auth uid> once. Zero rows hides the list and the
     * progress bar and shows the empty message. Otherwise the list is shown and the progress bar
     * is left for the parser to hide. The count is kept in the maxId field.
     */
    private void checkDataisnotnull() {
        demografiRef = rootRef.child("Client").child(fAuth.getCurrentUser().getUid());
        demografiRef.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                int maxI = (int) snapshot.getChildrenCount();
                maxId = maxI;
                if (snapshot.getChildrenCount() <= 0) {
                    recview.setVisibility(View.GONE);
                    progress_par_total_sales_paid.setVisibility(View.GONE);
                    messgae_show_when_rec_null.setVisibility(View.VISIBLE);
                } else {
                    recview.setVisibility(View.VISIBLE);
                    messgae_show_when_rec_null.setVisibility(View.GONE);
                }
                String maxId = String.valueOf(snapshot.getChildrenCount());
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }


    /**
     * Forces a right-to-left layout on the whole window regardless of locale, to match the Arabic
     * text used on this screen.
     */
    private void forceRTLIfSupported() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        // The search item's action view must be a SearchView for this cast to succeed.
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (checkDataIsOnline.equals("true")) {
                    // The regex must match the whole string, so input that starts with a digit,
                    // such as "05", is searched by phone, and anything else, including an empty
                    // query, by name. Submitting does nothing in offline mode.
                    if (s.matches("[0-9].*")) {
                        processsearchphone(s);
                    } else {
                        processsearch(s);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Online mode runs a Firebase query on every keystroke. Offline mode runs the
                // local search and replaces mAdapter; an empty result hides the list and shows the
                // empty message along with a toast.
                if (checkDataIsOnline.equals("true")) {
                    if (s.matches("[0-9].*")) {
                        processsearchphone(s);
                    } else {
                        processsearch(s);
                    }
                } else {
                    ArrayList<Client> allContacts = db.searchClients(s);
                    if (allContacts.size() > 0) {
                        progress_par_total_sales_paid.setVisibility(View.GONE);
                        recview.setVisibility(View.VISIBLE);
                        mAdapter = new ClientsAdapter(allContacts, ClientsMain.this);
                        recview.setAdapter(mAdapter);
                        recview.setVisibility(View.VISIBLE);
                        messgae_show_when_rec_null.setVisibility(View.GONE);
                        progress_par_total_sales_paid.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ClientsMain.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        recview.setVisibility(View.GONE);
                        progress_par_total_sales_paid.setVisibility(View.GONE);
                        messgae_show_when_rec_null.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Entry point for the ad dialog with a View argument; any exception while building the dialog
     * is caught and dropped.
     */
    public void add_more_size(View view) {
        try {
            itemReportes(1);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Row clicks need no handling on this screen; the online adapter is the only one given this
     * listener.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Accounts that are not activated get the not-activated dialog instead of a search. Otherwise
     * a Firebase prefix query on name under Client/userId replaces the current adapter.
     */
    private void processsearch(String s) {
        SharedPreferences sharedPreferencesTest = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
        boolean checktestapp = sharedPreferencesTest.getBoolean("statusTestApp", false);
        if (checktestapp) {
            SweetAlertDialog sDialog = new SweetAlertDialog(ClientsMain.this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("الحساب غير مفعل!")
                    .setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            contatce_with_admin_app();
                        }
                    })
                    .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            sDialog.show();
        } else {
            DatabaseReference database = AppUtils.getDatabaseReference("Client");
            Query query = database.child(userId).orderByChild("name").startAt(s).endAt(s + "\uf8ff");
            FirebaseRecyclerOptions<Client> options = new FirebaseRecyclerOptions.Builder<Client>().setQuery(query, Client.class).build();
            // The old adapter stops listening before it is dropped so that its listener is
            // detached. The new adapter is started here by hand because onStart has already run.
            // adapter must be non-null, which only the online branch of onCreate sets up.
            adapter.stopListening();
            adapter = new myadapter(options, this, "false");
            adapter.startListening();
            recview.setAdapter(adapter);
        }
    }

    /**
     * Works like processsearch but matches on phone_number; it stores the query in the field and
     * takes the Client path directly from rootRef instead of from AppUtils.
     */
    private void processsearchphone(String s) {
        SharedPreferences sharedPreferencesTest = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
        boolean checktestapp = sharedPreferencesTest.getBoolean("statusTestApp", false);
        if (checktestapp) {
            SweetAlertDialog sDialog = new SweetAlertDialog(ClientsMain.this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("الحساب غير مفعل!")
                    .setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            contatce_with_admin_app();
                        }
                    })
                    .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            sDialog.show();
        } else {
            // prefix match on the phone number
            query = rootRef.child("Client").child(userId).orderByChild("phone_number").startAt(s).endAt(s + "\uf8ff");
            FirebaseRecyclerOptions<Client> options = new FirebaseRecyclerOptions.Builder<Client>().setQuery(query, Client.class).build();
            adapter.stopListening();
            adapter = new myadapter(options, this, "false");
            adapter.startListening();
            recview.setAdapter(adapter);
        }
    }

    /**
     * Offline, the local list is reloaded on every resume, so rows added in AddClient appear on
     * return; an empty list shows the empty message instead. Online, the Firebase adapter is
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkDataIsOnline.equals("true")) {
            adapter.startListening();
        } else {
            SharedPreferences sharedPreferencesTest = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
            boolean checktestapp = sharedPreferencesTest.getBoolean("statusTestApp", false);
            ArrayList<Client> allContacts = db.getAllClients();
            if (allContacts.size() > 0) {
                progress_par_total_sales_paid.setVisibility(View.GONE);
                recview.setVisibility(View.VISIBLE);
                mAdapter = new ClientsAdapter(allContacts, this);
                recview.setAdapter(mAdapter);
                recview.setVisibility(View.VISIBLE);

                messgae_show_when_rec_null.setVisibility(View.GONE);
                progress_par_total_sales_paid.setVisibility(View.GONE);
            } else {
                recview.setVisibility(View.GONE);

                progress_par_total_sales_paid.setVisibility(View.GONE);
                messgae_show_when_rec_null.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the permission node on each start; the returned flag is ignored here.
        checkStatusActivities();
        if (checkDataIsOnline.equals("true")) {
            // Online: the row count is checked, the spinner shows until the parser hides it, and
            // the adapter starts.
            checkDataisnotnull();

            progress_par_total_sales_paid.setVisibility(View.VISIBLE);
            adapter.startListening();
        } else {
            DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
            progress_par_total_sales_paid.setVisibility(View.VISIBLE);
            // Offline: the spinner shows and the local list loads 500 ms later on the main thread.
            // onResume runs right after onStart and loads the list at once, so this delayed load
            // replaces that adapter with a fresh one. Any error is shown as a toast with the
            // exception text.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ArrayList<Client> allContacts = databaseHelper.getAllClients();
                                if (allContacts.size() > 0) {
                                    progress_par_total_sales_paid.setVisibility(View.GONE);
                                    recview.setVisibility(View.VISIBLE);
                                    mAdapter = new ClientsAdapter(allContacts, ClientsMain.this);
                                    recview.setAdapter(mAdapter);
                                    recview.setVisibility(View.VISIBLE);

                                    messgae_show_when_rec_null.setVisibility(View.GONE);
                                    progress_par_total_sales_paid.setVisibility(View.GONE);
                                    SharedPreferences sharedPreferencesTest = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
                                    boolean checktestapp = sharedPreferencesTest.getBoolean("statusTestApp", false);
                                } else {
                                    recview.setVisibility(View.GONE);
                                    progress_par_total_sales_paid.setVisibility(View.GONE);
                                    messgae_show_when_rec_null.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                Toast.makeText(ClientsMain.this, "" + ex, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }, 500);
        }
    }


    /**
     * Reads chekuserpermtion/<auth uid> once; keepSynced keeps that path cached and refreshed on
     * the device. Each child holds flags and an alert_message count. For each child, demotTestApp
     * true latches checkdemoTestApp, alert_message goes into item and size_value, and
     * tafolTypeUser is chosen from the activity flags. With several children, the last one wins.
     */
    public boolean checkStatusActivities() {
        demografiRef = rootRef.child("chekuserpermtion").child(fAuth.getCurrentUser().getUid()).getRef();
        demografiRef.keepSynced(true);
        demografiRef.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot ds : snapshot.getChildren()) {
                    if (ds.hasChild("demotTestApp")) {
                        boolean value = ds.child("demotTestApp").getValue(boolean.class);
                        if (value == true) {
                            checkdemoTestApp = true;
                        }
                    }
                    boolean tafsolTypeUserActivity0 = ds.child("tafsolTypeUserActivity0").getValue(boolean.class);
                    boolean tafsolTypeUserActivity1 = ds.child("tafsolTypeUserActivity1").getValue(boolean.class);
                    boolean tafsolTypeUserActivity2 = ds.child("tafsolTypeUserActivity2").getValue(boolean.class);
                    boolean tafsolTypeUserActivity3 = ds.child("tafsolTypeUserActivity3").getValue(boolean.class);
                    boolean tafsolTypeUserActivity4 = ds.child("tafsolTypeUserActivity4").getValue(boolean.class);
                    // Copies the raw count into item so that the reward callbacks can add to it
                    // later.
                    item = ds.child("alert_message").getValue(String.class);
                    size_value.setText("" + item);
                    // The chain stops at the first true flag. Example: flags 0 and 1 false, 2 and
                    // 3 true gives "2". With no flag true, tafolTypeUser keeps its previous value.
                    if (tafsolTypeUserActivity0 == true) {
                        tafolTypeUser = "0";
                    } else if (tafsolTypeUserActivity1 == true) {
                        tafolTypeUser = "1";
                    } else if (tafsolTypeUserActivity2 == true) {
                        tafolTypeUser = "2";
                    } else if (tafsolTypeUserActivity3 == true) {
                        tafolTypeUser = "3";
                    } else if (tafsolTypeUserActivity4 == true) {
                        tafolTypeUser = "4";
                    }
                }
                SharedPreferences sharedPreferencesTest = getSharedPreferences("statusTestApp_info", MODE_PRIVATE);
                boolean checktestapp = sharedPreferencesTest.getBoolean("statusTestApp", false);
                String maxId = String.valueOf(snapshot.getChildrenCount());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // This is returned before the listener above has run, so the value reflects earlier reads
        // only.
        return checkdemoTestApp;
    }


    /**
     * Pairs with startListening in onStart and onResume; offline mode has no Firebase adapter to
     * stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (checkDataIsOnline.equals("true")) {
            adapter.stopListening();
        }
    }

    /**
     * Removes every key in statusTestApp_info, so statusTestApp reads fall back to false and the
     * not-activated dialogs stop appearing.
     */
    public void clearData() {
        SharedPreferences.Editor editor = getSharedPreferences("statusTestApp_info", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Same id_status watch as in onCreate, but keyed by the auth uid instead of the saved
     * userAdress; a false id_status sets level 1. The listener is scoped to this activity.
     */
    public void checkStatusUser() {
        FirebaseAuth fAuth = FirebaseAuth.getInstance();
        FirebaseFirestore fStore = FirebaseFirestore.getInstance();
        String userId = fAuth.getCurrentUser().getUid();
        fStore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(userId).addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (snapshot.exists()) {
                    if (!snapshot.getBoolean("id_status")) {
                        prefs.setSubscriptionLevel(1);
                    }
                }
            }
        });
    }

    /**
     * Only lowers the subscription level to 1. The next onCreate then loads the banner and
     * rewarded ad again, and the add limit applies; the user stays signed in.
     */
    public void logOutPayment() {
        prefs.setSubscriptionLevel(1);
    }

    /**
     * Signs out, clears userInfo and opens Login as a new task; finishAffinity then closes this
     * task's activities so that Back cannot return here.
     */
    public void logOut() {
        FirebaseAuth.getInstance().signOut();
        SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(this, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false when there is no active network, and otherwise reports whether the active
     * network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Shows the dialog offering an ad or an upgrade; value is handed on to the counter update that
     * follows the ad.
     */
    public void itemReportes(int value) {
        final Dialog dialog = new Dialog(ClientsMain.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.skdjofsads);
        Button but_watch_ads = dialog.findViewById(R.id.bu_ads);
        Button but_upgrade = dialog.findViewById(R.id.bu_sub);
        TextView tv_msg = dialog.findViewById(R.id.text_view_dialog);
        SweetAlertDialog loading = new SweetAlertDialog(ClientsMain.this, SweetAlertDialog.PROGRESS_TYPE);
        but_watch_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress_par_total_sales_paid.setVisibility(View.VISIBLE);
                dialog.dismiss();
                linearSize.setVisibility(View.GONE);
                // .info/connected is a special Realtime Database path that holds the client's
                // connection state as a boolean. The listener stays registered, so this block runs
                // on the first report and again on each later change of state.
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference connectedRef = database.getReference(".info/connected");
                connectedRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        boolean connected = snapshot.getValue(Boolean.class);
                        if (connected) {
                            // With a preloaded rewarded ad, the reward callback raises the counter
                            // through updateId and opens AddClient. Without one, moreSizeValue
                            // loads and shows an interstitial instead.
                            if (mRewardedAd != null) {
                                Activity activityContext = ClientsMain.this;
                                mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        int rewardAmount = rewardItem.getAmount();
                                        String rewardType = rewardItem.getType();
                                        updateId(value);
                                        Intent intent1 = new Intent(ClientsMain.this, AddClient.class);
                                        startActivity(intent1);
                                        progress_par_total_sales_paid.setVisibility(View.INVISIBLE);
                                        if (loading.isShowing()) {
                                            loading.dismiss();
                                        }
                                    }
                                });
                            } else {
                                moreSizeValue(value);
                                if (loading.isShowing()) {
                                    loading.dismiss();
                                }
                            }
                        } else {
                            // Offline: the spinner is hidden and a toast asks the user to check
                            // the connection.
                            progress_par_total_sales_paid.setVisibility(View.INVISIBLE);
                            Toast.makeText(ClientsMain.this, "تأكد من اتصالك ب الانترنت ، ثم حاول مرة أخرى", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        System.err.println("Listener was cancelled");
                    }
                });
            }
        });
        // Opens PaymentApp; the dialog stays open behind it.
        but_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClientsMain.this, PaymentApp.class));
            }
        });
        dialog.show();
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives, calling updateIdSecondAds right
     * after show without waiting for dismissal. The content callback clears the field once the ad
     * is shown, so each load serves one display. A load failure only hides the spinner.
     */
    public void moreSizeValue(int value) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(ClientsMain.this);
                            updateIdSecondAds(value);
                            progress_par_total_sales_paid.setVisibility(View.INVISIBLE);

                        } else {
                            progress_par_total_sales_paid.setVisibility(View.INVISIBLE);
                            Toast.makeText(ClientsMain.this, "عذرا يرجى المحاولة مرة اخرى", Toast.LENGTH_SHORT).show();
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        loadAdError.getMessage();
                        mInterstitialAd = null;
                        progress_par_total_sales_paid.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * For every child of chekuserpermtion/<auth uid>, reads alert_message, parses it and writes
     * back one more; a missing or non-numeric value makes parseInt throw inside the callback. Each
     * successful write sets idVoice true and adds 2 to the on-screen item. Example: alert_message
     * "3" is written back as "4", and an item of "3" shows as "5".
     */
    public void updateId(int value) {
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference demografiRef = rootRef.child("chekuserpermtion").child(fAuth.getCurrentUser().getUid());
        demografiRef.keepSynced(true);
        Query demografiQuery = rootRef.child("chekuserpermtion")
                .child(fAuth.getCurrentUser().getUid()).getRef();
        demografiQuery.keepSynced(true);
        demografiQuery.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot ds : snapshot.getChildren()) {
                    alert_messageId = ds.child("alert_message").getValue(String.class);
                    int get = Integer.parseInt(alert_messageId);
                    Map<String, Object> demogrfiMap = new HashMap<>();
                    // The count is stored as text, so the sum is converted back to a string before
                    // writing.
                    demogrfiMap.put("alert_message", "" + (get + 1));
                    demografiRef.child(ds.getKey()).updateChildren(demogrfiMap)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    // Setting idVoice true is what lets the add button open
                                    // AddClient on the next tap.
                                    SharedPreferences.Editor editor1 = getSharedPreferences("maxValueVoice", MODE_PRIVATE).edit();
                                    editor1.putBoolean("idVoice", true);
                                    editor1.apply();
                                    int get = Integer.parseInt(item);
                                    String value = (get + 2) + "";
                                    size_value.setText("" + value);
                                    item = value;
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            });
                }
                String maxId = String.valueOf(snapshot.getChildrenCount());
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }


    /**
     * Dialog with five contact channels; each tap dismisses the dialog before leaving. The social
     * and web rows open their links through ACTION_VIEW, and the WhatsApp row goes through
     * sendMessageToEnableApp. Any exception while building the dialog is dropped.
     */
    public void contatce_with_admin_app() {
        try {
            final Dialog dialog = new Dialog(ClientsMain.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_content_contact_with_us);
            LinearLayout whatesab = dialog.findViewById(R.id.contacte_with_us_by_whtsap);
            LinearLayout facebook = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
            LinearLayout twitter = dialog.findViewById(R.id.contacte_with_us_by_twitter);
            LinearLayout instgram = dialog.findViewById(R.id.contacte_with_us_by_inst);
            LinearLayout website = dialog.findViewById(R.id.contacte_with_us_by_web_site);
            facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExampleApp"));
                    startActivity(intent);
                }
            });
            twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));
                    startActivity(intent);

                }
            });
            instgram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleApp"));
                    startActivity(intent);

                }
            });
            website.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example"));
                    startActivity(intent);
                }
            });
            whatesab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String url = "000000000000";
                    sendMessageToEnableApp(url);

                }
            });
            dialog.show();
        } catch (Exception ex) {
        }


    }

    public void sendMessageToEnableApp(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net");
            startActivity(intent);
        } catch (Exception ex) {
            if (!isOnline(ClientsMain.this)) {
                Toast.makeText(this, "تاكد من اتصالك ب الانترنت", Toast.LENGTH_SHORT).show();
            } else {
                String n = "000000000000";
                sendbywhatsap(n);
                ex.toString();
            }
        }
    }

    /**
     * Builds the click-to-chat web link with the number and no message text, and opens it through
     * ACTION_VIEW.
     */
    public void sendbywhatsap(String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", number, "")));
        startActivity(intent);
    }

    /**
     * Same as updateId but for the interstitial path: the stored alert_message still rises by 1,
     * and the on-screen item also rises by 1 instead of 2. Example: an item of "3" shows as "4".
     */
    public void updateIdSecondAds(int value) {
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference demografiRef = rootRef.child("chekuserpermtion").child(fAuth.getCurrentUser().getUid());
        demografiRef.keepSynced(true);
        Query demografiQuery = rootRef.child("chekuserpermtion").child(fAuth.getCurrentUser().getUid()).getRef();
        demografiQuery.keepSynced(true);
        demografiQuery.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot ds : snapshot.getChildren()) {
                    alert_messageId = ds.child("alert_message").getValue(String.class);
                    int get = Integer.parseInt(alert_messageId);
                    Map<String, Object> demogrfiMap = new HashMap<>();
                    demogrfiMap.put("alert_message", "" + (get + 1));
                    demografiRef.child(ds.getKey()).updateChildren(demogrfiMap)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    SharedPreferences.Editor editor1 = getSharedPreferences("maxValueVoice", MODE_PRIVATE).edit();
                                    editor1.putBoolean("idVoice", true);
                                    editor1.apply();
                                    int get = Integer.parseInt(item);
                                    String value = (get + 1) + "";
                                    size_value.setText("" + value);
                                    item = value;
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            });
                }
                String maxId = String.valueOf(snapshot.getChildrenCount());
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Writes the statusTestApp flag that the search methods and the add button read. commit writes
     * synchronously, and the apply that follows writes the same committed edit again in the
     * background.
     */
    public void checkTimeTestApp(boolean checkTimeTestBoolean) {
        SharedPreferences.Editor editor = getSharedPreferences("statusTestApp_info", MODE_PRIVATE).edit();
        editor.putBoolean("statusTestApp", checkTimeTestBoolean);
        editor.commit();
        editor.apply();
    }

    /**
     * Writes message to AppBackUp/filename.txt at the root of external storage, creating the
     * folder when it is missing. FileWriter opens the file without append mode, so each export
     * replaces the earlier file. An IOException shows its message in a toast, and storage that is
     * not mounted gets its own toast.
     */
    public void exportTxt(String message) {
        String state = Environment.getExternalStorageState();
        String st = "";
        if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(state)) {
            File savedFile = new File(Environment.getExternalStorageDirectory(),
                    "AppBackUp");
            try {
                if (!savedFile.exists()) {
                    savedFile.mkdirs();
                }
                File fileWithinMyDir = new File(savedFile, "filename.txt");
                FileWriter writer = new FileWriter(fileWithinMyDir);
                writer.append(message);
                writer.flush();
                writer.close();
                Toast.makeText(this, "File exported", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                st = "Error: " + e.getMessage();
                Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
            }
        } else {
            st = "Can't access device storage!";
            Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
        }


    }
}
