/*
 * Completion handler for a Firestore query over user documents, run while a progress dialog is
 * shown. It scans every returned document. A matching phone field blocks creation with a warning
 * and clears the phone input. Otherwise, a serial_number1 or serial_number2 equal to the trimmed
 * amountInput text shows a device warning. Only when neither matches does it write a new user
 * document, whose result goes to CreateSuccessListener or CreateFailureListener. A failed query
 * dismisses the progress dialog and shows the error message.
 */
package com.DalnoNia.Debt;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;

public final class SerialCheckListener implements OnCompleteListener<QuerySnapshot>
{
    public final SaveClickListener owner;
    public final String phone;
    /**
     * This is the progress dialog opened before the query. Each warning branch dismisses it; on
     * the create path only CreateSuccessListener dismisses it.
     */
    public final SweetAlertDialog dialog;
    public final String dateText;
    public final String name;
    public final String token;

    public SerialCheckListener(SaveClickListener owner, String phone, SweetAlertDialog dialog,
                               String dateText, String name, String token) {
        this.owner = owner;
        this.phone = phone;
        this.dialog = dialog;
        this.dateText = dateText;
        this.name = name;
        this.token = token;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task)
    {
        if (task.isSuccessful()) {
            boolean phoneExists = false;
            boolean serialMatches = false;
            // Both flags accumulate over all documents, and the phone check wins. For example, if
            // one document matches the phone and another the serial, only the phone warning is
            // shown. A missing field is turned into "null" by String.valueOf.
            for (QueryDocumentSnapshot document : task.getResult()) {
                String serial1 = String.valueOf(document.get("serial_number1"));
                String serial2 = String.valueOf(document.get("serial_number2"));
                if (phone.equals(String.valueOf(document.get("phone")))) {
                    phoneExists = true;
                }
                if (serial1.equals(owner.owner.amountInput.getText().toString().trim())
                        || serial2.equals(owner.owner.amountInput.getText().toString().trim())) {
                    serialMatches = true;
                }
            }
            if (phoneExists) {
                dialog.dismissWithAnimation();
                new SweetAlertDialog(owner.owner, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(" يوجد حساب بهذا الرقم ، قم ب ادخال رقم هاتف اخر او قم ب التواصل مع مركز ادارة التطبيق. ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new DismissSerialConfirmListener())
                        .show();
                // The phone input is cleared and given a new hint, so the user must enter a
                // different number before retrying.
                owner.owner.phoneInput.setText("");
                owner.owner.phoneInput.setError("");
                owner.owner.phoneInput.setHint("ادخل رقم آخر");
            } else if (serialMatches) {
                dialog.dismissWithAnimation();
                new SweetAlertDialog(owner.owner, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(" ان رقم الجهاز مرتبط بجهاز اخر ، تأكد من رقم الجهاز الذي ادخلته ، او قم ب التواصل مع مركز ادارة التطبيق . ")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new DeviceTakenConfirmListener(this))
                        .show();
            } else {
                String documentId = AppUtils.appendAll(new StringBuilder(), owner.owner.userId, phone);
                // The document id joins userId and phone through AppUtils.appendAll. set replaces
                // any existing document with that id.
                DocumentReference docRef = owner.owner.firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(documentId);
                Map<String, Object> record = new HashMap<>();
                record.put("fName", name);
                record.put("phone", phone);
                record.put("pass", "");
                // phoneNumber is the country code followed by the phone. For example, "+44" and
                // "7700" give "+447700".
                record.put("phoneNumber", owner.owner.countryCode.trim() + phone);
                record.put("token", token);
                record.put("id_status", true);
                record.put("userId", owner.owner.userId);
                // demo_test is false when the client radio is checked and true for the tailor
                // radio. The key is absent when neither radio is checked.
                if (owner.owner.clientRadio.isChecked()) {
                    record.put("demo_test", false);
                } else if (owner.owner.tailorRadio.isChecked()) {
                    record.put("demo_test", true);
                }
                record.put("status_login", true);
                record.put("status_tailor", true);
                record.put("userType", "3");
                record.put("usertAddNewClient", owner.owner.clientChoice);
                record.put("country", owner.owner.countryCode);
                record.put("serial_number0", "0");
                record.put("serial_number1", "0");
                // The same trimmed amountInput text that was checked above is saved as
                // serial_number2. serial_number0 and serial_number1 are fixed at "0".
                record.put("serial_number2", owner.owner.amountInput.getText().toString().trim());
                docRef.set(record)
                        .addOnSuccessListener(new CreateSuccessListener(this))
                        .addOnFailureListener(new CreateFailureListener(this));
            }
        } else {
            // When the exception has no message, String.valueOf shows "null". With no exception at
            // all, the dialog text is empty.
            Exception error = task.getException();
            dialog.dismissWithAnimation();
            new SweetAlertDialog(owner.owner, SweetAlertDialog.ERROR_TYPE)
                    .setContentText(error != null ? String.valueOf(error.getMessage()) : "")
                    .setConfirmText("موافق")
                    .show();
        }
    }
}
