// Stands in for com.google.firebase.firestore.FieldValue (firebase-firestore): serverTimestamp() is
// replaced by the time of the write.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
