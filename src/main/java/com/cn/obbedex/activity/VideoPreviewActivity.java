/*
 * Shows the page named in the "url" extra in a WebView with JavaScript on and caching off. A
 * progress bar is shown while a page loads and hidden when it finishes. onDestroy destroys the
 * WebView and drops the reference.
 */
package com.cn.obbedex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;

public class VideoPreviewActivity extends BaseActivity {

    WebView webview;
    ProgressBar progressbar;
    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webview.loadUrl(url);
        webview.setWebViewClient(webViewClient);
        WebSettings wSet = webview.getSettings();
        wSet.setJavaScriptEnabled(true);
        // With caching off, every load goes to the network instead of reusing stored responses.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setSupportZoom(false);
        wSet.setBuiltInZoomControls(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView to free its resources. Nulling the field afterwards means nothing
        // in this class can use it again.
        webview.destroy();
        webview = null;
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_video_preview;
    }

    /**
     * The client shows the progress bar when a page starts loading and hides it when the page
     * finishes. It also cancels navigation to one fixed address.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbar.setVisibility(view.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load this one address. Every other URL goes
            // to the default handling and loads in the WebView.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(view.GONE);
        }
    };
}
