/*
 * Recomputes the remaining and paid amounts in a payment dialog each time the payment field
 * changes. The statusTax preference picks which price field must hold text: priceField unless the
 * value is "false", and altPriceField when it is "false" or missing. Both branches then do the
 * same arithmetic. With payment d, the client's stored remaining r and paid p, it shows r − d and
 * p + d; if d exceeds r, it flags an error and shows remaining 0. An empty payment restores the
 * stored values, and only afterTextChanged does any work.
 */
package com.DalnoNia.Debt;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.AppUtils;

public final class PaymentAmountTextWatcher implements TextWatcher {
    public final EditText paymentField;
    public final ShowPriceDialogListener priceListener;
    /**
     * Receives r − d, "0", or the client's stored remaining value.
     */
    public final EditText remainingView;
    /**
     * Receives p + d or the stored paid value; it keeps its old text when the payment exceeds the
     * remaining.
     */
    public final EditText paidView;
    public final EditText altPriceField;
    public final EditText priceField;

    public PaymentAmountTextWatcher(ShowPriceDialogListener priceListener, EditText priceField, EditText paymentField, EditText remainingView, EditText paidView, EditText altPriceField) {
        super();
        this.priceListener = priceListener;
        this.priceField = priceField;
        this.paymentField = paymentField;
        this.remainingView = remainingView;
        this.paidView = paidView;
        this.altPriceField = altPriceField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!"false".equals(PreferenceManager.getDefaultSharedPreferences(priceListener.owner.popupMenuClickListener.adapter.context).getString("statusTax", "false"))) {
            // An empty price field skips every update and shows a toast asking for a price, once
            // per edit.
            if (AppUtils.getTextLength(priceField) > 0) {
                if ((priceField.getText().toString().equals(null) &&
                        (AppUtils.matchesText(priceField, "") ||
                        AppUtils.matchesText(priceField, "")))) {
                    if (AppUtils.getTextLength(paymentField) > 0) {
                        String balance = "0";
                        remainingView.setText(balance);


                        return;
                    }

                }
                // The client's remaining and paid values must parse as numbers. Payment text such
                // as "." is not yet a number and is skipped until more is typed.
                if (AppUtils.getTextLength(paymentField) > 0) {
                    double dep;
                    try {
                        // E.g. remaining "500", paid "200" and payment "150" give remaining 350.0
                        // and paid 350.0; String.valueOf on a double always shows the decimal
                        // part, so "350.0" appears.
                        dep = Double.parseDouble(paymentField.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // These parses sit outside the try, so a stored remaining or paid value, or
                    // price text, that is not a number throws out of the watcher.
                    double re = Double.parseDouble(priceListener.owner.popupMenuClickListener.client.getPrice_remaining());
                    Double apertotla = Double.parseDouble(priceField.getText().toString());
                    double aoparepe = Double.parseDouble(priceListener.owner.popupMenuClickListener.client.getPrice_paid());
                    double lefte = re - dep;
                    double te = aoparepe + dep;

                    // Equal amounts pass, e.g. 500 against 500 shows "0.0". Paying 600 against 500
                    // sets the error, shows remaining "0" and leaves paidView as it was.
                    if (dep > re)

                    {

                        paymentField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");

                        String newString = String.valueOf(0);
                        remainingView.setText(newString);
                    } else {
                        String newString;
                        newString = String.valueOf(lefte);
                        remainingView.setText(newString);
                        newString = String.valueOf(te);
                        paidView.setText(newString);
                    }


                }
                // With an empty payment, e.g. after the last digit is deleted, the stored
                // remaining and paid values are put back.
                if (AppUtils.getTextLength(paymentField) > 0) {
                } else {


                    String asd = priceListener.owner.popupMenuClickListener.client.getPrice_remaining();

                    remainingView.setText("" + asd);

                    // Prefixing with "" shows a null paid value as "null".
                    paidView.setText(priceListener.owner.popupMenuClickListener.client.getPrice_paid() + "");
                }

            } else {
                Toast
                        .makeText(
                                priceListener.owner.popupMenuClickListener.adapter.context, "يرجى اضافة السعر ",
                                Toast.LENGTH_SHORT
                        )
                        .show();

            }
        } else {
            // Same steps as the branch above, with altPriceField as the required price.
            if (AppUtils.getTextLength(altPriceField) > 0) {
                if ((altPriceField.getText().toString().equals(null) &&
                        (AppUtils.matchesText(altPriceField, "") ||
                        AppUtils.matchesText(paymentField, "")))) {
                    if (AppUtils.getTextLength(paymentField) > 0) {
                        String balance = "0";
                        remainingView.setText(balance);


                        return;
                    }

                }
                if (AppUtils.getTextLength(paymentField) > 0) {
                    double dep;
                    try {
                        // Partial input such as "-" or "." fails to parse and leaves both views
                        // unchanged until more is typed.
                        dep = Double.parseDouble(paymentField.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double re = Double.parseDouble(priceListener.owner.popupMenuClickListener.client.getPrice_remaining());
                    Double apertotla = Double.parseDouble(altPriceField.getText().toString());
                    double aoparepe = Double.parseDouble(priceListener.owner.popupMenuClickListener.client.getPrice_paid());
                    double lefte = re - dep;
                    double te = aoparepe + dep;

                    // Same rule as above: equal amounts are allowed, and a larger payment shows
                    // "0" with an error.
                    if (dep > re)

                    {

                        paymentField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");

                        String newString = String.valueOf(0);
                        remainingView.setText(newString);
                    } else {
                        String newString;
                        newString = String.valueOf(lefte);
                        remainingView.setText(newString);
                        newString = String.valueOf(te);
                        paidView.setText(newString);
                    }


                }
                if (AppUtils.getTextLength(paymentField) > 0) {
                } else {


                    String asd = priceListener.owner.popupMenuClickListener.client.getPrice_remaining();

                    remainingView.setText("" + asd);

                    paidView.setText(priceListener.owner.popupMenuClickListener.client.getPrice_paid() + "");
                }

            } else {
                Toast
                        .makeText(
                                priceListener.owner.popupMenuClickListener.adapter.context, "يرجى اضافة السعر ",
                                Toast.LENGTH_SHORT
                        )
                        .show();

            }
        }
    }

}
