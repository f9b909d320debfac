/* Stand-in for Play Billing 1.x (not served as used here): told how the billing setup went. */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
