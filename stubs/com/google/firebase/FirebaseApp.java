// Stands in for com.google.firebase.FirebaseApp (firebase-common): the app's handle on the Firebase
// services. The real SDK initialises it when the process starts; here the application of the
// running process is looked up on demand, and each service keeps its state per application, so
// a new process (or a new application under test) starts with empty data.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private static Context given;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        given = context.getApplicationContext();
        return getInstance();
    }

    public static synchronized FirebaseApp getInstance() {
        Context app = given;
        try {
            Context current = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) {
                app = current;
            }
        } catch (ReflectiveOperationException e) {
            // keep the context handed to initializeApp
        }
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
