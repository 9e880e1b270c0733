// Stands in for com.google.firebase.Timestamp (firebase-common): a point in time as seconds since
// the epoch, the type Firestore gives back for dates and server timestamps.
package com.google.firebase;

public final class Timestamp {
    private final long seconds;

    private Timestamp(long seconds) {
        this.seconds = seconds;
    }

    public static Timestamp now() {
        return new Timestamp(Math.floorDiv(System.currentTimeMillis(), 1000));
    }

    public long getSeconds() {
        return seconds;
    }
}
