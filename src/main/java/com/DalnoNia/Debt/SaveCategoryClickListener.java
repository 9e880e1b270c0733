/*
 * Validates and saves a new category from the creation dialog. It requires a non-empty name and a
 * spinner choice past the prompt entry; then the AddClient counters savedCount and loadCount
 * decide whether another category may be created. An allowed save builds a map of fields, pushes
 * it as a new child under userDynamicactivity/<current user id>, and hides the dialog, and
 * ActivityRestartListener restarts the screen once the write succeeds. Validation failures are
 * shown inline on the name field or on the spinner's selected view.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;

public final class SaveCategoryClickListener implements View.OnClickListener {

    public final ConnectionCheckListener connectionCheckListener;
    public final EditText nameInput;
    public final Spinner categorySpinner;
    public final Dialog dialog;

    public SaveCategoryClickListener(ConnectionCheckListener connectionCheckListener, EditText nameInput, Spinner categorySpinner, Dialog dialog) {
        this.connectionCheckListener = connectionCheckListener;
        this.nameInput = nameInput;
        this.categorySpinner = categorySpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.textLength(nameInput) > 0) {
            if (categorySpinner.getSelectedItemId() > 0) {
                connectionCheckListener.addClient.hideKeypord(v);

                // A savedCount of 0 blocks creation outright. Otherwise creation is allowed only
                // while loadCount is below savedCount: loadCount 2 with savedCount 3 passes, while
                // 3 and 3 is refused.
                if (connectionCheckListener.addClient.savedCount == 0) {
                    Toast.makeText(connectionCheckListener.addClient,
                            "لا تستطيع انشاء واجهة ، قم با التواصل مع مركز ادراة التطبيق لتصميم واجهة خاصة فيك",
                            Toast.LENGTH_SHORT).show();
                } else if (connectionCheckListener.addClient.loadCount >= connectionCheckListener.addClient.savedCount) {
                    Toast.makeText(connectionCheckListener.addClient,
                            "لتصميم اكثر من واجهة قم ب الإشتراك في التطبيق ",
                            Toast.LENGTH_LONG).show();

                } else {
                    connectionCheckListener.addClient.hideKeypord(v);

                    Map<String, Object> notes = new HashMap<>();
                    // The new record's id is the current tab count, so with three tabs it gets id
                    // 3.
                    notes.put("id", connectionCheckListener.addClient.tabLayout.getTabCount());
                    notes.put("spinerIdDynamic", connectionCheckListener.addClient.itemCounter);
                    notes.put("name", nameInput.getText().toString());
                    AppUtils.putJoined(AppUtils.putValue(notes, "status", "true"), connectionCheckListener.addClient.itemCounter, "", notes, "type");
                    notes.put("counterItems", 0);
                    // Placeholder fields dy1..dy21 and sp1..sp10 start empty, with counterItems
                    // and spinerCountItems at 0.
                    for (int i = 1; i <= 21; i++) {
                        notes.put("dy" + i, "");

                    }
                    for (int sp = 1; sp <= 10; sp++) {
                        notes.put("sp" + sp, "");
                    }
                    notes.put("spinerCountItems", 0);
                    notes.put("serialId", Settings.Secure.getString(connectionCheckListener.addClient.getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    connectionCheckListener.addClient.auth = FirebaseAuth.getInstance();
                    // Assumes a signed-in user. push creates a unique child key, and the dialog is
                    // hidden right away without waiting for the write to finish.
                    AppUtils.databaseReference("userDynamicactivity").child(connectionCheckListener.addClient.auth.getCurrentUser().getUid()).push().setValue(notes)
                            .addOnSuccessListener(new ActivityRestartListener(this));
                    dialog.hide();

                }
            } else {
                TextView errorText = (TextView) categorySpinner.getSelectedView();
                errorText.setError("");
                errorText.setTextColor(Color.RED);
                errorText.setText("اختر نوع الفئة");
            }
        } else {
            nameInput.setError("ادخل اسم الواجهة التي تريد انشائها");
        }
    }
}
