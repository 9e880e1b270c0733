// Stands in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): getToken gives
// this process's registration token (made up once, no server involved).
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    private final String token;

    /**
     * Nothing stores the token, so each process gets a new one, whereas FCM keeps a device's token
     * across app restarts.
     */
    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        byte[] bytes = new byte[96];
        new SecureRandom().nextBytes(bytes);
        token = Base64.encodeToString(bytes, 0, 16, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                + ":APA91b" + Base64.encodeToString(bytes, 16, 80, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
