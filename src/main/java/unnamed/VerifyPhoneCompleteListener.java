/*
 * Finishes sign-up once the authentication task completes. On success it requests a verification
 * email, builds a user record from fields the activity has already filled, and writes it to a
 * Firestore document keyed by the phone-auth user id. When the write succeeds it saves session
 * values to preferences and opens NavagationDrawerActivity. A failed write is handled by
 * UserSaveFailureListener; a failed sign-in shows the error here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.VerifyPhoneActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class VerifyPhoneCompleteListener implements OnCompleteListener<AuthResult> {
    public final VerifyPhoneActivity activity;

    public VerifyPhoneCompleteListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The verification email is fire-and-forget: the record write below starts without
            // waiting for it. The current user must be non-null here.
            this.activity.emailAuth.getCurrentUser().sendEmailVerification().addOnSuccessListener(new EmailVerifySuccessListener()).addOnFailureListener(new EmailVerifyFailureListener());
            // If no login token was stored, an empty string is written into the record.
            String token_login = this.activity.getSharedPreferences("tokendevice_login", Context.MODE_PRIVATE).getString("token_login", "");
            // This uid is used as the document id, the userId field and the preference value saved
            // under "userAdress".
            String id = this.activity.phoneAuth.getCurrentUser().getUid();
            this.activity.firestore = FirebaseFirestore.getInstance();
            String idActivity = this.activity.idActivity;
            char c = 65535;
            switch (idActivity.hashCode()) {
                case 48:
                    if (idActivity.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49:
                    if (idActivity.equals("1")) {
                        c = 1;
                        break;
                    }
                    break;
                case 50:
                    if (idActivity.equals("2")) {
                        c = 2;
                        break;
                    }
                    break;
                case 51:
                    if (idActivity.equals("3")) {
                        c = 3;
                        break;
                    }
                    break;
                case 52:
                    if (idActivity.equals("4")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            // set() without merge replaces any existing document for this uid, so a repeat sign-up
            // overwrites the whole record.
            DocumentReference df = this.activity.firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(id);
            HashMap user = new HashMap();
            user.put("fName", this.activity.userName);
            user.put("adrees_shope", this.activity.address);
            user.put("phoneNumber", this.activity.phoneNumber);
            user.put("phone", this.activity.phone);
            user.put("email", this.activity.email);
            user.put("pass", this.activity.password);
            user.put("token", token_login);
            user.put("id_status", Boolean.valueOf(true));
            user.put("serial_number0", this.activity.serialNumber);
            // Both serial-number slots get the same activity value; the third is fixed at "2".
            user.put("serial_number1", this.activity.serialNumber);
            user.put("serial_number2", "2");
            user.put("userId", id);
            // The server fills in the timestamp at write time, while end_date starts at 0.
            user.put("start_date", FieldValue.serverTimestamp());
            user.put("end_date", Long.valueOf(0));
            user.put("demo_test", Boolean.valueOf(true));
            user.put("status_login", Boolean.valueOf(true));
            user.put("alert_message", "7");
            user.put("userType", this.activity.fixedMode);
            user.put("userTypeWork", this.activity.userTypeWork);
            user.put("country", this.activity.country);
            user.put("idActivity", this.activity.idActivity);
            user.put("cupone_discount", this.activity.couponDiscount);
            user.put("demotTestApp", Boolean.valueOf(true));
            user.put("imageUser", "");
            user.put("counter_user", "2");
            user.put("subType", "1");
            // A final copy lets the anonymous success listener capture the uid.
            final String str2 = id;
            df.set(user).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // These values go to the activity's own preference editor and are applied
                    // asynchronously.
                    activity.userInfoEditor.putString("user_name", activity.userName);
                    activity.userInfoEditor.putString("adrees_shope", activity.address);
                    activity.userInfoEditor.putString("phone", activity.phone);
                    activity.userInfoEditor.putString("userAdress", str2);
                    activity.userInfoEditor.putBoolean("status_login", true);
                    activity.userInfoEditor.putString("userT", "2");
                    activity.userInfoEditor.putString("country", activity.country);
                    activity.userInfoEditor.putString("userTypeWork", activity.userTypeWork);
                    activity.userInfoEditor.apply();
                    // The demo flag goes to the default preferences instead. commit writes it
                    // synchronously, before the activity finishes.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    editor.putBoolean("demotTestApp", true);
                    editor.commit();
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "تم انشاء الحساب بنجاح", Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismissWithAnimation();
                    Intent intent = new Intent(activity, NavagationDrawerActivity.class);
                    // NEW_TASK with CLEAR_TOP, plus finish(), keeps back navigation from returning
                    // to this verification screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }).addOnFailureListener(new UserSaveFailureListener(this.activity));
            // Returning here means the error branch below runs only when authentication failed.
            return;
        }
        // A task that did not succeed carries its exception. The progress dialog is not dismissed
        // on this path, only the progress bar is hidden.
        Toast.makeText(this.activity, "Error ! " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
