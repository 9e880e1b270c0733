/*
 * Click handler that requests external storage read and write permissions when they are missing,
 * then calls myadapter.saveScreenshot with the adapter, the text of the name field and the
 * client's id. The text input layout and the button are hidden for the duration of that call and
 * made visible again afterwards.
 */
package com.DalnoNia.Debt;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionThenSendListener implements View.OnClickListener {
    public PermissionThenSendListener(ClientMenuClickListener owner, TextInputLayout textInputLayout, Button btnSendData, EditText edName) {
        this.owner = owner;
        this.layout = textInputLayout;
        this.button = btnSendData;
        this.inputField = edName;


    }

    public final ClientMenuClickListener owner;
    public final TextInputLayout layout;
    public final Button button;
    public final EditText inputField;

    @Override
    public final void onClick(View view) {
        this.layout.setVisibility(View.GONE);
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // The request is made when either check does not return 0. Execution goes on to the
                // save without waiting for the result.
                if (ContextCompat.checkSelfPermission(owner.popupMenuClickListener.adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0 || ContextCompat.checkSelfPermission(owner.popupMenuClickListener.adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                    // Request code 200 tags this request for the activity's permission result; the
                    // cast needs the adapter's context to be an Activity.
                    ActivityCompat.requestPermissions((Activity) owner.popupMenuClickListener.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                }
            }
        } catch (Exception e) {
            // Any failure in the check or request is swallowed, and the save below runs
            // regardless.
            e.toString();
        }
        this.button.setVisibility(View.GONE);

        // Concatenating with an empty string turns the id into text.
        myadapter.saveScreenshot(owner.popupMenuClickListener.adapter, inputField.getText().toString(), "" + owner.popupMenuClickListener.client.getId());
        this.button.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.VISIBLE);



    }
}
