/*
 * Text watcher that previews a payment after each text change: it reads the amount in the price
 * field, subtracts it from the client's price_remaining and adds it to price_paid, writing the
 * results into the remaining and paid-total fields. The "statusTax" default preference chooses
 * which field must be non-empty before any of this runs: the tax field when the value is anything
 * but "false", the paid field otherwise. If that field is empty, a toast asks for the price. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.DalnoNia.Debt;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.AppUtils;

public final class PriceTextWatcher implements TextWatcher {
    public final EditText taxPaidField;
    public final EditText priceField;
    public final EditText remainingField;
    public final EditText paidTotalField;
    public final EditText paidField;
    public final ClientMenuClickListener owner;

    public PriceTextWatcher(ClientMenuClickListener owner, EditText taxPaidField, EditText priceField, EditText remainingField, EditText paidTotalField, EditText paidField) {
        this.owner = owner;
        this.taxPaidField = taxPaidField;
        this.priceField = priceField;
        this.remainingField = remainingField;
        this.paidTotalField = paidTotalField;
        this.paidField = paidField;

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ClientMenuClickListener clientMenu = this.owner;
        EditText priceInput = this.priceField;
        EditText remainingInput = this.remainingField;
        // equals is true when "statusTax" is missing or "false", which selects the branch gated on
        // paidField.
        boolean equals = PreferenceManager.getDefaultSharedPreferences(clientMenu.popupMenuClickListener.adapter.context).getString("statusTax", "false").equals("false");
        if (!equals) {
            // An empty tax field skips the whole branch and falls through to the toast at the end.
            if (AppUtils.textLength(this.taxPaidField) > 0) {
                if (this.taxPaidField.getText().toString().equals(null) && (AppUtils.textEquals(this.taxPaidField, "") || AppUtils.textEquals(this.taxPaidField, "")) && AppUtils.textLength(priceInput) > 0) {
                    remainingInput.setText("0");
                } else if (AppUtils.textLength(priceInput) > 0) {
                    double payment;
                    try {
                        payment = Double.parseDouble(priceInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // These stored values are parsed outside the try, so a non-numeric or empty
                    // client value throws out of the watcher.
                    double remaining = Double.parseDouble(clientMenu.popupMenuClickListener.client.getPrice_remaining());
                    Double.parseDouble(this.taxPaidField.getText().toString());
                    double paid = Double.parseDouble(clientMenu.popupMenuClickListener.client.getPrice_paid());
                    double newRemaining = remaining - payment;
                    double newPaid = paid + payment;
                    // Example: remaining 500, paid 200, typed 150 gives "350.0" in both fields;
                    // typed 600 sets an error on the price field, forces remaining to "0" and
                    // leaves the paid total as it was.
                    if (payment > remaining) {
                        priceInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        remainingInput.setText("0");
                    } else {
                        remainingInput.setText("" + newRemaining);
                        this.paidTotalField.setText("" + newPaid);
                    }
                }
                // After a preview the method stops; only an empty price field goes on to restore
                // the client's own values.
                if (AppUtils.textLength(priceInput) > 0) {
                    return;
                }
                // With the price cleared, both fields go back to the client's stored remaining and
                // paid amounts.
                remainingInput.setText("" + clientMenu.popupMenuClickListener.client.getPrice_remaining());
                this.paidTotalField.setText(clientMenu.popupMenuClickListener.client.getPrice_paid() + "");
                return;
            }
        } else {
            // Same steps as the tax branch, gated on paidField instead of the tax field.
            if (AppUtils.textLength(this.paidField) > 0) {
                if (this.paidField.getText().toString().equals(null) && (AppUtils.textEquals(this.paidField, "") || AppUtils.textEquals(priceInput, "")) && AppUtils.textLength(priceInput) > 0) {
                    remainingInput.setText("0");
                } else if (AppUtils.textLength(priceInput) > 0) {
                    double payment;
                    try {
                        payment = Double.parseDouble(priceInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    double remaining = Double.parseDouble(clientMenu.popupMenuClickListener.client.getPrice_remaining());

                    Double.parseDouble(this.paidField.getText().toString());
                    double paid = Double.parseDouble(clientMenu.popupMenuClickListener.client.getPrice_paid());
                    double newRemaining = remaining - payment;
                    double newPaid = paid + payment;
                    if (payment > remaining) {
                        priceInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        remainingInput.setText("0");
                    } else {
                        remainingInput.setText("" + newRemaining);
                        this.paidTotalField.setText("" + newPaid);
                    }
                }
                if (AppUtils.textLength(priceInput) > 0) {
                    return;
                }
                remainingInput.setText("" + clientMenu.popupMenuClickListener.client.getPrice_remaining());
                this.paidTotalField.setText(clientMenu.popupMenuClickListener.client.getPrice_paid() + "");
                return;
            }
        }
        // Reached only when the gating field chosen above is empty.
        Toast.makeText(clientMenu.popupMenuClickListener.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
