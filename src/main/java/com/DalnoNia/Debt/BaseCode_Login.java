/*
 * Guards entry to AcountsPuplice behind a locally stored passcode. onCreate first checks for a
 * signed-in Firebase user. Without one, it wipes the "userInfo" preferences, writes 0 under
 * "prmSt73658" in the preferences named after the app, signs out, and opens logInApp as a fresh
 * task. The value stored under "pass" in "userPass" then sets both the view's expected length and
 * its expected code, and a successful entry replaces this screen with AcountsPuplice.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.hanks.passcodeview.PasscodeView;

public class BaseCode_Login extends AppCompatActivity {

    public PasscodeView passcodeView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_code_login);

        passcodeView=findViewById(R.id.passcodeview);

        SharedPreferences prf = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Both a null user and a null uid count as signed out.
        if (currentUser == null || currentUser.getUid() == null) {
            SharedPreferences prf2 = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prf2.edit();
            editor2.clear();
            editor2.commit();
            editor.putInt("prmSt73658", 0);
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(BaseCode_Login.this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity();
        }

        String pass = getSharedPreferences("userPass", MODE_PRIVATE).getString("pass", "");
        // The length comes from the stored passcode, so the view expects exactly as many
        // characters as were saved.
        passcodeView.setPasscodeLength(pass.length());
        passcodeView.setLocalPasscode(pass);
        passcodeView.setPasscodeType(PasscodeView.PasscodeViewType.TYPE_CHECK_PASSCODE);
        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onSuccess(String number) {
                        Intent i=new Intent(BaseCode_Login.this,AcountsPuplice.class);
                        startActivity(i);
                        // Finishing here means pressing back from AcountsPuplice does not show the
                        // passcode screen again.
                        finish();
                    }
                });
    }
}
