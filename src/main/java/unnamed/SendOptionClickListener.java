/*
 * When clicked for a client, shows a dialog offering two ways to message that client: SMS or
 * WhatsApp. Each prepared message embeds the shop name saved under user_name in the userInfo
 * preferences. The SMS route is limited to subscription types above 1, while the WhatsApp route
 * has no such check. After the dialog is shown, an interstitial ad load is requested on every
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SendOptionClickListener implements View.OnClickListener {
    public final ClientsAdapter parent;
    public final Client client;

    public SendOptionClickListener(final ClientsAdapter parent, final Client client) {
        this.parent = parent;
        this.client = client;
    }

    @Override
    public final void onClick(final View view) {
        final ClientsAdapter parent = this.parent;
        // The dialog is built before the gate below, so a rejected click leaves it unused and
        // never shown.
        final Dialog dialog = new Dialog(parent.context);

        // Only subscription type 1 waits on the banner ad: with type 1 and the ad not ready, the
        // click does nothing. Type 2 shows the dialog whatever the ad state. Type 1 with a ready
        // ad shows it too, but the SMS option below will still refuse.
        if (parent.adManager.getSubscriptionType() == 1 && !parent.bannerAds.isReady()) {
            return;
        }

        final ImageView sendMessageBySms = (ImageView) DialogExtensionsKt.setupDialog(dialog, 1, true, R.layout.custome_send_message, R.id.send_message_by_sms);
        // Looked up on the same dialog, so this relies on the setup call above having installed
        // the send-message layout.
        final ImageView sendMessageByWhatsapp = dialog.findViewById(R.id.send_message_by_whatsapp);

        /*
         * by sms
         */
        sendMessageBySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                dialog.dismiss();

                /*
                 * check sub
                 */
                if (parent.adManager.getSubscriptionType() <= 1) {
                    Toast.makeText(parent.context, "هذه الميزة مدفوعة تستطيع الاشتراك في التبطيق للحصول على هذه الميزة", Toast.LENGTH_LONG).show();

                    return;
                }

                /*
                 * send sms
                 */
                final String phoneNumber = client.getPhone_number().trim();
                final Context context = parent.context;
                final SharedPreferences preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                final String userName = preferences.getString("user_name", "");
                preferences.getString("phone", "");
                final String message = "مرحباَ ، معاكم محل " + userName + " تفصولك  جاهز ، تستطيع ان تمر له في اي وقت ، وشكراَ.";
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The number goes into an smsto: URI and the text into the sms_body extra. The
                // activity starts only when some app resolves the intent.
                intent.setData(Uri.parse(String.format("smsto:%s", phoneNumber)));
                intent.putExtra("sms_body", message);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });

        /*
         * by whatsapp
         */
        sendMessageByWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                dialog.dismiss();

                /*
                 * send message
                 */
                final String phoneNumber = client.getPhone_number();
                final Context context = parent.context;
                final SharedPreferences preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                final String userName = preferences.getString("user_name", "");
                preferences.getString("phone", "");
                // The full number is the country code stored under code_phone followed by the
                // client's number, each trimmed: code "44 " and number " 700" give "44700".
                final String fullNumber = context.getSharedPreferences("user_inof_Register", Context.MODE_PRIVATE).getString("code_phone", "").trim()
                        + phoneNumber.trim();
                final String message = "مرحباَ بك عزيزنا العميل في محلات (( "
                        + userName
                        + " )) نود اشعاركم بان التفصيل التابع لكم جاهز في محلاتنا،بامكانك ان تمر لتفصيلك في أي وقت ،،، نسعد ب التواصل معكم،،،";
                // The text is percent-encoded with Uri.encode so spaces and Arabic letters survive
                // in the query parameter; the number is inserted as is.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", fullNumber, Uri.encode(message)))));
            }
        });

        /*
         * show alert
         */
        dialog.show();

        /*
         * load interstitial ad
         */
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(parent.context, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(final LoadAdError loadAdError) {
                loadAdError.getMessage();
            }

            @Override
            public final void onAdLoaded(final InterstitialAd interstitialAd) {
            }
        });
    }
}
