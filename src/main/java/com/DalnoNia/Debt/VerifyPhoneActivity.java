/*
 * Completes sign-up by verifying a phone number with an SMS code, or by creating an email/password
 * account when checkRegisterEmail is set. onCreate reads the sign-up details from intent extras
 * into public fields, picks which layout to show, stores phoneNumber in USER_PREF, and stops early
 * when no network is connected. It then starts either account creation or phone verification,
 * handing this activity to VerifyPhoneCompleteListener or VerificationCallback. The sign-in button
 * turns the typed code and verificationId into a credential for SignInCompleteListener. Those
 * listeners receive the whole activity, so the public fields are how state passes between them.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.SignInCompleteListener;
import unnamed.VerificationCallback;
import unnamed.VerifyPhoneCompleteListener;

public class VerifyPhoneActivity extends AppCompatActivity {
    public final String fixedMode = "2";
    /**
     * Nothing in this class assigns it. Because it is public, any holder of the activity can set
     * it, and the sign-in button rejects taps while it is null.
     */
    public String verificationId;
    public FirebaseAuth phoneAuth;
    public FirebaseAuth emailAuth;
    public ProgressBar progressBar;
    public TextInputEditText codeInput;
    public String phoneNumber, phone, email, password, userName, address;
    public String serialNumber, country, userTypeWork, couponDiscount, idActivity;
    public Button signInButton;
    public FirebaseFirestore firestore;
    public TextView messageView, emailMessageView;
    public LinearLayout phoneRegisterLayout;
    public boolean isEmailRegistration;
    public SweetAlertDialog progressDialog;
    /**
     * This is assigned only once the network check passes. If onCreate returns early, it stays
     * null.
     */
    public SharedPreferences.Editor userInfoEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_phone);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // phoneAuth and emailAuth both come from FirebaseAuth.getInstance(), so they refer to the
        // same default instance.
        phoneAuth = FirebaseAuth.getInstance();
        emailAuth = FirebaseAuth.getInstance();
        SharedPreferences lockSharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editorLock = lockSharedPreferences.edit();
        // A package name other than the expected one finishes the activity and exits the process.
        if (!this.getPackageName().equals("com.emadTech.sajal")) {
            finish();
            System.exit(0);

        }
        // An expired session clears userInfo, sets the prmSt73658 value to 0, signs out and
        // restarts the task at RslkjifalfjeeoilkkasjffjfhhsJossskr. onCreate then carries on
        // below.
        if (AppUtils.checkSessionExpired(emailAuth, null)) {
            finishAffinity();
            final SharedPreferences preferencesUserInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor edi = preferencesUserInfo.edit();
            edi.clear();
            edi.commit();

            editorLock.putInt("prmSt73658", 0);
            editorLock.apply();

            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(VerifyPhoneActivity.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }
        progressBar = findViewById(R.id.progressbar);
        codeInput = findViewById(R.id.editTextCode);
        signInButton = findViewById(R.id.buttonSignIn);
        phoneRegisterLayout = findViewById(R.id.check_register_phone);
        emailMessageView = findViewById(R.id.check_register_email);
        messageView = findViewById(R.id.show_message_for_display_code);
        progressDialog = new SweetAlertDialog(VerifyPhoneActivity.this, SweetAlertDialog.PROGRESS_TYPE);


        phoneNumber = getIntent().getStringExtra("phoneNumber");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("mEmail");
        userName = getIntent().getStringExtra("userName");
        address = getIntent().getStringExtra("adrees_shope");
        password = getIntent().getStringExtra("password");
        final String typeAccountMize = getIntent().getStringExtra("typeAcountMaqas");
        serialNumber = getIntent().getStringExtra("serialNumber");
        userTypeWork = getIntent().getStringExtra("userTypeWork");
        country = getIntent().getStringExtra("country");
        couponDiscount = getIntent().getStringExtra("cupone_discount");
        idActivity = getIntent().getStringExtra("idActivity");
        isEmailRegistration = getIntent().getBooleanExtra("checkRegisterEmail", false);
        if (isEmailRegistration) {
            phoneRegisterLayout.setVisibility(View.GONE);
            emailMessageView.setVisibility(View.VISIBLE);
        } else {
            phoneRegisterLayout.setVisibility(View.VISIBLE);
            emailMessageView.setVisibility(View.GONE);
        }
        // phone and country appear as they were passed. country loses its plus signs and gets one
        // appended, so "+966" is shown as "966+". A missing country extra makes replace throw.
        messageView.setText("لقد أرسلنا رسالة قصيرة مع رمز التحقق إلى الرقم " + phone + " " + country.replace("+","")+"+");

        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        // phoneNumber is saved to USER_PREF before the connectivity check, so it is stored even
        // when onCreate returns early.
        editor.putString("phoneNumber", phoneNumber);
        editor.apply();

        // Check internet connection availability at the start
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        // Returning here also skips attaching the sign-in click listener, so the button does
        // nothing until the activity is created again.
        if (!isConnected) {
            Toast.makeText(VerifyPhoneActivity.this, "تأكد من اتصالك ب الانترنت ، ثم حاول مرة اخرى", Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences prefUserInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        userInfoEditor = prefUserInfo.edit();

        if (isEmailRegistration) {
            // The dialog cannot be cancelled with back or an outside tap, and nothing in this
            // class dismisses it.
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
            progressDialog.setTitleText(" جاري انشاء حساب عن طريق الايميل ...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The email comes from the mEmail extra, but the password used here comes from the mP
            // extra, not the password extra stored in the password field.
            emailAuth.createUserWithEmailAndPassword(email, getIntent().getStringExtra("mP"))
                    .addOnCompleteListener(new VerifyPhoneCompleteListener(this));
        } else {
            // phoneNumber, not phone, is the number verified. The request has a 60-second timeout
            // and is bound to this activity.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                    phoneNumber,
                    60,
                    TimeUnit.SECONDS,
                    VerifyPhoneActivity.this,
                    new VerificationCallback(this));
        }

        signInButton.setOnClickListener(v -> {

            String code = codeInput.getText().toString().trim();

            // Codes shorter than 6 characters after trimming are rejected, and so is a tap before
            // the code was sent. Longer ones pass.
            if (code.isEmpty() || code.length() < 6 || verificationId == null) {
                codeInput.setError("ادخل الكود...");
                codeInput.requestFocus();
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // verificationId is read when the button is pressed, not when the listener is set. The
            // credential uses the trimmed code.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            // Registering the listener with the activity means it is removed when the activity
            // stops, so a result that arrives later is not delivered.
            phoneAuth.signInWithCredential(credential)
                    .addOnCompleteListener(VerifyPhoneActivity.this,
                            new SignInCompleteListener(VerifyPhoneActivity.this));
        });

    }


    @Override
    public final void onBackPressed() {

        super.onBackPressed();

    }

}
