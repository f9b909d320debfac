/*
 * Hosts a web page in a WebView and lets its script drive in-app payments, navigation and dialogs
 * through a bridge object named android. Bridge calls arrive off the main thread, so each one
 * posts a numbered message to WebHandler, which runs the matching activity method on the main
 * thread through a weak reference. Alipay runs on a worker thread and returns its result as
 * message 1. WeChat payments finish in WXPayEntryActivity and are picked up in onResume through
 * its static payCode. After a successful payment the page is told the status, the amount in money
 * is reported and the user profile is fetched again. pageUrl tracks the page being shown, so the
 * token and user id go only to pages whose origin BackendAddress.sameOrigin matches the launch
 * url.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.audioroom.utils.WebGameFeedUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.web.WebShowDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.MD5;
import com.cn.obbedex.utils.ali.PayResult;
import com.cn.obbedex.view.LollipopFixedWebView;
import com.cn.obbedex.wxapi.WXPayEntryActivity;
import com.fm.openinstall.OpenInstall;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity2 extends BaseHttpActivity implements View.OnClickListener {
    private static final String WEB_URL_KEY = "web_url";
    private static final String WEB_TITLE_KEY = "web_title";
    private static final String JAVASCRIPT_INTERFACE_NAME = "android";
    /**
     * Created in init before any page loads, because every bridge call posts to it; its pending
     * messages are cleared in onDestroy.
     */
    WebHandler mHandler;
    LollipopFixedWebView webView;
    ProgressBar progressBar;
    TextView tvChargeTitle;
    /**
     * Launch url from the intent, kept unchanged. It is the reference origin for isTrustedPage,
     * while the address actually loaded is the rewritten pageUrl.
     */
    String url;
    //当前页面Url
    volatile String pageUrl;
    final String TAG = "WebActivity2";
    JsInterface jsInterface;

    private IWXAPI api;
    /**
     * Lets the two-argument payMethod and payWx bridge calls store money without holding the
     * activity strongly.
     */
    WeakReference<WebActivity2> webActivityReference;

    /**
     * Progress bounds. When onProgressChanged reports end (100), the bar is reset to start (0) and
     * hidden.
     */
    int end = 100;
    int start = 0;

    /**
     * Amount from the last two-argument payMethod or payWx call, reported with OpenInstall after
     * success. The one-argument forms leave the previous value in place, which starts at 0.
     */
    long money;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_web_2;
    }

    /**
     * Left empty on purpose: loading happens in the private initData() reached from initView,
     * after the WebView is set up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Starts a new instance with the url and title under WEB_URL_KEY and WEB_TITLE_KEY, which the
     * private initData reads back. intoActivity also uses it to open a nested page.
     */
    public static void jumpWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL_KEY, url);
        bundle.putString(WEB_TITLE_KEY, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only the user-detail response is handled. Its data is stored with User.putUserInfo, and when
     * an AudioService room with a positive Netease room id exists, the user's role in that room is
     * updated. The case string must equal the url used by getUserDetail, or the response is
     * ignored.
     */
    @Override
    public void onSuccess(String url, String json, int t) {
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                User.putUserInfo(((BaseObjectBean<UserBean>) parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType())).getData());
                if (AudioService.getInstance() != null && AudioService.getInstance().getAudioRoomData() != null && AudioService.getInstance().getAudioRoomData().getNeteaseRoomId() > 0) {
                    NeteaseUtil.updateMyRoomRole(String.valueOf(AudioService.getInstance().getAudioRoomData().getNeteaseRoomId()));
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String error, int t) {

    }

    /**
     * WeChat results come back through WXPayEntryActivity's static payCode, and 0 is treated as
     * success here. Resetting it to -100 before acting makes each result handled once, so a later
     * resume does not report the same payment again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (WXPayEntryActivity.payCode == 0) {
            WXPayEntryActivity.payCode = -100;
            // Sends the page the same status string that the Alipay branch of WebHandler treats as
            // success, so the page sees one value for both providers.
            paySuccess("9000");
            OpenInstall.reportEffectPoint("200000", money);
            getUserDetail();
        }
    }

    /**
     * The weak self-reference is set before init, so bridge calls made during the first load can
     * already store money.
     */
    @Override
    protected void initView() {
        super.initView();
        webActivityReference = new WeakReference<WebActivity2>(this);
        init();
    }

    /**
     * Order matters. The handler must exist before the bridge can post to it, the views must be
     * found before initWeb touches webView, and initWeb must install the bridge and clients before
     * initData starts the first load.
     */
    private void init() {
        mHandler = new WebHandler(this);
        initView2();
        initWeb();
        initWeChat();
        initData();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initView2() {
        webView = (LollipopFixedWebView) this.findViewById(R.id.web_view);
        progressBar = (ProgressBar) this.findViewById(R.id.web_progress_bar);
        tvChargeTitle = (TextView) this.findViewById(R.id.tv_title);
        this.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void initWeb() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // setMixedContentMode exists only from Lollipop on. Never allowing mixed content stops an
        // HTTPS page from loading HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        jsInterface = new JsInterface();
        webView.addJavascriptInterface(jsInterface, JAVASCRIPT_INTERFACE_NAME);
        // Shows the bar while loading and hides it once progress reaches end.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProg) {
                if (newProg == end) {
                    progressBar.setProgress(start);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProg);
                }

            }
        });
        // Without this client, custom payment schemes would be loaded as ordinary pages instead of
        // being handed to other apps.
        webView.setWebViewClient(new PayWebViewClient());
    }

    /**
     * Registers the app id with the WeChat SDK; wxPay later sends its requests through api.
     */
    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(this.getApplication(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The title is shown as passed. The page loaded is BackendAddress.rewrite(url), and that
     * address stays in pageUrl until onPageStarted replaces it.
     */
    private void initData() {
        this.url = this.getIntent().getStringExtra(WEB_URL_KEY);
        String title = this.getIntent().getStringExtra(WEB_TITLE_KEY);
        tvChargeTitle.setText(title);
        pageUrl = BackendAddress.rewrite(url);
        webView.loadUrl(pageUrl);
    }

    /**
     * getAppToken and getUserId return an empty string whenever this is false, including after the
     * page navigates to a different origin.
     */
    private boolean isTrustedPage() {
        return BackendAddress.sameOrigin(url, pageUrl);
    }

    /**
     * Hands app-specific schemes to other apps instead of loading them, records each page start in
     * pageUrl, and cancels loads that hit certificate errors.
     */
    class PayWebViewClient extends WebViewClient {

        /**
         * Returning true means the app has handled the url and the WebView does not load it.
         * mqqwpa links open through ACTION_VIEW; everything else goes to startPay, and a false
         * result there lets the WebView load the url normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (url.startsWith("mqqwpa://im/")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                WebActivity2.this.startActivity(intent);
                return true;
            }
            return WebActivity2.this.startPay(url);
        }

        /**
         * Forwards the request's url to the string overload, so both API paths share one decision.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.showLog(TAG, "shouldOverrideUrlLoading ");
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Updating pageUrl here, before the new page's script runs, means bridge calls from that
         * page are checked against its own origin.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtils.showLog(TAG, "onPageFinished ");
        }

        /**
         * On M and later, the request overload's super call already calls this one for main-frame
         * errors, so returning early avoids logging the same error twice.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
            super.onReceivedError(webView, errorCode, s, s1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            LogUtils.showLog(TAG, "onReceivedError :" + s);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.showLog(TAG, "onReceivedError code:" + error.getErrorCode() + "  message:" + error.getDescription());
        }

        /**
         * Cancelling makes the WebView abandon the page whose certificate failed rather than
         * proceed; only a log line is left.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
            LogUtils.showLog(TAG, "onReceivedSslError ");
        }
    }

    private boolean startPay(String url) {
        try {
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                this.startActivity(intent);
                return true;
            } else {
                if (parseScheme(url)) {
                    Intent intent2 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    intent2.setComponent(null);
                    startActivity(intent2);
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts a platformapi/startApp path in either spelling on any SDK. Above SDK 23 it also
     * accepts a url that contains platformapi together with startApp or startpp anywhere in it.
     * For example, a url ending in platformapi/startapp?x=1 passes the first test on every SDK.
     */
    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startApp")
                || url.contains("platformapi/startapp")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT > 23
                && (url.contains("platformapi") && (url.contains("startApp")
                || url.contains("startpp")))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Steps back through web history first and finishes only when there is none. Both the back
     * icon and the hardware back key use it.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    private void close() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
            default:
                break;

        }
    }

    /**
     * The back key goes through back(), so it moves through web history before leaving the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Cleans up the WebView, its bridge and pending handler messages, so no callback or queued
     * message reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page and detaches the WebView from its parent before destroy, which
            // WebView requires. The clients and the bridge are removed so no callback reaches this
            // activity afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();
            webView.removeAllViews();
            webView.stopLoading();
            webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (mHandler != null) {
            // Drops queued pay, close and dialog messages, so none of them runs against the
            // destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (jsInterface != null) {
            jsInterface = null;
        }
    }

    /**
     * These methods are called on the WebView's bridge thread. The ones that touch UI or payments
     * post to mHandler, while the getters answer directly.
     */
    private class JsInterface {

        /**
         * Packs goodsId as the url of a web/activity path. Through message 100001, intoActivity
         * turns it into a nested WebActivity2 with the given title.
         */
        @JavascriptInterface
        public void openExchangeItem(String goodsId, String title) {
            try {
                JSONObject object = new JSONObject();
                object.put("path", "web/activity");
                object.put("title", title);
                object.put("url", goodsId);
                Message.obtain(mHandler, 100001, object.toString()).sendToTarget();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getAppToken() {
            return isTrustedPage() ? User.getAppToken() : "";
        }

        @JavascriptInterface
        public String getUserId() {
            return isTrustedPage() ? User.getAppUserId() : "";
        }


        /**
         * Forwards the Alipay order string as message 100 to webPayMoney; money keeps its previous
         * value.
         */
        @JavascriptInterface
        public void payMethod(String value) {
            Message.obtain(mHandler, 100, value).sendToTarget();
        }


        /**
         * Same as the one-argument form, but first records the amount for the reporting done after
         * a successful payment.
         */
        @JavascriptInterface
        public void payMethod(String value, long money) {
            if (webActivityReference != null && webActivityReference.get() != null) {
                webActivityReference.get().money = money;
            }
            Message.obtain(mHandler, 100, value).sendToTarget();
        }

        /**
         * value is the prepay id, passed on as message 101 to wxPay.
         */
        @JavascriptInterface
        public void payWx(String value) {
            Message.obtain(mHandler, 101, value).sendToTarget();
        }

        @JavascriptInterface
        public void payWx(String value, long money) {
            if (webActivityReference != null && webActivityReference.get() != null) {
                webActivityReference.get().money = money;
            }
            Message.obtain(mHandler, 101, value).sendToTarget();
        }

        /**
         * Posts a VOICE_ROOM_DIALOG event whose payload is the id followed by ,name; for id 42 the
         * payload is 42,name.
         */
        @JavascriptInterface
        public void showUserDetail(String userId) {
            EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0, userId + ",name"));
        }

        /**
         * Both overloads send message 102, which finishes the activity; params is ignored.
         */
        @JavascriptInterface
        public void closeWebview() {
            Message.obtain(mHandler, 102).sendToTarget();
        }

        @JavascriptInterface
        public void closeWebview(String params) {
            Message.obtain(mHandler, 102).sendToTarget();
        }

        /**
         * params must be a JSON object string, because showDialog reads title, message, okTitle
         * and path from it.
         */
        @JavascriptInterface
        public void callChargeDialog(String params) {
            Message.obtain(mHandler, 103, params).sendToTarget();
        }

        /**
         * Returns an empty string when no AudioService instance exists.
         */
        @JavascriptInterface
        public String getRoomId() {
            return AudioService.getInstance() != null ? AudioService.getInstance().getRoomId() : "";
        }

        /**
         * Reads and writes the static WebGameFeedUtil.isAutomaticFeeding, so the value is shared
         * across pages and instances.
         */
        @JavascriptInterface
        public String getGameAutomaticStatus() {
            return WebGameFeedUtil.isAutomaticFeeding;
        }

        @JavascriptInterface
        public void setGameAutomaticStatus(String status) {
            WebGameFeedUtil.isAutomaticFeeding = status;
        }

        /**
         * Opens a non-empty url in whatever app handles ACTION_VIEW for it, outside this WebView.
         */
        @JavascriptInterface
        public void findOpenNewWindow( String url ){
            if( !TextUtils.isEmpty(url) ){
                Intent intent = new Intent() ;
                intent.setAction( "android.intent.action.VIEW" ) ;
                intent.setData(Uri.parse(url));
                startActivity( intent );
            }
        }
    }

    private void webPayMoney(String jsonString) {
        payV2(jsonString);
    }

    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it runs on its own thread. The result
     * map goes back as message 1 and is handled on the main thread by WebHandler.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(WebActivity2.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the sign string from appId, partnerId, prepayId, packageValue, nonceStr and timeStamp
     * in that order, hashes it with MD5.getMD5, then fills PayReq with the same values. The nonce
     * and timestamp are computed once and reused, so the request carries exactly what was signed.
     */
    private void wxPay(String value) {
        String randomString = MD5.getRandomString(10);
        String timeStamp = String.valueOf(DateUtils.getSecondTimestampTwo(new Date()));
        String stringA = "appId=" + "YOUR_WECHAT_APP_ID" + "&" + "partnerId=" + "YOUR_PARTNER_ID" + "&" + "prepayId=" + value + "&" + "packageValue=Sign=WXPay"
                + "&" + "nonceStr=" + randomString + "&timeStamp=" + timeStamp;
        String sign = MD5.getMD5(stringA);
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_PARTNER_ID";
        request.prepayId = value;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = randomString;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * 发送h5数据
     *
     * @param url 数据
     */
    public void postNoticeInfo(String url) {
        // Calls the page's postNoticeInfo with the argument inside single quotes; the script's
        // return value is ignored.
        webView.evaluateJavascript("javascript:postNoticeInfo('" + url + "')", value -> {
        });
    }

    /**
     * 支付成功回调
     *
     * @param result
     */
    public void paySuccess(String result) {
        // result is inserted without quotes, so paySuccess("9000") runs
        // javascript:getPayStatu(9000) and the page receives a number.
        String method = "javascript:getPayStatu(" + result + ")";
        webView.loadUrl(method);
    }

    /**
     * Expects a JSON object with title and path; a missing key throws JSONException and nothing
     * opens. user/details also needs userId and opens AnchorDetailActivity, coin/recharge opens
     * TopUpActivity3, and web/activity also needs url and opens a nested WebActivity2. Any other
     * path does nothing.
     */
    private void intoActivity(Object o) {
        String data = String.valueOf(o);
        try {
            JSONObject object = new JSONObject(data);
            String title = object.getString("title");
            String path = object.getString("path");
            if (!TextUtils.isEmpty(path)) {
                switch (path) {
                    case "user/details":
                        AnchorDetailActivity.actionStart(this, object.getString("userId"));
                        break;
                    case "coin/recharge":
                        Intent intent = new Intent(this, TopUpActivity3.class);
                        startActivity(intent);

                        break;
                    case "web/activity":
                        jumpWebActivity(this, object.getString("url"), title);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * All four keys are required, or JSONException skips the call. The whole JSON string is also
     * passed to WebShowDialog.getInstance, with null as the last argument.
     */
    private void showDialog(Object o) {
        String data = String.valueOf(o);
        try {
            JSONObject object = new JSONObject(data);
            String title = object.getString("title");
            String message = object.getString("message");
            String okTitle = object.getString("okTitle");

            String path = object.getString("path");
            WebShowDialog.getInstance(title, message, okTitle, path, data, null);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The url must match the case string in onSuccess, or the response is never stored.
     */
    private void getUserDetail() {
        getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(User.getAppUserId()));
    }

    /**
     * Static, and holds the activity only weakly, so queued messages do not keep a finished
     * activity in memory. Every branch checks the reference before using it.
     */
    public static class WebHandler extends Handler {
        WeakReference<WebActivity2> reference;

        WebHandler(WebActivity2 activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付
                case 100:
                    if (reference != null && reference.get() != null) {
                        reference.get().webPayMoney(String.valueOf(msg.obj));
                    }
                    break;
                // 微信支付
                case 101:
                    if (reference != null && reference.get() != null) {
                        reference.get().wxPay(String.valueOf(msg.obj));
                    }
                    break;
                // 关闭页面
                case 102:
                    if (reference != null && reference.get() != null) {
                        reference.get().close();
                    }
                    break;
                // 弹窗
                case 103:
                    if (reference != null && reference.get() != null) {
                        reference.get().showDialog(msg.obj);
                    }
                    break;
                // 支付宝支付结果
                case 1:
                    // Message 1 carries the Alipay result map posted by payV2.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (reference != null && reference.get() != null) {
                            OpenInstall.reportEffectPoint("200000", reference.get().money);
                            reference.get().getUserDetail();
                        }
                        LogUtils.showLogI("测试", "支付成功");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtils.showLogI("测试", "支付失败");
                    }
                    // Runs for both success and failure, so the page always learns the status.
                    // webView is checked because onDestroy sets it to null.
                    if (reference != null && reference.get() != null && reference.get().webView != null) {
                        reference.get().paySuccess(resultStatus);
                    }
                    break;
                // 页面跳转
                case 100001:
                    if (reference != null && reference.get() != null) {
                        reference.get().intoActivity(msg.obj);
                    }

                default:
                    break;
            }
        }
    }
}
