/*
 * Switches from the delivery confirmation dialog to a payment dialog for one client. A click hides
 * the stored dialog, inflates the remaining-price layout in the adapter's context, fills it from
 * the popup listener's client and the tax preference, and wires a text watcher, a pay button and a
 * cancel button to the new dialog's views. Any exception while building is caught and dropped, and
 * because the hide runs before the try, the stored dialog then stays hidden with nothing new
 * shown.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class ShowPaymentDialogListener implements View.OnClickListener
{
    /**
     * Gives access to the menu listener chain, and through it to the adapter and the client.
     */
    public final StatusChangeDialogListener statusChangeDialog;
    /**
     * The dialog this button sits on, hidden before the payment dialog opens.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View button)
    {
        this.dialog.hide();
        try
        {
            ClientMenuClickListener clientMenuClickListener = this.statusChangeDialog.clientMenuClickListener;
            Context c = clientMenuClickListener.popupMenuClickListener.adapter.context;
            // This local shadows the field, so from here on dialog means the new payment dialog.
            Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.price_remaining_activity);
            EditText price_dialog = dialog.findViewById(R.id.price_dialog);
            EditText name_client_dialog = dialog.findViewById(R.id.name_client_dialog);
            EditText price_remaining_dialog = dialog.findViewById(R.id.price_remaining_dialog);
            EditText price_padi_dialog_first = dialog.findViewById(R.id.price_padi_dialog_first);
            EditText price_paid_dialog = dialog.findViewById(R.id.price_paid_dialog);
            ProgressBar prgress_par_price_dialgo = dialog.findViewById(R.id.prgress_par_price_dialgo);
            EditText total_price_after_tax = dialog.findViewById(R.id.total_price_after_tax);
            LinearLayout totalPriceAfterTaxLayout = dialog.findViewById(R.id.total_price_after_tax_layout);
            String priceRemaining = clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining() + "";
            // الحصول على عناصر الواجهة الجديدة
            Button save_recive = dialog.findViewById(R.id.recive_price);
            Button cancel_save = dialog.findViewById(R.id.cancel_save);
            // ضبط العناصر الموجودة
            name_client_dialog.setText(clientMenuClickListener.popupMenuClickListener.client.getName() + "");
            price_dialog.setText(clientMenuClickListener.popupMenuClickListener.client.getPrice() + "");
            if (priceRemaining.equals(""))
                price_remaining_dialog.setText(priceRemaining);
            else
                price_remaining_dialog.setText(clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining() + "");
            price_padi_dialog_first.setText(clientMenuClickListener.popupMenuClickListener.client.getPrice_paid() + "");
            // Tax mode counts as on for any stored value other than the string false; a missing
            // key defaults to false, which hides the after-tax row.
            String statusTax = PreferenceManager.getDefaultSharedPreferences(clientMenuClickListener.popupMenuClickListener.adapter.context).getString("statusTax", "false");
            if (!"false".equals(statusTax))
            {
                try
                {
                    total_price_after_tax.setText(clientMenuClickListener.popupMenuClickListener.client.getTotal_after_tax() + "");
                } catch (Exception e)
                {
                    e.toString();
                }
            } else
                totalPriceAfterTaxLayout.setVisibility(View.GONE);
            try
            {
                // The watcher is handed the paid field plus the price, earlier-paid, remaining and
                // after-tax fields; if creating or attaching it throws, the dialog still opens
                // without it.
                price_paid_dialog.addTextChangedListener(new PaymentPriceTextWatcher(this, total_price_after_tax, price_paid_dialog, price_remaining_dialog, price_padi_dialog_first, price_dialog));
            } catch (Exception e)
            {
                e.toString();
            }
            // The pay button's handler gets the paid field, the progress bar, this payment dialog
            // and the remaining and earlier-paid fields.
            save_recive.setOnClickListener(new PayClickListener(this, price_paid_dialog, prgress_par_price_dialgo, dialog, price_remaining_dialog, price_padi_dialog_first));
            dialog.show();
            //الغاء العملية.
            cancel_save.setOnClickListener(new HidePaymentDialogListener(dialog, price_paid_dialog));
        } catch (Exception e)
        {
            e.toString();
        }
    }

    public ShowPaymentDialogListener(StatusChangeDialogListener self, Dialog dialog)
    {
        this.statusChangeDialog = self;
        this.dialog = dialog;
    }
}
