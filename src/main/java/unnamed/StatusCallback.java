package unnamed;

import android.view.View;

import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing connection of the subscription screen. Once connected, it asks the store for the two
 * subscriptions (monthly and yearly) and puts their details in the screen's items, then hides the
 * loading bar. A failed connection or query leaves the list empty.
 */
public final class StatusCallback implements BillingClientStateListener, ProductDetailsResponseListener {
    public final Sualkszbscripalksjdlztions activity;

    public StatusCallback(Sualkszbscripalksjdlztions activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(activity.monthlyProductId).setProductType("subs").build());
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(activity.debtBookProductId).setProductType("subs").build());
            activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        activity.items.clear();
        if (billingResult.getResponseCode() == 0) {
            activity.items.addAll(productDetailsList);
        }
        activity.progressBar.setVisibility(View.GONE);
        if (activity.recyclerView.getAdapter() != null) {
            activity.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
