/* Stand-in for Play Billing 1.x (not served as used here): result of consuming a purchase. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(int responseCode, String purchaseToken);
}
