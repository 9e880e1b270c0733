/*
 * Signs a user in with a phone number and an SMS code through Firebase phone authentication.
 * onCreate first quits when the package name differs. If AppUtils reports auth as equal to null,
 * it clears saved user data and hands off to another screen. It then wires two buttons. The
 * get-code button starts verification for the entered number. The callbacks either store the
 * verificationId in onCodeSent or fill in and submit a code that Firebase supplies itself. In both
 * paths, sign-in results go to LoginCompleteListener.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.LoginCompleteListener;

public class logInApp extends androidx.appcompat.app.AppCompatActivity {
    public EditText phoneField;
    public EditText otpField;
    public Button verifyButton;
    public FirebaseAuth auth;
    /**
     * Null until onCodeSent runs, and the verify button refuses to continue while it is null.
     */
    public String verificationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_app);

        auth = FirebaseAuth.getInstance();
        // Editor for the preferences file named after the app. Only the null-auth branch writes to
        // it.
        SharedPreferences.Editor pSharedPreferencesNmdIssue = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();

        // Quit when the app runs under a foreign package name
        if (!getPackageName().equals("com.example.ledger")) {
            finish();
            // System.exit ends the process at once, so nothing after this runs in that case.
            System.exit(0);
        }

        // On this branch, the saved userInfo is wiped with commit, the stored flag is reset to 0
        // and the user is signed out. RslkjifalfjeeoilkkasjffjfhhsJossskr then opens as a new task
        // that clears the back stack.
        if (AppUtils.isEqual(auth,null)) {
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            pSharedPreferencesNmdIssue.putInt("prmSt73658",0);
            pSharedPreferencesNmdIssue.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(logInApp.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finishAffinity does not stop onCreate, so the view wiring below still runs.
            finishAffinity();
        }

        phoneField = findViewById(R.id.idEdtPhoneNumber);
        otpField = findViewById(R.id.idEdtOtp);
        verifyButton = findViewById(R.id.idBtnVerify);
        Button getOtpButton = findViewById(R.id.idBtnGetOtp);

        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneField.getText().toString())) {
                    Toast.makeText(logInApp.this, "Please enter a valid phone number.", Toast.LENGTH_SHORT).show();
                } else {
                    // The country prefix is fixed and the user types the number without it. For
                    // example, entering "123" sends "+967123".
                    String phone = "+967" + phoneField.getText().toString();
                    Toast.makeText(logInApp.this, "" + phone, Toast.LENGTH_SHORT).show();

                    // Firebase waits up to 60 seconds for automatic code retrieval and reports the
                    // outcome through verificationCallbacks.
                    PhoneAuthOptions options = PhoneAuthOptions.newBuilder(auth)
                            .setPhoneNumber(phone)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(logInApp.this)
                            .setCallbacks(verificationCallbacks)
                            .build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                }
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(otpField.getText().toString())) {
                    Toast.makeText(logInApp.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else if (verificationId == null) {
                    Toast.makeText(logInApp.this, "Please request a code first.", Toast.LENGTH_SHORT).show();
                } else {
                    String code = otpField.getText().toString();
                    // verificationId is only assigned in onCodeSent, so the branch above stops
                    // this until a code has been sent.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                    auth.signInWithCredential(credential).addOnCompleteListener(new LoginCompleteListener(logInApp.this));
                }
            }
        });
    }

    /**
     * This field is created with the activity, before onCreate, so it exists by the time the
     * get-code button can be pressed.
     */
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // getSmsCode can return null when verification finishes without an SMS code. In that
            // case nothing is filled in or submitted.
            String code = credential.getSmsCode();
            if (code != null) {
                otpField.setText(code);
                // Combines the verificationId stored by onCodeSent with the code Firebase
                // supplied.
                PhoneAuthCredential credentials = PhoneAuthProvider.getCredential(verificationId, code);
                auth.signInWithCredential(credentials).addOnCompleteListener(new LoginCompleteListener(logInApp.this));
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Firebase's failure message is shown to the user unchanged.
            Toast.makeText(logInApp.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            // Each new onCodeSent replaces verificationId, so a later code request overrides the
            // earlier one.
            super.onCodeSent(s, forceResendingToken);
            verificationId = s;
        }
    };
}
