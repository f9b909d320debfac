/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    /** Whether the intent was made from a push notification that carries a payload. */
    boolean isFCMIntent(Intent intent);

    /** The payload the push carried, or null. */
    String parseFCMPayload(Intent intent);
}
