/*
 * Handles a tap on a client entry by showing a dialog with two buttons that send the client a
 * prepared Arabic notice, either as an SMS or through a WhatsApp link. Each button closes the
 * dialog, reads the shop's user_name from the "userInfo" preferences to build the text, and starts
 * an activity through the adapter's context. The WhatsApp path also puts a dialing code stored in
 * "user_inof_Register" in front of the number.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import unnamed.AppUtils;

/**
 * Keeps the adapter only for its context and the client only for its phone number; both are
 * captured by the dialog's button listeners.
 */
public final class ShareMessageListener implements View.OnClickListener {
        public final Client client;
        public final myadapter adapter;

        public ShareMessageListener(myadapter apadapter, Client client) {
            this.adapter = apadapter;
            this.client = client;
        }

        @Override
        public final void onClick(View view) {
            // A new dialog is built on every tap, so each click gets fresh listeners bound to this
            // client.
            Dialog dialog = new Dialog(adapter.context);
            ImageView sendSms = AppUtils.inflate(dialog, Window.FEATURE_NO_TITLE, true, R.layout.custome_send_message, R.id.send_message_by_sms);
            // Looked up on the same dialog, so the layout passed above must contain this id or the
            // next setOnClickListener call fails on null.
            ImageView whatsAppButton = dialog.findViewById(R.id.send_message_by_whatsapp);
            sendSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed before launching so the dialog is not left open behind the
                    // messaging app.
                    dialog.dismiss();

                    String phoneNumber = client.getPhone_number().trim();
                    SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    String user_name = sharedPreferences.getString("user_name", "");
                    sharedPreferences.getString("phone", "");
                    String message = "مرحباَ ، معاكم محل " + user_name + " تفصولك  جاهز ، تستطيع ان تمر له في اي وقت ، وشكراَ.";
                    // ACTION_SENDTO with the smsto scheme narrows the choice to messaging apps; a
                    // number "555" gives "smsto:555".
                    String URI = String.format("smsto:%s", phoneNumber);
                    Intent sms = new Intent(Intent.ACTION_SENDTO);
                    sms.setData(Uri.parse(URI));
                    sms.putExtra("sms_body", message);
                    // Starting only when some activity resolves avoids an
                    // ActivityNotFoundException on devices with no SMS app.
                    if (sms.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(sms);
                    }
                }
            });

            whatsAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String phoneNumber = client.getPhone_number();
                    SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    String user_name = sharedPreferences.getString("user_name", "");
                    sharedPreferences.getString("phone", "");

                    SharedPreferences sharedPreference = adapter.context.getSharedPreferences("user_inof_Register" , Context.MODE_PRIVATE);
                    String coud = sharedPreference.getString("code_phone","");
                    // Both parts are trimmed before joining; code "+1 " and number " 555" give
                    // "+1555", and an empty stored code leaves the number as saved.
                    phoneNumber =  coud.trim() + phoneNumber.trim();

                    String message = "\u0645\u0631\u062d\u0628\u0627\u064e \u0628\u0643 \u0639\u0632\u064a\u0632\u0646\u0627 \u0627\u0644\u0639\u0645\u064a\u0644 \u0641\u064a \u0645\u062d\u0644\u0627\u062a (( " + user_name + " )) \u0646\u0648\u062f \u0627\u0634\u0639\u0627\u0631\u0643\u0645 \u0628\u0627\u0646 \u0627\u0644\u062a\u0641\u0635\u064a\u0644 \u0627\u0644\u062a\u0627\u0628\u0639 \u0644\u0643\u0645 \u062c\u0627\u0647\u0632 \u0641\u064a \u0645\u062d\u0644\u0627\u062a\u0646\u0627\u060c\u0628\u0627\u0645\u0643\u0627\u0646\u0643 \u0627\u0646 \u062a\u0645\u0631 \u0644\u062a\u0641\u0635\u064a\u0644\u0643 \u0641\u064a \u0623\u064a \u0648\u0642\u062a" +
                            " \u060c\u060c\u060c \u0646\u0633\u0639\u062f \u0628 \u0627\u0644\u062a\u0648\u0627\u0635\u0644 \u0645\u0639\u0643\u0645\u060c\u060c\u060c";

                    // Uri.encode percent-encodes the message so its spaces, Arabic letters and
                    // punctuation stay inside the single text query parameter.
                    Intent whatsApp = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", phoneNumber, Uri.encode(message))));
                    adapter.context.startActivity(whatsApp);
                }
            });
            dialog.show();
        }
    }
