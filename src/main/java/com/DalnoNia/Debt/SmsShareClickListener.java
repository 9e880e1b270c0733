/*
 * Sends the device's ANDROID_ID by SMS: on click it closes the share dialog, builds a message from
 * the enable-app text and the ID, and opens an SMS app addressed to the stored number.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class SmsShareClickListener implements View.OnClickListener {
   public final ShareIdClickListener listener;
   public final Dialog dialog;

   public SmsShareClickListener(ShareIdClickListener listener, Dialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.dismiss();
      PaymentApp paymentApp = this.listener.paymentApp;
      String bodyMessage = " " + paymentApp.getResources().getString(R.string.message_enable_app) + " " + Settings.Secure.getString(paymentApp.getContentResolver(), "android_id");
      // The number is trimmed and placed after "smsto: ", e.g. " 0501 " gives "smsto: 0501"; the
      // body travels in the sms_body extra of a SENDTO intent.
      String uri = String.format("smsto: %s", this.listener.phoneNumber.trim());
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setData(Uri.parse(uri));
      intent.putExtra("sms_body", bodyMessage);
      // When no installed app handles SENDTO for this URI, nothing starts and the user sees no
      // message.
      if (intent.resolveActivity(paymentApp.getPackageManager()) != null) {
         paymentApp.startActivity(intent);
      }
   }
}
