/*
 * Recomputes the remaining and paid fields of the payment dialog each time the watched text
 * changes. afterTextChanged reads the statusTax preference to choose taxedPriceField or priceField
 * as the price that must be present. It then subtracts the entered amount from the client's
 * price_remaining and adds it to the client's price_paid. PayClickListener writes the
 * remainingField and paidField text it is given to the client row. Only afterTextChanged has a
 * body.
 */
package com.DalnoNia.Debt;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.AppUtils;

 public final class PaymentPriceTextWatcher implements   TextWatcher {
    public final EditText remainingField;
    public final EditText paidField;
    public final EditText priceField;
    public final EditText taxedPriceField;
    public final ShowPaymentDialogListener showPaymentDialogListener;
    public final EditText amountField;

    public PaymentPriceTextWatcher(ShowPaymentDialogListener showPaymentDialogListener,
                            EditText taxedPriceField,
                            EditText amountField,
                            EditText remainingField,
                            EditText paidField,
                            EditText priceField) {
        this.showPaymentDialogListener = showPaymentDialogListener;
        this.taxedPriceField = taxedPriceField;
        this.amountField = amountField;
        this.remainingField = remainingField;
        this.paidField = paidField;
        this.priceField = priceField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {

        // Any stored value other than "false" selects the tax branch; with nothing stored, the
        // default "false" selects priceField.
        final String status_tax_preferences = PreferenceManager.getDefaultSharedPreferences(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context).getString("statusTax", "false");    // حالة الضريبة

        if (!"false".equals(status_tax_preferences)) {     //// اذا كانت الضريبة مفعلة
            // Nothing below runs unless the chosen price field has text; otherwise control falls
            // through to the toast at the end.
            if (AppUtils.textLength(taxedPriceField) > 0) {

                if (taxedPriceField.getText().toString().equals(null) && (AppUtils.isTextEqual(taxedPriceField, "") || AppUtils.isTextEqual(taxedPriceField, "")) && AppUtils.textLength(amountField) > 0) {
                    remainingField.setText("0");
                    return;
                }
                // The client's price_remaining and price_paid must parse as numbers, or
                // Double.parseDouble throws NumberFormatException here; an amount that is not yet
                // a number changes no field.
                if (AppUtils.textLength(amountField) > 0) {
                    // An amount that is not yet a number, such as "." or "-", returns here and
                    // leaves both fields as they were.
                    double price;
                    try {
                        price = Double.parseDouble(amountField.getText().toString());           /// المبلغ المدفوع
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double resultpriceD = Double.parseDouble(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());  /// المبلغ المتبقي
                    // Price text that is not a number throws from parseDouble, because only the
                    // amount parse is caught.
                    double priceAfterTaxD = Double.parseDouble(taxedPriceField.getText().toString()); // وهو المبلغ المطلوب بعد إضافة الضريبة
                    double paid_priceD = Double.parseDouble(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_paid());  /// المبلغ المدفوع

                    // For example, price_remaining 60, price_paid 10 and amount 20 give remaining
                    // 40.0 and paid 30.0, written as "40.0" and "30.0".
                    double result_price = resultpriceD - price;      /// المبلغ المتبقي
                    double result_paid = paid_priceD + price;      /// المبلغ المدفوع

                    // An amount above the client's remaining sets an error and zeroes
                    // remainingField but leaves paidField unchanged; an equal amount passes, so 60
                    // against 60 gives remaining 0.0.
                    if (price > resultpriceD) {
                        amountField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        remainingField.setText("0");
                    } else {

                        remainingField.setText("" + result_price);
                        paidField.setText("" + result_paid);
                    }
                }

                // With an amount present the fields are already set, so the reset below runs only
                // after the amount is cleared, restoring the client's stored remaining and paid
                // values.
                if (AppUtils.textLength(amountField) > 0) return;
                remainingField.setText("" + showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());
                paidField.setText(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_paid() + "");
                return;
            }

        } else {
            // Same steps as the tax branch, with priceField as the required price.
            if (AppUtils.textLength(priceField) > 0) {

                if (priceField.getText().toString().equals(null) && (AppUtils.isTextEqual(priceField, "") || AppUtils.isTextEqual(amountField, "")) && AppUtils.textLength(amountField) > 0) {
                    remainingField.setText("0");
                    return;
                }
                if (AppUtils.textLength(amountField) > 0) {
                    double price;
                    try {
                        price = Double.parseDouble(amountField.getText().toString());           /// المبلغ المدفوع
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double resultpriceD = Double.parseDouble(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());  /// المبلغ المتبقي
                    double priceAfterTaxD = Double.parseDouble(priceField.getText().toString()); // وهو المبلغ المطلوب
                    double paid_priceD = Double.parseDouble(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_paid());  /// المبلغ المدفوع

                    double result_price = resultpriceD - price;      /// المبلغ المتبقي
                    double result_paid = paid_priceD + price;      /// المبلغ المدفوع

                    if (price > resultpriceD) {
                        amountField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        remainingField.setText("0");
                    } else {

                        // Same arithmetic: remaining 30, paid 0 and amount 30 give "0.0" and
                        // "30.0".
                        remainingField.setText("" + result_price);
                        paidField.setText("" + result_paid);
                    }
                }

                if (AppUtils.textLength(amountField) > 0) return;
                remainingField.setText("" + showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());
                paidField.setText(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_paid() + "");
                return;
            }
        }
        // Reached when the chosen price field is empty, so each change then shows this toast and
        // leaves the fields as they were.
        Toast.makeText(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();

    }


}
