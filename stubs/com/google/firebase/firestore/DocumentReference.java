// Stands in for com.google.firebase.firestore.DocumentReference (firebase-firestore): one document,
// written with set/update (the Tasks complete at once) and watched with snapshot listeners.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    /** Replaces the whole document with the map's fields. */
    public Task<Void> set(Object data) {
        // Only a Map is accepted here, because any other object fails the cast, while Firestore
        // also maps plain Java objects to fields.
        db.write(path, (Map<String, Object>) FirebaseFirestore.plain(data));
        return Tasks.forResult(null);
    }

    /** Changes the given fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (db) {
            Map<String, Object> current = db.read(path);
            if (current == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
            }
            Map<String, Object> merged = new LinkedHashMap<>(current);
            // Keys are taken as whole field names, so "a.b" becomes one top-level field, whereas
            // Firestore reads dots in update keys as paths into nested maps.
            merged.putAll((Map<String, Object>) FirebaseFirestore.plain(data));
            db.write(path, merged);
        }
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.watch(this, listener);
    }

    /** The listener is removed when the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        ListenerRegistration registration = db.watch(this, listener);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity a) {
                registration.remove();
                a.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        return registration;
    }
}
