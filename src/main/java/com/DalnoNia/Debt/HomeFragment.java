/*
 * Builds the home screen: it applies a saved language, loads account-type summaries for the
 * current currency into a horizontal list, and wires menu cards and a floating button to other
 * screens. The currency type from PreferencesHelper is forced to at least 1 in onCreateView,
 * onStart and onResume. onResume reloads the summaries and replaces the adapter, so returning from
 * a launched screen shows fresh totals. The session user level decides whether the
 * RslkjifalfjeeoilkkasjffjfhhsJossskr activity is started and whether a banner ad is shown. After
 * the first run, SharedPreferences flags and a stored date gate a once-per-day review dialog, and
 * a Firestore document listener is registered.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.DalnoNia.Debt.settingesActivityes.SpinerActivityD;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AccountItem;
import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.LaterReviewListener;
import unnamed.PreferencesHelper;
import unnamed.ReviewButtonListener;
import unnamed.SessionManager;
import unnamed.VideoLinkListener;

/**
 * Serves as the adapter's click callback. The adapter is rebuilt every time the summaries are
 * reloaded, and each new instance is pointed back at this fragment.
 */
public class HomeFragment extends Fragment implements AccountTypeAdapter.AccountTypeCallback {
    public View rootView;
    /**
     * These are menu cards found in rootView, and each click handler below starts one activity.
     * driveBackupCard is hidden when backup is already on or when either of its buttons is tapped.
     */
    public LinearLayout addTypeCard, typeAccountCard,sandooqeCard, settingsCard,
            reportsCard, sarefCard, qapthCard, driveBackupCard;
    public AccountTypeAdapter adapter;
    public RecyclerView mainRecycler;
    public DebtDatabaseHelper dbHelper;
    public ArrayList<AccountItem> items;
    public FloatingActionButton addOperatorButton;
    public SessionManager session;
    public PreferencesHelper settingsStore;
    public FirebaseAuth auth;
    public LinearLayout adContainer;
    /**
     * typeId selects which summaries dbHelper loads, and currencyType is sent to launched screens.
     * Both are set from the same stored value, which is first forced to at least 1.
     */
    public int typeId, currencyType = 1;
    public Button skipDriveButton, enableDriveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // اتحقق من أي لغة محفوظة عندي ودخلها مباشرة
        String language = getContext().getSharedPreferences("CommonPrefs",Context.MODE_PRIVATE).getString("Language","");
        // An empty value means no saved choice, so the device locale is left untouched.
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            SharedPreferences prf = getContext().getSharedPreferences("CommonPrefs",Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prf.edit();
            editor.putString("Language",language);
            editor.commit();

            // Setting the default locale and updating the resources configuration before inflation
            // makes strings in the layout below resolve in the saved language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        rootView = inflater.inflate(R.layout.fragment_home_second, container, false);

        session = new SessionManager(getContext());
        settingsStore =new PreferencesHelper(getContext());
        // A stored value of zero or below, for example 0, is rewritten to 1 before it is read into
        // typeId.
        if (settingsStore.getCurrencyType() <=0)
            settingsStore.setCurrencyType(1);
        typeId = settingsStore.getCurrencyType();
        currencyType = typeId;
        NumberFormat anDecimalFormat = NumberFormat.getInstance(new Locale("en", "US"));

        // A user level of zero or below starts the RslkjifalfjeeoilkkasjffjfhhsJossskr activity
        // with the CLEAR_TOP and NEW_TASK flags. The method does not return here, so the rest of
        // the view is still built.
        if (session.getUserLevel() <=0){
            Intent  log=new Intent(getActivity(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            log.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(log);
        }
        SharedPreferences datatype = getActivity().getSharedPreferences("typeAcaountesApp",Context.MODE_PRIVATE);
        String typeCAcouunte = datatype.getString("typeAcounteCheck","");


        auth=FirebaseAuth.getInstance();

        mainRecycler = rootView.findViewById(R.id.dy_sp_recycerMain);
        sandooqeCard =rootView.findViewById(R.id.displaySandooqe);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        // One span, horizontal orientation and reverseLayout true give a single row that starts
        // from the end edge.
        manager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, true);
        mainRecycler.setLayoutManager(manager);

        dbHelper = new DebtDatabaseHelper(getActivity());
        // Summaries are filtered by the current currency type. onResume repeats this load, so the
        // list is queried again when the fragment first resumes.
        items = dbHelper.getAccountTypeSummaries(typeId);


        adapter = new AccountTypeAdapter(getActivity(), items);
        // Clicks from list items come back to this fragment through the AccountTypeCallback
        // interface.
        adapter.clickListener = HomeFragment.this;
        mainRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        addOperatorButton = rootView.findViewById(R.id.add_new_oprator);
        settingsCard = rootView.findViewById(R.id.setting_from_home);
        addTypeCard = rootView.findViewById(R.id.add_type_acaount_from_menu);
        typeAccountCard = rootView.findViewById(R.id.type_acaount_from_menu);
        sarefCard = rootView.findViewById(R.id.sanad_saref);
        qapthCard = rootView.findViewById(R.id.sanad_qapth);
        reportsCard = rootView.findViewById(R.id.reportes_main);

        driveBackupCard=rootView.findViewById(R.id.continar_google_drive);
        enableDriveButton=rootView.findViewById(R.id.enable_google_drive);
        skipDriveButton=rootView.findViewById(R.id.skip_google_drive);

        // Only the exact string "true" hides the backup prompt; any other stored value leaves it
        // visible.
        if (settingsStore.getDriveBackupState().equals("true")){
            driveBackupCard.setVisibility(View.GONE);
        }
        // Neither button writes the backup state here. After skipping, the card therefore shows
        // again the next time this view is created, unless the state has become "true" by then.
        enableDriveButton.setOnClickListener(v->{
            driveBackupCard.setVisibility(View.GONE);
            Intent intent =new Intent(getActivity(),MainActivity.class);
            getActivity().startActivity(intent);
        });
        skipDriveButton.setOnClickListener(v->{
            driveBackupCard.setVisibility(View.GONE);
        });




        ArrayList<String> listAcount = new ArrayList<String>();
        String all_acountes = getString(R.string.all_acountes);
        listAcount.add(all_acountes);


        // qapthCard, sarefCard, typeAccountCard and addOperatorButton all open Dailay_acount with
        // the same zeroed account extras and the all-accounts name. They differ only in
        // checkActivity: "3" here, then "4", "2" and "1" below. currencyType is read at click
        // time, so a value refreshed by onResume is the one sent.
        qapthCard.setOnClickListener((View view) -> {
            Intent accountIntent = new Intent(getActivity(), Dailay_acount.class);
            accountIntent.putExtra("totalBalence",0);
            accountIntent.putExtra("idAcount",0);
            accountIntent.putExtra("idTypeAcount",0);
            accountIntent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
            accountIntent.putExtra("price_pice_tailor",0);
            accountIntent.putExtra("phoneP","");
            accountIntent.putExtra("dateStart","2022-01-01");
            accountIntent.putExtra("checkActivity","3");
            accountIntent.putExtra("currency_type",currencyType);
            getActivity().startActivity(accountIntent);
        });


        // Uses the same extras as the card above, except that checkActivity is "4".
        sarefCard.setOnClickListener((View view) -> {
            Intent accountIntent = new Intent(getActivity(), Dailay_acount.class);
            accountIntent.putExtra("totalBalence",0);
            accountIntent.putExtra("idAcount",0);
            accountIntent.putExtra("idTypeAcount",0);
            accountIntent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
            accountIntent.putExtra("price_pice_tailor",0);
            accountIntent.putExtra("phoneP","");
            accountIntent.putExtra("dateStart","2022-01-01");
            accountIntent.putExtra("checkActivity","4");
            accountIntent.putExtra("currency_type",currencyType);
            getActivity().startActivity(accountIntent);
        });


        settingsCard.setOnClickListener((View view) -> {
            Intent i = new Intent(getActivity(), UserActivity.class);
            startActivity(i);
        });

        reportsCard.setOnClickListener((View view) -> {
            Context ctx = view.getContext();
            Intent intent = new Intent(ctx, RekldfoseDsporets.class);
            startActivity(intent);
        });

        addTypeCard.setOnClickListener((View view) -> {
            Intent i = new Intent(getActivity(), SpinerActivityD.class);
            startActivity(i);
        });
        typeAccountCard.setOnClickListener((View view) -> {
            Intent accountIntent = new Intent(getActivity(), Dailay_acount.class);
            accountIntent.putExtra("totalBalence",0);
            accountIntent.putExtra("idAcount",0);
            accountIntent.putExtra("idTypeAcount",0);
            accountIntent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
            accountIntent.putExtra("price_pice_tailor",0);
            accountIntent.putExtra("phoneP","");
            accountIntent.putExtra("dateStart","2022-01-01");
            accountIntent.putExtra("checkActivity","2");
            accountIntent.putExtra("currency_type",currencyType);
            getActivity().startActivity(accountIntent);
        });

        sandooqeCard.setOnClickListener((View view) -> {
            Context ctx = view.getContext();
            Intent intent = new Intent(ctx, Sandooqe.class);
            startActivity(intent);
        });
        adContainer = rootView.findViewById(R.id.skdlhfshldkdlgj1);
        //إضافة الإعلان
        if (session.getUserLevel() >1) {
            adContainer.setVisibility(View.GONE);

        }
        else {

            adContainer.setVisibility(View.VISIBLE);

            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ViewGroup adGroup = adContainer;
            // The ad fills the container in both directions, so its size follows adContainer's
            // layout.
            adGroup.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

        }

        addOperatorButton.setOnClickListener(view -> {
            Intent accountIntent = new Intent(getActivity(), Dailay_acount.class);
            accountIntent.putExtra("totalBalence",0);
            accountIntent.putExtra("idAcount",0);
            accountIntent.putExtra("idTypeAcount",0);
            accountIntent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
            accountIntent.putExtra("price_pice_tailor",0);
            accountIntent.putExtra("phoneP","");
            accountIntent.putExtra("dateStart","2022-01-01");
            accountIntent.putExtra("checkActivity","1");
            accountIntent.putExtra("currency_type",currencyType);
            getActivity().startActivity(accountIntent);
        });

        // When AppUtils.isCurrentUser returns true for this auth instance with a null argument,
        // the same activity as in the level check is started, this time without task flags.
        if (AppUtils.isCurrentUser(auth, null)){
            Intent startIntent=new Intent(getActivity(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            startActivity(startIntent);
        }


        // The firstRun flag defaults to true, so the very first creation only records false and
        // skips both the review prompt and the Firestore listener. Both start from the second
        // creation on.
        SharedPreferences firstOpenDalog = getActivity().getSharedPreferences("firstOpenCheckDalog",Context.MODE_PRIVATE);
        SharedPreferences.Editor editorFirstDalog = firstOpenDalog.edit();
        boolean check = firstOpenDalog.getBoolean("firstRun",true);
        if (check){
            editorFirstDalog.putBoolean("firstRun",false);
            editorFirstDalog.apply();
        }

        else {
            SharedPreferences reviewStars = inflater.getContext().getSharedPreferences("review_app", Context.MODE_PRIVATE);
            // revewStars defaults to true, so the review prompt stays eligible until false is
            // stored under it in review_app.
            Boolean checkReview = reviewStars.getBoolean("revewStars",true);
            if (checkReview) {

                SharedPreferences lastDate = getActivity().getSharedPreferences("getlastDate", Context.MODE_PRIVATE);
                String lastVlue = lastDate.getString("getlastDatereview", "");
                // The first eligible visit only stores today's string and shows nothing, so the
                // dialog can appear at the earliest on a later day.
                if (lastVlue.equals("")) {
                    SharedPreferences.Editor edithr = lastDate.edit();
                    String todayDate = getTodayDate();
                    edithr.putString("getlastDatereview", todayDate);
                    edithr.apply();
                } else {

                    String todayDate = getTodayDate();
                    // Dates are compared as strings from getTodayDate. A stored value from an
                    // earlier day differs and shows the dialog, while the same day's value does
                    // not. This branch does not itself rewrite the stored date; instead, the
                    // editors for review_app and getlastDate are handed to the button listeners.
                    if (!lastVlue.equals(todayDate)) {
                        Dialog addEr = new Dialog(getContext());
                        // setupDialog receives the no-title feature, a true flag, the dialog
                        // layout and the review button id, and returns that button. The later
                        // button and the star row are then looked up in the same dialog.
                        Button reviewBtn = AppUtils.setupDialog(addEr, Window.FEATURE_NO_TITLE, true, R.layout.revilldslkfjsdapp, R.id.review_butt);
                        Button reviewLater = addEr.findViewById(R.id.later_review);
                        LinearLayout reviewStarsAll =  addEr.findViewById(R.id.revew_stars);
                        SharedPreferences.Editor reviewsenti = getContext().getSharedPreferences("review_app", Context.MODE_PRIVATE).edit();
                        SharedPreferences.Editor reviewlaterDate = getActivity().getSharedPreferences("getlastDate", Context.MODE_PRIVATE).edit();
                        reviewBtn.setOnClickListener(new ReviewButtonListener(this, addEr, reviewsenti, reviewlaterDate));
                        reviewLater.setOnClickListener(new LaterReviewListener(this, reviewlaterDate, addEr));
                        // Tapping the star row acts like the review button, through a separate
                        // listener instance over the same dialog and editors.
                        reviewStarsAll.setOnClickListener(new ReviewButtonListener(this, addEr, reviewsenti, reviewlaterDate));
                        addEr.show();
                    }
                }
            }
            try {
                // The listener is registered with the activity as its scope, which Firestore
                // detaches when that activity stops. VideoLinkListener receives this fragment for
                // each snapshot of the videoShareLinke document.
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                db.collection("videoSajalHisabat").document("videoShareLinke")
                        .addSnapshotListener(getActivity(), new VideoLinkListener(this));
            } catch (Exception e) {
                // Failures while registering the listener are ignored
            }
        }
        return rootView;
    }

    /**
     * Runs after onCreateView and again on each return to this fragment. It re-reads the currency
     * type and rebuilds the adapter, so balances changed in a launched screen appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (settingsStore.getCurrencyType() <=0)
            settingsStore.setCurrencyType(1);
        typeId = settingsStore.getCurrencyType();
        currencyType = typeId;
        items =dbHelper.getAccountTypeSummaries(typeId);

        adapter = new AccountTypeAdapter(getActivity(), items);
        adapter.clickListener = HomeFragment.this;
        mainRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Locale.ENGLISH keeps digits and format stable even after the saved language changes the
     * default locale. This matters because the string is stored and compared for equality. The
     * pattern's leading space is part of the result.
     */
    public final String getTodayDate() {
        String pattern = " yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        return simpleDateFormat.format(cal.getTime());
    }

    @Override

    public void onStart() {
        // Normalizes the currency type again before the fragment becomes visible, ahead of
        // onResume reading it.
        super.onStart();

        if (settingsStore.getCurrencyType() <=0)
            settingsStore.setCurrencyType(1);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
