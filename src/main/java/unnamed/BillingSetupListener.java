package unnamed;

import com.DalnoNia.Debt.NavagationDrawerActivity;

public final class BillingSetupListener implements BillingStateListener {
    public final NavagationDrawerActivity activity;
    public final BillingHelper billing;

    public BillingSetupListener(NavagationDrawerActivity activity, BillingHelperImpl billing) {
        this.activity = activity;
        this.billing = billing;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.a result) {
        // Only a result code of 0 triggers the purchase query. Other codes, and disconnects, do
        // nothing.
        if (result.a == 0) {
            SubscriptionParams.SubscriptionParamsBuilder builder = new SubscriptionParams.SubscriptionParamsBuilder();
            // "subs" limits the query to subscription purchases.
            builder.productType = "subs";
            SubscriptionParams params = new SubscriptionParams(builder);
            BillingCallbackWrapper callback = new BillingCallbackWrapper(this, 1);
            billing.queryPurchases(params, callback);
        }
    }
}
