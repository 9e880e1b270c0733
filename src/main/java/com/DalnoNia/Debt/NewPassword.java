/*
 * Lets a user set a new password stored in Firestore. save_new_phone_number checks that the
 * password has at least 6 characters and matches its confirmation, then checks that a network is
 * active. It chooses the user document by user type from the "userInfo" preferences and writes the
 * "pass" field. On success it attaches UserInfoEventListener to the document and opens
 * StatusActivity or NavagationDrawerActivity with a "resetPass" extra. On failure it clears the
 * stored preferences and returns to Login.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

import unnamed.AppUtils;

public class NewPassword extends AppCompatActivity {


    public TextInputEditText newPasswordInput;
    public TextInputEditText confirmPasswordInput;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public DocumentReference userDocument;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInstance is called only for its effect of setting up analytics for this activity. The
        // returned object is not kept.
        FirebaseAnalytics.getInstance(NewPassword.this);
        setContentView(R.layout.activity_new_password);
        newPasswordInput = findViewById(R.id.pas_new);
        confirmPasswordInput = findViewById(R.id.pas_new_second);
        progressBar = findViewById(R.id.prgress_par_new_pass);
        firestore = FirebaseFirestore.getInstance();

    }

    /**
     * Takes a View, as click handlers assigned from layouts do, and the argument is not used.
     * Validation happens first, and nothing is written unless both checks pass and a network is
     * active.
     */
    public void save_new_phone_number(View view) {

        // AppUtils.textLength decides the minimum length. The match check compares trimmed text,
        // so "abc123 " and "abc123" are treated as equal.
        if (AppUtils.textLength(newPasswordInput) < 6) {
            newPasswordInput.setError("كلمة السر لا تقل عن 6 قيم");

        } else if (!newPasswordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
            confirmPasswordInput.setError("كلمة السر غير متطابقتان");

        } else {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as offline.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            if (isConnected) {
                progressBar.setVisibility(View.VISIBLE);
                auth = FirebaseAuth.getInstance();
                SharedPreferences prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                String userAddress = prefs.getString("userAdress", "");
                String userType = prefs.getString("userT", "0");
                String phone_ = prefs.getString("phone", "0");

                // Returns right after sending the user to RslkjifalfjeeoilkkasjffjfhhsJossskr and
                // finishing the task, so nothing is written.
                if (AppUtils.areEqual(auth, null)) {
                    Intent loginIntent = new Intent(NewPassword.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
                    startActivity(loginIntent);
                    finishAffinity();
                    return;
                }

                // For type "3", the document id is the trimmed address followed by the stored
                // phone, for example "shop1" + "0500" gives "shop10500". Other types use the
                // signed-in uid, which requires a current user.
                if (userType.equals("3")) {
                    userDocument = firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(userAddress.trim() + phone_);
                } else {
                    userDocument = firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(auth.getCurrentUser().getUid());
                }

                HashMap<String, Object> new_map_value = new HashMap<>();

                // The trimmed value is stored, which is the same text that was validated.
                new_map_value.put("pass", newPasswordInput.getText().toString().trim());
                userDocument.update(new_map_value);

                // The success and failure listeners are attached to this update call.
                userDocument
                        .update(new_map_value)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                progressBar.setVisibility(View.INVISIBLE);

                                // UserInfoEventListener is bound to this activity and registered
                                // on the document before the activity finishes.
                                userDocument.addSnapshotListener(new UserInfoEventListener(NewPassword.this));

                                // User type "3" goes to StatusActivity, and every other type goes
                                // to NavagationDrawerActivity.
                                Intent calssificaion;
                                if(userType.equals("3")){
                                   calssificaion = new Intent(NewPassword.this, StatusActivity.class);
                                }else {
                                    calssificaion = new Intent(NewPassword.this, NavagationDrawerActivity.class);
                                }

                                calssificaion.putExtra("resetPass", true);
                                // NEW_TASK with CLEAR_TOP starts the destination in a task, and
                                // this activity then finishes.
                                calssificaion.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(calssificaion);
                                finish();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                progressBar.setVisibility(View.INVISIBLE);
                                Toast.makeText(NewPassword.this, " عذراَ ، لم يتم استعادة كلمة السر ، حاول مرة أخرى ", Toast.LENGTH_SHORT).show();
                                // Clearing all "userInfo" entries drops the stored user type,
                                // address and phone, so the next login starts from nothing.
                                SharedPreferences sharedPref = getSharedPreferences(
                                        "userInfo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.clear().apply();
                                Intent loginIntent = new Intent(NewPassword.this, Login.class);
                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);
                                finish();}
                        });
            } else {
                // When offline, only this toast is shown, and no preferences or documents change.
                Toast.makeText(NewPassword.this, "تأكد من اتصالك ب الانترنت.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
