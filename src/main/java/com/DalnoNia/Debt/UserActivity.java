/*
 * Runs the account and settings screen for the signed-in user. onCreate applies the saved
 * language, checks the Firebase user, the stored level under "prmSt73658" and the cached uid, then
 * fills the profile fields from the "userInfo" preferences and wires each field to a dialog or
 * another screen. Most dialogs write a choice into a SharedPreferences file and then relaunch this
 * activity with startActivity(getIntent()) plus finish(), so the next onCreate reads the new
 * value. The two sort-order dialogs read the same keys that saveAccountOrder and
 * savePublicAccountOrder write. logOut and the checks in onCreate send the user to a sign-in
 * screen.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.settingesActivityes.SettingesActivites;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

import unnamed.AccountOrderAscListener;
import unnamed.AccountOrderBalanceDescListener;
import unnamed.AccountOrderBalanceListener;
import unnamed.AccountOrderCreateListener;
import unnamed.AccountOrderDefaultListener;
import unnamed.AccountOrderDescListener;
import unnamed.AccountOrderNameListener;
import unnamed.AccountOrderTypeCreateListener;
import unnamed.AppUtils;
import unnamed.CopyAccountCodeListener;
import unnamed.CouponSubmitListener;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import unnamed.PasswordSubmitListener;
import unnamed.PreferencesHelper;
import unnamed.PublicOrderAscListener;
import unnamed.PublicOrderBalanceDescListener;
import unnamed.PublicOrderBalanceListener;
import unnamed.PublicOrderCreateListener;
import unnamed.PublicOrderCreatedAtListener;
import unnamed.PublicOrderDefaultListener;
import unnamed.PublicOrderDescListener;
import unnamed.PublicOrderNameListener;
import unnamed.ShareAccountCodeListener;

/** @noinspection ALL,rawtypes */
public class UserActivity extends AppCompatActivity {
    /**
     * Starting value of accessLevel; onCreate replaces it with 4 before the level comparison runs.
     */
    public static final int zeroValue = 0;
    /**
     * Created in onCreate before the operator labels are filled. showChangeOperatorDialog writes
     * through its editor field, so that dialog depends on onCreate having run.
     */
    public PreferencesHelper settings;
    /**
     * Read once in onCreate. Null triggers both logOut and the no-user block further down; a
     * non-null user is compared with the cached uid.
     */
    public FirebaseUser currentUser;
    /**
     * Opened in onCreate and reread in onResume for the image URL. If it were still null there,
     * onResume's outer catch would swallow the exception.
     */
    public SharedPreferences userInfoPrefs;
    /**
     * Loaded from "imageUser". Text of five characters or fewer counts as no image, so "" or "abc"
     * both leave the app logo in place.
     */
    public String  imageUrl;
    public ImageView profileImage;
    public MaterialButton resetPasswordButton,changeProfileButton;
    public Button settingsButton,clearAdsButton;
    public TextInputEditText displaySubInput,languageInput,myCodeInput,startDateInput,endDateInput;
    public MaterialButton accountTypeButton,publicAccountTypeButton;
    public Button serialNumberButton;
    public TextInputEditText nameInput;
    public TextInputEditText phoneInput;

    public TextInputEditText firstOperatorInput;
    public TextInputEditText secondOperatorInput;
    public TextInputEditText currencyInput;

    /**
     * After onCreate exactly one of the two is visible: statusLayout when the stored level equals
     * accessLevel, secondStatusLayout otherwise.
     */
    public TextInputLayout statusLayout ;public TextInputLayout secondStatusLayout;

    public FirebaseFirestore firestore;

    /**
     * Only used in the level comparison. onCreate sets it to 4, so a stored level of 4 is the only
     * one that shows statusLayout.
     */
    public int accessLevel = zeroValue;


    /**
     * Saves the code under "Language" in "CommonPrefs" and switches both the JVM default locale
     * and the base resources to it. It then relaunches this activity so the layout is inflated
     * again with the new strings; onCreate reapplies the saved code on every later start. Any
     * exception is caught and ignored, which leaves the screen as it was.
     */
    public final void setAppLanguage(String selectedLanguage) {
        try {
            Locale locale = new Locale(selectedLanguage);
            SharedPreferences prefLocal = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor localeEditor = prefLocal.edit();
            localeEditor.putString("Language", selectedLanguage);
            localeEditor.apply();
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            // Finishing and then starting getIntent() brings up a new copy of this screen with the
            // same extras. The new copy picks up the stored language in its onCreate.
            finish();
            startActivity(getIntent());
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language has to be applied before setContentView so the inflated layout uses the
        // matching strings. An empty stored value leaves the device language in effect.
        SharedPreferences prefLocal = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String lang = prefLocal.getString("Language", "");

        if (!lang.equalsIgnoreCase("")) {

            Locale locale = new Locale(lang);
            SharedPreferences prefLocalChange = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor localeEditor = prefLocalChange.edit();
            localeEditor.putString("Language", lang);
            localeEditor.apply();
            // The JVM default locale and the base resources are both switched to the saved
            // language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        // Get the current user from FirebaseAuth
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // If the user is not logged in (currentUser is null), go back to login.
        if (currentUser == null) {
            // Go back to the login page
            logOut();
        }

        // Obtains the analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_user);
        // Forces right-to-left layout whatever language is chosen, so the English setting is also
        // laid out right to left.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        Toolbar toolbar = findViewById(R.id.toolbar_top_user_info);
        setSupportActionBar(toolbar);
        // Must be set before the level comparison below, which depends on this value.
        accessLevel = 4;
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above;
        // moving this earlier would give null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        settings = new PreferencesHelper(this);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        // The toolbar arrow goes through onBackPressed, which also opens AcountsPuplice, whereas
        // the home menu item in onOptionsItemSelected only finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        // Each lookup must follow setContentView. The fields filled here are read later by the
        // listeners that are wired further down.
        phoneInput = findViewById(R.id.profilePhone);
        nameInput = findViewById(R.id.profileName);
        TextInputEditText emailInput = findViewById(R.id.profileEmail);
        resetPasswordButton = findViewById(R.id.resetPasswordLocal);
        Button couponButton = findViewById(R.id.cupond_discount_buton);
        settingsButton = findViewById(R.id.setting_app_genral);
        clearAdsButton = findViewById(R.id.clearAds);
        serialNumberButton = findViewById(R.id.my_serial_number);
        firstOperatorInput = findViewById(R.id.change_for_hime5);
        secondOperatorInput = findViewById(R.id.change_for_not_hime4);
        currencyInput = findViewById(R.id.change_local_curency_local);

        accountTypeButton = findViewById(R.id.display_acountes_type);
        publicAccountTypeButton = findViewById(R.id.display_acountes_type_puplice);

        displaySubInput = findViewById(R.id.display_sub);

        languageInput = findViewById(R.id.change_local_language);
        myCodeInput = findViewById(R.id.my_code_app);
        profileImage = findViewById(R.id.profileImage_user_activity);
        changeProfileButton = findViewById(R.id.changeProfile);

        // Each label is the fixed prefix followed by the current value in parentheses: prefix "X"
        // and value "abc" give "X(abc)".
        firstOperatorInput.setText(getResources().getText(R.string.change_type_oprator) + "(" + settings.getFirstOperator() + ")");
        secondOperatorInput.setText(getResources().getText(R.string.change_type_oprator) + "(" + settings.getSecondOperator() + ")");

        startDateInput = findViewById(R.id.start_date);
        endDateInput = findViewById(R.id.end_date);
        TextInputEditText statusSubInput = findViewById(R.id.type_sub);
        statusLayout = findViewById(R.id.status_sub);
        secondStatusLayout = findViewById(R.id.status_sub_second);
        LinearLayout checkSub = findViewById(R.id.check_sub);
        SharedPreferences userCheck;
        // Preferences file named after the app_name string, which also holds the level under
        // "prmSt73658". This editor is used only in the no-user block below.
        userCheck = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = userCheck.edit();


        // Runs together with the logOut call above when no user is signed in. It clears userInfo,
        // stores 0 under "prmSt73658", signs out and opens logInApp.
        if (currentUser == null) {

            // Like logOut, this clears "userInfo", but it also resets the stored level to 0 and
            // opens logInApp instead of Login.
            SharedPreferences userInfoPrefs2 = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = userInfoPrefs2.edit();

            editor2.clear(); // Remove all existing keys and values from this SharedPreferences
            editor2.apply(); // Apply changes asynchronously
            // لا يوجد مستخدم مسجل الدخول
            myEditor.putInt("prmSt73658", 0);
            // apply updates the in-memory copy at once, so the level read a few steps below
            // already gets 0 and repeats the sign-out.
            myEditor.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(UserActivity.this,
                    logInApp.class);
            // NEW_TASK together with CLEAR_TOP starts logInApp. finishAffinity then finishes this
            // activity and any beneath it in the task that share its affinity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();


        }

        firestore = FirebaseFirestore.getInstance();

        SharedPreferences sharedPreferences = getSharedPreferences("userSub", Context.MODE_PRIVATE);

        sharedPreferences.getString("end_date", "");
        sharedPreferences.getString("status", "");
        startDateInput.setText("");
        endDateInput.setText("");

        // A missing key reads as 0. Only values 1..4 are accepted; any other value, including 0 or
        // a negative number, signs the user out and opens logInApp.
        int userPrem = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                .getInt("prmSt73658", 0);
        if (userPrem <= 0 || userPrem > 4) {
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(UserActivity.this,
                    logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // This branch neither finishes the activity nor clears preferences, so onCreate goes
            // on to wire the views after starting logInApp.
            startActivity(intent);
        }

        // With accessLevel at 4, a stored level of 4 shows statusLayout, while 1 to 3 show
        // secondStatusLayout. Out-of-range values reach this point as well and also show
        // secondStatusLayout.
        if (userPrem == accessLevel) {
            statusLayout.setVisibility(View.VISIBLE);
            secondStatusLayout.setVisibility(View.GONE);
        } else {
            secondStatusLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);

        }

        userInfoPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String resultAdressUser = userInfoPrefs.getString("userAdress", "");
        // A missing entry reads as "0", so the uid comparison below signs out unless the uid
        // equals that text.
        String idUser = userInfoPrefs.getString("userAdress", "0");
        String userPhone = userInfoPrefs.getString("phone", "0");
        imageUrl = userInfoPrefs.getString("imageUser", "");

        // A signed-in user whose uid differs from the cached "userAdress" is signed out. The cached
        // preferences are left untouched.
        if (currentUser != null && !currentUser.getUid().equals(idUser)) {
            FirebaseAuth.getInstance().signOut();

        }

        boolean imageLoaded = false;
        try {
            // Picasso loads in the background. Only errors raised while the request is set up
            // reach this catch, and only those leave imageLoaded false.
            if (imageUrl.length() > 5) {
                try {
                    Picasso.get().load(imageUrl).into(profileImage);
                    imageLoaded = true;
                } catch (Exception ignored) {
                }
            }
            // fall back to the app logo when there is no image or loading failed
            if (!imageLoaded) {
                // Reached when the URL is five characters or fewer, or when setting up the request
                // threw.
                profileImage.setImageResource(R.drawable.logo_app);
            }
        } catch (Exception ignored) {
        }


        // settingsButton opens Setting_Apps. The password button also opens that screen when no
        // password is stored.
        final View.OnClickListener startSettingsApp = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserActivity.this, Setting_Apps.class));
            }
        };

        settingsButton.setOnClickListener(startSettingsApp);
        // Both operator fields open the same dialog. The argument selects the key that is written:
        // 2 writes "noteForHime" and 1 writes "forHime".
        final View.OnClickListener changeOperatorSecond = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeOperatorDialog(2);
            }
        };

        secondOperatorInput.setOnClickListener(changeOperatorSecond);

        final View.OnClickListener changeOperatorFirst = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeOperatorDialog(1);
            }
        };

        firstOperatorInput.setOnClickListener(changeOperatorFirst);

        final View.OnClickListener changeCurreny = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The currency value is edited on CurencyActivity rather than in the operator
                // dialog.
                startActivity(new Intent(getApplicationContext(), CurencyActivity.class));
            }
        };

        currencyInput.setOnClickListener(changeCurreny);

        // Builds a new order_items dialog on each click and ticks the button that matches the
        // stored "order" text in "Orders_acaountes". Each button then gets its own listener object
        // built from this activity and the dialog.
        final View.OnClickListener accountTypeOrderListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(UserActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                // Because the dialog and the preference read are repeated on every click, the
                // ticked button reflects the value stored at that moment.
                dialog.setContentView(R.layout.order_items);
                RadioButton tasadeyCreateAccount = dialog.findViewById(R.id.tasadey_create_acaounte);
                RadioButton tazneleyCreateAccount = dialog.findViewById(R.id.tanazely_type_crate_acaount);
                RadioButton orderByBalenceDesc = dialog.findViewById(R.id.tasadey_by_balence);
                RadioButton orderByBalenceAsc = dialog.findViewById(R.id.tanazely_by_balence);
                RadioButton orderByName = dialog.findViewById(R.id.order_by_name);
                RadioButton orderByDefalute = dialog.findViewById(R.id.order_daflute);
                RadioButton orderByIdAsc = dialog.findViewById(R.id.order_asc);
                RadioButton orderByIdDesc = dialog.findViewById(R.id.order_desc);

                SharedPreferences prefOrder = getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);
                String valueOrder = prefOrder.getString("order", "");
                // order  by
                switch (valueOrder) {
                    // Matching is exact and case-sensitive. Any text not listed, including the
                    // empty default, ticks orderByDefalute.
                    case "ORDER BY date ASC":
                        tasadeyCreateAccount.setChecked(true);
                        break;
                    case "ORDER BY id DESC":
                        orderByIdDesc.setChecked(true);
                        break;
                    // The pairing follows the stored text, not the variable names: "ORDER BY
                    // balence DESC" ticks orderByBalenceAsc and "ORDER BY balence ASC" ticks
                    // orderByBalenceDesc.
                    case "ORDER BY balence DESC":
                        orderByBalenceAsc.setChecked(true);
                        break;
                    case "ORDER BY date DESC":
                        tazneleyCreateAccount.setChecked(true);
                        break;
                    case "ORDER BY id ASC":
                        orderByIdAsc.setChecked(true);
                        break;
                    case "ORDER BY balence ASC":
                        orderByBalenceDesc.setChecked(true);
                        break;
                    case "ORDER BY details":
                        orderByName.setChecked(true);
                        break;
                    default:
                        orderByDefalute.setChecked(true);
                        break;
                }
                // date ASC
                tasadeyCreateAccount.setOnClickListener(new AccountOrderCreateListener(UserActivity.this, dialog));
                // name
                orderByName.setOnClickListener(new AccountOrderNameListener(UserActivity.this, dialog));
                tazneleyCreateAccount.setOnClickListener(new AccountOrderTypeCreateListener(UserActivity.this, dialog));
                // Wired in the same crossed way by name as in the switch: orderByBalenceDesc gets
                // the listener without Desc in its name, and orderByBalenceAsc gets the one with
                // it.
                orderByBalenceDesc.setOnClickListener(new AccountOrderBalanceListener(UserActivity.this, dialog));
                orderByBalenceAsc.setOnClickListener(new AccountOrderBalanceDescListener(UserActivity.this, dialog));
                // id DESC
                orderByIdDesc.setOnClickListener(new AccountOrderDescListener(UserActivity.this, dialog));
                // id ASC
                orderByIdAsc.setOnClickListener(new AccountOrderAscListener(UserActivity.this, dialog));
                // delete  order
                orderByDefalute.setOnClickListener(new AccountOrderDefaultListener(UserActivity.this, dialog));


                dialog.show();
            }
        };

        accountTypeButton.setOnClickListener(accountTypeOrderListener);
        // Reuses the order_items layout for the public list. It makes the id buttons visible,
        // relabels the name option and the title, and reads "order_puplice" from
        // "Orders_acaountes_puplice".
        final View.OnClickListener onClickListenerOrderAcountPublic = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(UserActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.order_items);
                RadioButton created_atASC = dialog.findViewById(R.id.tasadey_create_acaounte);
                RadioButton created_atDESC = dialog.findViewById(R.id.tanazely_type_crate_acaount);
                RadioButton total_balanceASC = dialog.findViewById(R.id.tasadey_by_balence);
                RadioButton total_balanceDESC = dialog.findViewById(R.id.tanazely_by_balence);
                RadioButton account_name = dialog.findViewById(R.id.order_by_name);
                // title_ordert is a TextView, not a radio button; only this dialog changes its
                // text.
                TextView account_name_radio = dialog.findViewById(R.id.title_ordert);
                RadioButton orderDefalute = dialog.findViewById(R.id.order_daflute);
                RadioButton orderASC = dialog.findViewById(R.id.order_asc);
                RadioButton orderDESC = dialog.findViewById(R.id.order_desc);

                orderASC.setVisibility(View.VISIBLE);
                orderDESC.setVisibility(View.VISIBLE);
                // set titel name account
                account_name.setText(getResources().getString(R.string.order_by_name_acaounte));
                account_name_radio.setText(getResources().getString(R.string.title_ordert));

                // A separate file and key from the account list, so each list keeps its own order.
                SharedPreferences prefPublicOrder = getSharedPreferences("Orders_acaountes_puplice", Context.MODE_PRIVATE);
                String valuePublicAccountOrder = prefPublicOrder.getString("order_puplice", "");
                // order  by
                switch (valuePublicAccountOrder) {
                    // Here each balance text ticks the button whose name has the same direction.
                    // Empty or unknown text ticks orderDefalute.
                    case "ORDER BY created_at ASC":
                        created_atASC.setChecked(true);
                        break;
                    case "ORDER BY total_balance DESC":
                        total_balanceDESC.setChecked(true);
                        break;
                    case "ORDER BY created_at DESC":
                        created_atDESC.setChecked(true);
                        break;
                    case "ORDER BY acount_name":
                        account_name.setChecked(true);
                        break;
                    case "ORDER BY total_balance ASC":
                        total_balanceASC.setChecked(true);
                        break;
                    case "ORDER BY id ASC":
                        orderASC.setChecked(true);
                        break;

                    case "ORDER BY id DESC":
                        orderDESC.setChecked(true);
                        break;
                    default:
                        orderDefalute.setChecked(true);
                        break;
                }
                // created_at ASC
                created_atASC.setOnClickListener(new PublicOrderCreateListener(UserActivity.this, dialog));

                orderDefalute.setOnClickListener(new PublicOrderDefaultListener(UserActivity.this, dialog));

                // created_at DESC
                created_atDESC.setOnClickListener(new PublicOrderCreatedAtListener(UserActivity.this, dialog));

                // balance ASC
                total_balanceASC.setOnClickListener(new PublicOrderBalanceListener(UserActivity.this, dialog));

                // balance DESC
                total_balanceDESC.setOnClickListener(new PublicOrderBalanceDescListener(UserActivity.this, dialog));
                // id DESC
                orderDESC.setOnClickListener(new PublicOrderDescListener(UserActivity.this, dialog));
                // id ASC
                orderASC.setOnClickListener(new PublicOrderAscListener(UserActivity.this, dialog));
                // account_name
                account_name.setOnClickListener(new PublicOrderNameListener(UserActivity.this, dialog));
                dialog.show();
            }
        };

        publicAccountTypeButton.setOnClickListener(onClickListenerOrderAcountPublic);

        // Both the clear-ads button and the subscription field open the subscription screen. Only
        // this path catches a failing launch.
        final View.OnClickListener removeAdsSub = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(UserActivity.this, Sualkszbscripalksjdlztions.class));

                } catch (Exception e) {
                    e.toString();
                }
            }
        };
        clearAdsButton.setOnClickListener(removeAdsSub);

        final View.OnClickListener clearAdsSubscription = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserActivity.this, Sualkszbscripalksjdlztions.class));

            }
        };

        displaySubInput.setOnClickListener(clearAdsSubscription);


        final View.OnClickListener whatsappPayClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(UserActivity.this, PaymentApp.class);
                    // PaymentApp receives the boolean extra "enableFromNavagitons" set to true. A
                    // failure to start it is caught and dropped.
                    intent.putExtra("enableFromNavagitons", true);
                    startActivity(intent);

                } catch (Exception e) {
                    e.toString();
                }
            }
        };

        serialNumberButton.setOnClickListener(whatsappPayClick);

        final View.OnClickListener languageChangeClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button switches to "en" and the cancel button to "ar". Declining the
                // choice is only possible by dismissing the alert, since the dialog is cancelable
                // by default.
                new SweetAlertDialog(UserActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setContentText("" + getResources().getString(R.string.chsoe_language_app))
                        .setConfirmText(getResources().getString(R.string.english_language))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Dismissed before setAppLanguage, because setAppLanguage finishes
                                // and relaunches this activity.
                                sDialog.dismissWithAnimation();
                                setAppLanguage("en");

                            }
                        })
                        .setCancelButton(getResources().getString(R.string.arabic_language), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                setAppLanguage("ar");


                            }
                        })
                        .show();

            }


        };

        languageInput.setOnClickListener(languageChangeClick);
        // Shows the device's ANDROID_ID from getSerialNumber. The + "" turns a null result into
        // the text "null".
        myCodeInput.setText(getSerialNumber() + "");

        final View.OnClickListener serialNumberClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Shows the same ANDROID_ID. The share action and the copy action are handled
                    // by listener classes that are given this activity.
                    new SweetAlertDialog(UserActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(getResources().getString(R.string.my_cod))
                            .setContentText(getSerialNumber())
                            .setConfirmText(getResources().getString(R.string.share))
                            .setConfirmClickListener(new ShareAccountCodeListener(UserActivity.this))
                            .setCancelButton(getResources().getString(R.string.copy) + "", new CopyAccountCodeListener(UserActivity.this))
                            .show();


                } catch (Exception e) {
                    e.toString();
                }
            }
        };

        myCodeInput.setOnClickListener(serialNumberClick);
        // A non-empty "pass" in "userPass" opens the change dialog. An empty or missing value
        // shows a toast, opens Setting_Apps and closes this screen.
        final View.OnClickListener changePassClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences userCheck;
                userCheck = getSharedPreferences("userPass", Context.MODE_PRIVATE);
                String userPass = userCheck.getString("pass", "");
                // Any non-empty stored value passes; its content is not checked here.
                if (userPass.length() > 0) {
                    final Dialog changePasswordDialog = new Dialog(UserActivity.this);
                    changePasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    changePasswordDialog.setCancelable(true);
                    changePasswordDialog.setContentView(R.layout.custom_dialog);
                    final EditText oldPass = changePasswordDialog.findViewById(R.id.password_old);
                    final EditText newpassword = changePasswordDialog.findViewById(R.id.password_new);
                    final ProgressBar progressSmall = changePasswordDialog.findViewById(R.id.prgress_par_pass);

                    {
                        // viewNotshowApp holds the submit button and changePass holds the cancel
                        // button.
                        Button viewNotshowApp = changePasswordDialog.findViewById(R.id.submit_button);

                        Button changePass = changePasswordDialog.findViewById(R.id.canel_chagne_password);

                        oldPass.setHint("" + getResources().getString(R.string.password_old));

                        newpassword.setHint("" + getResources().getString(R.string.password_new));

                        // The cancel button closes the dialog through DismissDialogClickListener.
                        // The submit button passes both fields, the dialog and the progress bar to
                        // PasswordSubmitListener.
                        final View.OnClickListener canelChangePdialog = new DismissDialogClickListener(changePasswordDialog);

                        changePass.setOnClickListener(canelChangePdialog);

                        final View.OnClickListener submitnewPass = new PasswordSubmitListener(UserActivity.this, oldPass, newpassword, changePasswordDialog, progressSmall);

                        viewNotshowApp.setOnClickListener(submitnewPass);
                    }

                    changePasswordDialog.show();

                } else {
                    Toast toast = Toast.makeText(UserActivity.this,
                            "" + getResources().getString(R.string.enable_security_seting), Toast.LENGTH_SHORT);
                    toast.show();
                    startActivity(new Intent(getApplicationContext(), Setting_Apps.class));
                    // finish follows startActivity, so pressing back from Setting_Apps does not
                    // return to this screen.
                    finish();
                }
            }

        };

        resetPasswordButton.setOnClickListener(changePassClick);

        // chagen chagen profile    photo
        changeProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The photo button and the name field both open EditProfile and keep this activity
                // alive, unlike display_info_user.
                startActivity(new Intent(UserActivity.this, EditProfile.class));
            }
        });
        // edit name
        nameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(UserActivity.this, EditProfile.class));

            }
        });
        // edit phone
        phoneInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Errors while building the dialog are caught and dropped, so a tap can end with
                // no dialog and no message.
                try {
                    showEditPhoneDialog();

                } catch (Exception e) {
                    e.toString();
                }

            }
        });
        // Show user info
        SharedPreferences prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Missing keys give null, which setText shows as empty text.
        String restoredText = prefs.getString("user_name", null);
        String restoredPhone = prefs.getString("phone", null);

        phoneInput.setText(restoredPhone);
        nameInput.setText(restoredText);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reread each time the screen returns, so a new "imageUser" value written while it was
            // hidden is shown. The return skips the logo fallback once Picasso has accepted the
            // request.
            imageUrl = userInfoPrefs.getString("imageUser", "");
            if (imageUrl.length() > 5) {
                try {
                    Picasso.get().load(imageUrl).into(profileImage);
                    return;
                } catch (Exception ignored) {
                }
            }
            profileImage.setImageResource(R.drawable.logo_app);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the type_acaount dialog with the stored "typeAcounteCheck" ticked. Submitting stores
     * the choice, shows a toast and relaunches this activity.
     */
    public void change_type_acounte(View view) {

        SharedPreferences prefs = getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE);
        // An empty string means no type has been saved yet, and both radio buttons then start
        // unticked. "2" ticks personalType, and any other non-empty value ticks buisnesType.
        String typeAcaount = prefs.getString("typeAcounteCheck", "");

        final Dialog changCartofieDialog = new Dialog(UserActivity.this);
        changCartofieDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changCartofieDialog.setCancelable(true);
        changCartofieDialog.setContentView(R.layout.type_acaount);

        {
            Button viewNotshowApp = changCartofieDialog.findViewById(R.id.submit_button_type_acount);

            Button changeType = changCartofieDialog.findViewById(R.id.canel_chagne_type_acounte);

            RadioButton personalType = changCartofieDialog.findViewById(R.id.personal_acounte);

            RadioButton buisnesType = changCartofieDialog.findViewById(R.id.pusnes_acaountes);

            // only when a type was saved before
            if (!typeAcaount.equals("")) {
                switch (typeAcaount) {
                    case "2":
                        personalType.setChecked(true);
                        break;
                    default:
                        buisnesType.setChecked(true);
                        break;
                }
            }
            // cancel change type dialog
            final View.OnClickListener canelChangePdialog = new DismissTypeDialogListener(changCartofieDialog);

            changeType.setOnClickListener(canelChangePdialog);

            // The radio buttons get listeners that do nothing. The choice is read from isChecked
            // only when the dialog is submitted.
            final View.OnClickListener choose_type_acaouneRadio = new EmptyAccountTypeListener();

            personalType.setOnClickListener(choose_type_acaouneRadio);

            final View.OnClickListener puplicTypeAcounes = new EmptyPublicAccountTypeListener();

            buisnesType.setOnClickListener(puplicTypeAcounes);

            // submit change type
            final View.OnClickListener submitnewPass = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // check radio button
                    if (personalType.isChecked()) {
                        // personalType checked stores "2". In every other case, including when
                        // neither button is ticked, "1" is stored.
                        SharedPreferences prefs = getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEditor = prefs.edit();
                        myEditor.putString("typeAcounteCheck", "2");
                        myEditor.apply();

                    } else {
                        SharedPreferences prefs = getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEditor = prefs.edit();
                        myEditor.putString("typeAcounteCheck", "1");
                        myEditor.apply();
                    }
                    Toast toast = Toast.makeText(UserActivity.this,
                            "" + getResources().getString(R.string.changet_type_acounte), Toast.LENGTH_SHORT);
                    toast.show();
                    // Dismissing before finish keeps the dialog window from outliving its
                    // activity. The relaunch then reads the new type.
                    changCartofieDialog.dismiss();
                    finish();
                    startActivity(getIntent());


                }
            };


            viewNotshowApp.setOnClickListener(submitnewPass);
        }

        changCartofieDialog.show();
    }

    public void cupon_discount(View view) {
        // Opens the coupon dialog. Cancel closes it through DismissDialogClickListener, and submit
        // passes the entry field and the dialog to CouponSubmitListener. Nothing is stored here.
        final Dialog couponDialog = new Dialog(UserActivity.this);
        couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialog.setCancelable(true);
        couponDialog.setContentView(R.layout.cupon_discount_activity);

        Button viewNotshowApp = couponDialog.findViewById(R.id.submit_button_cupon);

        TextView disMissCuponDialog = couponDialog.findViewById(R.id.canel_cupon);
        EditText editTextCupone = couponDialog.findViewById(R.id.cupone_discount_user);

        final View.OnClickListener canelChangePdialog = new DismissDialogClickListener(couponDialog);

        disMissCuponDialog.setOnClickListener(canelChangePdialog);

        final View.OnClickListener submitnewPass = new CouponSubmitListener(UserActivity.this, editTextCupone, couponDialog);

        viewNotshowApp.setOnClickListener(submitnewPass);
        couponDialog.show();
    }

    public void display_info_user(View view) {
        // Finishes after opening EditProfile, so pressing back from there does not return to this
        // screen.
        startActivity(new Intent(UserActivity.this, EditProfile.class));
        finish();
    }

    /**
     * Edits one stored value in the change_type_opratore dialog. Type 1 writes "forHime", type 2
     * writes "noteForHime" and type 3 writes "curenyDefalute", all through settings.editor. Any
     * other type writes nothing but still shows the success toast and relaunches. The later button
     * and the stars row only close the dialog.
     */
    public final void showChangeOperatorDialog(final int type) {
        final Dialog changeOpratorTypeDialog = new Dialog(UserActivity.this);
        changeOpratorTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeOpratorTypeDialog.setCancelable(true);
        changeOpratorTypeDialog.setContentView(R.layout.change_type_opratore);

        {
            Button viewNotshowApp = (Button) changeOpratorTypeDialog
                    .findViewById(R.id.review_butt1);
            Button viewNotShowAppLater = (Button) changeOpratorTypeDialog
                    .findViewById(R.id.later_review);
            EditText valueOprator = (EditText) changeOpratorTypeDialog
                    .findViewById(R.id.value_type_oprator);
            LinearLayout linearShowStarfour = (LinearLayout) changeOpratorTypeDialog
                    .findViewById(R.id.revew_stars);

            final View.OnClickListener changeOprator1click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A length below 1 counts as empty. The error keeps the dialog open and
                    // nothing is written.
                    if (AppUtils.textLength(valueOprator) < 1) {
                        valueOprator.setError(getResources().getString(R.string.not_null));

                        return;
                    } else {

                        if (type == 1) {
                            // All three branches share settings.editor. apply changes the
                            // in-memory value at once and writes to disk in the background.
                            SharedPreferences.Editor operatorEditor = settings.editor;
                            operatorEditor.putString("forHime", "" + valueOprator.getText().toString());
                            operatorEditor.apply();
                            viewNotshowApp.setTextColor(
                                    ContextCompat.getColor(UserActivity.this, R.color.Red));

                            valueOprator
                                    .setTextColor(ContextCompat.getColor(UserActivity.this, R.color.Red));

                        } else if (type == 2) {
                            SharedPreferences.Editor operatorEditor = settings.editor;
                            operatorEditor.putString("noteForHime", "" + valueOprator.getText().toString());
                            operatorEditor.apply();
                            viewNotshowApp.setTextColor(
                                    ContextCompat.getColor(UserActivity.this, R.color.colorgreen));

                            valueOprator.setTextColor(
                                    ContextCompat.getColor(UserActivity.this, R.color.colorgreen));

                        } else if (type == 3) {
                            SharedPreferences.Editor operatorEditor = settings.editor;
                            operatorEditor.putString("curenyDefalute", "" + valueOprator.getText().toString());
                            operatorEditor.apply();
                        }

                        // Dismissed before the relaunch so the dialog window does not outlive this
                        // activity.
                        changeOpratorTypeDialog.dismiss();

                        Toast toast = Toast.makeText(UserActivity.this, "" + getResources()
                                .getString(R.string.mesage_sucess), Toast.LENGTH_SHORT);
                        toast.show();
                        // Here the new copy starts before this one finishes. Its onCreate rebuilds
                        // the operator labels from settings.
                        startActivity(getIntent());
                        finish();
                    }


                }
            };

            viewNotshowApp.setOnClickListener(changeOprator1click);
            final View.OnClickListener cancelnotifcationAdd = new DismissLaterReviewListener(changeOpratorTypeDialog);
            viewNotShowAppLater.setOnClickListener(cancelnotifcationAdd);

            final View.OnClickListener viewNewInServer = new DismissStarsDialogListener(changeOpratorTypeDialog);
            linearShowStarfour.setOnClickListener(viewNewInServer);


        }

        changeOpratorTypeDialog.show();

    }

    /**
     * Prefills the phone and country fields from "userInfo". Picking a country rewrites the code
     * field through CountryCodeChangeListener, while tapping the code field only shows a hint.
     * Submit needs a non-empty phone, then writes "phone" through AppUtils.putText and writes
     * "country" as the code field's text.
     */
    public final void showEditPhoneDialog() {
        final SharedPreferences userCheck;
        userCheck = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        final Dialog changeEditDialog = new Dialog(UserActivity.this);
        changeEditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeEditDialog.setCancelable(true);
        changeEditDialog.setContentView(R.layout.edit_phone);

        {
            final EditText inputPhone = changeEditDialog
                    .findViewById(R.id.edit_phone_number);
            final EditText countryCode = changeEditDialog
                    .findViewById(R.id.code_country_phone);

            final TextView cuontryselect = changeEditDialog
                    .findViewById(R.id.choose_countrey);
            final com.hbb20.CountryCodePicker ccp = changeEditDialog
                    .findViewById(R.id.ccp_edit_phone);
            // restore phone
            inputPhone.setText(userCheck.getString("phone", null));
            // set country code
            countryCode.setText(userCheck.getString("country", null));
            // The auto-detect settings are wrapped so that an exception from the picker does not
            // stop the dialog from opening.
            try {
                ccp.setAutoDetectedCountry(true);
                ccp.setDetectCountryWithAreaCode(true);


            } catch (Exception e) {
                e.toString();
            }
            // Tapping the code field only marks the country label with an error and shows a toast;
            // the text changes only through the picker.
            countryCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String selectTxt = " " + getResources().getString(R.string.choose_country);

                    cuontryselect.setError(selectTxt);

                    Toast toast = Toast.makeText(UserActivity.this, "" + getResources().getString(R.string.select_county_to_change_cod_area), Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

            // viewNotshowApp holds the save button and changPhone holds the cancel button.
            Button viewNotshowApp = changeEditDialog.findViewById(R.id.submit_button_save_phone);

            Button changPhone = changeEditDialog.findViewById(R.id.canel_chagne_phone);
            // set country code
            ccp.setOnCountryChangeListener(new CountryCodeChangeListener(ccp, countryCode));
            // cancel change phone dialog
            final View.OnClickListener canelChangePdialog = new DismissPhoneDialogListener(changeEditDialog);

            changPhone.setOnClickListener(canelChangePdialog);

            // submit changed phone
            final View.OnClickListener submitnewPass = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // check number
                    if (AppUtils.textLength(inputPhone) < 1) {
                        // The error reuses the phone_number string, the dialog stays open and
                        // nothing is written.
                        inputPhone.setError(getResources().getString(R.string.phone_number));

                        return;
                    } else {
                        // dismiss dialog

                        changeEditDialog.dismiss();
                        // show succes message
                        Toast toast = Toast.makeText(UserActivity.this, "" + getResources().getString(R.string.change_phone_number_sucess), Toast.LENGTH_SHORT);
                        toast.show();
                        // The dialog is closed and the toast shown before the values are written.
                        // phoneInput on this screen keeps its old text until onCreate runs again.
                        SharedPreferences prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEditor = prefs.edit();
                        AppUtils.putText(inputPhone, myEditor, "phone");
                        // Saves whatever the code field holds: "44+" after picking a country with
                        // code 44, or the restored value if the picker was never touched.
                        myEditor.putString("country", countryCode.getText().toString());

                        myEditor.apply();

                    }


                }
            };


            viewNotshowApp.setOnClickListener(submitnewPass);
        }

        changeEditDialog.show();
    }

    /**
     * Stores the text under "order" in "Orders_acaountes". This is the same file and key that the
     * account order dialog compares against, so text it does not list reopens with the default
     * button ticked. Afterwards it shows a toast and relaunches this activity.
     */
    public final void saveAccountOrder(String save_order) {
        SharedPreferences prefs = getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = prefs.edit();
        myEditor.putString("order", save_order);
        myEditor.apply();
        Toast toast = Toast.makeText(UserActivity.this, "" + getResources().getString(R.string.order_sucess), Toast.LENGTH_SHORT);
        toast.show();
        startActivity(getIntent());
        finish();
    }

    public final String getSerialNumber() {

        // ANDROID_ID is a per-device hexadecimal string. On recent Android versions it also
        // differs by app signing key and user.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The public-list counterpart of saveAccountOrder. It writes "order_puplice" in
     * "Orders_acaountes_puplice", which the public order dialog reads, then shows a toast and
     * relaunches.
     */
    public final void savePublicAccountOrder(String _orderAcountePublic) {

        SharedPreferences prefs = getSharedPreferences("Orders_acaountes_puplice", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = prefs.edit();
        myEditor.putString("order_puplice", _orderAcountePublic);
        myEditor.apply();
        Toast toast = Toast.makeText(UserActivity.this, "" + getResources().getString(R.string.order_sucess), Toast.LENGTH_SHORT);
        toast.show();
        startActivity(getIntent());
        finish();
    }

    /**
     * Clears the userInfo file and ends the Firebase sign-in. The other preference files are left
     * as they are.
     */
    public final void  logOut(){
        // The level under "prmSt73658" is not reset here, unlike in the no-user block in onCreate.
        FirebaseAuth.getInstance().signOut();


        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // Get an Editor for the SharedPreferences object
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Clear all stored user info
        editor.clear();

        // Apply the changes
        editor.apply();

        Intent intent = new Intent(UserActivity.this,
                Login.class);
        // Opens Login, whereas the sign-out paths in onCreate open logInApp. Only finish is
        // called, not finishAffinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void logout_user(View view) {


        // Asks with a fixed Arabic prompt and confirm label. Confirm runs logOut, and cancel only
        // dismisses through CancelLogoutListener.
        new SweetAlertDialog(UserActivity.this, SweetAlertDialog.NORMAL_TYPE)
                .setContentText("هل انت متأكد من تسجيل الخروج ؟")
                .setConfirmText("نعم")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        logOut();


                    }
                })
                .setCancelButton("" + getResources().getString(R.string.cancel), new CancelLogoutListener())
                .show();

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then AcountsPuplice is started, so leaving by back
        // or by the toolbar arrow lands there.
        super.onBackPressed();
        startActivity(new Intent(UserActivity.this,AcountsPuplice.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() != android.R.id.home) {
            // Only the home item is handled here. It finishes without opening AcountsPuplice,
            // unlike onBackPressed.
            return super.onOptionsItemSelected(item);
        }

        finish(); // close this activity and return to preview activity (if there is any)
        return true;
    }

    public void setting_menue(View view) {

        // Opens SettingesActivites, a different screen from the Setting_Apps one that
        // settingsButton opens.
        startActivity(new Intent(UserActivity.this, SettingesActivites.class));
    }
}
