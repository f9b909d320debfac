/*
 * Shows a web page in a WebView, with the title, link and type passed in as intent extras, and
 * lets the page call back into the app through a JavaScript bridge named "callAndroid". The
 * bridge's topup and share methods first send a user who is not logged in to the login screen. The
 * current link is kept in a field, so it can be replaced by a new intent and reloaded whenever the
 * activity restarts. A WEB_REFRESH event arriving over EventBus relaunches this activity with a
 * home-type page; the subscription lasts from initData until onDestroy.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class WebActivity extends BaseHttpActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private ShareDialog mShareDialog;
    /**
     * Last URL loaded; initData and onNewIntent set it, and refresh reloads it.
     */
    private String link;
    /**
     * Read once in initData, so onNewIntent does not change it; topup compares it with "topup".
     */
    private String type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        WebSettings webSettings = mWebView.getSettings();

        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        // 保存表单数据
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSupportMultipleWindows(true);

        // Page scripts reach AndroidtoJs as window.callAndroid, and only its @JavascriptInterface
        // methods can be called.
        mWebView.addJavascriptInterface(new AndroidtoJs(), "callAndroid");
        link = getIntent().getStringExtra("link");
        mWebView.loadUrl(link);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the link is replaced here; the title and type keep their values from the first
        // launch.
        link = intent.getStringExtra("link");
        mWebView.loadUrl(link);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Packs the three values as the extras that initData and onNewIntent read back.
     */
    public static void actionActivity(Activity context, String title, String link, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onSuccess(String url, String json, int t) {
    }

    @Override
    public void onFaild(String url, String error, int t) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void canShare() {
        showShareDialog();
    }

    public void showShareDialog() {
    }

    private void refresh() {
        // The reload is posted to the UI thread, where the WebView must be used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(link);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(MessageEvent event) {
        if (event.getType() == EventConstants.WEB_REFRESH) {
            // The two URLs differ only by the auth parameter, which carries the app token when the
            // user is logged in.
            actionActivity(this, "LuckyDraw", isLogin() ? "http://activity.example-host.example/?device=Android&version=2.2.4&appFlag=hem&auth=" + User.getAppToken() :
                    "http://activity.example-host.example/?device=Android&version=2.2.4&appFlag=hem", "home");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the page each time the activity returns from the stopped state, for example
        // after the login screen closes.
        refresh();
    }

    public class AndroidtoJs {
        /**
         * WebView calls bridge methods on its own background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void topup() {
            if (!isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // When opened for top-up, finishing returns to the caller; otherwise the wallet screen
            // is opened with the name "Coin".
            if (type.equals("topup")) {
                finish();
            } else {
                Intent intent = new Intent(WebActivity.this, WalletActivity.class);
                intent.putExtra("name", "Coin");
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void login() {
            startActivity(LoginActivity.class);
        }

        @JavascriptInterface
        public void share() {
            if (!isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // Sharing is passed on to showShareDialog through canShare.
            canShare();

        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_web;
    }
}
