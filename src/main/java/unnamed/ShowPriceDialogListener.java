/*
 * Click handler that closes the previous dialog and opens a payment dialog for the client. The
 * dialog is filled with the client's name, price, remaining, paid and tax data, plus a receipt
 * header drawn from the "userInfo" preferences. It wires the dialog's controls to other listeners:
 * a PaidPriceTextWatcher on the paid field, PaidConfirmClickListener on the confirm button,
 * ConfirmDeliveryButtonListener on the print button and HideDialogListener on cancel. It also
 * stores the receipt view on the shared adapter. Any exception while building the dialog is
 * swallowed, so the dialog may simply not appear.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.squareup.picasso.Picasso;

public final class ShowPriceDialogListener implements View.OnClickListener {
    public final ClientMenuItemListener menuListener;
    public final Dialog oldDialog;

    public ShowPriceDialogListener(ClientMenuItemListener menuListener, Dialog oldDialog) {
        this.menuListener = menuListener;
        this.oldDialog = oldDialog;
    }

    @Override
    public final void onClick(View v) {
        ClientMenuItemListener menuItem = this.menuListener;
        // The old dialog is cancelled first, so it closes even if building the new one fails.
        oldDialog.cancel();
        try {
            OptionsMenuClickListener options = menuItem.outer;
            OptionsMenuClickListener options1 = menuItem.outer;
            final Dialog dialog12 = new Dialog(options.adapter.context);
            dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog12.setCancelable(true);
            dialog12.setContentView(R.layout.price_remaining_activity);
            // Subscription levels 1 and below still get the dialog, but its window is marked
            // FLAG_SECURE, which blocks screenshots and display on non-secure screens, and a toast
            // is shown.
            if (options1.adapter.adManager.getSubscriptionLevel() <= 1) {
                dialog12.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                Toast.makeText(options1.adapter.context, "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();
            }
            EditText dialogPrice = dialog12.findViewById(R.id.price_dialog);
            EditText dialogName = dialog12.findViewById(R.id.name_client_dialog);
            EditText dialogPriceRemaing = dialog12.findViewById(R.id.price_remaining_dialog);
            EditText dialogPaidFirst = dialog12.findViewById(R.id.price_padi_dialog_first);
            EditText dialogPaid = dialog12.findViewById(R.id.price_paid_dialog);
            EditText totalPriceAfterTax = dialog12.findViewById(R.id.total_price_after_tax);
            LinearLayout totalPriceAfterTax_layout = dialog12.findViewById(R.id.total_price_after_tax_layout);
            final ProgressBar progressBar = dialog12.findViewById(R.id.prgress_par_price_dialgo);
            Button sendPrice = dialog12.findViewById(R.id.recive_price);
            Button cancelPrice = dialog12.findViewById(R.id.cancel_save);
            Button print_pInvoiceaid_customer = dialog12.findViewById(R.id.print_paid_customer);
            ImageView image_customer_print_paid = dialog12.findViewById(R.id.image_customer_print_paid);
            TextView shope_name_paid = dialog12.findViewById(R.id.shope_name_paid);
            TextView shope_phone_number_print = dialog12.findViewById(R.id.shope_phone_number_print);
            TextView number_tax_paid_print = dialog12.findViewById(R.id.number_tax_paid_print);
            TextView id_client_print_paid = dialog12.findViewById(R.id.id_client_print_paid);
            TextView adrees_shope_paid = dialog12.findViewById(R.id.adrees_shope_paid);
            LinearLayout linearLayout_taxNumber = dialog12.findViewById(R.id.lineartaxLayoutNumber);
            // Both adapter fields are set to the same ticket_print view, and each opening replaces
            // what the adapter held from the previous dialog.
            options1.adapter.capture_Layout=dialog12.findViewById(R.id.ticket_print);
            options1.adapter.scrollView=dialog12.findViewById(R.id.ticket_print);
            SharedPreferences prefs = options1.adapter.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String user_name = prefs.getString("user_name", "");
            String userPhone = prefs.getString("phone", "");
            // The image and address default to null rather than "", so a missing address is
            // displayed as the text "null" by the concatenation below.
            String imageUser = prefs.getString("imageUser", null);
            String adrees_shope = prefs.getString("adrees_shope", null);
            try {
                // A null image path shows the app logo; a load call that throws also falls back to
                // the logo.
                if (imageUser != null) {
                    Picasso.get().load(imageUser).into(image_customer_print_paid);
                } else {
                    image_customer_print_paid.setImageResource(R.drawable.logo_app);
                }
            } catch (Exception E) {
                image_customer_print_paid.setImageResource(R.drawable.logo_app);
            }
            shope_name_paid.setText("" + user_name);
            shope_phone_number_print.setText("" + userPhone);
            number_tax_paid_print.setText("" + options1.client.getNumber_tax());
            shope_phone_number_print.setText("" + userPhone);
            id_client_print_paid.setText("" + options1.client.getId());
            adrees_shope_paid.setText("" + adrees_shope);
            print_pInvoiceaid_customer.setOnClickListener(new ConfirmDeliveryButtonListener(this, print_pInvoiceaid_customer, dialogName));
            String price_remaining = "" + options1.client.getPrice_remaining();
            dialogName.setText("" + options1.client.getName());
            dialogPrice.setText("" + options1.client.getPrice());
            // With tax off, the total-after-tax and tax-number rows are hidden and the total field
            // is left empty; with tax on, a failure reading the total is ignored.
            String statusTax = PreferenceManager.getDefaultSharedPreferences(options1.adapter.context).getString("statusTax", "false");
            if (!statusTax.equals("false")) {
                try {
                    totalPriceAfterTax.setText("" + options1.client.getTotal_after_tax());
                } catch (Exception exception) {
                    exception.toString();
                }
            } else {
                totalPriceAfterTax_layout.setVisibility(View.GONE);
                linearLayout_taxNumber.setVisibility(View.GONE);
            }
            if (price_remaining.equals("")) {
                dialogPriceRemaing.setText(price_remaining);
            } else {
                dialogPriceRemaing.setText("" + options1.client.getPrice_remaining());
            }
            // The stored paid amount is shown as the baseline in dialogPaidFirst; the watcher and
            // the confirm listener both receive that field as their paid-total field.
            dialogPaidFirst.setText("" + options1.client.getPrice_paid());
            try {
                // Typing in the paid field recomputes the remaining and paid fields through
                // PaidPriceTextWatcher.
                dialogPaid.addTextChangedListener(new PaidPriceTextWatcher(this, totalPriceAfterTax, dialogPaid, dialogPriceRemaing, dialogPaidFirst, dialogPrice));
            } catch (Exception ex) {
                ex.toString();
            }
            // The confirm listener gets the paid entry, the progress bar, this dialog, and the
            // remaining and paid-total fields, in that order.
            sendPrice.setOnClickListener(new PaidConfirmClickListener(this, dialogPaid, progressBar, dialog12, dialogPriceRemaing, dialogPaidFirst));
            dialog12.show();
            // The cancel listener hides the dialog rather than dismissing it and clears any error
            // on the paid field. Setting it after show() still works, because clicks are delivered
            // later on the main thread.
            cancelPrice.setOnClickListener(new HideDialogListener(dialog12,dialogPaid));
        } catch (Exception e) {
            e.toString();
        }
    }
}
