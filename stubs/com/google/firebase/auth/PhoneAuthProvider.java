// Stands in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth): "sends" a six-digit
// code to the phone number by keeping it (and writing it to the log under the tag
// PhoneAuthProvider), then calls onCodeSent with a verification id; signing in with
// getCredential(id, code) succeeds only with that code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        send(options.auth, options.phoneNumber, options.callbacks);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // The timeout and activity arguments are ignored here.
        send(FirebaseAuth.getInstance(), phoneNumber, callbacks);
    }

    private static void send(FirebaseAuth auth, String phoneNumber, OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthException(
                    "The format of the phone number provided is incorrect. Please enter the phone number in a format that can be parsed into E.164 format.")));
            return;
        }
        String verificationId;
        String code;
        synchronized (auth) {
            verificationId = auth.newUid();
            code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
            auth.sentCodes.put(verificationId, new String[]{phoneNumber, code});
        }
        // No SMS goes out: the code is only written to the log, and onVerificationCompleted is
        // never called, unlike Firebase's instant verification or auto-retrieval.
        Log.i("PhoneAuthProvider", "SMS verification code for " + phoneNumber + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
