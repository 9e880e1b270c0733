// Stands in for com.google.firebase.storage.FirebaseStorage (firebase-storage): the bucket is the
// folder firebase-storage in the app's files directory on this machine.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final FirebaseApp app;
    final File bucket;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        bucket = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
