/*
 * Text watcher that, after each edit, recomputes a client's remaining balance and running paid
 * total from the amount typed in paidInput and the client's stored values, and writes the results
 * into remainingInput and paidOutput. The statusTax preference decides which price field must be
 * filled: taxedInput when the preference is anything but "false", priceInput otherwise. The two
 * branches otherwise follow the same steps. Client data and the context come from the shared
 * ClientMenuItemListener, through its outer options listener and adapter. Only afterTextChanged
 * does any work.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public final class RemainingPriceWatcher implements TextWatcher {
    public final ClientMenuItemListener menuListener;
    public final EditText taxedInput;
    public final EditText paidInput;
    public final EditText remainingInput;
    public final EditText paidOutput;
    public final EditText priceInput;

    public RemainingPriceWatcher(ClientMenuItemListener menuListener, EditText taxedInput, EditText paidInput, EditText remainingInput, EditText paidOutput, EditText priceInput) {
        this.menuListener = menuListener;
        this.taxedInput = taxedInput;
        this.paidInput = paidInput;
        this.remainingInput = remainingInput;
        this.paidOutput = paidOutput;
        this.priceInput = priceInput;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ClientMenuItemListener menuItem = this.menuListener;
        // The preference is read on every edit, so a change to it takes effect on the next
        // keystroke; a missing key counts as "false".
        String statusTax = PreferenceManager.getDefaultSharedPreferences(menuItem.outer.adapter.context).getString("statusTax", "false");
        if (!statusTax.equals("false")) {
            // With the tax-inclusive price empty, nothing is recalculated and the user only sees a
            // short toast prompt.
            if (AppUtils.textLength(taxedInput) > 0) {
                if ((!taxedInput.getText().toString().equals(null) || !AppUtils.textEquals(taxedInput, "") && !AppUtils.textEquals(taxedInput, "")) || (AppUtils.textLength(paidInput) <= 0)) {
                    if (AppUtils.textLength(paidInput) > 0) {
                        // Non-numeric text such as a lone "." is skipped until it parses.
                        double price_entred;
                        try {
                            price_entred = Double.parseDouble(paidInput.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The stored values come from the client record, not the dialog fields, so
                        // each keystroke recomputes from the same baseline instead of compounding.
                        // Example: stored remaining 100 and stored paid 40, typing 30 gives
                        // remaining 70.0 and paid 70.0. The "" + double concatenation is why the
                        // results carry a trailing .0.
                        double price_remaining_database = Double.parseDouble(menuItem.outer.client.getPrice_remaining());
                        double price_price = Double.parseDouble(taxedInput.getText().toString());
                        double price_paid_database = Double.parseDouble(menuItem.outer.client.getPrice_paid());
                        double new_price_remaining_after_entred_filed = price_remaining_database - price_entred;
                        double new_price_paid_after_entred_filed = price_paid_database + price_entred;
                        // Overpaying flags the paid field and zeroes the remaining field but
                        // leaves paidOutput as it was; with remaining 100, typing 120 lands here.
                        // Paying exactly the remaining amount is allowed and yields 0.0.
                        if (price_entred > price_remaining_database) {
                            paidInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                            remainingInput.setText("0");
                        } else {
                            remainingInput.setText("" + new_price_remaining_after_entred_filed);
                            paidOutput.setText("" + new_price_paid_after_entred_filed);
                        }
                    }
                    // Clearing the paid field, for example by deleting its last digit, restores
                    // both fields to the client's stored values exactly as stored.
                    if (AppUtils.textLength(paidInput) <= 0) {
                        remainingInput.setText("" + menuItem.outer.client.getPrice_remaining());
                        paidOutput.setText(menuItem.outer.client.getPrice_paid() + "");
                    }
                } else {
                    remainingInput.setText("" + 0);
                }

            } else {
                Toast.makeText(menuItem.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same flow as the tax branch, but the check is against the plain price field.
            if (AppUtils.textLength(priceInput) > 0) {
                if ((!priceInput.getText().toString().equals(null) || !AppUtils.textEquals(priceInput, "") && !AppUtils.textEquals(paidInput, "")) || (AppUtils.textLength(paidInput) <= 0)) {
                    if (AppUtils.textLength(paidInput) > 0) {
                        double price_entred;
                        try {
                            price_entred = Double.parseDouble(paidInput.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        double price_remaining_database = Double.parseDouble(menuItem.outer.client.getPrice_remaining());
                        double price_price = Double.parseDouble(priceInput.getText().toString());
                        double price_paid_database = Double.parseDouble(menuItem.outer.client.getPrice_paid());
                        double new_price_remaining_after_entred_filed = price_remaining_database - price_entred;
                        double new_price_paid_after_entred_filed = price_paid_database + price_entred;
                        // Same overpayment rule: the entered amount must not exceed the stored
                        // remaining amount.
                        if (price_entred > price_remaining_database) {
                            paidInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                            remainingInput.setText("0");
                        } else {
                            remainingInput.setText("" + new_price_remaining_after_entred_filed);
                            paidOutput.setText("" + new_price_paid_after_entred_filed);
                        }
                    }
                    // As above, an emptied paid field falls back to the stored remaining and paid
                    // values.
                    if (AppUtils.textLength(paidInput) <= 0) {
                        remainingInput.setText("" + menuItem.outer.client.getPrice_remaining());
                        paidOutput.setText(menuItem.outer.client.getPrice_paid() + "");
                    }
                } else {
                    remainingInput.setText("" + 0);
                }

            } else {
                Toast.makeText(menuItem.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
