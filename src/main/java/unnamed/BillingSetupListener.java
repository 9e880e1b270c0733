/*
 * Once the billing client reports a successful connection, asks it for the user's current
 * subscription purchases. The results go to a BillingCallbackWrapper built around this listener,
 * which can reach the activity and the client through its public fields.
 */
package unnamed;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener implements BillingClientStateListener {
    public final NavagationDrawerActivity activity;
    public final BillingClient billing;

    public BillingSetupListener(NavagationDrawerActivity activity, BillingClient billing) {
        this.activity = activity;
        this.billing = billing;
    }

    /**
     * Disconnects are ignored; no reconnect is attempted here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // 0 is BillingResponseCode.OK; on any other code no query is made.
        if (result.getResponseCode() == 0) {
            // Limits the query to subscription products ("subs"), leaving out one-time purchases.
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            BillingCallbackWrapper callback = new BillingCallbackWrapper(this, 1);
            billing.queryPurchasesAsync(params, callback);
        }
    }
}
