/* Stand-in for the Alipay real-name verify SDK (not served by any registry): result of a verify
 * request, as resultStatus and other string entries. */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {

    void onResponse(Map<String, String> response);
}
