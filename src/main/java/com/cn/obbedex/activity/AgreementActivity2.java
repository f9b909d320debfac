/*
 * Web page for agreements and rules. newInstance packs a title and url into the Intent, and
 * initData shows the title, builds and sets up a WebView, adds it to the container and loads the
 * rewritten url. Back first walks the page history, and onDestroy detaches and destroys the
 * WebView.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.http.BackendAddress;

/**
 * 协议、规则等网页（用户协议、隐私政策、扩列说明等），标题和地址由 newInstance 传入
 */
public class AgreementActivity2 extends BaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    LinearLayout mLinearLayout;
    TextView tv_title;

    private WebView mWebView;

    public static void newInstance(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementActivity2.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a non-Activity Context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_agreement2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the WebView exists, so tv_title must already be bound; a missing title extra
        // shows empty text.
        tv_title.setText(getIntent().getStringExtra(KEY_TITLE));
        mWebView = new WebView(this);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode makes pages written for desktop width fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(mWebView);
        // 规则页由后端提供，加载时发往可配置的后端地址
        mWebView.loadUrl(BackendAddress.rewrite(getIntent().getStringExtra(KEY_URL)));
    }

    public void onClick(View view) {
        // Only the back icon is handled; other views passed here do nothing.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back goes one page back, e.g. after following two links
        // it takes two presses before the activity closes.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaching comes before destroy, and the null check keeps this safe if initData never
            // built the WebView.
            mLinearLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
