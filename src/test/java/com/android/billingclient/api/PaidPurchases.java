package com.android.billingclient.api;

/** For tests only: makes the Play Billing stand-in's next purchase flow end paid. */
public final class PaidPurchases {
    private PaidPurchases() {
    }

    public static void payNextPurchaseFlow() {
        BillingClient.payNextPurchaseFlow = true;
    }
}
