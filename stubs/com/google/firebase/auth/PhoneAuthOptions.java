// Stands in for com.google.firebase.auth.PhoneAuthOptions (firebase-auth): what
// PhoneAuthProvider.verifyPhoneNumber needs to send a code.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder b) {
        auth = b.auth;
        phoneNumber = b.phoneNumber;
        callbacks = b.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /** No code expires here, so the timeout is not used. */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        /**
         * The activity is ignored here, while Firebase uses it for reCAPTCHA and to tie the
         * callbacks to the activity's lifecycle.
         */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            if (auth == null || phoneNumber == null || callbacks == null) {
                throw new NullPointerException("FirebaseAuth, phone number and callbacks are required");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
