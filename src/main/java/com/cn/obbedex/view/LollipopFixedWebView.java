/*
 * Builds the WebView on a replacement context on Android 5.0 and 5.1 and on the given context
 * otherwise.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for layouts inflated under an AppCompat context. On Android 5.0 to 5.1 a WebView built
 * with a context whose configuration was overridden (as AppCompat does) fails to load its
 * resources; there the view is given a context with the application's own configuration.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        // The context must be chosen before super runs, which is why it comes from a static helper
        // rather than an instance method.
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // SDK 21 and 22 only; every other version gets the context unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
