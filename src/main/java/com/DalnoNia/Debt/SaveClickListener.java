/*
 * Validates the RegisterTailor form and, when every check passes, starts creating an account. It
 * hides the keyboard, checks the inputs, requires a network connection and checks two stored
 * preferences. It then reads a Firestore collection, and SerialCheckListener handles the result
 * with the phone, date, name, device token and progress dialog. Each failed check shows a field
 * error, a toast or a warning dialog and returns.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.firestore.CollectionReference;

import unnamed.AppUtils;

public final class SaveClickListener implements View.OnClickListener {
    public final RegisterTailor owner;
    public SaveClickListener(RegisterTailor o) { owner = o; }

    @Override
    public void onClick(View v)
    {
        InputMethodManager mgr = (InputMethodManager) owner.getSystemService(RegisterTailor.INPUT_METHOD_SERVICE);
        View focusView = owner.getCurrentFocus();
        // getCurrentFocus() is null when no view has focus, so a new View is used and
        // getWindowToken() is never called on null.
        if (focusView == null) focusView = new View(owner);
        mgr.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        String name = owner.nameInput.getText().toString();
        String date = owner.dateInput.getText().toString();
        String phone = owner.phoneInput.getText().toString();
        // Only date and phone are trimmed; name is checked as typed, so a name of only spaces
        // passes the empty check.
        date = date.trim();
        phone = phone.trim();
        if (TextUtils.isEmpty(name)) { owner.nameInput.setError("الاسم مطلوب"); return; }
        if (TextUtils.isEmpty(date)) { owner.dateInput.setError("كلمة السر مطلوب."); return; }
        if (TextUtils.isEmpty(phone)) { owner.phoneInput.setError("رقم الهاتف مطلوب"); return; }
        // A result of zero or less from AppUtils.textLength rejects the amount field.
        if (AppUtils.textLength(owner.amountInput) <= 0) { owner.amountInput.setError("رقم الجهاز مطلوب"); return; }
        // The check runs on the trimmed date: "1/1/2" has five characters and fails, while
        // "1/1/24" has six and passes.
        if (date.length() < 6) { owner.dateInput.setError("يجب ادخال التاريخ"); return; }

        ConnectivityManager cm = (ConnectivityManager) owner.getSystemService(RegisterTailor.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (!(activeNetwork != null && activeNetwork.isConnected())) {
            Toast.makeText(owner, "تأكد من اتصالك ب الانترنت قبل اضافة الحساب.", Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences serial2Prefs = owner.getSharedPreferences("maxValueVoice", 0);
        // The flag defaults to false, so until idVoice is stored as true the warning shows and
        // nothing is saved.
        if (!serial2Prefs.getBoolean("idVoice", false)) {
            new SweetAlertDialog(owner, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(" " + owner.getResources().getString(R.string.space_storge))
                    .setConfirmText(owner.getResources().getString(R.string.okay))
                    .setConfirmClickListener(new ContactAdminConfirmListener(this))
                    .setCancelButton(owner.getResources().getString(R.string.cancel), new DismissConfirmListener())
                    .show();
            return;
        }

        SharedPreferences serial3Prefs = owner.getSharedPreferences("subType", 0);
        String subType = serial3Prefs.getString("testSubType", "");
        // Only subType values "3", "4" or "5" go on to create the account; an unset value reads as
        // empty and gets the upgrade warning.
        if (subType.equals("3") || subType.equals("4") || subType.equals("5")) {
            SweetAlertDialog dialog = new SweetAlertDialog(owner, SweetAlertDialog.PROGRESS_TYPE);
            dialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
            dialog.setTitleText("انشاء الحساب ...");
            dialog.setCancelable(true);
            dialog.show();

            SharedPreferences userInfo = owner.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String adress = userInfo.getString("userAdress", "");
            String userTypeStr = userInfo.getString("userT", "0");
            // Any userT other than "2", including the default "0" when unset, calls logOut(); the
            // method then carries on with the read.
            if (!userTypeStr.equals("2")) {
                owner.logOut();
            }
            SharedPreferences tokenDevice = owner.getSharedPreferences("tokendevice", Context.MODE_PRIVATE);
            String token = tokenDevice.getString("token", "");
            // getCurrentUser() is used directly, so a signed-in user is needed at this point.
            owner.userId = owner.auth.getCurrentUser().getUid();

            CollectionReference usersRef = owner.firestoreAlt.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP");
            // The dialog is handed on so the completion listener can close it; onClick returns
            // before the read finishes.
            usersRef.get().addOnCompleteListener(new SerialCheckListener(this, phone, dialog, date, name, token));
        } else {
            new SweetAlertDialog(owner, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("لإضافة حسابات  للمستخدمين ، قم ب التواصل مع مركز ادارة التطبيق لترقية نوع الاشتراك . ")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new ContactAdminCancelListener(this))
                    .setCancelButton("الغاء", new DismissCancelListener())
                    .show();
        }
    }
}
