package com.DalnoNia.Debt;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import unnamed.PermissionHelper;

/**
 * Requests location permissions when needed, hides the confirm button, and then saves a screenshot
 * tagged with the entered code and client id.
 */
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
            // Runtime permission requests exist only from API 23 onward. Older devices skip this
            // step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request is made only when both checks return 0.
                if(PermissionHelper.checkPermission(priceListener.clientListener.popupListener.adapter.context) == 0 &&
                        PermissionHelper.checkBackgroundPermission(priceListener.clientListener.popupListener.adapter.context) == 0){
                    PermissionHelper.requestPermission(priceListener.clientListener.popupListener.adapter.context);
                }
            }

        } catch (Exception e) {
            e.toString();
        }
        // The try covers only the permission calls, so hiding the button and saving the screenshot
        // still run if they throw.
        confirmButton.setVisibility(View.GONE);

        // "" + turns the client id into text. A null id becomes "null".
        myadapter.saveScreenshot(priceListener.clientListener.popupListener.adapter, codeField.getText().
                toString(), priceListener.clientListener.popupListener.client.getId() + "");
    }
}
