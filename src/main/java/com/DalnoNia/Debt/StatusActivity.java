/*
 * Shows a signed-in account's measurement orders in a tab layout backed by a ViewPager, along with
 * client search, a banner ad for low account levels, and menu actions for profile, suggestions,
 * about, sharing and sign-out. onCreate reads the account id, type and phone from the "userInfo"
 * preferences and signs the user out unless the type is "2". It then builds the tabs and pager and
 * subscribes to a Firestore account document. That document's snapshot listener compares the
 * stored serial numbers with the device's ANDROID_ID, and on a mismatch sends the user to a login
 * screen through one of the logOut variants. Typing in the search view calls processsearch, which
 * swaps the pager for a RecyclerView of matches. onStart picks the opening tab from the launching
 * intent.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ClientsAdapter;
import unnamed.AppUtils;
import unnamed.StatusPagerAdapter;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

@Keep
public class StatusActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseFirestore fStore;
    private FirebaseAuth mAuth;
    private String phone;
    private TabLayout tabLayout;
    private myadapter adapter;
    private ClientsAdapter mAdapter;
    private Query query;
    private RecyclerView recview;
    private LinearLayoutManager mLayoutManager;
    private DebtDatabaseHelper db;
    private SessionManager prefs;
    /**
     * Holds the tab layout and the pager; processsearch hides it while results are shown in
     * recview and shows it again for an empty query.
     */
    private LinearLayout toabLayoutsWithPageAdapter;
    private String sqlGetData;
    private AdView mAdView;
    /**
     * Kept as a String and compared with the literal "true" by processsearch and onQueryTextSubmit
     * to choose server-backed search; it starts as "false".
     */
    private String checkConectionServer = "false";
    private DatabaseReference demoUpdateRegrence;
    /**
     * userType, userId and phone are loaded from the "userInfo" preferences in onCreate; userId
     * keys the client and suggestion data and the Firestore account document.
     */
    private String userType;
    private String userId;
    /**
     * versionCode and versionName are refreshed from the installed package each time
     * checkUpdateAplication receives server data.
     */
    private int versionCode;
    private String versionName;
    /**
     * Update mode copied from the server node before the dialog is chosen; "1", "2" and "3" pick a
     * dialog mode, and any other value falls back to mode 3.
     */
    private String typeUpdate = "0";

    /**
     * Rebuilds recview for the query text, or brings back the pager when the text is empty, so
     * clearing the search view restores the tabbed view.
     */
    private void processsearch(String quray) {
        if (userType.equals("3")) {
            return;
        }
        // When the "statusTestApp" flag in these preferences is true, the search is blocked: the
        // warning dialog is shown instead, and its confirm button opens the contact dialog.
        SharedPreferences getValueStatusTailor = getSharedPreferences("statusTestApp_info", Context.MODE_PRIVATE);

        if (getValueStatusTailor.getBoolean("statusTestApp", false)) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("الحساب غير مفعل!")
                    .setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ").setConfirmText("موافق").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            contatce_with_admin_app();

                        }
                    }).setCancelButton("الغاء", new InactiveAccountDismissListener()).show();
            return;
        }
        // A non-empty query hides the pager and fills recview; an empty query skips straight to
        // showing the pager and hiding recview.
        if (!quray.equals("")) {
            if (checkConectionServer.equals("true")) {
                if (quray.matches("[0-9].*")) {
                    query = AppUtils.getReference("Client").child(userId).orderByChild("phone_number").startAt("%" + quray + "%").endAt(quray);


                } else {
                    query = AppUtils.getReference("Client").child(userId).orderByChild("name").startAt(quray).endAt(quray + "\uf8ff");
                }

                toabLayoutsWithPageAdapter.setVisibility(View.GONE);
                recview.setVisibility(View.VISIBLE);
                // A new reversed manager that stacks from the end is made for each search, so
                // results appear in reverse adapter order, matching the layout set up in onCreate.
                mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setReverseLayout(true);
                mLayoutManager.setStackFromEnd(true);
                recview.setLayoutManager(mLayoutManager);
                recview.setVisibility(View.VISIBLE);

                FirebaseRecyclerOptions<Client> options = new FirebaseRecyclerOptions.Builder<Client>().setQuery(query, Client.class).build();
                // The old FirebaseRecyclerAdapter stops listening before it is replaced, so the
                // previous query no longer pushes updates into a detached adapter.
                if (adapter != null) {
                    adapter.stopListening();
                }
                adapter = new myadapter(options, this, "true");
                adapter.startListening();
                recview.setAdapter(adapter);
                return;
            } else {
                toabLayoutsWithPageAdapter.setVisibility(View.GONE);
                recview.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setReverseLayout(true);
                mLayoutManager.setStackFromEnd(true);
                recview.setLayoutManager(mLayoutManager);
                recview.setVisibility(View.VISIBLE);

                // Local search through the SQLite helper; a non-empty list gets a fresh
                // ClientsAdapter and returns early, leaving recview visible.
                ArrayList<Client> clientList = db.searchClients(quray);
                if (clientList.size() > 0) {
                    recview.setVisibility(View.VISIBLE);
                    mAdapter = new ClientsAdapter(clientList, this);
                    recview.setAdapter(mAdapter);
                    recview.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // With no local matches only a toast is shown, and control then falls to the
                    // last line, which hides recview while the pager container stays hidden.
                    Toast.makeText(this, "" + getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            toabLayoutsWithPageAdapter.setVisibility(View.VISIBLE);

        }

        recview.setVisibility(View.GONE);
    }

    /**
     * Writes the value 1 under this key in the preferences file named after the app_name string;
     * this class only writes it, and checkStatusloginUserforTalior calls it when the account's
     * id_status is false.
     */
    public void logOutPayment() {
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("prmSt73658", 1);
        editor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_status);

        // The activity finishes and the process exits when the running package name differs from
        // this literal.
        if (!getPackageName().equals("com.example.debt")) {
            finish();
            System.exit(0);
        }
        forceRTLIfSupported();
        mAuth = FirebaseAuth.getInstance();
        fStore = FirebaseFirestore.getInstance();

        db = new DebtDatabaseHelper(this);
        // Without a Firebase user, logOut runs and onCreate returns, so none of the views,
        // listeners or tabs below are set up.
        if (mAuth.getCurrentUser() == null) {
            logOut();
            return;
        }


        MobileAds.initialize(this, new AdsInitListener());


        prefs = new SessionManager(this);
        mAdView = findViewById(R.id.addStatus);


        // Account levels 0 and 1 load a banner ad; any higher level hides the ad view.
        if (prefs.getAccountLevel() <= 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        tabLayout = findViewById(R.id.tab_layout);


        if (getIntent().getExtras() != null) {
            // Set by the password-reset flow; shows a one-time success message that closes itself
            // on confirm.
            if (getIntent().getBooleanExtra("resetPass", false)) {
                new SweetAlertDialog(StatusActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setContentText(" تم استعادة الحساب وتغير كلمة المرور بنجاح . ").setConfirmText("موافق").setConfirmClickListener(new ResetPasswordDismissListener()).show();
            }

        }
        // Defaults are "" for the id and "0" for the type and phone, so a missing type fails the
        // "2" check just below and signs the user out.
        SharedPreferences getValueUserInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = getValueUserInfo.getString("userAdress", "");
        userType = getValueUserInfo.getString("userT", "0");
        phone = getValueUserInfo.getString("phone", "0");

        // Any type other than "2" is signed out, and the return stops setup, so every line below
        // runs only for type "2".
        if (!userType.equals("2")) {
            Toast.makeText(this, "عذرا لا تستطيع تسجيل الدخول بحساب العامل في التبطيق", Toast.LENGTH_LONG).show();
            logOut();

            return;
        }


        if (userType.equals("2")) {
            // Added before the three shared tabs, so a type "2" account gets four tabs at
            // positions 0 to 3, which onStart indexes directly.
            tabLayout.addTab(tabLayout.newTab().setText("مقاسات تم تسليمها"));
            Toolbar myToolbar = findViewById(R.id.toolbar_top_status);
            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The back arrow in the toolbar goes through onBackPressed, so it follows the same
            // rule as the hardware back key.
            myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));

            myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else if (userType.equals("3")) {
            Toolbar myToolbar = findViewById(R.id.toolbar_top_status);

            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            chechStatusTailor(userId + phone);
            try {
                checkUpdateAplication();
            } catch (Exception ex) {
                ex.toString();
            }


        } else {
            logOut();
        }
        tabLayout.addTab(tabLayout.newTab().setText("المقاسات الجاهزة"));

        tabLayout.addTab(tabLayout.newTab().setText("تحت العمل"));

        tabLayout.addTab(tabLayout.newTab().setText("المقاسات الجديدة"));


        // recview is shared by search results; the layout manager set here is replaced by
        // processsearch on each search.
        recview = findViewById(R.id.recview1);
        toabLayoutsWithPageAdapter = findViewById(R.id.toabLayoutsWithPageAdapter);


        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        recview.setLayoutManager(mLayoutManager);


        // Starts the activity-scoped listener on the account document keyed by userId; it fires
        // once at once with the current state and again on every change.
        checkStatusloginUserforTalior(userId);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter is given the tab count at this point, so every addTab call must come before
        // this line for the pages to match the tabs.
        final StatusPagerAdapter adapter = new StatusPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // keep the tab indicator in sync with the swiped page
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Together with the page-change listener above, this links both ways: swiping updates the
        // selected tab, and tapping a tab moves the pager.
        tabLayout.setOnTabSelectedListener(new PagerTabSelectedListener(viewPager));
        if (userType.equals("3")) {
            tabLayout.getTabAt(2).select();
            try {
                DatabaseReference timeData = FirebaseDatabase.getInstance().getReference().child("date").child("dateToday");
                final long now = System.currentTimeMillis();
                timeData.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // compare the device date with the server date in whole days
                        long serverTime = dataSnapshot.getValue(long.class);
                        int daysServer = (int) (serverTime / (1000 * 60 * 60 * 24));
                        int DaysToday = (int) (now / (1000 * 60 * 60 * 24));

                        int totlaDate = daysServer > DaysToday ? (daysServer - DaysToday) : (DaysToday - daysServer);
                        if (totlaDate == 3 || totlaDate == 4) {
                            Toast.makeText(StatusActivity.this, "تاريخ الجهاز غير مضبوط بشكل دقيق", Toast.LENGTH_SHORT).show();
                        }
                        if (totlaDate >= 4) {
                            logOutforChangeDate();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        databaseError.toException();
                    }
                });


            } catch (Exception ex) {
                ex.toString();
            }

        }
    }


    /**
     * Forces right-to-left layout on the whole window whatever the device locale is.
     */
    private void forceRTLIfSupported() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * True only when an active network exists and reports connected; sendMessageToEnableApplaction
     * uses it to choose between a toast and the web fallback.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // null when no network is active
        return (netInfo != null && netInfo.isConnected());
    }


    /**
     * Subscribes to the account document whose id is given, usually userId plus phone. When the
     * document exists, a mismatch in any of userId, userType or phone sends the user away through
     * logOutforAnotherDevice, and status_tailor being false leads to logOutforStopAcount. A
     * missing document causes no action.
     */
    public void chechStatusTailor(String id) {
        fStore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .document(id)
                .addSnapshotListener(new EventListener() {
                    @Override
                    public void onEvent(Object o, FirebaseFirestoreException e) {
                        DocumentSnapshot snapshot = (DocumentSnapshot) o;
                        if (snapshot.exists()) {


                            String serialNumber2 = snapshot.getString("serial_number2");
                            if (!(snapshot.getString("userId").equals(userId)) || !(snapshot.getString("userType").equals(userType)) || !(snapshot.getString("phone").equals(phone))) {
                                logOutforAnotherDevice();
                            }
                            if (userType.equals("3")) {
                                // For type "3" the device must match serial_number2 exactly;
                                // serial_number1 is not consulted here.
                                if (!serialNumber2.equals(getSerialNumber())) {
                                    Toast.makeText(StatusActivity.this, " هذا الحساب مرتبط بحساب اخر ، يرجى التواصل مع  ادارة التطبيق لتفعيلة في هذا الجهاز ", Toast.LENGTH_SHORT).show();
                                    logOutforAnotherDevice();
                                }

                            }


                            boolean status_tailor = snapshot.getBoolean("status_tailor");
                            if (!status_tailor) {
                                logOutforStopAcount(" إدارة المحل  ");

                            }
                        }

                    }
                });

    }

    /**
     * Watches the account document keyed by userId. When id_status is false it writes the payment
     * flag via logOutPayment. For type "2" it makes sure this device's ANDROID_ID matches one of
     * the two stored serial numbers, and on failure it shows a toast and sends the user away
     * through logOutforAnotherDevice.
     */
    public void checkStatusloginUserforTalior(String userId) {
        fStore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .document(userId)
                .addSnapshotListener(this, new EventListener() {
                    @Override
                    public void onEvent(Object o, FirebaseFirestoreException e) {
                        DocumentSnapshot snapshot = (DocumentSnapshot) o;
                        if (snapshot.exists()) {
                            boolean status_id = snapshot.getBoolean("id_status");
                            String serialNumber1 = snapshot.getString("serial_number1");
                            String serialNumber2 = snapshot.getString("serial_number2");
                            if (!status_id) {
                                if (userType.equals("3")) {
                                    // This document id is userId followed by phone, the same id
                                    // chechStatusTailor watches; setting status_tailor to false
                                    // there makes that listener log the user out.
                                    DocumentReference documentReference = fStore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(StatusActivity.this.userId + phone);
                                    HashMap<String, Object> user = new HashMap<>();
                                    user.put("status_tailor", false);
                                    documentReference.update(user).addOnSuccessListener(new LogOutSuccessListener(StatusActivity.this));
                                }

                                // Only writes the preference flag; the activity itself stays open.
                                logOutPayment();
                            }
                            if (userType.equals("2")) {
                                if (snapshot.contains("email")) {
                                    String emailTailor = snapshot.getString("email");
                                    // One fixed email address skips the device check; every other
                                    // email, and a document with no email field, goes through the
                                    // same two-serial test.
                                    if (!emailTailor.equals("owner@mail.example")) {
                                        // The device passes if it equals either serial; for
                                        // example, a document with serial_number1 "A" and
                                        // serial_number2 "B" accepts ANDROID_ID "B" and rejects
                                        // "C".
                                        if (!serialNumber1.equals(getSerialNumber()) && !serialNumber2.equals(getSerialNumber())) {
                                            Toast.makeText(StatusActivity.this, " هذا الحساب مرتبط بحساب اخر ، يرجى التواصل مع  ادارة التطبيق لتفعيلة في هذا الجهاز ", Toast.LENGTH_SHORT).show();
                                            logOutforAnotherDevice();
                                        }
                                    }

                                } else {
                                    if (!serialNumber1.equals(getSerialNumber()) && !serialNumber2.equals(getSerialNumber())) {
                                        Toast.makeText(StatusActivity.this, " هذا الحساب مرتبط بحساب اخر ، يرجى التواصل مع  ادارة التطبيق لتفعيلة في هذا الجهاز ", Toast.LENGTH_SHORT).show();
                                        logOutforAnotherDevice();
                                    }

                                }
                            }


                        }
                    }
                });
    }


    /**
     * Listens to the version node in the Realtime Database. On each change it signs out when the
     * server package name differs from this app's, and it shows the update dialog when the server
     * version_code is higher than the installed one. For example, server 12 against installed 10
     * with typeUpdate "2" shows a dialog whose cancel button finishes this activity.
     */
    public void checkUpdateAplication() {
        try {
            demoUpdateRegrence = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
            // Keeps this node cached locally, so the listener can fire from cached data without a
            // live connection.
            demoUpdateRegrence.keepSynced(true);
            demoUpdateRegrence.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The listener stays registered, so every later change on the server repeats
                    // this check and can open another dialog.
                    int versionApp = dataSnapshot.child("version_code").getValue(Integer.class);
                    String versionName = dataSnapshot.child("version_name").getValue(String.class);
                    String pname = dataSnapshot.child("pname").getValue(String.class);
                    String typeUpdateServer = dataSnapshot.child("typeUpdate").getValue(String.class);
                    typeUpdate = typeUpdateServer;

                    try {
                        versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        StatusActivity.this.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                        // Both names are trimmed, so stray whitespace in the server value does not
                        // trigger the sign-out.
                        if (!pname.trim().equals(getPackageName().trim())) {
                            logOut();
                            return;
                        }
                        // Equal or lower server versions show nothing; only a strictly higher
                        // version_code opens the dialog.
                        if (versionApp > versionCode) {

                            switch (typeUpdate) {
                                case "1":
                                    shoUpdateApplicaitonsAvailable(1);
                                    break;
                                case "2":
                                    shoUpdateApplicaitonsAvailable(2);
                                    break;
                                case "3":
                                    shoUpdateApplicaitonsAvailable(3);
                                    break;
                                // An unknown or null-free but unexpected mode gets the mildest
                                // dialog, where cancel just dismisses.
                                default:
                                    shoUpdateApplicaitonsAvailable(3);
                                    break;
                            }


                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    databaseError.toException();
                }
            });


        } catch (Exception ex) {
            ex.toString();
        }
    }


    /**
     * Shows the contact dialog. Each social or web row dismisses it and opens a fixed link in a
     * browser intent. The messaging row calls sendMessageToEnableApp, which has no fallback when
     * the messaging app cannot be opened.
     */
    public void contactWithCompony() {
        final Dialog contacteWithUs = new Dialog(this);
        contacteWithUs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contacteWithUs.setCancelable(true);
        contacteWithUs.setContentView(R.layout.dialog_content_contact_with_us);
        LinearLayout send_message_by_whatsapp_for_maqas = contacteWithUs.findViewById(R.id.contacte_with_us_by_whtsap);
        LinearLayout contacte_with_us_by_facebbok = contacteWithUs.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout contacte_with_us_by_twitter = contacteWithUs.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout contacte_with_us_by_inst = contacteWithUs.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout contacte_with_us_by_web_site = contacteWithUs.findViewById(R.id.contacte_with_us_by_web_site);

        contacte_with_us_by_facebbok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://facebook.com/ExamplePage");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://twitter.com/ExampleApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://instagram.com/ExampleApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_web_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://www.app.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        send_message_by_whatsapp_for_maqas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();

                // If the messaging app is missing, the exception is swallowed inside
                // sendMessageToEnableApp, so the tap seems to do nothing.
                sendMessageToEnableApp("15550100000");
            }
        });


        contacteWithUs.show();
    }

    /**
     * Same dialog as contactWithCompony. The difference is the messaging row, which goes through
     * sendMessageToEnableApplaction; that method falls back to the web chat link or shows an
     * offline toast.
     */
    public void contatce_with_admin_app() {
        final Dialog contacteWithUs = new Dialog(this);
        contacteWithUs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contacteWithUs.setCancelable(true);
        contacteWithUs.setContentView(R.layout.dialog_content_contact_with_us);
        LinearLayout send_message_by_whatsapp_for_maqas = contacteWithUs.findViewById(R.id.contacte_with_us_by_whtsap);
        LinearLayout contacte_with_us_by_facebbok = contacteWithUs.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout contacte_with_us_by_twitter = contacteWithUs.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout contacte_with_us_by_inst = contacteWithUs.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout contacte_with_us_by_web_site = contacteWithUs.findViewById(R.id.contacte_with_us_by_web_site);

        contacte_with_us_by_facebbok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://facebook.com/ExamplePage");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://twitter.com/ExampleApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://instagram.com/ExampleApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        contacte_with_us_by_web_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                Uri uri = Uri.parse("https://www.app.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        send_message_by_whatsapp_for_maqas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contacteWithUs.dismiss();
                sendMessageToEnableApplaction("15550100000");
            }
        });


        contacteWithUs.show();
    }

    /**
     * Returns the Settings.Secure ANDROID_ID, which the account checks compare with serial_number1
     * and serial_number2; on Android 8 and later the value is scoped to the app signing key and
     * user.
     */
    public String getSerialNumber() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

    }


    /**
     * Fully signs out. It clears the "userInfo" preferences, signs out of FirebaseAuth, resets the
     * account level to 0, and opens logInApp with flags that clear the back stack, then finishes.
     */
    public void logOut() {

        SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear().apply();
        editor.commit();
        FirebaseAuth.getInstance().signOut();
        // prefs can still be null here because onCreate calls logOut for a missing Firebase user
        // before it creates the SessionManager.
        if (prefs == null) {
            prefs = new SessionManager(this);
        }
        prefs.setAccountLevel(0);
        Intent i = new Intent(this, logInApp.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Clears only the "userInfo" preferences, without a FirebaseAuth sign-out, and opens Login
     * with an extra naming the reason so that screen can tell the user why.
     */
    public void logOutforAnotherDevice() {

        SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear().apply();
        Intent i = new Intent(this, Login.class);
        i.putExtra("logOutforAnotherDevice", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Like logOutforAnotherDevice, but the extra passed to Login is "logOutforChangeDate".
     */
    public void logOutforChangeDate() {

        SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear().apply();
        Intent i = new Intent(this, Login.class);
        i.putExtra("logOutforChangeDate", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Opens Login with the "stopAcount" flag and a fixed "name" extra; the name Login receives is
     * that literal, not the message argument.
     */
    public void logOutforStopAcount(String message) {

        SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.clear().apply();
        Intent i = new Intent(this, Login.class);
        i.putExtra("stopAcount", true);
        i.putExtra("name", "إدارة المحل ");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Type "3" closes every activity in the task on back, while other types return to the
        // previous screen.
        if (userType.equals("3")) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchmenu, menu);

        MenuItem searchitem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) searchitem.getActionView();

        // Each keystroke, including clearing the field, runs processsearch, so deleting the text
        // brings the pager back. Returning false lets the SearchView do its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit runs processsearch only when the flag is "true"; otherwise the change
                // callback has already searched for the same text.
                if (checkConectionServer.equals("true")) {
                    processsearch(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                processsearch(s);
                return false;
            }
        });
        if (userType.equals("3")) {
            getMenuInflater().inflate(R.menu.setting_talior, menu);
        }


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog dialog;
        switch (item.getItemId()) {
            // Each handled item returns true to consume the event; unmatched ids go to the
            // superclass.
            case R.id.tailorprofile:
                startActivity(new Intent(this, UserActivity.class));
                return true;

            case R.id.sugeestion:
                final EditText input_sugment = new EditText(this);
                input_sugment.setHint("رأيك ");
                input_sugment.setHint("نص الرسـالة");
                input_sugment.setTextColor(Color.BLACK);
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).setTitleText("اضافة اقتراح").setCustomView(input_sugment).setConfirmText("إرسال").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The text is read before dismissing so the value typed into the custom
                        // view is captured.
                        String sugmoinker = input_sugment.getText().toString();

                        sDialog.dismissWithAnimation();
                        HashMap<String, Object> userData = new HashMap<String, Object>();
                        userData.put("messageOpeninune", sugmoinker);
                        // push() creates a new unique child under the user's suggestions, so
                        // entries never overwrite each other; the toast appears only on success,
                        // and a failure shows nothing.
                        AppUtils.getReference("openinune").child(userId).push().setValue(userData).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(StatusActivity.this, "شكرا لمشاركة اقتراحك ", Toast.LENGTH_SHORT).show();

                            }
                        });

                    }
                }).setCancelButton("الغاء", new SuggestionCancelListener()).show();
                return true;
            case R.id.about_us:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.about_us);

                ImageView send_message_by_whatsapp_for_maqas = dialog.findViewById(R.id.send_message_by_whatsapp_for_maqas);
                // Tapping the icon closes the about dialog and then opens the contact dialog.
                send_message_by_whatsapp_for_maqas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        contactWithCompony();
                    }
                });
                dialog.show();
                return true;
            case R.id.share_app:
                // Builds a plain-text share with a subject and body and lets the user pick the
                // target; any exception is ignored, so a failed share does nothing visible.
                try {
                    Intent appLinkIntent = new Intent(android.content.Intent.ACTION_SEND);
                    appLinkIntent.setType("text/plain");
                    String appLinkSubject = "مقاس";

                    appLinkIntent.putExtra(Intent.EXTRA_SUBJECT, appLinkSubject);
                    String appLinkText = "التطبيق الإحترافي لإدارة الحسابات المالية الشخصية أو التجارية \n " +
                            "مع العملاء والموردين والموزعين وتتبع المصروفات والدخل والديون . " +
                            " https://play.google.com/store/apps/details?id=cn.pedant.SweetAlert\n\n";
                    appLinkIntent.putExtra(Intent.EXTRA_TEXT, appLinkText);
                    startActivity(Intent.createChooser(appLinkIntent, "مشاركة بواسطة"));
                } catch (Exception e) {

                }

                return true;
            case R.id.log_out:

                // Sign-out needs confirmation; only "yes" calls logOut, and cancel just closes the
                // dialog.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setContentText("هل انت متأكد من تسجيل الخروج ؟").setConfirmText("نعم").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        logOut();

                    }
                }).setCancelButton("الغاء", new LogOutCancelListener()).show();
                return true;

            // The action-bar home arrow finishes this activity instead of going through
            // onBackPressed.
            case android.R.id.home:
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * For type "2" it chooses the visible tab on every start, not only the first, so returning to
     * the activity resets the user's tab choice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (userType.equals("2")) {
            // With "navigationOp" present, the "new_m" string picks the tab index; for example "2"
            // selects the third tab, and any value outside "0" to "3" selects the first.
            if (getIntent().hasExtra("navigationOp")) {
                TabLayout.Tab openListClient;
                switch (getIntent().getStringExtra("new_m")) {
                    case "0":
                        openListClient = tabLayout.getTabAt(0);
                        break;
                    case "1":
                        openListClient = tabLayout.getTabAt(1);
                        break;
                    case "2":
                        openListClient = tabLayout.getTabAt(2);
                        break;
                    case "3":
                        openListClient = tabLayout.getTabAt(3);
                        break;
                    default:
                        openListClient = tabLayout.getTabAt(0);

                }
                openListClient.select();

            } else {

                // Without that extra, the last tab, index 3, is selected.
                TabLayout.Tab tab = tabLayout.getTabAt(3);
                tab.select();
            }

        }
    }

    /**
     * Opens a chat with the given number directly inside the messaging app, using its conversation
     * component. The jid is the number with separators stripped plus the messaging domain, so
     * "12-34" becomes "1234". Any failure, including the app being missing, is swallowed.
     */
    public void sendMessageToEnableApp(String phone) {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            whatsappIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(phone) + "@s.whatsapp.net");
            startActivity(whatsappIntent);
        } catch (Exception ex) {
            ex.toString();

        }
    }

    /**
     * Tries the same direct conversation intent first. If that throws, it shows a connectivity
     * toast when the device is offline, and otherwise opens the web chat link through
     * sendbywhatsap.
     */
    public void sendMessageToEnableApplaction(String phone) {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            whatsappIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(phone) + "@s.whatsapp.net");
            startActivity(whatsappIntent);
        } catch (Exception ex) {
            if (!isOnline(StatusActivity.this)) {
                Toast.makeText(StatusActivity.this, "تاكد من اتصالك ب الانترنت", Toast.LENGTH_SHORT).show();
                return;
            }
            sendbywhatsap("15550100000");
            ex.toString();

        }
    }

    /**
     * Builds the public web chat URL with the number and an empty message text and opens it with a
     * VIEW intent; this method catches nothing.
     */
    public void sendbywhatsap(String phone) {
        Intent sendIntent = new Intent("android.intent.action.VIEW");

        String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", phone, "");

        sendIntent.setData(Uri.parse(url));

        startActivity(sendIntent);
    }

    /**
     * Shows a non-cancelable update dialog. The cancel text behaves by mode: 1 closes the whole
     * task, 2 finishes this activity, and 3 only dismisses. The confirm button opens the store
     * listing and leaves the dialog open.
     */
    public void shoUpdateApplicaitonsAvailable(final int type) {
        final Dialog update_application = new Dialog(this);
        update_application.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close the dialog, so the cancel text is the only way out,
        // and the chosen mode decides what closing does.
        update_application.setCancelable(false);
        update_application.setContentView(R.layout.update_application);

        final Button update_application_confirm = update_application.findViewById(R.id.update_application);
        TextView canel_update_app = update_application.findViewById(R.id.canel_update_app);
        canel_update_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1:
                        update_application.dismiss();
                        finishAffinity();
                        break;
                    case 2:
                        update_application.dismiss();
                        finish();
                        break;
                    case 3:
                        update_application.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });

        update_application_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market: scheme opens the store app; when no activity handles it, the https
                // page for the same package is opened in a browser instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });


        update_application.show();
    }
}
