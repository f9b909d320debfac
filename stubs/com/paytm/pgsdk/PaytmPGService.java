/* Stand-in for the Paytm PG SDK (not served by any registry). The payment gateway cannot be
 * reached here, so a transaction reports networkNotAvailable on the main looper and nothing is
 * paid. */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private PaytmOrder order;
    private PaytmClientCertificate certificate;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
        this.certificate = certificate;
    }

    /**
     * The context and both flags are ignored here, unlike the Paytm SDK, which opens its payment
     * page with them.
     */
    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParametersToPGServer,
                                        final PaytmPaymentTransactionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.networkNotAvailable();
            }
        });
    }
}
