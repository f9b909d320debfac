/*
 * Runs a Twitter login through the Twitter SDK behind the Platform interface. Login starts
 * authorization from the activity, and that activity must forward its onActivityResult here so the
 * auth client can complete. A successful session then triggers a credentials request, whose User
 * or failure flag goes to the PlatformListener, while authorization failures go to onError
 * instead. The listener should be set before Login, since every callback skips it when it is null.
 */
package com.cn.obbedex.utils.twitter;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.lang.ref.WeakReference;

public class Twitter implements Platform {

    public static final String NAME = "Twitter";
    /**
     * Held weakly so a pending login does not keep a finished activity alive; Login does nothing
     * once the activity has been collected.
     */
    WeakReference<Activity> activityRef;
    /**
     * Created lazily by getTwitterAuthClient, so onActivityResult reaches the same client that
     * Login used to authorize.
     */
    volatile TwitterAuthClient authClient;
    Callback<TwitterSession> callback;
    PlatformListener platformListener;

    public Twitter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                getTwitterInfo();
            }

            @Override
            public void failure(TwitterException e) {
                if (Twitter.this.platformListener != null) {
                    Twitter.this.platformListener.onError(e, e.getMessage());
                }
            }
        };
    }

    @Override
    public void Login() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            getTwitterAuthClient().authorize(activity, this.callback);
        }
    }

    @Override
    public void loginOut() {
        // Exceptions while clearing the session are printed and swallowed, so logout never throws
        // to the caller.
        try {
            SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
            if (sessionManager != null) {
                sessionManager.clearActiveSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLogin() {
        // Unlike loginOut this is not wrapped in a try, so any exception from the session lookup
        // reaches the caller.
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    public void setPlatformListener(PlatformListener platformListener) {
        this.platformListener = platformListener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes belong to other flows and are ignored.
        if (requestCode == getTwitterAuthClient().getRequestCode()) {
            getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Double-checked locking: the volatile field is read outside the lock and checked again
     * inside, so only one client is created per Twitter object even across threads.
     */
    private TwitterAuthClient getTwitterAuthClient() {
        if (this.authClient == null) {
            synchronized (Twitter.class) {
                if (this.authClient == null) {
                    this.authClient = new TwitterAuthClient();
                }
            }
        }
        return this.authClient;
    }

    private void getTwitterInfo() {
        AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
        Boolean valueOf = Boolean.valueOf(false);
        // Arguments are includeEntities false, skipStatus true and includeEmail false, so the
        // returned User carries no entities, status or email.
        accountService.verifyCredentials(valueOf, Boolean.valueOf(true), valueOf).enqueue(new Callback<User>() {
            public void success(Result<User> result) {
                if (Twitter.this.platformListener != null) {
                    // Every unsuccessful path, whether an HTTP error, a missing user or a request
                    // failure, reports onSuccess(false, null) rather than onError.
                    if (result.response.isSuccessful()) {
                        User user = (User) result.data;
                        if (user != null) {
                            Twitter.this.platformListener.onSuccess(true, user);
                        } else {
                            Twitter.this.platformListener.onSuccess(false, null);
                        }
                    } else {
                        Twitter.this.platformListener.onSuccess(false, null);
                    }
                }
            }

            public void failure(TwitterException e) {
                if (Twitter.this.platformListener != null) {
                    Twitter.this.platformListener.onSuccess(false, null);
                }
            }
        });
    }
}
