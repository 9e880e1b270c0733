// Stands in for com.google.firebase.firestore.Query (firebase-firestore): the documents of a
// collection, filtered by whereEqualTo and ordered by a field from a startAt value.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore db;
    final String collection;
    private final String whereField;
    private final Object whereValue;
    private final String orderField;
    private final Object startValue;

    Query(FirebaseFirestore db, String collection, String whereField, Object whereValue, String orderField, Object startValue) {
        this.db = db;
        this.collection = collection;
        this.whereField = whereField;
        this.whereValue = whereValue;
        this.orderField = orderField;
        this.startValue = startValue;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(db, collection, field, FirebaseFirestore.plain(value), orderField, startValue);
    }

    public Query orderBy(String field) {
        return new Query(db, collection, whereField, whereValue, field, startValue);
    }

    public Query startAt(Object... fieldValues) {
        // Without orderBy the start value is ignored here, whereas Firestore rejects startAt with
        // more values than orderBy clauses.
        return new Query(db, collection, whereField, whereValue, orderField, FirebaseFirestore.plain(fieldValues[0]));
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map<String, Object> data : db.readCollection(collection).values()) {
            // Objects.equals keeps Long 1 and Double 1.0 apart, unlike Firestore, where equal
            // numbers of either type match.
            boolean matches = whereField == null || data.containsKey(whereField) && Objects.equals(data.get(whereField), whereValue);
            // ordering by a field leaves out the documents that lack it
            boolean ordered = orderField == null || data.containsKey(orderField)
                    && (startValue == null || compare(data.get(orderField), startValue) >= 0);
            if (matches && ordered) {
                result.add(new QueryDocumentSnapshot(data));
            }
        }
        if (orderField != null) {
            result.sort((a, b) -> compare(a.get(orderField), b.get(orderField)));
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Firestore order: null, booleans, numbers, timestamps, strings, then the rest. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            Timestamp x = (Timestamp) a, y = (Timestamp) b;
            // Nanoseconds are ignored, so two times within one second tie, while Firestore also
            // orders by nanoseconds.
            return Long.compare(x.getSeconds(), y.getSeconds());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3 : v instanceof String ? 4 : 5;
    }
}
