/*
 * Copies a user's Firestore document into local preferences for NewPassword. Profile fields go
 * into "userInfo", and the country code without its plus sign goes into "user_inof_Register".
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class UserInfoEventListener implements EventListener {
    public final NewPassword owner;

    public UserInfoEventListener(NewPassword owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object obj, FirebaseFirestoreException e) {
        // Nothing is copied when the listener reports an error or delivers no snapshot.
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        if (e != null || snapshot == null) {
            return;
        }

        SharedPreferences.Editor editor = owner.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        editor.putString("user_name", snapshot.getString("fName"));
        editor.putString("phone", snapshot.getString("phone"));
        // A missing status_login field gives null, and booleanValue then throws.
        editor.putBoolean("status_login", snapshot.getBoolean("status_login").booleanValue());
        // The userId field is stored under the key "userAdress".
        editor.putString("userAdress", snapshot.getString("userId"));
        editor.putString("country", snapshot.getString("country"));
        editor.putString("userT", snapshot.getString("userType"));
        editor.putString("userTypeWork", snapshot.getString("userTypeWork"));
        // String.valueOf stores a missing status as the text "null", and otherwise "true" or
        // "false".
        editor.putString("status", String.valueOf(snapshot.getBoolean("status")));
        editor.apply();

        SharedPreferences.Editor registerEditor = owner.getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE).edit();
        // For example, "+967 " becomes "967". A missing country field throws here, after the first
        // editor has already been applied.
        registerEditor.putString("code_phone", snapshot.getString("country").replace("+", "").trim());
        registerEditor.apply();
    }
}
