/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

/** Reads the payload of a push from the intent that the push notification started. */
public class MixPushServiceImpl implements MixPushService {

    /** Extra of a push intent that holds the payload (a JSON text). */
    public static final String EXTRA_PAYLOAD = "nim_push_payload";

    private static final MixPushServiceImpl INSTANCE = new MixPushServiceImpl();

    public static MixPushServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.getStringExtra(EXTRA_PAYLOAD) != null;
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_PAYLOAD);
    }
}
