package com.DalnoNia.Debt;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.AppUtils;

/**
 * Recomputes the order's tax, total after tax and remaining amount whenever the price or the paid
 * amount changes: the remaining amount is the total (the price, or the price with its tax when tax
 * applies) less what is paid.
 */
public final class OrderPriceWatcher implements TextWatcher {
    public final AddClient client;

    public OrderPriceWatcher(AddClient client) {
        this.client = client;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AddClient c = client;
        c.paidInput.setError(null);
        if (AppUtils.textLength(c.priceInput) <= 0) {
            c.remainingInput.setText("");
            return;
        }
        double price, paid;
        try {
            price = Double.parseDouble(c.priceInput.getText().toString());
            paid = AppUtils.textLength(c.paidInput) > 0 ? Double.parseDouble(c.paidInput.getText().toString()) : 0;
        } catch (NumberFormatException e) {
            c.remainingInput.setText("");
            return;
        }
        double total = price;
        if (c.taxApplied()) {
            double tax = price * c.taxRatio / 100;
            total = price + tax;
            c.taxInput.setText("" + tax);
            c.totalInput.setText("" + total);
        }
        // A paid amount above the total is refused: the remaining amount shows 0 and the order
        // can't be saved until the amount is corrected.
        if (paid > total) {
            c.paidInput.setError("المبلغ المدفوع اكبر من المبلغ المطلوب");
            c.remainingInput.setText("0");
        } else {
            c.remainingInput.setText("" + (total - paid));
        }
    }
}
