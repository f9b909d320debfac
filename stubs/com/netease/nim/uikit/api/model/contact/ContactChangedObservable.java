/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

/** Observers of friend and black-list changes. */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();

    /**
     * Observers are only kept, never notified, unlike the UIKit's observable.
     */
    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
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
