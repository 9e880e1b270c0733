/*
 * Starts a view intent on a fixed web address through the activity it was given, so each tap on
 * the attached view opens that page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.DalnoNia.Debt.PaymentApp;

/**
 * Opens the app's web site.
 */
public final class WebsiteContactClickListener implements View.OnClickListener {
    public final PaymentApp activity;

    public WebsiteContactClickListener(PaymentApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tailor-shop.example")));
    }
}
