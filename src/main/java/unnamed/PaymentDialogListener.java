/*
 * Opens the payment dialog for the current client when a delivery option is clicked. It hides the
 * calling dialog, builds a new one from price_remaining_activity, fills it from the client record
 * and wires its widgets. The paid-amount field gets a PriceTextWatcher that recalculates the
 * remaining and paid totals as the user types; the receive button gets a PaymentConfirmListener
 * that validates and saves; the cancel button gets a DialogDismissListener. The watcher and the
 * confirm handler share the same field references, so the confirm handler saves what the watcher
 * last wrote. Any exception during setup is discarded and setup stops silently.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.R;

public final  class PaymentDialogListener implements View.OnClickListener {
    public final   DeliveryItemListener deliveryListener ;
    public final  Dialog dialog;

    @Override
    public final void onClick(View view) {

        DeliveryItemListener deliveryItemListener = this.deliveryListener;
        // Only the calling dialog is hidden; the new dialog is a separate Dialog on the adapter's
        // context.
        dialog.hide();
        try {
            ClientMenuItemListener menuListener = deliveryItemListener.menuListener;
            // Both locals hold the same menu listener.
            ClientMenuItemListener menuItemListener = deliveryItemListener.menuListener;
            try {
                Context clientsActivity = menuListener.outer.adapter.context;

                Dialog dialog1 = new Dialog(clientsActivity);

                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setCancelable(true);
                dialog1.setContentView(R.layout.price_remaining_activity);

                EditText priceTextView = dialog1.findViewById(R.id.price_dialog);
                EditText nameTextView = dialog1.findViewById(R.id.name_client_dialog);
                EditText priceRemainingTextView = dialog1.findViewById(R.id.price_remaining_dialog);
                EditText priceFirstPaidTextView = dialog1.findViewById(R.id.price_padi_dialog_first);
                EditText priceTextViewPaid = dialog1.findViewById(R.id.price_paid_dialog);
                ProgressBar progressBar = dialog1.findViewById(R.id.prgress_par_price_dialgo);

                EditText totalAfterTax = dialog1.findViewById(R.id.total_price_after_tax);

                LinearLayout totalAfterTaxLayout = dialog1.findViewById(R.id.total_price_after_tax_layout);



                // Concatenation with "" turns a null remaining balance into the text "null", and
                // both branches below put this same value in the remaining field.
                String valueOf = menuItemListener.outer.client.getPrice_remaining() + "";

                // When the ad manager's count is 1 or less, a window flag is set and a toast is
                // shown, but the dialog is still filled and opened.
                if (menuItemListener.outer.adapter.adManager.getAdCount() <= 1) {
                    dialog1.getWindow().setFlags(8192, 8192);
                    Toast.makeText(menuItemListener.outer.adapter.context
                            , "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();

                }

                Button recivePrice = dialog1.findViewById(R.id.recive_price);

                Button cancelSave = dialog1.findViewById(R.id.cancel_save);

                nameTextView.setText(menuItemListener.outer.client.getName() + "");
                priceTextView.setText(menuItemListener.outer.client.getPrice() + "");
                if (valueOf.equals("")) {
                    priceRemainingTextView.setText(valueOf);
                } else {
                    priceRemainingTextView.setText(menuItemListener.outer.client.getPrice_remaining() + "");
                }
                priceFirstPaidTextView.setText(menuItemListener.outer.client.getPrice_paid() + "");

                // Any statusTax value other than "false" (the default when unset) shows the
                // total-after-tax field; otherwise its layout is removed. PriceTextWatcher makes
                // the same check to pick its reference field.
                String statusTax = PreferenceManager.getDefaultSharedPreferences(menuItemListener.outer.adapter.context).getString("statusTax", "false");

                if (!"false".equals(statusTax)) {

                    try {
                        totalAfterTax.setText(menuItemListener.outer.client.getTotal_after_tax() + "");

                    } catch (Exception e) {
                        e.toString();

                    }
                } else {
                    totalAfterTaxLayout.setVisibility(View.GONE);

                }




                try {
                    // Argument order is total-after-tax, paid amount, remaining, first-paid, then
                    // price.
                    priceTextViewPaid.addTextChangedListener(new PriceTextWatcher(this, totalAfterTax, priceTextViewPaid,
                            priceRemainingTextView, priceFirstPaidTextView, priceTextView));


                } catch (Exception e2) {
                    e2.toString();
                }
                // The confirm handler shares the paid, remaining and first-paid fields with the
                // watcher above.
                recivePrice.setOnClickListener(new PaymentConfirmListener(this, priceTextViewPaid, progressBar, dialog1, priceRemainingTextView, priceFirstPaidTextView));
                dialog1.show();

                cancelSave.setOnClickListener(new DialogDismissListener(dialog1, priceTextViewPaid));



            } catch (Exception e3) {
                // Exceptions from building or filling the dialog are discarded, so setup stops
                // without a message.
                e3.toString();
            }


        } catch (Exception e4) {
            e4.toString();
        }

    }


    public PaymentDialogListener(DeliveryItemListener deliveryItemListener, Dialog dialog1) {
        deliveryListener = deliveryItemListener;
        dialog = dialog1;
    }
}
