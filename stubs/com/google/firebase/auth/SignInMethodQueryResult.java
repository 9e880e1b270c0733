// Stands in for com.google.firebase.auth.SignInMethodQueryResult (firebase-auth): the sign-in
// methods an email has ("password", or none for an unknown email).
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
