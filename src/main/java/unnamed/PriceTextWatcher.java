/*
 * Recalculates the payment dialog's remaining balance and running paid total after each edit of
 * the paid-amount field. The statusTax preference picks the reference field: total-after-tax when
 * enabled, price otherwise. If that field is empty, a toast asks for a price and nothing is
 * recalculated. Otherwise the typed amount is subtracted from the client's stored remaining
 * balance and added to its stored paid amount, and the results go into the remaining and
 * first-paid fields that PaymentConfirmListener later saves. Clearing the amount restores the
 * stored values.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public final  class PriceTextWatcher implements TextWatcher {
    public final   PaymentDialogListener paymentListener ;
    /**
     * firstPaidField shows the paid total including the typed amount, so its text changes on every
     * accepted edit.
     */
    public final EditText totalAfterTaxField, pricePaidField, remainingField, firstPaidField, priceField;

    @Override
    public final void afterTextChanged(Editable editable) {

        // The preference is read on each edit, so changing it takes effect on the next keystroke.
        String statusTax = PreferenceManager.getDefaultSharedPreferences(paymentListener.deliveryListener.menuListener.outer.adapter.context).
                getString("statusTax", "false");
        EditText editText;
        if (!"false".equals(statusTax)) {
            editText = this.totalAfterTaxField;
            // The reference field must report a length above zero through AppUtils.getLength, or
            // control falls through to the toast at the end.
            if (AppUtils.getLength(editText) > 0) {
                if (editText.getText().toString().equals(null) && (AppUtils.matchesText(this.totalAfterTaxField, "") ||
                        AppUtils.matchesText(this.totalAfterTaxField, "")) && AppUtils.getLength(this.pricePaidField) > 0) {
                    this.remainingField.setText("0");
                    return;
                } else if (AppUtils.getLength(this.pricePaidField) > 0) {
                    // Partial input such as "." or "-" in the amount field is skipped until it
                    // parses. Non-numeric stored item values still throw NumberFormatException,
                    // which leaves afterTextChanged.
                    double valueOf;
                    try {
                        valueOf = Double.parseDouble(this.pricePaidField.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The stored balances come from the client object, not the fields, so each
                    // edit recomputes from the same base instead of compounding: with remaining
                    // 100 and paid 50, typing 3 and then 30 shows 97.0/53.0 and then 70.0/80.0.
                    double valueOf2 = Double.parseDouble(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining());
                    // Parsing the total-after-tax text makes a non-numeric total throw here,
                    // before any field changes.
                    Double.parseDouble(this.totalAfterTaxField.getText().toString());
                    double valueOf4 = Double.parseDouble(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_paid());
                    double remaining = valueOf2 - valueOf;
                    double paid = valueOf4 + valueOf;
                    // An amount above the stored remaining balance flags the field, sets remaining
                    // to "0" and leaves the first-paid field unchanged; an equal amount is
                    // accepted, so 100 of 100 gives 0.0 and 150.0.
                    if (valueOf > valueOf2) {
                        this.pricePaidField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        this.remainingField.setText("0");
                    } else {
                        StringBuilder appendObj = new StringBuilder();
                        // StringBuilder.append(double) keeps the decimal form, so 70 shows as
                        // "70.0".
                        appendObj.append(remaining);
                        appendObj.append("");
                        this.remainingField.setText(appendObj.toString());

                        StringBuilder appendObj1 = new StringBuilder();
                        appendObj1.append(paid);
                        appendObj1.append("");
                        this.firstPaidField.setText(appendObj1.toString());
                    }
                }
                // A non-empty amount ends here. Reaching the lines below means the amount field
                // was cleared, so both fields go back to the client's stored remaining and paid
                // values.
                if (AppUtils.getLength(this.pricePaidField) > 0) {
                    return;
                }
                this.remainingField.setText(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining() + "");
                this.firstPaidField.setText(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_paid() + "");
                return;
            }
        } else {
            // Without tax the price field is the reference, with the same recalculation as the tax
            // branch.
            editText = this.priceField;
            if (AppUtils.getLength(editText) > 0) {
                if (editText.getText().toString().equals(null) && (AppUtils.matchesText(this.priceField, "") ||
                        AppUtils.matchesText(this.pricePaidField, "")) && AppUtils.getLength(this.pricePaidField) > 0) {
                    this.remainingField.setText("0");
                    return;
                } else if (AppUtils.getLength(this.pricePaidField) > 0) {
                    double valueOf;
                    try {
                        valueOf = Double.parseDouble(this.pricePaidField.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double valueOf2 = Double.parseDouble(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining());
                    // Parsing the price text makes a non-numeric price throw here, before any
                    // field changes.
                    Double.parseDouble(this.priceField.getText().toString());
                    double valueOf4 = Double.parseDouble(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_paid());
                    double remaining = valueOf2 - valueOf;
                    double paid = valueOf4 + valueOf;
                    if (valueOf > valueOf2) {
                        this.pricePaidField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                        this.remainingField.setText("0");
                    } else {
                        StringBuilder appendObj = new StringBuilder();
                        appendObj.append(remaining);
                        appendObj.append("");
                        this.remainingField.setText(appendObj.toString());

                        StringBuilder appendObj1 = new StringBuilder();
                        appendObj1.append(paid);
                        appendObj1.append("");
                        this.firstPaidField.setText(appendObj1.toString());
                    }
                }
                if (AppUtils.getLength(this.pricePaidField) > 0) {
                    return;
                }
                this.remainingField.setText(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_remaining() + "");
                this.firstPaidField.setText(this.paymentListener.deliveryListener.menuListener.outer.client.getPrice_paid() + "");
                return;
            }
        }
        // Reached only when the reference field is empty, so this toast appears on every edit of
        // the amount until a price or total is present.
        Toast.makeText(this.paymentListener.deliveryListener.menuListener.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    /**
     * Argument order is editText1 total-after-tax, editText2 paid amount, editText3 remaining,
     * editText4 first-paid and editText5 price, as passed by PaymentDialogListener.
     */
    public PriceTextWatcher(PaymentDialogListener paymentDialogListener1, EditText editText1, EditText editText2,
                            EditText editText3, EditText editText4, EditText editText5) {
        paymentListener = paymentDialogListener1;
        totalAfterTaxField = editText1;
        pricePaidField = editText2;
        remainingField = editText3;
        firstPaidField = editText4;
        priceField = editText5;

    }
}
