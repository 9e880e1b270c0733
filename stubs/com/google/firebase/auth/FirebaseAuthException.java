// Stands in for com.google.firebase.auth.FirebaseAuthException (firebase-auth): a refused sign-in,
// with Firebase's message.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    FirebaseAuthException(String detailMessage) {
        super(detailMessage);
    }
}
