/*
 * Checks the signed-in user's document. If it passes, copies its fields into local preferences and
 * opens NavagationDrawerActivity. Only accounts whose userType is "2" go on; any other type gets a
 * toast and a fresh Login screen. The typed email must equal the stored email and serial_number1
 * must equal this device's ANDROID_ID, or serial_number2 must equal it, or the demo credentials
 * must be used; otherwise a device-bound warning is shown and nothing is stored. Because the
 * snapshot listener fires again on later document changes, these steps can repeat.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import unnamed.AppUtils;

public final class UserSnapshotListener implements EventListener {
    /**
     * Link back through LoginCompleteListener and LoginClickListener to the Login activity, whose
     * views and getSerialNumber are used throughout.
     */
    public final LoginCompleteListener completeListener;

    public UserSnapshotListener(LoginCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {

        // Errors and null values only hide the progress bar, and no message is shown.
        if (e != null || value == null) {
            completeListener.clickListener.login.progressBar.setVisibility(View.GONE);
            return;
        }

        DocumentSnapshot documentSnapshot = (DocumentSnapshot) value;

        // The type is compared as the string "2". Any other value replaces this Login with a new
        // instance and stores nothing.
        if (!documentSnapshot.getString("userType").equals("2")) {
            Toast.makeText(completeListener.clickListener.login, "عذرا لا تستطيع تسجيل الدخول بحساب العامل في التبطيق", Toast.LENGTH_LONG).show();
            Context context = completeListener.clickListener.login;
            Intent intent = new Intent(context.getApplicationContext(), Login.class);

            completeListener.clickListener.login.startActivity(intent);
            completeListener.clickListener.login.finish();
        } else {
            String imageUser = "";
            String adrees = "";
            boolean demoTestApp = false;
            String serial1 , userTypeWork,serial2;


            boolean status_login;
            boolean StatusPromuim;
            String nameuser;
            String phoneuser, phoneNumber;
            String useradress;
            String country;
            String userType;

            // && binds tighter than ||, so the test is (email matches and serial_number1 matches)
            // or serial_number2 matches. For example, a different typed email still passes when
            // serial_number2 equals this ANDROID_ID.
            if (completeListener.clickListener.login.emailField.getText().toString().trim().equals(documentSnapshot.getString("email")) && documentSnapshot.get("serial_number1").equals(completeListener.clickListener.login.getSerialNumber())||
                    documentSnapshot.get("serial_number2").equals(completeListener.clickListener.login.getSerialNumber())) {
                        nameuser = documentSnapshot.getString("fName");
                        phoneuser = String.valueOf(documentSnapshot.get("phone"));
                phoneNumber = String.valueOf(documentSnapshot.get("phoneNumber"));
                        useradress = String.valueOf(documentSnapshot.get("userId"));
                        userType = String.valueOf(documentSnapshot.get("userType"));
                        // The document must hold id_status and status_login as booleans.
                        // getBoolean returns a Boolean, which is unboxed here.
                        StatusPromuim = documentSnapshot.getBoolean("id_status");
                        status_login = documentSnapshot.getBoolean("status_login");
                        serial1 = String.valueOf(documentSnapshot.get("serial_number1"));
                        serial2 = String.valueOf(documentSnapshot.get("serial_number2"));

                        // These three fields may be missing. The catch keeps whatever was assigned
                        // before the failure. For example, a missing demotTestApp throws while
                        // unboxing, leaving imageUser and adrees set and demoTestApp false.
                        // String.valueOf turns an absent field into the text "null".
                        try {

                            imageUser = String.valueOf(documentSnapshot.get("imageUser"));
                            adrees = String.valueOf(documentSnapshot.get("adrees_shope"));
                            demoTestApp = documentSnapshot.getBoolean("demotTestApp");


                        } catch (Exception e1) {


                        }
                        // country and userTypeWork are read outside the try, so this must succeed
                        // on every accepted path.
                        country = documentSnapshot.getString("country");
                        userTypeWork = documentSnapshot.getString("userTypeWork");


            }
            else {
                // Demo account may sign in from any device
                if (completeListener.clickListener.login.emailField.getText().toString().trim().equals("demo@example.com")
                        && AppUtils.textEquals(completeListener.clickListener.login.passwordField,"DEMO_PASSWORD")){
                    // Reads the same fields as the device-match branch, so both accepted paths
                    // store identical preference keys.
                    nameuser = documentSnapshot.getString("fName");
                    phoneuser = String.valueOf(documentSnapshot.get("phone"));
                    phoneNumber = String.valueOf(documentSnapshot.get("phoneNumber"));
                    useradress = String.valueOf(documentSnapshot.get("userId"));
                    userType = String.valueOf(documentSnapshot.get("userType"));
                    StatusPromuim = documentSnapshot.getBoolean("id_status");
                    status_login = documentSnapshot.getBoolean("status_login");
                    serial1 = String.valueOf(documentSnapshot.get("serial_number1"));
                    serial2 = String.valueOf(documentSnapshot.get("serial_number2"));

                    try {

                        imageUser = String.valueOf(documentSnapshot.get("imageUser"));
                        adrees = String.valueOf(documentSnapshot.get("adrees_shope"));
                        demoTestApp = documentSnapshot.getBoolean("demotTestApp");


                    } catch (Exception e1) {



                    }
                    country = documentSnapshot.getString("country");
                    userTypeWork = documentSnapshot.getString("userTypeWork");
                    if (!userType.equals("2")) {
                        boolean statusTaylor = documentSnapshot.getBoolean("status_tailor");
                        boolean demoTest = documentSnapshot.getBoolean("demo_test");
                    }}else {
                    // No matching device and not the demo login: hide the progress bar, warn, and
                    // return before any preference is written.
                    completeListener.clickListener.login.progressBar.setVisibility(View.GONE);


                    new SweetAlertDialog(completeListener.clickListener.login, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("")
                            .setContentText("عزيزي العميل هذا الحساب مرتبط بجهاز اخر ، لتفعيله في هذا الجهاز " + " يرجى التواصل مع مركز ادارة التطبيق")
                            .setConfirmText("موافق")
                            .setConfirmClickListener(new SweetDismissListener())
                            .show();
                    return;


                }}completeListener.clickListener.login.progressBar.setVisibility(View.GONE);
            // When id_status is false, writes an int flag to the preferences file named by the
            // app_name string. A true status leaves any earlier value in place.
            if (!StatusPromuim) {

                SharedPreferences preferences = completeListener.clickListener.login.getSharedPreferences(completeListener.clickListener.login.getString(R.string.app_name), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = preferences.edit();
                editor1.putInt("prmSt73658", 1);
                editor1.apply();

            }
            Context context = completeListener.clickListener.login;

            // These userInfo writes are staged here and committed only in the userType "2" branch
            // below. The earlier check guarantees that branch.
            SharedPreferences myPrefs1 = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEditor1 = myPrefs1.edit();
            myEditor1.putString("user_name", nameuser);
            myEditor1.putString("phone", phoneuser);


            myEditor1.putBoolean("status_login", status_login);
            myEditor1.putString("userAdress", useradress);
            myEditor1.putString("country", country);
            myEditor1.putString("userT", userType);
            myEditor1.putString("userTypeWork", userTypeWork);
            myEditor1.putBoolean("status", StatusPromuim);
            myEditor1.putString("imageUser", imageUser);
            myEditor1.putString("adrees_shope", adrees);
            // demotTestApp goes to the default preferences and is committed synchronously, apart
            // from the userInfo file.
            SharedPreferences preferencesDemo = PreferenceManager.getDefaultSharedPreferences(completeListener.clickListener.login);
            SharedPreferences.Editor editorDemo = preferencesDemo.edit();
            editorDemo.putBoolean("demotTestApp", demoTestApp);
            editorDemo.commit();
            SharedPreferences preference_code_phone = completeListener.clickListener.login.getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE);
            SharedPreferences.Editor editore = preference_code_phone.edit();
            // country must be non-null here. Its '+' is removed and the rest trimmed, for example
            // "+44" becomes "44".
            editore.putString("code_phone", country.replace("+", "").trim());
            editore.apply();


            // Always true on this path, since only type "2" documents get past the first check.
            if (userType.equals("2")) {

                Intent intent = new Intent(completeListener.clickListener.login , NavagationDrawerActivity.class);

                // CLEAR_TOP with NEW_TASK clears activities above an existing instance, and
                // finish() below removes this Login as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                completeListener.clickListener.login.startActivity(intent);
                // startActivity only queues the launch, so this synchronous commit completes
                // before the new screen can read userInfo.
                myEditor1.commit();
                Toast.makeText(completeListener.clickListener.login, "تم تسجيل الدخول بنجاح", Toast.LENGTH_SHORT).show();
                completeListener.clickListener.login.finish();


            }
        }

    }
}
