/*
 * Runs the phone-code step of sign-in. It reads the number from the launching intent and asks
 * Firebase to send a code. It then signs in either with the code the user types or with a
 * credential that Firebase verifies on its own. Both routes go through
 * signInWithPhoneAuthCredential, which hands the result to SignInCompleteListener. The
 * verification id from onCodeSent is kept in otpid, and the submit button builds a credential only
 * once that field is set. updateDataTailor writes this device's ANDROID_ID and messaging token
 * into the user's document, then opens StatusActivity.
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
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Keep
public class Manageotp extends AppCompatActivity {
    /**
     * Number taken from the "phoneNumber" extra and passed to verifyPhoneNumber; onStart and
     * onResume read it again from the same intent.
     */
    private String phonenumber;
    /**
     * Verification id delivered by onCodeSent; it stays null until a code has been sent, and while
     * it is null the submit button shows the error toast.
     */
    private String otpid;
    private TextInputEditText otpEditText;
    private Button submitButton;
    /**
     * Assigned in initiateotp, so signInWithPhoneAuthCredential depends on initiateotp having run
     * first.
     */
    private FirebaseAuth mAuth;
    private SharedPreferences.Editor editor_info;

    /**
     * Package-visible so that SignInCompleteListener can hide it after a failed sign-in.
     */
    ProgressBar progressBarMangetop;
    private  FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Last token delivered to getToken's callback; null until one of those fetches has succeeded.
     */
    String token;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manageotp);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The preferences file named by the app_name string holds the prmSt73658 flag, which this
        // screen and ProfileSnapshotListener both write.
        SharedPreferences sharedPref1 = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        final SharedPreferences.Editor  editor1 = sharedPref1.edit();

        // A launch without the phone number clears "userInfo", sets prmSt73658 to 0, signs out of
        // Firebase and starts the phone sign-in screen in a fresh task. finishAffinity closes
        // every activity of this task.
        if (getIntent().getExtras() != null) {
            phonenumber = getIntent().getStringExtra("phoneNumber");
        } else {
            SharedPreferences  sharedPref_Prm=  getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_Prm = sharedPref_Prm.edit();
            editor_Prm.clear();
            editor_Prm.commit();
            editor1.putInt("prmSt73658", 0);
            editor1.apply();
            FirebaseAuth.getInstance().signOut();
            Intent splashIntent = new Intent(Manageotp.this, logInApp.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(splashIntent);
            finishAffinity();
            return;

        }
        // When offline, the method returns before the views are bound and before initiateotp runs,
        // so no code is requested and the button gets no listener; the toast asks the user to
        // check the connection and try again.
        if(!isOnline(Manageotp.this)){

            Toast.makeText(Manageotp.this, "تأكد من اتصالك ب الانترنت ، ثم حاول مرة اخرى", Toast.LENGTH_LONG).show();
            return;
        }

        otpEditText = findViewById(R.id.t2);
        submitButton = findViewById(R.id.b2);
        progressBarMangetop=findViewById(R.id.progressbar_manage) ;
        // The code is requested before the click listener is attached; a tap that arrives before
        // onCodeSent finds otpid null and falls to the error toast.
        initiateotp();
        submitButton.setOnClickListener((v) -> {

            if (otpEditText.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "قم ب ادخال قيمة", Toast.LENGTH_LONG).show();;
            } else if (otpEditText.getText().toString().length() == 6 && otpid != null) {
                // The bar shown here is hidden again by SignInCompleteListener on a failed
                // sign-in, or by updateDataTailor once its write finishes.
                progressBarMangetop.setVisibility(View.VISIBLE);
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(otpid, otpEditText.getText().toString());
                signInWithPhoneAuthCredential(credential);
            } else {
                Toast.makeText(getApplicationContext(), "قم ب التاكد من القيم المدخلة", Toast.LENGTH_LONG).show();;
            }
        });

    }
    private void initiateotp() {
        mAuth = FirebaseAuth.getInstance();
        // Requests a code for phonenumber with a 60-second timeout, and the callbacks are bound to
        // this activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phonenumber, 60, TimeUnit.SECONDS, Manageotp.this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        // The id that onCreate pairs with the typed code to build the credential.
                        otpid = s;
                    }

                    @Override
                    public void onVerificationCompleted(
                            @NonNull final PhoneAuthCredential phoneAuthCredential) {

                        // Automatic verification signs in without waiting for a typed code,
                        // through the same completion listener as the manual path.
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        // This compares the start of the trimmed message, ignoring case.
                        // Every other failure shows the raw message.
                        String messageError="we have blocked all requests from this device due to unusual activity. try again later";
                        if (e.getMessage() != null && e.getMessage().trim().regionMatches(true, 0, messageError, 0, messageError.length())) {
                            Toast.makeText(getApplicationContext(), "لقد تم استهلاك العدد اللازم من رسائل التحقق ، يرجى المحاولة في وقت لاحق", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

    }
    /**
     * True only when ConnectivityManager reports an active network that is also connected; with no
     * active network the result is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Because the listener is added with this activity, Play Services drops it if the activity
     * stops before the task finishes.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(Manageotp.this, new SignInCompleteListener(Manageotp.this));
    }
    /**
     * ANDROID_ID for this device: ProfileSnapshotListener compares it with serial_number1 and
     * serial_number2, and updateDataTailor stores it as serial_number0.
     */
    public String getSerialNumber() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


    }
    /**
     * Starts an asynchronous fetch and returns the token field as it stands at call time. Only a
     * successful fetch later sets token and saves it under "token_login" in "tokendevice_login"; a
     * failed fetch leaves both unchanged.
     */
    public String getToken(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }
                        token=task.getResult();
                        SharedPreferences sharedPref = getSharedPreferences("tokendevice_login", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("token_login", token);
                        editor.apply();
                    }
                });

        return token;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the extra again on each resume; if the intent has no extras, phonenumber keeps its
        // earlier value.
        if (getIntent().getExtras() != null) {
            phonenumber = getIntent().getStringExtra("phoneNumber");
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (getIntent().getExtras() != null) {
            phonenumber = getIntent().getStringExtra("phoneNumber");
        }
    }

    /**
     * Writes this device's ID and token into the user's document, keyed by userId. StatusActivity
     * is opened only after the update succeeds; a failure hides progress and shows the error.
     */
    public  void  updateDataTailor(String userId){
        FirebaseAuth auth=FirebaseAuth.getInstance();
        FirebaseFirestore firestore=FirebaseFirestore.getInstance();
        // The signed-in uid is only checked for null here; the document that gets updated is the
        // one keyed by userId.
        String id2=   auth.getCurrentUser().getUid();
        if (id2!=null){
            DocumentReference documentReference2=   firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(userId);
            Map<String, Object> data = new HashMap<>();
            data.put("serial_number0",getSerialNumber());
            // The token is written once its fetch completes. String concatenation turns a null
            // token into the text "null" rather than leaving the field empty.
            getToken();
            // A second token fetch drives the write. If it fails, the token field filled by
            // getToken is used instead, which may still be null at that moment.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenTask -> {
            data.put("token",""+(tokenTask.isSuccessful() ? tokenTask.getResult() : token));
            // Firestore update changes only the keys in data, and it fails when the document does
            // not exist; that failure reaches the failure listener below.
            documentReference2.update(data).
                    addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            progressBarMangetop.setVisibility(View.INVISIBLE);
                            Toast.makeText(Manageotp.this, "تم التحقق من حسابك وتسجيل الدخول بنجاح", Toast.LENGTH_SHORT).show();
                            Intent status= new Intent(Manageotp.this, StatusActivity.class);
                            // A cleared new task followed by finish keeps Back from returning to
                            // the code-entry screen.
                            status.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(status);
                            finish();
                        }
                    }).addOnFailureListener(e -> {
                        progressBarMangetop.setVisibility(View.INVISIBLE);
                        Toast.makeText(Manageotp.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    });
            });

        }
    }

}
