// Stands in for com.google.firebase.database.Query (firebase-database): a location read in an
// order (by key, or by a child's value) and filtered by startAt/endAt/equalTo, with value
// listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final Repo repo;
    final List<String> path;
    private final String orderBy;
    private final Object start;
    private final Object end;

    Query(Repo repo, List<String> path, String orderBy, Object start, Object end) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String path) {
        // A second orderBy call replaces the first here, where Firebase throws.
        return new Query(repo, this.path, path, start, end);
    }

    public Query startAt(String value) {
        return new Query(repo, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(repo, path, orderBy, start, value);
    }

    public Query equalTo(String value) {
        return new Query(repo, path, orderBy, value, value);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(repo, path);
    }

    /** The data is always in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(this, listener);
    }

    boolean sameAs(Query q) {
        return path.equals(q.path) && Objects.equals(orderBy, q.orderBy) && Objects.equals(start, q.start) && Objects.equals(end, q.end);
    }

    /** The value this query sees now: the children in query order, or null when none match. */
    Object evaluate(Repo repo) {
        Object value = repo.read(path);
        if (orderBy == null && start == null && end == null) {
            return value;
        }
        if (!(value instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        children.sort((a, b) -> {
            int c = orderBy == null ? 0 : compare(childValue(a.getValue()), childValue(b.getValue()));
            return c != 0 ? c : Repo.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            // Without orderByChild, the bounds are compared with the keys here, while Firebase's
            // default order is by priority, so there startAt and endAt bound the priority.
            Object v = orderBy == null ? child.getKey() : childValue(child.getValue());
            if ((start == null || compare(v, start) >= 0) && (end == null || compare(v, end) <= 0)) {
                result.put(child.getKey(), child.getValue());
            }
        }
        return result.isEmpty() ? null : result;
    }

    private Object childValue(Object node) {
        for (String key : orderBy.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Database order: nothing, false, true, numbers, strings, then nodes with children. */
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
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
