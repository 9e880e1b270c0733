package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.shadows.ShadowLog;

import java.util.List;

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
}
