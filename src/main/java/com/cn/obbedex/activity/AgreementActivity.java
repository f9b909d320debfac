/*
 * Agreement page that shows the Intent's title in the TitleBar. It builds a WebView in code, adds
 * it to the container, and loads the Intent's url through BackendAddress.rewrite. On destroy it
 * detaches and destroys the WebView.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.view.TitleBar;

/**
 * 协议网页（旧版，带 TitleBar），标题和地址从 Intent 的 title / url 读取
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Neither view field is assigned in this class; both must be bound before initData, which uses
     * them at once.
     */
    TitleBar titleBar;
    LinearLayout mLinearLayout;

    private WebView mWebView;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // The WebView is created in code rather than in the layout so onDestroy can detach it from
        // the container before destroying it.
        mWebView = new WebView(this);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(mWebView);
        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank rather than passing null to rewrite.
        if (url != null) {
            mWebView.loadUrl(BackendAddress.rewrite(url));
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy, and the field is nulled so a
            // second pass skips the block.
            mLinearLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
