/* Stand-in for Play Billing 1.x (not served as used here). There is no Play billing service, so it
 * answers unpaid: setup finishes with BILLING_UNAVAILABLE, no purchase flow is launched, and no
 * purchase exists. Only a test may set another setup answer, with setResponseForTest; even then no
 * purchase is ever credited. Answers come on the main looper. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private static int setupResponse = BillingResponse.BILLING_UNAVAILABLE;

    /** For tests only: the response code that the next setups report. */
    public static void setResponseForTest(int responseCode) {
        setupResponse = responseCode;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int response = BillingResponse.BILLING_UNAVAILABLE;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        response = setupResponse;
        final int code = response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(code);
            }
        });
    }

    /** Without a billing service no flow can be shown; with a test setup of OK the flow ends as cancelled. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (response != BillingResponse.OK) {
            return response;
        }
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                }
            });
        }
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        final int code = response == BillingResponse.OK ? BillingResponse.ITEM_NOT_OWNED : response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(code, purchaseToken);
            }
        });
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final int code = response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                historyListener.onPurchaseHistoryResponse(code, code == BillingResponse.OK ? new ArrayList<Purchase>() : null);
            }
        });
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
