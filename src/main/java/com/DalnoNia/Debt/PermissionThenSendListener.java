package com.DalnoNia.Debt;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.PermissionHelper;

/**
 * Hides the input row and the button, saves a screenshot named from the typed text and the client
 * id, then shows both again.
 */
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
        PermissionThenSendListener listener = this;
        TextInputLayout textInputLayout = listener.layout;
        // Hidden only for the duration of saveScreenshot.
        textInputLayout.setVisibility(View.GONE);
        try {
            // Runtime permissions exist only from API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                // The request is made only when both checks return 0. Execution goes on to the
                // save without waiting for the result.
                if (PermissionHelper.checkReadPermission(owner.owner.adapter.context) == 0 && PermissionHelper.checkWritePermission(owner.owner.adapter.context) == 0) {
                    PermissionHelper.requestPermissions(owner.owner.adapter.context);
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        Button button = listener.button;
        button.setVisibility(View.GONE);

        myadapter.saveScreenshot(owner.owner.adapter, inputField.getText().toString(), "" + owner.owner.client.getId());
        button.setVisibility(View.VISIBLE);
        textInputLayout.setVisibility(View.VISIBLE);



    }
}
