/*
 * Starts a password reset from one input that may hold a phone number or an email. Input that
 * begins with a digit goes to VerifyPhoneResetPasword as the "phone" extra; anything else goes to
 * Firebase Auth as an email for a reset message. Both paths need at least 5 characters and an
 * active network before anything is sent. onCreate first checks the Firebase session, and when the
 * user is signed out it clears stored user data and restarts at
 * RslkjifalfjeeoilkkasjffjfhhsJossskr.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import unnamed.AppUtils;

public class ResetPasswordd extends AppCompatActivity {
    public FirebaseAuth firebaseAuth;

    public TextInputEditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAuth = FirebaseAuth.getInstance();
        // The preferences file named after the app_name string resource holds the prmSt73658 int,
        // which is reset to 0 on sign-out.
        SharedPreferences sharedPreferencesa = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesa.edit();
        // On the signed-out path, userInfo is cleared with a synchronous commit and prmSt73658 is
        // zeroed with apply. Then the user is signed out and RslkjifalfjeeoilkkasjffjfhhsJossskr
        // starts as a new task, finishing this activity and those below it.
        if (AppUtils.isSignedOut(firebaseAuth, null)){
            SharedPreferences sharedPreferences = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.clear();
            editor1.commit();
            editor.putInt("prmSt73658",0);
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();

        }

        setContentView(R.layout.activity_reset_passwordd);
        FirebaseAnalytics.getInstance(this);

        phoneInput = findViewById(R.id.phone_check_rest);

    }

    public void checkPhoneNumber(View view) {
        if(phoneInput.getText().toString().matches("[0-9].*")) {
            // The length counts the untrimmed text, while the value sent to
            // VerifyPhoneResetPasword is trimmed.
            if (phoneInput.getText().length() < 5){
                phoneInput.setError("تأكد من رقم هاتفك.");
                return;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no active network, which counts as
            // disconnected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (isConnected) {
                Intent i = new Intent(ResetPasswordd.this, VerifyPhoneResetPasword.class);
                i.putExtra("phone", phoneInput.getText().toString().trim());
                startActivity(i);
            }else{
                Toast.makeText(this, "تأكد من اتصالك ب الانترنت .", Toast.LENGTH_LONG).show();
                return;
            }
        }else{

            // On the email path, fewer than 5 characters sets an error on the field; no other
            // format check is made here.
            if (phoneInput.getText().length() < 5) {
                phoneInput.setError("تأكد من الإيميل.");
                return;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (isConnected) {
                // The email is sent untrimmed. Success shows a dialog whose confirm button is
                // handled by ResetPasswordDialogListener, and failure shows a short toast.
                FirebaseAuth.getInstance().sendPasswordResetEmail(phoneInput.getText().toString())
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {

                                // Any exception from building or showing the dialog is caught and
                                // ignored.
                                try {
                                    new SweetAlertDialog(ResetPasswordd.this, SweetAlertDialog.WARNING_TYPE)
                                            .setContentText("لقد تم ارسال رسالة استعادة كلمة المرور الى حسابك في الإيميل ، قم ب التأكد من حسابك في الإيميل ، ثم قم بتسجيل الدخول مرة اخرى.")
                                            .setConfirmText("موافق")
                                            .setConfirmClickListener(new ResetPasswordDialogListener(ResetPasswordd.this))
                                            .show();
                                }catch (Exception e){

                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(ResetPasswordd.this, "عذرا لم يتم ارسال رمز استعادة كملة المرور بشكل صحيح ، قم ب المحاول مره اخرى", Toast.LENGTH_SHORT).show();
                    }
                });


            } else {
                Toast.makeText(this, "تأكد من اتصالك ب الانترنت .", Toast.LENGTH_LONG).show();
                return;
            }
        }

    }
}
