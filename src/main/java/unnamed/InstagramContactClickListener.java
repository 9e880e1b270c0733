/*
 * One tap starts an ACTION_VIEW intent for the profile's web address, which Android hands to a
 * browser or to an app that handles such links.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.DalnoNia.Debt.PaymentApp;

/**
 * Opens the app's Instagram page.
 */
public final class InstagramContactClickListener implements View.OnClickListener {
    public final PaymentApp activity;

    public InstagramContactClickListener(PaymentApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleTailorShop")));
    }
}
