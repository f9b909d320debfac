/* Stand-in for Twitter Kit (not served by any registry). The Twitter API is not reachable here:
 * verifyCredentials returns a call that fails through its callback on the main looper. */
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    /**
     * Offers only enqueue, not Retrofit's execute or cancel as on Twitter Kit's calls.
     */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new Call<User>() {
            @Override
            public void enqueue(final Callback<User> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failure(new TwitterException("Twitter API is not available"));
                    }
                });
            }
        };
    }
}
