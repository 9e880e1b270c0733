/*
 * Startup activity that picks and saves the UI language, then checks for Google Play services, a
 * stored int flag, the device clock against two fixed epoch-second bounds, and the installed
 * package name before routing the user. A user already signed in to Firebase is sent to one of two
 * activities, chosen by a saved password, and the task is cleared. Otherwise the screen shows the
 * device's ANDROID_ID and stores the messaging token in preferences. It then asks Firebase Auth
 * which sign-in methods exist for an email built from that ID and hands the answer to
 * EmailCheckListener. onCreate assigns packageName before storeDeviceToken compares against it, so
 * that order must hold.
 */
package com.DalnoNia.Debt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

import unnamed.ShareCodeListener;
import unnamed.CopyCodeListener;
import unnamed.BannerAds;
import unnamed.SessionManager;
import unnamed.EmailCheckListener;

/**
 * Implements the spinner selection callback, and onItemSelected copies the spinner's choice into
 * the two radio buttons.
 */
public class RslkjifalfjeeoilkkasjffjfhhsJossskr extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public EditText countryCodeInput;
    public EditText emailInput;
    public static final int DEFAULT_VALUE = 0;
    public RadioButton menRadio;
    public RadioButton womenRadio;
    public TextView displayMyId;
    public LinearLayout tryAgainLayout;
    public Spinner spinnerActivityType;

    public CountryCodePicker countryCodePicker;
    /**
     * Built with this activity and 5; its isNetworkAvailable result gates every run of
     * checkEmailRegistered.
     */
    public BannerAds networkHelper;
    public FirebaseAuth auth;
    /**
     * Expected application id, null until onCreate's final else branch assigns it;
     * storeDeviceToken compares the runtime package name against this field.
     */
    public String packageName;
    public SessionManager prefsHelper;
    public ProgressBar progressBar;
    /**
     * Single-character pieces that onCreate concatenates into the accumulated strings below.
     */
    public final String fragmentC = "e";
    public final String fragmentD = "m";
    public final String fragmentE = "s";
    public final String fragmentF = "l";
    public final String fragmentG = "j";
    public final String fragmentH = "d";
    public final String fragmentI = ".";
    public final String fragmentJ = "o";
    public final String fragmentK = "T";
    public final String fragmentL = "ch";
    /**
     * Start empty and are only appended to with += in onCreate, so each ends up as the fragments
     * joined in the order written there.
     */
    public String accumulatedA = "";
    public String accumulatedB = "";
    public String accumulatedC = "";
    public String accumulatedD = "";
    /**
     * Used both as a fragment and as a flag: onCreate sets it to null on a package-name mismatch,
     * and its later charAt(0) call then throws.
     */
    public String charSeed = "a";
    /**
     * Becomes the password handed to EmailCheckListener in checkEmailRegistered.
     */
    public final String passwordSeed = "PASSWORD_PLACEHOLDER";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase must be initialized before the getInstance calls below and in storeDeviceToken.
        FirebaseApp.initializeApp(this);

        auth = FirebaseAuth.getInstance();
        // An empty "Language" means no choice has been saved yet, so the system language is mapped
        // to one of the ten handled codes. Anything else falls to "en", so a device set to "it"
        // gets English. setAppLanguage saves the result, and later launches take the else branch.
        SharedPreferences pref = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String language = pref.getString("Language", "");
        if (language.equalsIgnoreCase("")) {
            language = Locale.getDefault().getLanguage();
            switch (language) {
                case "ar":
                    setAppLanguage("ar");
                    break;
                case "fr":
                    setAppLanguage("fr");
                    break;
                case "de":
                    setAppLanguage("de");
                    break;
                case "es":
                    setAppLanguage("es");
                    break;
                case "ru":
                    setAppLanguage("ru");
                    break;
                case "zh":
                    setAppLanguage("zh");
                    break;
                case "ja":
                    setAppLanguage("ja");
                    break;
                case "pt":
                    setAppLanguage("pt");
                    break;
                case "tr":
                    setAppLanguage("tr");
                    break;
                default:
                    setAppLanguage("en");
            }
        } else {
            setAppLanguage(language);

        }

        // Inflated after the locale is applied, so the layout's strings resolve in the chosen
        // language.
        setContentView(R.layout.reslskjfsaklwoassoijgpdskdfe);
        prefsHelper = new SessionManager(this);
        countryCodePicker = findViewById(R.id.ccp);
        emailInput = findViewById(R.id.email_register);
        countryCodeInput = findViewById(R.id.editTextCountryCode);
        EditText verificationInput = findViewById(R.id.editTextPhone);
        progressBar = findViewById(R.id.progressBar);
        menRadio = findViewById(R.id.radioButton_men);
        womenRadio = findViewById(R.id.radioButton_women);
        spinnerActivityType = findViewById(R.id.spiner_type_activity);
        displayMyId = findViewById(R.id.display_my_id);
        tryAgainLayout = findViewById(R.id.try_again);
        FirebaseAnalytics.getInstance(this);

        networkHelper = new BannerAds(this, 5);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Without Play services only a toast appears; the flag, clock and routing steps are all
        // skipped and no click listeners are attached.
        if (result != ConnectionResult.SUCCESS) {
            Toast.makeText(this, "" + getResources().getString(R.string.update_google_service), Toast.LENGTH_SHORT).show();
        } else {
            // The flag defaults to 9 when the key is absent, so a fresh install passes; a stored
            // zero or negative value finishes the activity in the else branch.
            if (prefsHelper.preferences.getInt("prmSt73658", 9) > 0 || prefsHelper.preferences.getInt("prmSt73658", 9) == 9) {

                // A device clock at or before this fixed epoch-second bound only shows a toast,
                // and no routing happens.
                if ((System.currentTimeMillis() / 1000) <= 1684414129L) {
                    Toast.makeText(this, "" + getResources().getString(R.string.phone_date), Toast.LENGTH_SHORT).show();
                } else if ((System.currentTimeMillis() / 1000) >= 1847570259L) {
                    Toast.makeText(this, "" + getResources().getString(R.string.update_app), Toast.LENGTH_SHORT).show();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.DalnoNia.Debt"))); // Start the Intent
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.DalnoNia.Debt"))); // Start the Intent
                    }
                } else {
                    // Must be set before storeDeviceToken runs, since that method compares
                    // getPackageName() with this value.
                    packageName = "com.DalnoNia.Debt";

                    this.getResources().getString(R.string.nav_header_title);
                    // Each line appends fragments in a fixed order; the resulting strings are not
                    // read again in this class.
                    accumulatedB += fragmentC + fragmentD + charSeed + fragmentH;
                    accumulatedD += fragmentE + charSeed + fragmentG + charSeed + fragmentF;
                    accumulatedC += fragmentK + fragmentC + fragmentL + fragmentI;
                    accumulatedA += packageName + fragmentJ + fragmentD + fragmentI;

                    // When the installed package differs from the expected id, charSeed becomes
                    // null, so charAt on the next line throws NullPointerException. onCreate stops
                    // before any routing.
                    if (!getPackageName().equals(packageName)) {
                        charSeed = null;
                    }

                    char lastChar1 = charSeed.charAt(0);
                    // A saved "pass" longer than one character leads to BaseCode_Login; an empty
                    // or one-character value leads to AcountsPuplice. finishAffinity then removes
                    // this activity and those under it in the task.
                    if (auth.getCurrentUser() != null) {
                        SharedPreferences mSharedPreferences21;
                        mSharedPreferences21 = getSharedPreferences("userPass", Context.MODE_PRIVATE);
                        String useP21 = mSharedPreferences21.getString("pass", "");

                        if (useP21.length() > 1) {
                            startActivity(new Intent(getApplicationContext(), BaseCode_Login.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), AcountsPuplice.class));
                        }

                        finishAffinity();
                    } else {
                        SharedPreferences mSharedPreferences;
                        mSharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                        String Nameed = Build.VERSION.RELEASE;
                        String Name = Build.VERSION.INCREMENTAL;
                        String NameY = Build.BOARD;
                        String NameZ = Build.BOOTLOADER;
                        String NameX = Build.BRAND;
                        String NameK = Build.CPU_ABI;
                        String NameL = Build.CPU_ABI2;
                        String NameM = Build.DISPLAY;
                        String NameN = Build.FINGERPRINT;
                        String NameO = Build.HARDWARE;
                        String NameP = Build.HOST;
                        String NameQ = Build.ID;
                        String NameR = Build.MANUFACTURER;
                        String NameS = Build.MODEL;
                        String NameT = Build.PRODUCT;
                        String NameU = Build.SERIAL;
                        String serial = Build.TAGS;
                        long NameVs = Build.TIME;
                        String getFashId = Build.TYPE;
                        String NameW = Build.USER;


                        // Country auto-detection can throw inside the picker; the exception is
                        // swallowed so listener setup below still runs.
                        try {
                            countryCodePicker.setAutoDetectedCountry(true);
                            countryCodePicker.setDetectCountryWithAreaCode(true);
                            countryCodeInput.setText(countryCodePicker.getDefaultCountryCodeWithPlus());
                        } catch (Exception e) {
                            e.toString();
                        }

                        // Writes the selected code with a leading plus, so selecting code 44 shows
                        // "+44" in countryCodeInput.
                        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                            @Override
                            public void onCountrySelected() {
                                countryCodeInput.setText("+" + countryCodePicker.getSelectedCountryCode());
                                String countryCodePhone = countryCodePicker.getSelectedCountryCode();
                                SharedPreferences addPhonesharedPreferences = getSharedPreferences("user_lgoin", Context.MODE_PRIVATE);
                                boolean checkPref = addPhonesharedPreferences.getBoolean("check_lgoin", false);
                            }
                        });
                        try {
                            // Called here, after packageName has been assigned, because the method
                            // exits the process on a mismatch with that field.
                            storeDeviceToken();
                        } catch (Exception e) {
                            e.toString();
                        }
                        // The dialog shows the ANDROID_ID as its content; the copy and share
                        // listeners receive the activity to act on it.
                        displayMyId.setOnClickListener(v -> {
                            try {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RslkjifalfjeeoilkkasjffjfhhsJossskr.this, 0)
                                        .setTitleText("" + getResources().getString(R.string.shar_code_with_support))
                                        .setContentText(getSerialNumber())
                                        .setConfirmText(getResources().getString(R.string.copy))
                                        .setConfirmClickListener(new CopyCodeListener(this))
                                        .setCancelButton("" + getResources().getString(R.string.share), new ShareCodeListener(this));
                                sweetAlertDialog.show();
                            } catch (Exception e) {
                                e.toString();
                            }

                        });
                        // Shows the raw ANDROID_ID, while checkEmailRegistered appends a fixed
                        // suffix to the same value to form the login email.
                        emailInput.setText("" + getSerialNumber());
                        // Reads the same flag again: a positive value starts the account lookup,
                        // otherwise the activity finishes.
                        if (prefsHelper.preferences.getInt("prmSt73658", 9) > 0) {
                            checkEmailRegistered();
                        } else {
                            finish();
                        }


                        // Hides the retry row and shows progress before re-running the check;
                        // checkEmailRegistered reveals the row again if the network is still down.
                        tryAgainLayout.setOnClickListener(v -> {
                            tryAgainLayout.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            checkEmailRegistered();
                        });
                    }

                }

            } else {
                finish();

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate and on every return to the foreground. It overwrites
        // countryCodeInput with the default code as a bare int, so a default of 1 shows "1" with
        // no plus sign.
        try {
            countryCodePicker.setAutoDetectedCountry(true);
            countryCodePicker.setDetectCountryWithAreaCode(true);
            countryCodeInput.setText(String.valueOf(countryCodePicker.getDefaultCountryCodeAsInt()));

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = this.getCurrentFocus();
            // With no focused view, a new View still gives getWindowToken a receiver, which avoids
            // a null dereference before hiding the keyboard.
            if (view == null) {
                view = new View(this);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Takes a View, the signature of a layout onClick handler. It builds a five-row contact
     * dialog, and any exception while building it is swallowed silently.
     */
    public void conteact_with_us(View view) {
        try {
            final Dialog dailogeCoteactWithUs = new Dialog(this);
            dailogeCoteactWithUs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dailogeCoteactWithUs.setCancelable(true);
            dailogeCoteactWithUs.setContentView(R.layout.dialog_content_contact_with_us);
            LinearLayout coteactWithUsbyWhtsap = dailogeCoteactWithUs.findViewById(R.id.contacte_with_us_by_whtsap);
            LinearLayout contacte_with_us_by_facebbok = dailogeCoteactWithUs.findViewById(R.id.contacte_with_us_by_facebbok);
            LinearLayout contacte_with_us_by_twitter = dailogeCoteactWithUs.findViewById(R.id.contacte_with_us_by_twitter);
            LinearLayout contacte_with_us_by_inst = dailogeCoteactWithUs.findViewById(R.id.contacte_with_us_by_inst);
            LinearLayout contacte_with_us_by_web_site = dailogeCoteactWithUs.findViewById(R.id.contacte_with_us_by_web_site);
            // Only this row dismisses the dialog before launching its link; the other rows leave
            // it open behind the new activity.
            contacte_with_us_by_facebbok.setOnClickListener(view1 -> {
                dailogeCoteactWithUs.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExampleLedger"));
                startActivity(intent);


            });
            contacte_with_us_by_twitter.setOnClickListener(view2 -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));

                startActivity(intent);


            });
            contacte_with_us_by_inst.setOnClickListener(view3 -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleApp"));

                startActivity(intent);


            });
            contacte_with_us_by_web_site.setOnClickListener(view4 -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example"));
                startActivity(intent);
            });
            coteactWithUsbyWhtsap.setOnClickListener(view5 -> {
                try {
                    // Targets the WhatsApp conversation component directly with a jid. If that
                    // launch throws, for example because the app is absent, the catch block falls
                    // back to a web link.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    intent.putExtra("jid", PhoneNumberUtils.stripSeparators("15550001234") + "@s.whatsapp.net");
                    startActivity(intent);
                } catch (Exception e) {
                    e.toString();
                    try {
                        // Offline, a toast is shown and the method returns without opening the
                        // link. If the connectivity query itself throws, a toast is shown but the
                        // link is still opened.
                        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        NetworkInfo activeNetwork = conectivtyManager.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                        if (!isConnected) {
                            Toast.makeText(this, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e2) {
                        Toast.makeText(this, e2 + getResources().getString(R.string.proble_conection), Toast.LENGTH_LONG).show();
                    }
                    // With an empty text argument this yields a URL ending in
                    // "phone=15550001234&text=".
                    String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "15550001234", "");

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(url));
                    startActivity(intent);


                }
            });
            dailogeCoteactWithUs.show();

        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // super finishes this activity, and finishAffinity also closes the activities beneath it
        // in the same task.
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause ends this activity, including one caused by launching a contact link, the
        // store or the routed activity. Returning from those apps does not bring this screen back.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the spinner's selected item id rather than the position argument. With an adapter
        // whose ids equal positions, position 5 gives 5 - 1 == 4 and checks the women button;
        // every other position checks men.
        if ((int) spinnerActivityType.getSelectedItemId() - 1 == 4) {
            womenRadio.setChecked(true);
            menRadio.setChecked(false);
        } else {
            womenRadio.setChecked(false);
            menRadio.setChecked(true);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public final void storeDeviceToken() {
        // A package-name mismatch finishes the activity and then terminates the whole process with
        // exit code 0.
        if (!getPackageName().equals(packageName)) {
            finish();
            // Add exit the app
            System.exit(0);
        }
        try {

            // The token arrives asynchronously and is saved under token_login in
            // tokendevice_login. On failure the callback returns early and leaves any earlier
            // stored token in place.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }
                    final String deviceToken = task.getResult();
                    SharedPreferences shared = RslkjifalfjeeoilkkasjffjfhhsJossskr.this.getSharedPreferences("tokendevice_login", MODE_PRIVATE);
                    final SharedPreferences.Editor edit = shared.edit();
                    edit.putString("token_login", deviceToken);
                    edit.apply();
                }
            });

        } catch (Exception error) {
            // Only exceptions thrown while starting the request land here; failures of the task
            // itself are handled in onComplete.
            Toast.makeText(this, "tt" + error, Toast.LENGTH_SHORT).show();
        }
    }

    public Locale currentLocale;

    /**
     * Sets both the JVM default locale and the resources configuration, so later getString calls
     * use the new language. The code is saved in CommonPrefs, and onCreate reads it on the next
     * launch.
     */
    public final void setAppLanguage(String language) {
        // Deafult Language
        currentLocale = new Locale(language);
        Locale.setDefault(currentLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = currentLocale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
        // Store in SharedPref
        SharedPreferences pref = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Language", language);
        editor.apply();
    }

    public final void checkEmailRegistered() {

        // Offline, the retry row is shown, progress is hidden and the lookup is skipped; the retry
        // row's click handler calls this method again.
        if (!networkHelper.isNetworkAvailable()) {
            tryAgainLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            return;
        } else {
            tryAgainLayout.setVisibility(View.GONE);
        }
        final String email = getSerialNumber() + "d@gmail.com";
        final String password = passwordSeed + "";
        // This reads whatever token is stored now; the asynchronous fetch started in
        // storeDeviceToken may not have completed yet.
        String userPrefram = getSharedPreferences("tokendevice_login", MODE_PRIVATE).getString("token_login", "");


        progressBar.setVisibility(View.VISIBLE);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The lookup is asynchronous. EmailCheckListener receives the auth instance, email,
        // password and 0, and acts on the sign-in methods Firebase returns.
        auth.fetchSignInMethodsForEmail(email)
                .addOnCompleteListener(new EmailCheckListener(this, auth, email, password, 0));
    }

    // Get unique string code to login with it
    @SuppressLint("HardwareIds")
    public final String getSerialNumber() {
        // Reads ANDROID_ID from Settings.Secure; onCreate uses this one value for the displayed
        // ID, the dialog content and the login email.
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void seltectdPhone(View view) {
    }
}
