// Stands in for com.google.firebase.database.DatabaseReference (firebase-database): a location in
// the in-memory tree that can be written, pushed to and updated; the writes complete at once.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(Repo repo, List<String> path) {
        super(repo, Collections.unmodifiableList(path), null, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, resolve(pathString));
    }

    private List<String> resolve(String pathString) {
        List<String> full = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                full.add(full.isEmpty() && key.equals(".info") ? key : ClassMapper.checkKey(key));
            }
        }
        return full;
    }

    public DatabaseReference push() {
        return child(repo.nextPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        repo.write(Collections.singletonMap(path, ClassMapper.serialize(value)));
        return Tasks.forResult(null);
    }

    /** Each key is a path under this location; all of them are written together. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(resolve(e.getKey()), ClassMapper.serialize(e.getValue()));
        }
        repo.write(writes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        synchronized (repo) {
            MutableData data = new MutableData(repo.read(path));
            try {
                // doTransaction runs once, on the calling thread, with the current value here,
                // while Firebase may run it several times on its own thread, first with a cached
                // or null value.
                Transaction.Result result = handler.doTransaction(data);
                if (result.success) {
                    repo.write(Collections.singletonMap(path, result.data.value));
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
            }
        }
        DatabaseError e = error;
        boolean done = committed;
        DataSnapshot snapshot = new DataSnapshot(this, repo.read(path));
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(e, done, snapshot));
    }
}
