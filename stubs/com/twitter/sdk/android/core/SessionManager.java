/* Stand-in for Twitter Kit (not served by any registry): holds the active session. Nobody can
 * sign in here, so there is never one. */
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
