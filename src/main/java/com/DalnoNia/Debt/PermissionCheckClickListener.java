/*
 * Saves a screenshot when its button is clicked. On API 23 and later, it first asks for external
 * storage read and write permission if either is not granted. The request is asynchronous, so the
 * button is hidden and myadapter.saveScreenshot is called at once, with the adapter, the code
 * field's text and the client id, whether or not permission has been granted yet.
 */
package com.DalnoNia.Debt;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionCheckClickListener implements View.OnClickListener {
    public final ShowPriceDialogListener priceListener;
    public final Button confirmButton;
    public final EditText codeField;

    public PermissionCheckClickListener(ShowPriceDialogListener priceListener, Button confirmButton, EditText codeField) {
        super();
        this.priceListener = priceListener;
        this.confirmButton = confirmButton;
        this.codeField = codeField;
    }

    @Override
    public void onClick(View v) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request is made when either check does not return 0.
                if(ContextCompat.checkSelfPermission(priceListener.owner.popupMenuClickListener.adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 ||
                        ContextCompat.checkSelfPermission(priceListener.owner.popupMenuClickListener.adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0){
                    // The cast requires adapter.context to be an Activity; request code 200
                    // identifies this request in that activity's permission result callback.
                    ActivityCompat.requestPermissions((Activity) priceListener.owner.popupMenuClickListener.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                }
            }

        } catch (Exception e) {
            e.toString();
        }
        // Runs after the try, so the button is hidden and the screenshot attempted even when the
        // permission step throws, e.g. when the context is not an Activity.
        confirmButton.setVisibility(View.GONE);

        // Adding "" turns the client id into text, with a null id becoming "null".
        myadapter.saveScreenshot(priceListener.owner.popupMenuClickListener.adapter, codeField.getText().
                toString(), priceListener.owner.popupMenuClickListener.client.getId() + "");
    }
}
