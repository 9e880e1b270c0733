package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.DalnoNia.Debt.PaymentApp;

/**
 * Opens a WhatsApp chat with the main agent's number, the one stored as "phoneMaine".
 */
public final class WhatsAppContactClickListener implements View.OnClickListener {
    public final PaymentApp activity;

    public WhatsAppContactClickListener(PaymentApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s", activity.prefs.sharedPreferences.getString("phoneMaine", activity.prefs.defaultValue)))));
    }
}
