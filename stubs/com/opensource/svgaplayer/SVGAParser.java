/* Stand-in for the SVGAPlayer SDK (not served by any registry). There is no SVGA decoder or
 * downloader here, so every decode reports onError on the main looper. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * The url here, and the asset name below, are ignored; SVGAPlayer would fetch and parse them
     * and call onComplete.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        reportError(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        reportError(callback);
    }

    private void reportError(final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
