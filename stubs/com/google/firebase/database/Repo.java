// Stands in for the core of firebase-database: the process's one data tree (nested key-ordered
// maps of String, Long, Double and Boolean values), push ids, and the value listeners, which are
// called on the main looper once when added and again whenever the data they watch changes.
// ".info/connected" tells whether the device's active network is connected.
package com.google.firebase.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

final class Repo {
    /** Keys that are 32-bit integers come first in numeric order, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Map<String, Object> root = newNode();
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (int) n : null;
    }

    /** A copy of the value at the path (null when nothing is there). */
    synchronized Object read(List<String> path) {
        if (!path.isEmpty() && path.get(0).equals(".info")) {
            // The value follows the device's network here, unlike Firebase, where .info/connected
            // turns true only once the client is connected to the database server.
            NetworkInfo network = ((ConnectivityManager) FirebaseApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Other .info children such as serverTimeOffset read as null in this stub, whereas
            // Firebase reports the estimated offset of the server clock there.
            return path.size() == 2 && path.get(1).equals("connected") ? network != null && network.isConnected() : null;
        }
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** Replaces the value at each path (values already serialized), then tells the listeners once. */
    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            if (!w.getKey().isEmpty() && w.getKey().get(0).equals(".info")) {
                throw new DatabaseException("Invalid write location: " + String.join("/", w.getKey()));
            }
            Object newRoot = put(root, w.getKey(), 0, copy(w.getValue()));
            root = newRoot instanceof Map ? cast(newRoot) : newNode();
        }
        raiseEvents();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object node) {
        return (Map<String, Object>) node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? cast(node) : newNode();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** A 20-character key: 8 characters of time, then 12 random ones, counted up within one millisecond. */
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            for (; i >= 0 && lastRandom[i] == 63; i--) {
                lastRandom[i] = 0;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        registrations.add(new Registration(query, listener, once));
        raiseEvents();
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.sameAs(query));
    }

    private void raiseEvents() {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.fired && r.once) {
                continue;
            }
            Object value = r.query.evaluate(this);
            if (r.fired && Objects.equals(value, r.last)) {
                continue;
            }
            r.fired = true;
            r.last = value;
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (this) {
                    if (!registrations.contains(r)) {
                        return;
                    }
                    if (r.once) {
                        registrations.remove(r);
                    }
                }
                // Only onDataChange is ever called, so onCancelled never fires here, whereas
                // Firebase calls it when the server refuses the read, for example under security
                // rules.
                r.listener.onDataChange(new DataSnapshot(r.query.getRef(), value));
            });
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean fired;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
