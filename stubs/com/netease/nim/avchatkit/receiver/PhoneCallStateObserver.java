/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.receiver;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;

/**
 * Tells when a call should hang up because the phone rang. The phone state is not watched in this
 * stand-in, so the observers are only kept.
 */
public class PhoneCallStateObserver {

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final ObserverList<Integer> autoHangUpObservers = new ObserverList<>();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        autoHangUpObservers.register(observer, register);
    }
}
