package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the sign-in screens' tests share: the device's account, the SMS code sent, the user records. */
final class SignInSupport {
    static final String USERS = "UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP";

    /** Signs in the device's own account, as the launcher does at the first start. */
    static void signInDevice() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("device@example.com", "PASSWORD_PLACEHOLDER");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code the phone sign-in "sent" (the stand-in logs it). */
    static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** The user record with the given id, read the way the screens read it. */
    static DocumentSnapshot user(String id) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection(USERS).document(id).addSnapshotListener((value, e) -> found[0] = value);
        idle();
        return found[0];
    }

    /** Registers the phone number's account (signing in with its code once) and returns its uid. */
    static String phoneUser(String phoneNumber) {
        String[] id = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(com.google.firebase.FirebaseException e) {
                    }
                });
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id[0], smsCode()));
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /** Writes the record of a shop owner (user type "2") bound to this device. */
    static void writeOwner(String uid, String deviceId, String email) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("fName", "Ali");
        user.put("email", email);
        user.put("phone", "711222333");
        user.put("phoneNumber", "+967711222333");
        user.put("userId", uid);
        user.put("userType", "2");
        user.put("serial_number1", deviceId);
        user.put("serial_number2", "2");
        user.put("id_status", true);
        user.put("status_login", true);
        user.put("demo_test", true);
        user.put("country", "+967");
        user.put("userTypeWork", "1");
        FirebaseFirestore.getInstance().collection(USERS).document(uid).set(user);
    }
}
