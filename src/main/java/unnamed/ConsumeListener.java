package unnamed;

import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Consume result of a new purchase on the subscription screen. Once the store has taken the
 * purchase, the subscription is saved; any other result saves nothing.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final int kind;
    public final Sualkszbscripalksjdlztions activity;
    public final Purchase purchase;

    public ConsumeListener(int kind, Sualkszbscripalksjdlztions activity, Purchase purchase) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            activity.saveSubscription(purchase);
        }
    }
}
