/* Stand-in for Twitter Kit (not served by any registry): result of an asynchronous request. */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
