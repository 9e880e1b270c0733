/*
 * Opens the add-currency dialog from the currency screen and wires its two buttons: cancel hides
 * the dialog, and save passes the name and price fields, a fresh value map and the dialog to
 * SaveCurrencyClickListener, which does the validation and the insert.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

import android.view.Window;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

/**
 * Listener for the add new currency button click event.
 * This opens a dialog where user can enter the currency name and equivalent
 */
public final class AddCurrencyClickListener implements View.OnClickListener {
    public final CurencyActivity activity;

    public AddCurrencyClickListener(CurencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set before the dialog is built so that SaveCurrencyClickListener compares the
        // subscription type against 4 for every dialog opened here.
        activity.dialogMode = 4;
        // A new map for each opening; every save press in this dialog reuses it and overwrites its
        // keys.
        final HashMap values = new HashMap();
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_curency);
        final TextInputEditText name = dialog.findViewById(R.id.name_cureny_add);
        final TextInputEditText price = dialog.findViewById(R.id.price_curen_add);
        final MaterialButton save = dialog.findViewById(R.id.save_curency);
        final MaterialButton cancel = dialog.findViewById(R.id.canele_curency);
        cancel.setOnClickListener(new CancelDialogClickListener(dialog));
        save.setOnClickListener(new SaveCurrencyClickListener(this, name, price, values, dialog));
        dialog.show();
    }
}
