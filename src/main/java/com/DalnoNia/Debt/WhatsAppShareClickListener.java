/*
 * Sends the device's ANDROID_ID through a WhatsApp link. When a connected network is present, it
 * closes the share dialog, builds the same message text as the SMS path and opens the link with a
 * VIEW intent. With no connection it shows a long toast and returns.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

public final class WhatsAppShareClickListener implements View.OnClickListener {
   public final ShareIdClickListener listener;
   public final Dialog dialog;

   public WhatsAppShareClickListener(ShareIdClickListener listener, Dialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      PaymentApp paymentApp = this.listener.paymentApp;
      // Check for internet connection
      NetworkInfo networkInfo = ((ConnectivityManager) paymentApp.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      // A null result means no active network at all, and isConnected() rules out a network that
      // exists but is not yet usable.
      boolean connected = networkInfo != null && networkInfo.isConnected();
      if (!connected) {
         Toast.makeText(paymentApp, paymentApp.getResources().getString(R.string.no_inter_conection), Toast.LENGTH_LONG).show();
         return;
      }
      // The dialog is closed only after the connection check passes, so after the toast it stays
      // open for another try.
      this.dialog.dismiss();
      String bodyMessage = " " + paymentApp.getResources().getString(R.string.message_enable_app) + " " + Settings.Secure.getString(paymentApp.getContentResolver(), "android_id");
      // Number and body go into the query string URL-encoded. Unlike the SMS path, the number
      // is not trimmed.
      String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", Uri.encode(this.listener.phoneNumber), Uri.encode(bodyMessage));
      // The VIEW intent on the https link opens whichever app handles it, such as a browser or the
      // WhatsApp app.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      paymentApp.startActivity(intent);
   }
}
