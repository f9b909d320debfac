/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

/** Observers of contacts' online state; used only when online state is enabled. */
public class OnlineStateChangeObservable {

    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    /**
     * Observers are only kept, never notified, unlike the UIKit's observable.
     */
    public synchronized void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
