/*
 * Reads the activity's shared items list, filled by the billing query, for both the count and the
 * rows. A click on a row records the chosen product on the activity and starts the store's
 * purchase flow with the first offer's token.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/**
 * The subscription screen's plans, each with its name and price. Tapping one starts its purchase.
 */
public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.PlanViewHolder> {
    public final Sualkszbscripalksjdlztions activity;

    public SubscriptionAdapter(Sualkszbscripalksjdlztions activity) {
        this.activity = activity;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        // Items are cast, so the list must hold only ProductDetails.
        ProductDetails product = (ProductDetails) activity.items.get(position);
        // Assumes each product has at least one subscription offer. The first offer supplies both
        // the price shown and the token used to buy.
        ProductDetails.SubscriptionOfferDetails offer = product.getSubscriptionOfferDetails().get(0);
        holder.titleText.setText(product.getTitle());
        // The price shown is the first pricing phase's, as the store formats it.
        holder.priceText.setText(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        // A new listener is set on every bind, so a recycled row always buys the product it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveSubscription reads the plan's length from the product bought.
                activity.selectedProductId = product.getProductId();
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).setOfferToken(offer.getOfferToken()).build();
                // The request holds just this product with its chosen offer.
                activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView priceText;

        public PlanViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_sub);
            priceText = itemView.findViewById(R.id.price_sub);
        }
    }
}
