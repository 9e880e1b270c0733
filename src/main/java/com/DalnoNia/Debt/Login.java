/*
 * Sign-in screen. onCreate binds the email-or-phone, password and country-code views, wires the
 * buttons to other screens, and shows one warning dialog for each boolean flag in the launch
 * Intent. Tapping login runs LoginClickListener, which reads this activity's public fields
 * directly (emailField, passwordField, countryCodeView, progressBar, auth), so they must be bound
 * before any click. An email sign-in then passes through LoginCompleteListener to
 * UserSnapshotListener, which compares the account document with this device's ANDROID_ID from
 * getSerialNumber. The public methods that take a View have the shape of layout onClick handlers
 * and open the contact, sign-up and device-ID sharing flows.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import unnamed.AppUtils;
import unnamed.DeviceTokenListener;

public class Login extends AppCompatActivity {
    /**
     * Stays null here. LoginClickListener assigns it just before it signs in.
     */
    public FirebaseAuth auth;
    public EditText emailField, passwordField;
    public ProgressBar progressBar;
    public MaterialButton loginButton, createAccountButton;
    public TextView forgotPasswordView, countryCodeView;
    public CountryCodePicker countryCodePicker;
    /**
     * Expected application id. onCreate compares it with the package name reported at runtime.
     */
    public  String packageId;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Getting the analytics instance sets up Firebase Analytics for this activity. The
        // returned object is not kept.
        FirebaseAnalytics.getInstance(this);
        packageId="com.example.app";
        getSupportActionBar();
        setContentView(R.layout.activity_login);
                    // Starts logInApp on top of this screen as soon as it is created, before any
                    // view is bound. The rest of onCreate still runs, so this screen is fully set
                    // up when the user comes back to it.
                    startActivity (new Intent(getApplicationContext(), logInApp.class));
                    emailField = findViewById(R.id.Email_login);
                    passwordField = findViewById(R.id.password_loging);
                    progressBar = findViewById(R.id.progressBar_login);
                    loginButton = findViewById(R.id.loginBtn);
                    createAccountButton = findViewById(R.id.create_acount_login);
                    forgotPasswordView = findViewById(R.id.forgotPassword);
                    countryCodeView = findViewById(R.id.code_country);
                    countryCodePicker = findViewById(R.id.ccpPhone);
                    // Close the app when it runs under another package name
                    if (!packageId.equals (getApplicationContext().getPackageName())) {
                        // finishAffinity does not end this method, so the setup below still runs
                        // after it is called.
                        finishAffinity ();
                    }
                    // Any exception from the country auto-detection is caught and ignored, so
                    // onCreate carries on and the buttons are still wired.
                    try {
                        countryCodePicker.setAutoDetectedCountry(true);
                        countryCodePicker.setDetectCountryWithAreaCode(true);
                        // The block below replaces this text with the same code in its
                        // plus-prefixed form.
                        countryCodeView.setText(countryCodePicker.getDefaultCountryCode());
                    } catch (Exception e) {
                        e.toString();
                    }
                    // Writes the selected code with a trailing plus sign. For example, code 44
                    // shows as "44+".
                    countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                        @Override
                        public void onCountrySelected() {
                            countryCodeView.setText(countryCodePicker.getSelectedCountryCode() + "+");
                            SharedPreferences sp = getSharedPreferences("user_lgoin", Context.MODE_PRIVATE);
                            boolean check = sp.getBoolean("check_lgoin", false);

                        }

                    });
                    // Detection is applied a second time so that the label ends in the
                    // plus-prefixed form LoginClickListener expects.
                    try {
                        countryCodePicker.setAutoDetectedCountry(true);
                        countryCodePicker.setDetectCountryWithAreaCode(true);
                        countryCodeView.setText(countryCodePicker.getDefaultCountryCodeWithPlus());
                    } catch (Exception e) {
                        e.toString();
                    }
                    // Writes the code with a leading plus and a trailing space, for example "+44
                    // ". LoginClickListener trims the text and strips the '+', so the label yields
                    // "44".
                    countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                        @Override
                        public void onCountrySelected() {
                            countryCodeView.setText (countryCodePicker.getSelectedCountryCodeWithPlus()+" ");
                        }
                    });
                    FirebaseFirestore.getInstance();

                    FirebaseFirestore.getInstance();

                    // Requests the messaging registration token. DeviceTokenListener, given this
                    // activity, receives the completed task.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DeviceTokenListener(Login.this));
                    // The whole login flow starts in LoginClickListener, which keeps this activity
                    // so it can reach the fields above.
                    loginButton.setOnClickListener (new LoginClickListener(Login.this));
                    createAccountButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens logInApp with no extras, the same as creaeAcountByPhone.
                            startActivity (new Intent (getApplicationContext(), logInApp.class));

                        }
                    });
                    forgotPasswordView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens ResetPasswordd. Nothing is passed along, not even the typed
                            // email.
                            startActivity (new Intent (getApplicationContext(), ResetPasswordd.class));

                        }
                    });
                    // The dialogs below appear only when the Intent carries extras. Each boolean
                    // flag opens its own dialog, so several true flags stack several dialogs, and
                    // a missing flag counts as false.
                    if (getIntent().getExtras() != null) {
                        if (getIntent().getBooleanExtra("checkRegesterd", false)) {
                            // The confirm button opens the dialer with the support number filled
                            // in. ACTION_DIAL only prefills the number and does not place the
                            // call, so no call permission is needed.
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)

                                    .setContentText(" عزيزي العميل، لا يمكنك انشاء اكثر من حساب ، لديك حساب قمت ب انشائه مسبقاَ. قم بتسجيل الدخول الى حسابك ، لا استرداد حسابك قم ب التواصل مع مركز الادارة   ")

                                    .setConfirmText("اتصال")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            Intent i = new Intent(Intent.ACTION_DIAL);
                                            i.setData(Uri.parse("tel:+967700000000"));
                                            startActivity(i);
                                            sDialog.dismissWithAnimation();
                                        }

                                    })
                                    .setCancelButton("الغاء", new CancelDismissListener())

                                    .show();

                        }

                        // Prefills the field from the "email" extra. A missing extra gives null,
                        // which a TextView shows as empty text.
                        emailField.setText(getIntent().getStringExtra("email"));
                        // The same device-bound message is shown by UserSnapshotListener when the
                        // serial check fails during sign-in.
                        if (getIntent().getBooleanExtra("logOutforAnotherDevice", false)) {
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("")
                                    .setContentText("عزيزي العميل هذا الحساب مرتبط بجهاز اخر ، لتفعيله في هذا الجهاز " + " يرجى التواصل مع مركز ادارة التطبيق")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new AnotherDeviceDismissListener())
                                    .show();
                        }
                        // Shown when the sending screen reports that the device date is wrong. The
                        // dialog only informs the user and changes nothing.
                        if (getIntent().getBooleanExtra("logOutforChangeDate", false)) {
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("")
                                    .setContentText("عزيزي العميل تاريخ الهاتف غير مضبوط بشكل دقيق ، قم ب التأكد من ظبط تاريخ الجهاز ، ثم قم بعملية تسجيل الدخول ، او قم ب التواصل مع مركز ادارة التطبيق.")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new ChangeDateDismissListener())
                                    .show();
                        }
                        if (getIntent().getBooleanExtra("conectionInernet", false)) {
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("")
                                    .setContentText("عزيزي العميل تأكد من اتصالك هاتفك ب النت ، لحفظ البيانات ، وعدم فقدانها في حالة عدم اتصالك ب النت.")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new ConnectionAlertDismissListener())
                                    .show();
                        }
                        // Warns that the account was stopped. The confirm button only closes the
                        // dialog, and nothing here blocks a new login attempt.
                        if (getIntent().getBooleanExtra("stopAcount", false)) {
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("")
                                    .setContentText("عزيزي العميل لقد تم ايقاف هذا الحساب من قبل إدارة المحل " +
                                            " لتفعيل الحساب قم ب التواصل مع إدارة المحل  ")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new StopAccountDismissListener())
                                    .show();
                        }
                        // Raised by a screen that sends the checkloginFromRestPass flag. Confirm
                        // only closes the dialog.
                        if (getIntent().getBooleanExtra("checkloginFromRestPass", false)) {
                            new SweetAlertDialog(Login.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("")
                                    .setContentText("عزيزي العميل هذا الحساب غير مفعل ، لتفعيله في هذا الجهاز " + " يرجى التواصل مع مركز ادارة التطبيق")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new RestPassLoginDismissListener())
                                    .show();
                        }

                    }

    }
    /**
     * Any exception while building or showing the contact dialog is swallowed, so the tap then
     * does nothing visible.
     */
    public void ContactWithUs(View view) {
        try {
        showContactDialog ();}catch (Exception e){
        }

    }

    /**
     * Sets register_by_email to true so logInApp can tell this sign-up path apart from the phone
     * path, which sends no extra.
     */
    public void creaeAcountByEmail(View view) {
        Intent intent = new Intent(Login.this, logInApp.class);
        intent.putExtra("register_by_email",true);
        startActivity(intent);
    }


    public void creaeAcountByPhone(View view) {
        startActivity (new Intent (getApplicationContext(), logInApp.class));
    }

    /**
     * Builds a cancelable dialog with no title from the contact layout. Each row closes the dialog
     * before it launches its link. If a row id is missing from the layout, setOnClickListener
     * throws and ContactWithUs catches it.
     */
    public final void showContactDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_content_contact_with_us);
        LinearLayout contactByWhatspap = dialog.findViewById(R.id.contacte_with_us_by_whtsap);
        LinearLayout contactByFacebook = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout contactByTwitter = dialog.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout contactByIstgram = dialog.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout contactByWebSite = dialog.findViewById(R.id.contacte_with_us_by_web_site);
        contactByFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, so it is already gone if the browser or app launch
                // fails.
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExamplePage"));
                startActivity(intent);
            }
        });
        contactByTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));
                startActivity(intent);
            }
        });
        contactByIstgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleApp"));
                startActivity(intent);
            }
        });
        contactByWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example"));
                startActivity(intent);
            }
        });
        // First tries the WhatsApp app directly by its component. If that launch throws, for
        // example ActivityNotFoundException when the app is not installed, the catch falls back to
        // the web send link.
        contactByWhatspap
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Keeps the activity as the Context for the launches and toasts in both
                        // paths below.
                        Context myContext = Login.this;
                        try {


                            String numberPhone = "967700000000";
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(numberPhone) + "@s.whatsapp.net");//phone number without "+" prefix
                            myContext.startActivity(intent);

                        } catch (Exception e) {
                            // On the fallback path, being offline shows a toast and skips the web
                            // link. An exception in the check itself only shows a toast with the
                            // error and still opens the link.
                            try {
                                ConnectivityManager cm =
                                        (ConnectivityManager) myContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                                if (!isConnected) {
                                    Toast.makeText(myContext, "قم ب الاتصال ب الانترنت ثم اعد المحاولة ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception ee) {
                                Toast.makeText(myContext, "هناك مشكلة في الشبكة " + ee, Toast.LENGTH_SHORT).show();
                            }

                            String numberPhone = "967700000000";
                            String whatsAppMessage = "";
                            Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
                            // Fills the phone and text query parameters through String.format,
                            // then opens the URL with ACTION_VIEW.
                            intentWhatsApp.setData(Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", numberPhone, whatsAppMessage)));
                            myContext.startActivity(intentWhatsApp);
                            e.toString();
                        }
                    }
                });
        dialog.show();
    }


    /**
     * Shows the password as plain text. Nothing in this class masks it again.
     */
    public void display_pas(View view) {
        passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

    }

    /**
     * Returns Settings.Secure.ANDROID_ID. UserSnapshotListener compares it with serial_number1 and
     * serial_number2 to tie an account to devices. On Android 8 and later this value differs per
     * app signing key and per user.
     */
    public final String getSerialNumber() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

    }


    @Override
    public final void onBackPressed() {
        // Back first runs the default handling. finishAffinity then closes every activity in this
        // task with the same affinity, so back leaves the app instead of returning to a screen
        // below.
        super.onBackPressed();
        finishAffinity();

    }

    @Override
    public final void onStart() {
        // Runs on every start, including the return from the logInApp screen opened in onCreate.
        // Each time, the label is reset to the detected default code, for example "+44", even if
        // another country was picked earlier.
        super.onStart();

        try {

            countryCodePicker.setAutoDetectedCountry(true);
            countryCodePicker.setDetectCountryWithAreaCode(true);
            countryCodeView.setText(countryCodePicker.getDefaultCountryCodeWithPlus());
        } catch (
                Exception e) {
            e.toString();
        }
    }

    /**
     * Shows this device's ANDROID_ID with a copy button and a share button. Share opens a second
     * dialog that sends the ID to the support number by SMS or WhatsApp, inside a fixed Arabic
     * message. Any exception is swallowed.
     */
    public void serilNumber(View view) {
        try {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("رمزك الخاص هو")
                    .setContentText(getSerialNumber())
                    .setConfirmText("نسخ")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The ID is read again rather than taken from the dialog text, which
                            // gives the same value.
                            ClipboardManager clipboarddd = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData myClip;
                            String text = getSerialNumber();
                            // The label only describes the clip. The ID itself is the clip's plain
                            // text.
                            myClip = ClipData.newPlainText("label", text);
                            clipboarddd.setPrimaryClip(myClip);
                            sDialog.dismissWithAnimation();
                        }
                    });
            sweetAlertDialog.setCancelButton("مشاركة", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // The first dialog is closed before the share dialog opens, so the two never
                    // show together.
                    sDialog.dismissWithAnimation();
                    Dialog dialog = new Dialog(Login.this);
                    ImageView sms = AppUtils.initDialogView(dialog, Window.FEATURE_NO_TITLE, true, R.layout.shareid, R.id.send_id_by_sms);
                    ImageView whatsapp = dialog.findViewById(R.id.send_id_by_whatsapp);
                    sms.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The message is the fixed Arabic sentence followed directly by the
                            // device ID.
                            String data2 = "مرحبا ، اريد منكم تفعيل برنامج مقاس ، الرمز الخاص بي هو " + getSerialNumber ();
                            String sb2 = String.format("smsto: %s", "+967700000000");
                            // SENDTO with an smsto: URI targets messaging apps. The text goes in
                            // the sms_body extra.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse (sb2));
                            intent.putExtra("sms_body", data2);
                            // Without an app that handles the intent, the tap only closes the
                            // share dialog and sends nothing.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    });
                    // Unlike the contact dialog, this path always uses the web send link and never
                    // targets the app component.
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String numberPhone = "967700000000";
                            String whatsAppMessage = "مرحبا ، اريد منكم تفعيل برنامج مقاس ، الرمز الخاص بي هو " + getSerialNumber ();
                            Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
                            intentWhatsApp.setData(Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", numberPhone, whatsAppMessage)));
                            startActivity(intentWhatsApp);
                        }
                    });
                    dialog.show();
                }
            }).show();


        } catch (Exception e) {
            e.toString();
        }
    }

}
