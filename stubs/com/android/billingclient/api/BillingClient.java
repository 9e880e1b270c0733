// Stands in for Play Billing's BillingClient and the Play Store behind it. It connects at once and
// answers on the main thread, as the library does. The store lists the app's two subscriptions;
// every purchase flow ends unpaid (the person cancels), and the store keeps no purchase. Only a test
// can make the next purchase flow end paid (payNextPurchaseFlow is package-private: production code
// cannot reach it). Purchases the store holds are kept in the app's preferences file "play_store".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BillingClient {
    /** Set by tests only: the next purchase flow ends paid. */
    static boolean payNextPurchaseFlow;

    private static final String STORE = "play_store";

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds on the next main-thread turn, and this stub never calls
        // onBillingServiceDisconnected, unlike the library, whose connection to the Play service
        // can fail or drop.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = catalogue(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /** The store's products: the app's two subscriptions. */
    private static ProductDetails catalogue(String productId) {
        switch (productId) {
            case "sup_app_month":
                return subscription(productId, "اشتراك شهري", "$0.99");
            case "debt_book_sub_app":
                return subscription(productId, "اشتراك سنوي", "$9.99");
            default:
                return null;
        }
    }

    private static ProductDetails subscription(String productId, String title, String price) {
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails("offer-" + productId, new ProductDetails.PricingPhase(price));
        return new ProductDetails(productId, ProductType.SUBS, title, Collections.singletonList(offer));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first product is read, and the activity and offer token are ignored: no
        // purchase screen is shown, where the library opens the Play purchase screen over the
        // given activity.
        ProductDetails product = params.getProductDetailsParamsList().get(0).productDetails;
        boolean paid = payNextPurchaseFlow;
        payNextPurchaseFlow = false;
        main.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            Purchase purchase = newPurchase(product);
            store().edit().putString(product.getProductType() + "/" + purchase.getPurchaseToken(), purchase.getOriginalJson()).apply();
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        });
        return result(BillingResponseCode.OK);
    }

    private Purchase newPurchase(ProductDetails product) {
        Random random = new Random();
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", String.format(java.util.Locale.ROOT, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000)));
            json.put("packageName", context.getPackageName());
            json.put("productId", product.getProductId());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            json.put("autoRenewing", ProductType.SUBS.equals(product.getProductType()));
            json.put("acknowledged", false);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        // Every stored purchase of the asked type comes back and none ever expires, whereas the
        // library reports only purchases that are still active.
        for (Map.Entry<String, ?> entry : store().getAll().entrySet()) {
            if (entry.getKey().startsWith(params.getProductType() + "/")) {
                try {
                    owned.add(new Purchase((String) entry.getValue()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult answer = disconnected();
        if (ready) {
            String key = ownedKey(params.getPurchaseToken());
            answer = result(BillingResponseCode.ITEM_NOT_OWNED);
            if (key != null) {
                try {
                    JSONObject json = new JSONObject(store().getString(key, "{}"));
                    json.put("acknowledged", true);
                    store().edit().putString(key, json.toString()).apply();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                answer = result(BillingResponseCode.OK);
            }
        }
        BillingResult finalAnswer = answer;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(finalAnswer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult answer = disconnected();
        if (ready) {
            String key = ownedKey(params.getPurchaseToken());
            answer = result(BillingResponseCode.ITEM_NOT_OWNED);
            if (key != null) {
                store().edit().remove(key).apply();
                answer = result(BillingResponseCode.OK);
            }
        }
        BillingResult finalAnswer = answer;
        main.post(() -> responseListener.onConsumeResponse(finalAnswer, params.getPurchaseToken()));
    }

    private String ownedKey(String purchaseToken) {
        for (String key : store().getAll().keySet()) {
            if (key.endsWith("/" + purchaseToken)) {
                return key;
            }
        }
        return null;
    }

    private SharedPreferences store() {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Changes nothing in this stub; in the library it turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String SUBS = "subs";
    }
}
