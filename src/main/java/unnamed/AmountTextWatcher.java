/*
 * Recomputes a payment preview while the user edits. After each change it takes the client's
 * stored remaining and paid amounts, applies the typed payment, and writes the results into the
 * remaining and paid views. A shared preference decides which price field must be filled before
 * anything is computed. Over-payment puts an error on the payment input, and an empty payment
 * restores the stored figures. beforeTextChanged and onTextChanged do nothing, so all work runs
 * once the edit is applied.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public final class AmountTextWatcher implements TextWatcher {
   public final ClientMenuItemListener menuItemListener;
   public final EditText amountWithTax;
   public final EditText paymentInput;
   public final EditText remainingView;
   public final EditText paidView;
   public final EditText amountWithoutTax;

   @Override
   public final void afterTextChanged(Editable editable) {
      ClientMenuItemListener menuListener = this.menuItemListener;
      // A missing key reads as "false" and selects the without-tax price field. Any other stored
      // value, such as "true", selects the with-tax field. Both branches then run the same steps.
      String status = PreferenceManager.getDefaultSharedPreferences(menuListener.outer.adapter.context).getString("statusTax", "false");
      EditText paid = this.paymentInput;
      EditText remaining;
      StringBuilder price;
      if (!"false".equals(status)) {
         remaining = this.amountWithTax;

         // An empty price field stops the update with a toast asking for the price, and the views
         // keep their last text.
         if (AppUtils.getTextLength(remaining) <= 0) {
            Toast.makeText(menuListener.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
            return;
         }

         if (remaining.getText().toString().equals(null) && (AppUtils.matchesText(remaining, "") || AppUtils.matchesText(remaining, "")) && AppUtils.getTextLength(paid) > 0) {
            this.remainingView.setText("0");
            return;
         }

         if (AppUtils.getTextLength(paid) > 0) {
            double payment;
            double total;
            // If either the payment or the price text does not parse as a number, such as "."
            // alone, the update ends quietly and the views are left unchanged.
            try {
               payment = Double.parseDouble(paid.getText().toString());
               total = Double.parseDouble(remaining.getText().toString());
            } catch (NumberFormatException e) {
               return;
            }
            // The preview uses the client's stored figures, not the price field. With 100
            // remaining and 50 paid, typing 30 shows 70.0 remaining and 80.0 paid, since joining a
            // double with a string keeps its decimal part.
            double _remaining = Double.parseDouble(menuListener.outer.client.getPrice_remaining());
            double paidot = Double.parseDouble(menuListener.outer.client.getPrice_paid());
            double _remainingdiff = _remaining - payment;
            double paidot2 = paidot + payment;
            // The test is strictly greater. Paying exactly 100 of 100 is accepted and shows 0.0,
            // while 120 flags the input and shows 0 and leaves the paid view as it was.
            if (payment > _remaining) {
               paid.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
               this.remainingView.setText("0");
            } else {
               this.remainingView.setText("" + _remainingdiff);
               this.paidView.setText(paidot2 + "");
            }
         }

         // With a payment typed, the figures above stand. With the payment cleared, the stored
         // remaining and paid strings are shown again as stored.
         if (AppUtils.getTextLength(paid) > 0) {
            return;
         }

         this.remainingView.setText("" + menuListener.outer.client.getPrice_remaining());
         price = new StringBuilder();
         this.paidView.setText(price.append(menuListener.outer.client.getPrice_paid()).append("").toString());
         return;
      } else {
         // Same steps as above, checked against the without-tax price field.
         remaining = this.amountWithoutTax;

         if (AppUtils.getTextLength(remaining) <= 0) {
            Toast.makeText(menuListener.outer.adapter.context, "يرجى اضافة السعر ", Toast.LENGTH_SHORT).show();
            return;
         }

         if (remaining.getText().toString().equals(null) && (AppUtils.matchesText(remaining, "") || AppUtils.matchesText(paid, "")) && AppUtils.getTextLength(paid) > 0) {
            this.remainingView.setText("0");
            return;
         }

         if (AppUtils.getTextLength(paid) > 0) {
            double payment;
            double total;
            try {
               payment = Double.parseDouble(paid.getText().toString());
               total = Double.parseDouble(remaining.getText().toString());
            } catch (NumberFormatException e) {
               return;
            }
            double _remaining = Double.parseDouble(menuListener.outer.client.getPrice_remaining());
            double paidot = Double.parseDouble(menuListener.outer.client.getPrice_paid());
            double _remainingdiff = _remaining - payment;
            double paidot2 = paidot + payment;
            if (payment > _remaining) {
               paid.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
               this.remainingView.setText("0");
            } else {
               this.remainingView.setText("" + _remainingdiff);
               this.paidView.setText(paidot2 + "");
            }
         }

         if (AppUtils.getTextLength(paid) > 0) {
            return;
         }

         this.remainingView.setText("" + menuListener.outer.client.getPrice_remaining());
         price = new StringBuilder();
         this.paidView.setText(price.append(menuListener.outer.client.getPrice_paid()).append("").toString());
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   public AmountTextWatcher(ClientMenuItemListener menuItemListener, EditText amountWithTax, EditText paymentInput, EditText remainingView, EditText paidView, EditText amountWithoutTax) {
      this.menuItemListener = menuItemListener;
      this.amountWithTax = amountWithTax;
      this.paymentInput = paymentInput;
      this.remainingView = remainingView;
      this.paidView = paidView;
      this.amountWithoutTax = amountWithoutTax;
   }
}
