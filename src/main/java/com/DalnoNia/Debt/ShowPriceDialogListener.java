/*
 * Click handler that cancels the dialog it was given and opens the price dialog for one client. It
 * sets the price layout on a new Dialog, fills the receipt area with shop details from the
 * "userInfo" preferences and client values, and wires the buttons and payment field to
 * PermissionCheckClickListener, PaymentAmountTextWatcher, ReceivePriceClickListener and
 * CancelPriceDialogListener. It also stores the receipt view in the adapter's shared captureView
 * and scrollView fields. Any exception during setup is swallowed; one thrown before show leaves
 * the dialog unshown.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;

public final class ShowPriceDialogListener implements View.OnClickListener {

    public final ClientMenuClickListener owner;
    /**
     * The dialog this click came from, cancelled before the new one is built.
     */
    public final Dialog dialog;
    public ShowPriceDialogListener(ClientMenuClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClientMenuClickListener owner = this.owner;
        // Refers to the field; the local dialog declared below shadows it for the rest of the try.
        this.dialog.cancel();
        try {
            EditText name_client;
            TextView id_client_print_paid;
            TextView shope_phone;
            ImageView printcustomerpaid;
            EditText totalpriceafter_tax_print_paid;
            TextView number_tax_paid;
            LinearLayout linearlayouttaxnumper;
            TextView shop_name_paid;
            LinearLayout taxlayout;
            Button cancel;
            EditText price_padi_dialog_first;
            ProgressBar prgress_par_price_dialgo;
            Button recive_price;
            Button print_paid_customer;
            EditText price_remaining;
            TextView address_shope_paid;
            EditText price;

            EditText price_paid;
            // From here on, dialog means this new price dialog.
            final Dialog dialog = new Dialog(owner.popupMenuClickListener.adapter.context);
            // The title has to be turned off before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.price_remaining_activity);
            price = dialog.findViewById(R.id.price_dialog);
            name_client = dialog.findViewById(R.id.name_client_dialog);

            price_remaining = dialog.findViewById(R.id.price_remaining_dialog);
            price_padi_dialog_first = dialog.findViewById(R.id.price_padi_dialog_first);
            price_paid = dialog.findViewById(R.id.price_paid_dialog);
            totalpriceafter_tax_print_paid = dialog.findViewById(R.id.total_price_after_tax);
            taxlayout = dialog.findViewById(R.id.total_price_after_tax_layout);
            prgress_par_price_dialgo = dialog.findViewById(R.id.prgress_par_price_dialgo);
            recive_price = dialog.findViewById(R.id.recive_price);
            cancel = dialog.findViewById(R.id.cancel_save);
            print_paid_customer = dialog.findViewById(R.id.print_paid_customer);
            printcustomerpaid = dialog.findViewById(R.id.image_customer_print_paid);
            shop_name_paid = dialog.findViewById(R.id.shope_name_paid);
            shope_phone = dialog.findViewById(R.id.shope_phone_number_print);
            number_tax_paid = dialog.findViewById(R.id.number_tax_paid_print);
            id_client_print_paid = dialog.findViewById(R.id.id_client_print_paid);
            address_shope_paid = dialog.findViewById(R.id.adrees_shope_paid);
            linearlayouttaxnumper = dialog.findViewById(R.id.lineartaxLayoutNumber);
            // captureView and scrollView both point at this dialog's ticket_print view, replacing
            // any earlier dialog's view.
            owner.popupMenuClickListener.adapter.captureView = dialog.findViewById(R.id.ticket_print);

            owner.popupMenuClickListener.adapter.scrollView = dialog.findViewById(R.id.ticket_print);
            // Shop details come from the private "userInfo" file; the image and address default to
            // null when absent.
            SharedPreferences preferences = owner.popupMenuClickListener.adapter.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String name = preferences.getString("user_name", "");
            String phone = preferences.getString("phone", "");
            String image = preferences.getString("imageUser", null);
            String addresse = preferences.getString("adrees_shope", null);
            if (image != null) {
                try {
                    // The catch only sees errors thrown while starting the load, such as an empty
                    // path; a failed download does not fall back to the logo here.
                    Picasso.get().load(image).into(printcustomerpaid);
                } catch (Exception e) {
                    printcustomerpaid.setImageResource(R.drawable.logo_app);
                }

            } else {
                printcustomerpaid.setImageResource(R.drawable.logo_app);

            }
            shop_name_paid.setText("" + name);
            shope_phone.setText("" + phone);
            number_tax_paid.setText("" + owner.popupMenuClickListener.client.getNumber_tax());
            shope_phone.setText("" + phone);
            id_client_print_paid.setText("" + owner.popupMenuClickListener.client.getId());
            // A missing address preference is written as the text "null" by the concatenation.
            address_shope_paid.setText("" + addresse);

            // The print button gets this listener, the button itself and the client-name field.
            print_paid_customer.setOnClickListener(new PermissionCheckClickListener(this,print_paid_customer,name_client));

            String remaining = "" + owner.popupMenuClickListener.client.getPrice_remaining();
            name_client.setText("" + owner.popupMenuClickListener.client.getName());
            price.setText("" + owner.popupMenuClickListener.client.getPrice());
            // Tax rows are hidden when "statusTax" is "false" or missing.
            boolean equals = PreferenceManager.getDefaultSharedPreferences(owner.popupMenuClickListener.adapter.context).getString("statusTax", "false").equals("false");
            if (equals) {
                taxlayout.setVisibility(View.GONE);
                linearlayouttaxnumper.setVisibility(View.GONE);
            } else {
                try {
                    // Only reached when tax is enabled; a failure leaves the field as laid out.
                    totalpriceafter_tax_print_paid.setText("" + owner.popupMenuClickListener.client.getTotal_after_tax());
                } catch (Exception e) {
                    e.toString();
                }
            }
            if (remaining.equals("")) {
                price_remaining.setText(remaining);
            } else {
                price_remaining.setText("" + owner.popupMenuClickListener.client.getPrice_remaining());
            }
            // This field starts with the client's paid total, which ReceivePriceClickListener
            // later writes back as price_paid.
            price_padi_dialog_first.setText("" + owner.popupMenuClickListener.client.getPrice_paid());
            try {
                // Each edit of the payment field feeds the watcher, which also receives the tax
                // total, remaining, paid-so-far and price fields.
                price_paid.addTextChangedListener(new PaymentAmountTextWatcher(this, totalpriceafter_tax_print_paid, price_paid, price_remaining, price_padi_dialog_first, price));
            } catch (Exception e) {
                e.toString();
            }
            // Arguments follow ReceivePriceClickListener's order: owner, payment field, progress
            // bar, dialog, remaining field, paid field.
            recive_price.setOnClickListener(new ReceivePriceClickListener(this, price_paid, prgress_par_price_dialgo, dialog, price_remaining, price_padi_dialog_first));
            dialog.show();
            // Attaching after show is fine: both run on the main thread, so no click can arrive
            // before this method returns.
            cancel.setOnClickListener(new CancelPriceDialogListener(dialog, price_paid));
        } catch (Exception e) {
            e.toString();
        }

    }
}
