/*
 * Collects a tailor's name, phone and password from a form and writes them as a new record under
 * Tailor/<signed-in user's uid> in Firebase Realtime Database. onCreate binds the fields and
 * resolves userId from FirebaseAuth, and save_acount_talior builds its database path from that
 * userId. The write's outcome is handed to SaveSuccessListener, which gets this activity and the
 * map, and to SaveFailureListener, which gets only this activity.
 */
package com.DalnoNia.Debt.taliors_backages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.SaveFailureListener;
import unnamed.SaveSuccessListener;

public class AddTailor extends AppCompatActivity {
    /**
     * Form fields read by save_acount_talior and assigned in onCreate from the inflated layout.
     */
    public TextInputEditText name, phone, password;
    /**
     * Uid of the signed-in user, used as the parent key for every tailor record this screen
     * writes.
     */
    public String userId;
    public FirebaseAuth auth;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tailor);


        // Initialize Views

        Toolbar materialToolbar = findViewById(R.id.toolbar_top_add_talior);
        TextView titletoolbar = materialToolbar.findViewById(R.id.toolbar_title_talior_add);

        name = findViewById(R.id.name_talior);
        phone = findViewById(R.id.phone_talior);
        password = findViewById(R.id.password_talior);

        progressBar = findViewById(R.id.progressBar_add_talior);


        StorageReference storageref = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        // Clear the stored user info and go back to the start screen
        if (AppUtils.areEqual(auth, null)) {
            // The prefs are cleared with commit, which writes synchronously, so they are already
            // empty before signOut and before the next activity starts.
            SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(AddTailor.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
            // Returning skips the uid lookup below, so userId stays null on this path.
            return;
        }
        userId = auth.getCurrentUser().getUid();

    }

    public void save_acount_talior(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When nothing has focus, a throwaway View stands in, so getWindowToken is called on a
        // non-null object before the keyboard is hidden.
        View currentfocus = getCurrentFocus();
        if (currentfocus == null)
            currentfocus = new View(this);
        inputMethodManager.hideSoftInputFromWindow(currentfocus.getWindowToken(), 0);

        // The checks stop at the first empty field, so each tap shows only one error. With name
        // filled and phone empty, phone gets the error and password is not checked.
        if (name.length() == 0)
            name.setError("يرجى ادخال اسم المخيط");
        else if (phone.length() == 0)
            phone.setError("رقم هاتفه");
        else if (password.length() == 0)
            password.setError("كلمة السر");
        else {
            progressBar.setVisibility(View.VISIBLE);
            final HashMap<String, Object> map = new HashMap<>();
            AppUtils.putText(name, map, "name");

            AppUtils.putText(phone, map, "phone");


            AppUtils.putText(password, map, "password");

            // userId and status are set directly rather than read from the form, and status is
            // stored as the string "true", not as a boolean.
            map.put("userId", userId);
            map.put("status", "true");
            // push() creates a new unique child key on each call, so every tap that passes
            // validation adds a separate record under Tailor/<userId> rather than replacing an
            // existing one.
            FirebaseDatabase.getInstance().getReference().child("Tailor").child(userId).push().setValue(map).addOnSuccessListener(new SaveSuccessListener(this, map)).addOnFailureListener(new SaveFailureListener(this));
        }
    }

    public void back_add_talior(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
