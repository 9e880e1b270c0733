package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Store answers for the drawer's billing check. kind 1 receives the subscriptions the account owns,
 * marks the drawer subscribed when one is paid, acknowledges each paid one not yet acknowledged
 * (the store refunds purchases left unacknowledged) and then lets the drawer check the user's
 * records; kind 0 receives the acknowledge result, which needs no action.
 */
public final class BillingCallbackWrapper implements PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final BillingSetupListener owner;
    public final int kind;

    public BillingCallbackWrapper(BillingSetupListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            owner.activity.checkSubscription();
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owner.activity.isSubscribed = true;
            }
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                owner.billing.acknowledgePurchase(params, new BillingCallbackWrapper(owner, 0));
            }
        }
        owner.activity.checkSubscription();
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
