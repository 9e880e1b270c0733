/*
 * Handles the save button of the add-currency dialog. It requires a name, then inserts only when
 * the subscription type from SessionManager equals the activity's dialogMode; otherwise it shows
 * an alert that can open the subscription screen. A successful insert writes a row with name,
 * equivalent and status "1" through addDbHelper. It then reloads the active currencies with
 * dbHelper and puts a new CurrencyListAdapter on the activity's list.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CurrencyListAdapter;

/**
 * Listener for the save button click event.
 * Validates the currency name and checks subscription status
 */
public final class SaveCurrencyClickListener implements View.OnClickListener {
    public final AddCurrencyClickListener listener;
    public final TextInputEditText nameField;
    public final TextInputEditText priceField;
    public final HashMap values;
    public final Dialog dialog;

    public SaveCurrencyClickListener(AddCurrencyClickListener listener, TextInputEditText name, TextInputEditText price, HashMap values, Dialog dialog) {
        this.listener = listener;
        this.nameField = name;
        this.priceField = price;
        this.values = values;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // An empty name only marks the field with an error and leaves the dialog open.
        if (AppUtils.textLength(nameField) <= 0) {
            nameField.setError("" + listener.activity.getResources().getString(R.string.name_curency_required));
        } else {
            int qqWWW = listener.activity.currencyStatus.getSubscriptionType();
            // dialogMode is 4 whenever this listener runs, because AddCurrencyClickListener sets
            // it before building the dialog.
            if (qqWWW == listener.activity.dialogMode) {
                if (AppUtils.textLength(priceField) <= 0) {
                    // An empty price is written back into the field as "0", so the stored
                    // equivalent is never built from empty price text.
                    priceField.setText("0");
                }
                String strWWW = "" + nameField.getText().toString();
                // The equivalent is the builder returned by AppUtils.putAndNewBuilder for values,
                // "name" and the entered name, with the price text appended.
                values.put("equivalent", AppUtils.putAndNewBuilder(values, "name", strWWW).append(priceField.getText().toString()).append("").toString());
                values.put("status", "1");
                // values is the map created when the dialog opened, so a second save in the same
                // dialog reuses it with its keys overwritten.
                listener.activity.insertedId = (int) listener.activity.addDbHelper.insertRecord("curency", values);

                if (listener.activity.insertedId != -1) {
                    listener.activity.setResult(-1);
                    // Clears the old list, then points the field at a fresh query result and a new
                    // adapter, so the list shows the table including the new row.
                    listener.activity.currencies.clear();
                    listener.activity.currencies = listener.activity.dbHelper.getActiveCurrencies();

                    listener.activity.adapter = new CurrencyListAdapter(listener.activity, listener.activity.currencies);
                    listener.activity.currencyList.setAdapter(listener.activity.adapter);
                    Toast.makeText(listener.activity, "" + listener.activity.getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                    dialog.hide();
                } else {
                    Toast.makeText(listener.activity, "" + listener.activity.getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Shown when the subscription type differs: confirming opens the subscription
                // screen through SubscriptionRedirectListener, and cancel only dismisses the
                // alert.
                new SweetAlertDialog(listener.activity, 3)
                        .setContentText(listener.activity.getResources().getString(R.string.mslkjfgdfsdfhSld))
                        .setConfirmText(listener.activity.getResources().getString(R.string.subS))
                        .setConfirmClickListener(new SubscriptionRedirectListener(SaveCurrencyClickListener.this))
                        .setCancelButton(listener.activity.getResources().getString(R.string.cancel), new DismissAnimationListener())
                        .show();
            }
        }
    }
}
