// Stands in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Carries no Code, unlike Firestore's exception, whose getCode() tells the kind of failure.
 */
public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
