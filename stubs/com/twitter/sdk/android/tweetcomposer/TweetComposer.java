/* Stand-in for Twitter Kit's tweet composer (not served by any registry): there is no Twitter
 * client here, so show() opens nothing. */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;

import java.net.URL;

public class TweetComposer {

    public static class Builder {

        private final Context context;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public void show() {
        }
    }
}
