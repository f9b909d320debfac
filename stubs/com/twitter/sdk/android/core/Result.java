/* Stand-in for Twitter Kit (not served by any registry): a successful result and its HTTP
 * response. */
package com.twitter.sdk.android.core;

import okhttp3.Response;

public class Result<T> {

    public final T data;
    /**
     * Holds an OkHttp response, where Twitter Kit's Result holds a Retrofit one.
     */
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
