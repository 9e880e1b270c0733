/*
 * Runs a phone-based password recovery step: it checks connectivity, reads every document in one
 * Firestore collection and matches them against the phone extra and this device's android_id,
 * copying the matched profile into SharedPreferences. The matched document's flags then decide
 * whether the user goes to Login, to PaymentApp, or into phone number verification with a
 * 60-second timeout. The verify button later pairs the typed code with codeSend as a phone
 * credential and signs in through FirebaseAuth, refusing while codeSend is null. logOut clears
 * userInfo and returns to Login.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.TimeUnit;

import unnamed.PhoneVerificationCallbacks;
import unnamed.SignInCompleteListener2;
import unnamed.AppUtils;

public class VerifyPhoneResetPasword extends AppCompatActivity {
    public TextInputEditText codeInput;
    public ProgressBar progressBar;
    public Button buttonDone;

    public FirebaseFirestore firestore;
    public FirebaseAuth mAuth;

    /**
     * phone comes from the launch Intent; userPhone and userType are filled from the matched
     * document; codeSend is the verification id the button needs and stays null until it is
     * assigned.
     */
    public String phone, userPhone, userType, codeSend;
    /**
     * Editor over the userInfo preferences, filled from the matched document inside the query
     * callback.
     */
    public SharedPreferences.Editor editor;
    public TextView message;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_verify_phone_reset_pasword);

        firestore = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();

        progressBar = findViewById(R.id.progressbar_reset_pas);
        codeInput = findViewById(R.id.editTextCodeResetPassword);
        buttonDone = findViewById(R.id.button_verify_rest_pass);
        message = findViewById(R.id.show_message_for_display_code);


        SharedPreferences sPref = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = sPref.edit();
        phone = getIntent().getStringExtra("phone");

        // A second preferences file, named by the app_name string resource, holds the key that is
        // reset when the session is cleared below.
        final SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        final SharedPreferences.Editor saveEditor = sharedPreferences.edit();

        // Clears the stored session and returns to the start screen
        if (AppUtils.areEqual(mAuth,null)) {
            // commit writes synchronously, so the cleared userInfo is on disk before the start
            // screen is opened.
            SharedPreferences.Editor editorbody = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editorbody.clear();
            editorbody.commit();

            saveEditor.putInt("prmSt73658", 0);
            saveEditor.apply();
            // getInstance is a static method, so calling it through mAuth does not dereference
            // mAuth and works even when mAuth is null.
            mAuth.getInstance().signOut();

            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Shows the number from the phone extra inside the message about the sent code.
        message.setText("لقد أرسلنا رسالة قصيرة مع رمز التحقق إلى الرقم "+phone+" +");

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which is treated the same
        // as a disconnected network.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            // The whole collection is downloaded and filtered on the device; no server-side query
            // narrows it by phone.
            firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public final void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                boolean checkUser = false, demo_test = false;
                                QuerySnapshot qu = task.getResult();
                                boolean id_status = false, status_tailore = false;
                                for (QueryDocumentSnapshot document : qu) {

                                    // Since && binds tighter than ||, this reads as (phone matches
                                    // and serial_number1 equals this device's android_id) or
                                    // serial_number2 equals it; a document whose serial_number2
                                    // holds this device's id matches whatever its phone field
                                    // says.
                                    if (phone.trim().equals(document.get("phone"))
                                            && Settings.Secure.getString(getContentResolver(), "android_id").equals(document.get("serial_number1")) ||
                                            Settings.Secure.getString(getContentResolver(), "android_id").equals(document.get("serial_number2"))) {

                                        // An account with a non-empty email is pointed to email
                                        // recovery, and break stops scanning the remaining
                                        // documents; values set by earlier matches are kept.
                                        if (document.contains("email") && document.getString("email").length() > 0) {
                                            Toast.makeText(VerifyPhoneResetPasword.this, "تستطيع استعادة كلمة المرور عن طريق حساب الإيميل", Toast.LENGTH_LONG).show();
                                            break;
                                        }

                                        // When several documents match, each later one overwrites
                                        // these values, so the last match wins.
                                        checkUser = true;
                                        userPhone = String.valueOf(document.get("phoneNumber"));
                                        userType = String.valueOf(document.get("userType"));
                                        String Serial1 = String.valueOf(document.get("serial_number1"));
                                        String Serial2 = String.valueOf(document.get("serial_number2"));
                                        id_status = document.getBoolean("id_status");
                                        demo_test = document.getBoolean("demo_test");

                                        editor.putString("user_name", document.getString("fName"));
                                        editor.putString("phone", document.getString("phone"));
                                        editor.putBoolean("status_login", document.getBoolean("status_login"));
                                        editor.putString("userAdress", document.getString("userId"));
                                        editor.putString("country", document.getString("country"));
                                        editor.putString("userT", document.getString("userType"));
                                        editor.putString("userTypeWork", document.getString("userTypeWork"));
                                        editor.putString("imageUser", document.getString("imageUser"));
                                        editor.putString("adrees_shope", document.getString("adrees_shope"));
                                        // status_tailor is read only for user types other than
                                        // "2"; for type "2" status_tailore stays false, and the
                                        // routing below never checks it for that type.
                                        if (!document.getString("userType").equals("2"))
                                            status_tailore = document.getBoolean("status_tailor");

                                        SharedPreferences shared = getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor myedit = shared.edit();
                                        // The country value is stored without its plus sign, so
                                        // "+44" is saved as "44".
                                        myedit.putString("code_phone", document.getString("country").replace("+", "").trim());
                                        myedit.apply();
                                    }
                                }
                                // The branches are tried in order: a non-"2" user without
                                // demo_test goes to Login, a non-"2" demo user whose tailor status
                                // is off goes to Login with stopAcount, any remaining user without
                                // id_status has userInfo cleared and goes to PaymentApp, and only
                                // the rest get an SMS code. For example, type "2" with id_status
                                // true goes straight to verification.
                                if (checkUser) {
                                    if (!userType.equals("2") && !demo_test) {
                                        Intent intent = new Intent(VerifyPhoneResetPasword.this, Login.class);
                                        intent.putExtra("checkloginFromRestPass", true);
                                        startActivity(intent);
                                        finish();
                                    } else if (!userType.equals("2") && !status_tailore) {
                                        Intent intent = new Intent(VerifyPhoneResetPasword.this, Login.class);
                                        intent.putExtra("stopAcount", true);
                                        intent.putExtra("name", "إدارة المحل ");
                                        startActivity(intent);
                                        finish();
                                    } else if (!id_status) {
                                        getSharedPreferences("userInfo", MODE_PRIVATE).edit().clear().apply();
                                        Intent intent = new Intent(VerifyPhoneResetPasword.this, PaymentApp.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Verification targets userPhone, taken from the
                                        // document's phoneNumber field rather than the phone
                                        // extra, with a 60-second timeout; the callbacks receive
                                        // this activity.
                                        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                                                userPhone,
                                                60,
                                                TimeUnit.SECONDS,
                                                VerifyPhoneResetPasword.this,
                                                new PhoneVerificationCallbacks(VerifyPhoneResetPasword.this)
                                        );
                                    }
                                } else {
                                    // Reached when no document set checkUser, including when the
                                    // first matching document stopped the loop at the email check,
                                    // in which case both the email toast and this one show.
                                    Toast.makeText(VerifyPhoneResetPasword.this, "تأكد من رقم هاتفك ، او قم ب التواصل مع مركز الادارة في حالة تم تغير هاتفك ", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A failed query hides the progress bar and shows a short toast.
                                progressBar.setVisibility(View.INVISIBLE);
                                Toast.makeText(VerifyPhoneResetPasword.this, "رقم الهاتف الذي ادخلته غير صحيح", Toast.LENGTH_SHORT).show();
                                task.getException();
                            }
                        }
                    });
        } else {
            Toast.makeText(this, "تأكد من اتصالك ب الانترنت ، ثم اعد المحاولة مرة اخرى.", Toast.LENGTH_LONG).show();
            // Returning here skips installing the button listener, so while offline the verify
            // button does nothing.
            return;
        }

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String code = codeInput.getText().toString().trim();
                // The length check alone already rejects empty input, so six characters is the
                // minimum accepted; a null codeSend means there is no verification id to pair with
                // the code.
                if ((code.isEmpty() || code.length() < 6 || codeSend == null)) {
                    codeInput.setError("ادخل الكود...");
                    codeInput.requestFocus();
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                // codeSend serves as the verification id paired with the typed code; the sign-in
                // result goes to SignInCompleteListener2, registered with this activity so it is
                // tied to its lifecycle.
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(codeSend, code);
                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(VerifyPhoneResetPasword.this, new SignInCompleteListener2(VerifyPhoneResetPasword.this));
            }
        });
    }

    /**
     * Clears userInfo asynchronously with apply, then opens Login with CLEAR_TOP and NEW_TASK and
     * finishes this activity; unlike the null-auth path in onCreate it neither resets the app_name
     * preferences nor signs out of FirebaseAuth.
     */
    public final void logOut() {
        SharedPreferences.Editor editorbody = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editorbody.clear();
        editorbody.apply();

        Intent intent = new Intent(VerifyPhoneResetPasword.this, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
