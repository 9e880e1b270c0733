/*
 * Reacts to each snapshot of the signed-in user's profile document after phone sign-in. An account
 * whose userType is not "2" gets a refusal toast. If serial_number1 or serial_number2 matches this
 * device's ANDROID_ID, the profile is copied into several preference files, and for userType "2"
 * the navigation drawer screen opens. Any other device gets a dialog saying the account is tied to
 * another device, closed through AnotherDeviceDismissListener. The listener stays registered, so
 * every later change to the document runs these checks again.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class ProfileSnapshotListener implements EventListener {
    /**
     * Sign-in listener whose Manageotp activity supplies the preferences, toasts, device id and
     * navigation used here.
     */
    public final SignInCompleteListener listener;
@Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {

        String imageUser;
        boolean demotTestApp;
        // An error or an absent snapshot is ignored, and the listener waits for the next event.
        if (firebaseFirestoreException != null || obj == null) {
            return;
        }
        DocumentSnapshot snapshot = (com.google.firebase.firestore.DocumentSnapshot) obj;
        if (!Boolean.valueOf(snapshot.getString("userType").equals("2")).booleanValue()) {
            SignInCompleteListener signInCompleteListener = this.listener;
            Toast.makeText(signInCompleteListener.activity, "عذرا لا تستطيع تسجيل الدخول بحساب العامل في التبطيق", Toast.LENGTH_LONG).show();
        } else if (snapshot.get("serial_number1").equals(this.listener.activity.getSerialNumber()) || snapshot.get("serial_number2").equals(this.listener.activity.getSerialNumber())) {
            String userName = snapshot.getString("fName");
            String phone = String.valueOf(snapshot.get("phone"));
            String userId = String.valueOf(snapshot.get("userId"));
            String userType = String.valueOf(snapshot.get("userType"));
            // Both flags are unboxed, so id_status and status_login must be present as booleans in
            // the document.
            boolean idStatus = Boolean.valueOf(snapshot.getBoolean("id_status").booleanValue()).booleanValue();
            boolean statusLogin = Boolean.valueOf(snapshot.getBoolean("status_login").booleanValue()).booleanValue();
            String adreesShope = "";
            // The shop address and demo flag are only read when the image field could be read
            try {
                // String.valueOf turns a missing field into the text "null" rather than an empty
                // string.
                imageUser = String.valueOf(snapshot.get("imageUser"));
                try {
                    adreesShope = String.valueOf(snapshot.get("adrees_shope"));
                    // A missing demotTestApp field fails on unboxing and is caught, which gives
                    // false; the address already read is still kept.
                    demotTestApp = Boolean.valueOf(snapshot.getBoolean("demotTestApp").booleanValue()).booleanValue();
                } catch (Exception e) {
                    demotTestApp = false;
                }
            } catch (Exception e) {
                imageUser = "";
                demotTestApp = false;
            }
            String country = snapshot.getString("country");
            String userTypeWork = snapshot.getString("userTypeWork");
            boolean status = Boolean.valueOf(idStatus).booleanValue();
            // prmSt73658 becomes 1 only when id_status is false; a true status leaves the flag as
            // it was.
            if (!status) {
                SharedPreferences sharedPref = this.listener.activity.getSharedPreferences(this.listener.activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("prmSt73658", 1);
                editor.apply();
            }
            // These userInfo writes are committed only inside the userType "2" branch below.
            SharedPreferences sharedPref2 = this.listener.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPref2.edit();
            editor2.putString("user_name", userName);
            editor2.putString("phone", phone);
            editor2.putBoolean("status_login", statusLogin);
            editor2.putString("userAdress", userId);
            editor2.putString("country", country);
            editor2.putString("userT", userType);
            editor2.putString("userTypeWork", userTypeWork);
            editor2.putBoolean("status", status);
            editor2.putString("imageUser", imageUser);
            editor2.putString("adrees_shope", adreesShope);

            // Edit the shared preferences
            SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(this.listener.activity).edit();

            // The demo flag goes to the default preferences and is committed synchronously.
            editor3.putBoolean("demotTestApp", demotTestApp);
            editor3.commit();
            SharedPreferences.Editor registerEditor = this.listener.activity.getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE).edit();
            // Stores the country with every "+" removed and outer spaces trimmed, so " +44 "
            // becomes "44".
            registerEditor.putString("code_phone", country.replace("+", "").trim());
            registerEditor.apply();
            if (userType.equals("2")) {
                Intent intent = new Intent(this.listener.activity, NavagationDrawerActivity.class);
                SignInCompleteListener signInCompleteListener2 = this.listener;
                // Opens the drawer in a cleared new task, commits userInfo, confirms the login
                // with a toast, then finishes the code screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                signInCompleteListener2.activity.startActivity(intent);
                editor2.commit();
                Toast.makeText(signInCompleteListener2.activity, "تم تسجيل الدخول بنجاح", Toast.LENGTH_SHORT).show();
                signInCompleteListener2.activity.finish();
            }
        } else {
            new SweetAlertDialog((Context) this.listener.activity, 3).setTitleText("").setContentText("عزيزي العميل هذا الحساب مرتبط بجهاز اخر ، لتفعيله في هذا الجهاز  يرجى التواصل مع مركز ادارة التطبيق").setConfirmText("موافق").setConfirmClickListener(new AnotherDeviceDismissListener()).show();
        }
    }

    public ProfileSnapshotListener(SignInCompleteListener signInCompleteListener) {
        this.listener = signInCompleteListener;
    }
}
