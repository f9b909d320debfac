/* Stand-in for Play Billing 1.x (not served as used here): told when a purchase flow ends. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
