// Stands in for com.google.firebase.auth.FirebaseAuth (firebase-auth): accounts kept in memory per
// process (email and password, or a phone number proved with the code PhoneAuthProvider sent),
// and the signed-in user. Each call's Task completes at once.
package com.google.firebase.auth;

import android.util.Log;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final FirebaseApp app;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    /** verification id -> {phone number, code sent} */
    final Map<String, String[]> sentCodes = new HashMap<>();
    /**
     * The accounts and the signed-in user are kept only in memory, so a new process starts with no
     * accounts and signed out, unlike the library, which keeps them on the server and on the
     * device.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail("The email address is badly formatted.");
        }
        if (usersByEmail.containsKey(email)) {
            return fail("The email address is already in use by another account.");
        }
        if (password == null || password.length() < 6) {
            return fail("The given password is invalid. [ Password should be at least 6 characters ]");
        }
        FirebaseUser user = new FirebaseUser(newUid(), email);
        usersByEmail.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!usersByEmail.containsKey(email)) {
            return fail("There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!passwords.get(email).equals(password)) {
            return fail("The password is invalid or the user does not have a password.");
        }
        return signedIn(usersByEmail.get(email));
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        SignInMethodQueryResult result = () -> usersByEmail.containsKey(email)
                ? Collections.singletonList("password") : Collections.emptyList();
        return Tasks.forResult(result);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!usersByEmail.containsKey(email)) {
            return fail("There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        // Only logs. No email is sent, whereas the library's call has the server send a reset
        // email.
        Log.i("FirebaseAuth", "Password reset email sent to " + email);
        return Tasks.forResult(null);
    }

    /** Signs in with a phone credential whose code is the one sent for its verification id. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any credential other than a PhoneAuthCredential fails this cast with a
        // ClassCastException, while the library also accepts credentials from other providers.
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] sent = phone.verificationId == null ? null : sentCodes.get(phone.verificationId);
        if (sent == null) {
            return fail("The verification ID used to create the phone auth credential is invalid.");
        }
        if (!sent[1].equals(phone.getSmsCode())) {
            return fail("The SMS verification code used to create the phone auth credential is invalid. Please resend the verification code SMS and be sure to use the verification code provided by the user.");
        }
        FirebaseUser user = usersByPhone.get(sent[0]);
        if (user == null) {
            user = new FirebaseUser(newUid(), null);
            usersByPhone.put(sent[0], user);
        }
        return signedIn(user);
    }

    String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    private static <T> Task<T> fail(String message) {
        return Tasks.forException(new FirebaseAuthException(message));
    }
}
