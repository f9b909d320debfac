/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers registered through one observe...(observer, register) call. An event reaches the
 * observers that are still registered when it is delivered on the main thread.
 */
public final class ObserverList<T> {

    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void register(Observer<T> observer, boolean register) {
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

    public synchronized boolean isEmpty() {
        return observers.isEmpty();
    }

    /** Delivers the event on the main thread. */
    public void notifyObservers(final T event) {
        NimFuture.post(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> snapshot;
                synchronized (ObserverList.this) {
                    snapshot = new ArrayList<>(observers);
                }
                for (Observer<T> observer : snapshot) {
                    boolean stillRegistered;
                    synchronized (ObserverList.this) {
                        stillRegistered = observers.contains(observer);
                    }
                    if (stillRegistered) {
                        observer.onEvent(event);
                    }
                }
            }
        });
    }
}
