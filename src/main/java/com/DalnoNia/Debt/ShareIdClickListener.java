/*
 * Handles the confirm button of the device ID alert: it closes that alert and opens a second
 * dialog offering SMS or WhatsApp. It keeps the activity and the chosen phone number in public
 * final fields. The two share listeners read these back through the reference they receive, and
 * they also get the dialog so they can close it.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ShareIdClickListener implements SweetAlertDialog.OnSweetClickListener {
   public final PaymentApp paymentApp;
   public final String phoneNumber;

   public ShareIdClickListener(PaymentApp paymentApp, String phoneNumber) {
      this.paymentApp = paymentApp;
      this.phoneNumber = phoneNumber;
   }

   @Override
   public final void onClick(SweetAlertDialog sDialog) {
      sDialog.dismissWithAnimation();
      Dialog dialog = new Dialog(this.paymentApp);
      // The title has to be turned off before setContentView.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      dialog.setContentView(R.layout.shareid);
      ImageView send_message = dialog.findViewById(R.id.send_id_by_sms);
      ImageView send_whatsapp = dialog.findViewById(R.id.send_id_by_whatsapp);
      send_message.setOnClickListener(new SmsShareClickListener(this, dialog));
      send_whatsapp.setOnClickListener(new WhatsAppShareClickListener(this, dialog));
      dialog.show();
   }
}
