/*
 * Recomputes the remaining and paid labels while the user types a paid amount in the price dialog.
 * The statusTax preference picks the price field: missing or "false" uses paymentInput, and any
 * other value uses taxedPriceInput. With a price and a numeric paid amount, it shows the client's
 * price_remaining minus the amount and price_paid plus the amount, or sets an error when the
 * amount exceeds what remains. With the paid field empty, it restores the client's stored values.
 * An empty price field falls through to a toast.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public final class PaidPriceTextWatcher implements TextWatcher {
    /**
     * Receives the computed remaining amount, or "0" when the typed amount is too large.
     */
    public final EditText remainingLabelView;
    public final EditText paymentInput;
    public final EditText taxedPriceInput;
    public final EditText paidAmountInput;
    /**
     * Receives price_paid plus the typed amount. It is left unchanged when the amount is too
     * large.
     */
    public final EditText paidLabelView;
    public final ShowPriceDialogListener showPriceListener;

    public PaidPriceTextWatcher(ShowPriceDialogListener showPriceListener, EditText taxedPriceInput,EditText paidAmountInput,EditText remainingLabelView,EditText paidLabelView,EditText paymentInput){
        this.showPriceListener = showPriceListener;
        this.taxedPriceInput = taxedPriceInput;
        this.paidAmountInput = paidAmountInput;
        this.remainingLabelView = remainingLabelView;
        this.paidLabelView = paidLabelView;
        this.paymentInput = paymentInput;
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty block.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty block.
    }
    @Override
    public final void afterTextChanged(Editable s) {
        SharedPreferences prefs_tax = PreferenceManager.getDefaultSharedPreferences(showPriceListener.menuListener.outer.adapter.context);
        // out is true when statusTax is missing or exactly "false". For example, a value of "true"
        // selects the taxed branch.
        boolean out = "false".equals(prefs_tax.getString("statusTax", "false"));
        if (out) {
            if (AppUtils.textLength(this.paymentInput) > 0) {
                if (this.paymentInput.getText().toString().equals(null) && (AppUtils.isTextEqual(this.paymentInput, "") || AppUtils.isTextEqual(this.paidAmountInput, "")) && AppUtils.textLength(this.paidAmountInput) > 0) {
                    this.remainingLabelView.setText("0");
                    return;
                }
                if (AppUtils.textLength(this.paidAmountInput) > 0) {
                    // Requires the price field and the client's price_remaining and price_paid to
                    // be numeric. parseDouble throws otherwise, and nothing here catches it. A typed
                    // amount that is not yet a number changes no field.
                    double paid;
                    try {
                        paid = Double.parseDouble(this.paidAmountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double price_remaining = Double.parseDouble(showPriceListener.menuListener.outer.client.getPrice_remaining());
                    // Throws if the price field is not a number
                    Double.parseDouble(this.paymentInput.getText().toString());

                    double price_paid = Double.parseDouble(showPriceListener.menuListener.outer.client.getPrice_paid());

                    // إذا كان المبلغ المدفوع غير صالح ضع رسالة خطأ

                    double responseRemaining = price_remaining - paid;
                    double responsepaid = price_paid + paid;
                    // Equal amounts pass: typing 100 against 100 remaining shows "0.0".
                    if (paid > price_remaining ) {
                        this.paidAmountInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        this.remainingLabelView.setText("0");
                    } else {
                        this.remainingLabelView.setText("" + responseRemaining);
                        this.paidLabelView.setText("" + responsepaid);
                    }
                }
                // Any non-empty paid field ends here after the calculation, so only an empty one
                // reaches the reset below.
                if (AppUtils.textLength(this.paidAmountInput) > 0) {
                    return;
                }

                // Restores the client's stored values as plain text, for example "100" and "20",
                // replacing any earlier computed labels.
                this.remainingLabelView.setText("" + this.showPriceListener.menuListener.outer.client.getPrice_remaining());
                this.paidLabelView.setText("" + this.showPriceListener.menuListener.outer.client.getPrice_paid() + "");
                return;
            }

        }
        else
        {
            // Taxed branch, which runs the same calculation with taxedPriceInput as the price
            // field.
            if (AppUtils.textLength(this.taxedPriceInput) > 0) {
                if (this.taxedPriceInput.getText().toString().equals(null)
                        && (AppUtils.isTextEqual(this.taxedPriceInput, "") || AppUtils.isTextEqual(this.taxedPriceInput, ""))
                        && AppUtils.textLength(this.paidAmountInput) > 0) {
                    this.remainingLabelView.setText("0");
                    return;
                }
                if (AppUtils.textLength(this.paidAmountInput) > 0) {
                    double paid;
                    try {
                        paid = Double.parseDouble(this.paidAmountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double price_remaining = Double.parseDouble(this.showPriceListener.menuListener.outer.client.getPrice_remaining());
                    // Throws if the price field is not a number
                    Double.parseDouble(this.taxedPriceInput.getText().toString());

                    double price_paid = Double.parseDouble(showPriceListener.menuListener.outer.client.getPrice_paid());

                    // إذا كان المبلغ المدفوع غير صالح ضع رسالة خطأ

                    double responseRemaining = price_remaining - paid;
                    double responsepaid = price_paid + paid;
                    // Same rule as above: an amount above price_remaining sets the error and
                    // zeroes the remaining label.
                    if (paid > price_remaining) {

                        this.paidAmountInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        this.remainingLabelView.setText("0");
                    } else {

                        this.remainingLabelView.setText("" + responseRemaining);
                        this.paidLabelView.setText("" + responsepaid);

                    }
                }

                if (AppUtils.textLength(this.paidAmountInput) > 0) {
                    return;
                }
                // An empty paid field restores the client's stored remaining and paid strings.
                this.remainingLabelView.setText("" + this.showPriceListener.menuListener.outer.client.getPrice_remaining());
                this.paidLabelView.setText("" + this.showPriceListener.menuListener.outer.client.getPrice_paid() + "");
                return;
            }}
        // Reached only when AppUtils.textLength of the selected price field is not above zero, in
        // either branch.
        Toast.makeText(this.showPriceListener.menuListener.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
    }
}
