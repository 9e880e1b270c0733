// Stands in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore): documents kept
// in memory per process, by path ("collection/id"), with snapshot listeners that are called on the
// main looper once when added and again whenever their document changes.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** The documents directly in a collection, by id. */
    synchronized Map<String, Map<String, Object>> readCollection(String collection) {
        Map<String, Map<String, Object>> result = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String id = e.getKey().startsWith(collection + "/") ? e.getKey().substring(collection.length() + 1) : null;
            if (id != null && !id.contains("/")) {
                result.put(id, new LinkedHashMap<>(e.getValue()));
            }
        }
        return result;
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, data);
        raiseEvents();
    }

    /** Plain Firestore values: whole numbers as Long, Float as Double, the server time as a Timestamp. */
    static Object plain(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof FieldValue) {
            return Timestamp.now();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put((String) e.getKey(), plain(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        // A java.util.Date passes through unchanged here, whereas Firestore stores it as a
        // Timestamp, so getTimestamp on such a field throws in this stub.
        return value;
    }

    synchronized ListenerRegistration watch(DocumentReference document, EventListener<DocumentSnapshot> listener) {
        Watch w = new Watch(document, listener);
        watches.add(w);
        raiseEvents();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watches.remove(w);
            }
        };
    }

    private void raiseEvents() {
        for (Watch w : new ArrayList<>(watches)) {
            Map<String, Object> data = read(w.document.path);
            if (w.fired && Objects.equals(data, w.last)) {
                continue;
            }
            w.fired = true;
            w.last = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (this) {
                    if (!watches.contains(w)) {
                        return;
                    }
                }
                // The error argument is always null here, whereas Firestore passes an exception
                // and no snapshot, for example when the read is refused.
                w.listener.onEvent(new DocumentSnapshot(data), null);
            });
        }
    }

    private static final class Watch {
        final DocumentReference document;
        final EventListener<DocumentSnapshot> listener;
        boolean fired;
        Map<String, Object> last;

        Watch(DocumentReference document, EventListener<DocumentSnapshot> listener) {
            this.document = document;
            this.listener = listener;
        }
    }
}
