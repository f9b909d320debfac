/* Stand-in for Play Billing 1.x (not served as used here). There is no Play billing service, so it
 * answers unpaid: setup finishes with BILLING_UNAVAILABLE, no purchase flow is launched, and no
 * purchase exists. Answers come on the main looper. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
            }
        });
    }

    /** Without a billing service no flow can be shown. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(BillingResponse.BILLING_UNAVAILABLE, purchaseToken);
            }
        });
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                historyListener.onPurchaseHistoryResponse(BillingResponse.BILLING_UNAVAILABLE, null);
            }
        });
    }

    public static class Builder {

        /** No purchase is ever made, so the listener is never called. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
