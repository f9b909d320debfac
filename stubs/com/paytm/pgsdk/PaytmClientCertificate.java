/* Stand-in for the Paytm PG SDK (not served by any registry): an optional client certificate. */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
