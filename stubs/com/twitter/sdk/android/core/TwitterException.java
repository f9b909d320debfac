/* Stand-in for Twitter Kit (not served by any registry): a failed Twitter request. */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
