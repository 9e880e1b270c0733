// Stands in for com.google.firebase.auth.FirebaseUser (firebase-auth): an account kept by the
// FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only logs the address here; Firebase itself sends a real verification email.
     */
    public Task<Void> sendEmailVerification() {
        Log.i("FirebaseAuth", "Verification email sent to " + email);
        return Tasks.forResult(null);
    }
}
