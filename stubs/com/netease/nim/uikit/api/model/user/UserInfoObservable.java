/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

/** Observers of profile changes. */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    /**
     * Observers are only kept, never notified, unlike the UIKit's observable.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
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
