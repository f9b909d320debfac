/*
 * Hosts a web game in a WebView and connects the page to native payment, navigation and room
 * state. initData loads the rewritten start URL. Page scripts call the object registered as
 * "android"; those calls run on a WebView background thread, so most of them post numbered
 * messages to WebHandler. WebHandler then runs them on the fragment's thread as Alipay or WeChat
 * Pay, a dialog, a new screen or a close. Payment results return to the page through getPayStatu,
 * either from the Alipay result message or from onResume reading WXPayEntryActivity.payCode. The
 * money field, set by the two-argument pay calls, is the amount reported to OpenInstall when a
 * payment succeeds.
 */
package com.cn.obbedex.fragment.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.utils.WebGameFeedUtil;
import com.cn.obbedex.base.BaseFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebGameFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String WEB_URL_KEY = "web_url";
    private static final String WEB_TITLE_KEY = "web_title";
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;

    private IWXAPI api;
    final String TAG = "WebGameFragment";
    //Url
    String url;
    //当前页面Url
    volatile String pageUrl;
    //支付费用
    long money;

    /**
     * Global name under which JsInterface appears to page scripts, e.g.
     * window.android.getUserId(); onDestroy removes it by the same name.
     */
    private static final String JAVASCRIPT_INTERFACE_NAME = "android";
    JsInterface jsInterface;

    int end = 100;
    int start = 0;

    /**
     * Puts the URL and title into the arguments Bundle so they survive fragment recreation.
     */
    public static WebGameFragment newInstance(String url, String title) {
        WebGameFragment fragment = new WebGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL_KEY, url);
        bundle.putString(WEB_TITLE_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Weak self-reference lets JsInterface store money without a strong path back to the
        // fragment; it exists from onCreate, before the bridge is registered.
        webGameReference = new WeakReference<>(this);
        // Paired with closeFeedKoalaWeb in onDestroy.
        AudioService.getInstance().openFeedKoalaWeb();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 支付回调
        if (WXPayEntryActivity.payCode == 0) {
            // Reset to -100 before reporting so a later resume does not deliver the same success
            // twice; "9000" is the status the Alipay path also passes, so the page handles both
            // the same way.
            WXPayEntryActivity.payCode = -100;
            paySuccess("9000");
            // 上报充值事件
            OpenInstall.reportEffectPoint("200000", money);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // init must come first so the handler, settings, bridge and WeChat API exist before the
        // first load can trigger page calls.
        init();
        if (getArguments() != null) {
            url = getArguments().getString(WEB_URL_KEY);
            String title = getArguments().getString(WEB_TITLE_KEY);
            // Colour 0 is fully transparent, so the layout behind shows until the page paints.
            webView.setBackgroundColor(0);
            // url keeps the raw argument and pageUrl the rewritten address actually loaded;
            // isTrustedPage later compares url with whatever pageUrl has become.
            pageUrl = BackendAddress.rewrite(url);
            webView.loadUrl(pageUrl);
        }
    }

    private void init() {
        // Created on the thread running initData, so bridge messages are handled on that thread's
        // looper.
        mHandler = new WebHandler(this);
        initWeb();
        initWeChat();
    }

    //webView初始化
    private void initWeb() {
        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //去除放大缩小图标
        setting.setDisplayZoomControls(false);
        //解释JavaScript
        setting.setJavaScriptEnabled(true);
        // 设置允许WebView使用File协议
        setting.setAllowFileAccess(true);
        // 支持屏幕缩放
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        // 打开 LocalStorage
        setting.setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Mixed-content mode exists only from Lollipop; NEVER_ALLOW blocks http subresources on
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //向WebView中添加一个Java接口，使得在JS中可以调用
        jsInterface = new JsInterface();
        // Registered before any page loads so scripts can use it on first run.
        webView.addJavascriptInterface(jsInterface, JAVASCRIPT_INTERFACE_NAME);
        webView.setWebViewClient(new PayWebViewClient());

    }

    //微信支付初始化
    private void initWeChat() {
        // Must run before wxPay, which sends through this api; the registered app id matches the
        // one signed into each PayReq.
        api = WXAPIFactory.createWXAPI(App.getInstance(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * 拉起微信或支付宝等外部支付应用
     */
    private boolean startPay(String queryUrl) {
        // Returns true when an external app was launched, so the WebView skips the URL; false lets
        // the WebView load it. Any failure, such as no app handling the intent, falls through to
        // false.
        try {
            if (queryUrl.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(queryUrl));
                startActivity(intent);
                return true;
            } else if (parseScheme(queryUrl)) {
                Intent intent;
                try {
                    // The browsable category and the cleared component keep this an implicit
                    // intent that only browsable activities can receive, whatever component the
                    // URI named.
                    intent = Intent.parseUri(queryUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                    return true;
                } catch (URISyntaxException e) {

                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startApp")) {
            return true;
        } else if (url.contains("platformapi/startapp")) {
            return true;
        } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi")) {
            if (url.contains("startApp")) {
                return true;
            }

            return url.contains("startpp");
        } else {
            return false;
        }
    }

    /**
     * 返回键，返回上一页
     */
    private void back() {
        // Does nothing when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Gate for the token and user id getters: once the page navigates to a different origin than
     * the start url, they return empty strings.
     */
    private boolean isTrustedPage() {
        return BackendAddress.sameOrigin(url, pageUrl);
    }

    /**
     * Holds the fragment weakly so queued messages cannot keep a destroyed fragment alive; each
     * case rechecks the reference and drops the message if it was cleared. The codes are 1 for an
     * Alipay result, 100 for Alipay, 101 for WeChat Pay, 102 for close, 103 for a dialog and
     * 100001 for opening a screen.
     */
    public static class WebHandler extends Handler {

        WeakReference<WebGameFragment> reference;

        WebHandler(WebGameFragment activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtils.showLogI("测试", "支付成功");
                        //上报
                        if (reference != null && reference.get() != null) {
                            // Reports the amount last stored by a two-argument pay call; after
                            // only one-argument calls it is the earlier value, 0 by default.
                            OpenInstall.reportEffectPoint("200000", reference.get().money);
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtils.showLogI("测试", "支付失败");
                    }
                    // onDestroy nulls webView, so the page is notified only while the view exists;
                    // the status goes to the page whether or not it was 9000.
                    if (reference != null && reference.get() != null
                            && reference.get().webView != null) {
                        reference.get().paySuccess(resultStatus);
                    }

                    break;
                case 100:
                    // 调起支付
                    if (reference != null && reference.get() != null) {
                        // msg.obj is the order string from payMethod; String.valueOf turns a null
                        // obj into "null".
                        reference.get().webPayMoney(String.valueOf(msg.obj));
                    }
                    break;
                case 101:
                    //调起微信支付
                    if (reference != null && reference.get() != null) {
                        reference.get().wxPay(String.valueOf(msg.obj));
                    }
                    break;
                case 102:
                    //关闭
                    if (reference != null && reference.get() != null) {
                        if (reference.get().webGameListener != null) {
                            reference.get().webGameListener.onClose();
                        }
                    }
                    break;
                case 103:
                    // 调起弹框
                    if (reference != null && reference.get() != null) {
                        reference.get().showDialog(msg.obj);
                    }
                    break;
                case 100001:
                    // 调起界面
                    if (reference != null && reference.get() != null) {
                        reference.get().intoActivity(msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void webPayMoney(String orderInfo) {
        payV2(orderInfo);
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
        // the result map back to mHandler as message 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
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
     * 微信支付
     */
    private void wxPay(String info) {
        PayReq request = new PayReq();
        // Ten random characters; the same value goes into both the signed string and the request.
        String noncestr = MD5.getRandomString(10);
        long times = DateUtils.getSecondTimestampTwo(new Date());
        String timestamp = String.valueOf(times);
        String packageValue = "Sign=WXPay";

        // Fields are joined in a fixed order (appId, partnerId, prepayId, packageValue, nonceStr,
        // timeStamp), and the request below must carry exactly these values for the MD5 sign to
        // match.
        String src = "appId=" + "WX_APP_ID_PLACEHOLDER" +
                "&partnerId=" + "WX_MCH_ID_PLACEHOLDER" +
                "&prepayId=" + info +
                "&packageValue=" + packageValue +
                "&nonceStr=" + noncestr +
                "&timeStamp=" + timestamp;
        String sign = MD5.getMD5(src);
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = "WX_MCH_ID_PLACEHOLDER";
        request.prepayId = info;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * 通知网页端弹窗信息
     */
    public void postNoticeInfo(String code){
        // JSONObject.quote wraps and escapes the code so it reaches the script as a string
        // literal, e.g. ab"c becomes "ab\"c".
        webView.evaluateJavascript("javascript:postNoticeInfo(" + JSONObject.quote(String.valueOf(code)) + ")", value -> {

        });
    }

    //支付完成后处理
    public void paySuccess(String code) {
        // The code is inserted unquoted, so "9000" reaches the page as getPayStatu(9000).
        webView.loadUrl("javascript:getPayStatu(" + code + ")");
    }

    /**
     * Implemented by the host to dismiss the game; it is called on close messages, before
     * intoActivity navigates, and handed to WebShowDialog.
     */
    public interface OnWebGameListener {
        void onClose();
    }

    OnWebGameListener webGameListener;

    WebHandler mHandler;
    WeakReference<WebGameFragment> webGameReference;

    /**
     * Methods run on a WebView background thread; actions that need the UI thread are posted to
     * mHandler, while the getters return directly.
     */
    class JsInterface {

        @JavascriptInterface
        public void findOpenNewWindow(String url) {
            // An empty or null URL is ignored; otherwise any ACTION_VIEW handler opens it outside
            // the WebView.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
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

        @JavascriptInterface
        public void payMethod(String orderInfo) {
            Message.obtain(mHandler, 100, orderInfo).sendToTarget();
        }

        @JavascriptInterface
        public void payMethod(String orderInfo, long pay) {
            // Stores the amount for the success report, then takes the same path as the
            // one-argument form.
            if (webGameReference != null && webGameReference.get() != null) {
                webGameReference.get().money = pay;
            }
            Message.obtain(mHandler, 100, orderInfo).sendToTarget();

        }

        @JavascriptInterface
        public void payWx(String info) {
            Message.obtain(mHandler, 101, info).sendToTarget();
        }

        @JavascriptInterface
        public void payWx(String info, long pay) {
            if (webGameReference != null && webGameReference.get() != null) {
                webGameReference.get().money = pay;
            }
            Message.obtain(mHandler, 101, info).sendToTarget();
        }

        @JavascriptInterface
        public void showUserDetail(String userId) {
            // Payload is the id followed by ",name", e.g. 42 becomes "42,name", posted on EventBus
            // under VOICE_ROOM_DIALOG.
            EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG,
                    0, userId + ",name"));
        }

        @JavascriptInterface
        public void closeWebview() {
            Message.obtain(mHandler, 102).sendToTarget();
        }

        @JavascriptInterface
        public void closeWebview(String from) {
            // from is not read; this behaves like closeWebview().
            Message.obtain(mHandler, 102).sendToTarget();
        }

        @JavascriptInterface
        public void openExchangeItem(String url, String title) {
            try {
                // Builds the JSON shape intoActivity expects, so the page can open a web activity
                // through message 100001.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("path", "web/activity");
                jsonObject.put("title", title);
                jsonObject.put("url", url);
                Message.obtain(mHandler, 100001, jsonObject.toString()).sendToTarget();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void callChargeDialog(String info) {
            Message.obtain(mHandler, 103, info).sendToTarget();
        }

        //获取房间id
        @JavascriptInterface
        public String getRoomId() {
            // Empty string when AudioService has no instance.
            return AudioService.getInstance() != null ? AudioService.getInstance().getRoomId() : "";
        }

        //获取游戏当前是否是自动投喂状态
        @JavascriptInterface
        public String getGameAutomaticStatus(){
            // Reads and writes a static in WebGameFeedUtil, so the value is shared across the app
            // and outlives this fragment.
            return WebGameFeedUtil.isAutomaticFeeding;
        }

        //设置游戏的投喂状态到app端
        @JavascriptInterface
        public void setGameAutomaticStatus(String status){
            WebGameFeedUtil.isAutomaticFeeding = status;
        }
    }

    /**
     * Expects JSON with title and path; getString throws on a missing key, so a message without
     * title opens nothing, even for coin/recharge. Empty or unknown paths are ignored, and each
     * known path calls the close listener before starting the new screen.
     */
    private void intoActivity(Object object) {
        String info = String.valueOf(object);
        try {
            JSONObject jsonObject = new JSONObject(info);
            String title = jsonObject.getString("title");
            String path = jsonObject.getString("path");
            if (!TextUtils.isEmpty(path)) {
                switch (path) {
                    case "coin/recharge":
                        // 充值
                        closeDialog();
                        startActivity(new Intent(getActivity(), TopUpActivity3.class));
                        break;
                    case "user/details":
                        closeDialog();
                        // 用户主页
                        String userId = jsonObject.getString("userId");
                        AnchorDetailActivity.actionStart(getActivity(), userId);
                        break;
                    case "web/activity":
                        closeDialog();
                        // web
                        String url = jsonObject.getString("url");
                        WebActivity2.jumpWebActivity(getActivity(), url, title);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four keys are required or nothing is shown; the raw JSON and the listener are also
     * passed to WebShowDialog, which is shown in the child fragment manager under TAG.
     */
    private void showDialog(Object object) {
        String info = String.valueOf(object);
        try {
            JSONObject jsonObject = new JSONObject(info);
            String dialogTitle = jsonObject.getString("title");
            String msg = jsonObject.getString("message");
            String confirmTitle = jsonObject.getString("okTitle");
            String path = jsonObject.getString("path");
            WebShowDialog instance = WebShowDialog.getInstance(dialogTitle, msg,
                    confirmTitle, path, info, webGameListener);
            instance.show(getChildFragmentManager(), TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void closeDialog() {
        if (webGameListener != null) {
            webGameListener.onClose();
        }
    }

    public void setWebGameListener(OnWebGameListener webGameListener) {
        this.webGameListener = webGameListener;
    }

    class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String urlHost) {
            if (urlHost.startsWith("mqqwpa://im/")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlHost));
                startActivity(intent);
                return true;
            }
            return startPay(urlHost);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.showLog(TAG, "shouldOverrideUrlLoading ");
            // Newer WebViews call this overload; it delegates so both share the same string-based
            // rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Keeps pageUrl current on every navigation so isTrustedPage checks the page actually
            // shown.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.showLog(TAG, "onPageFinished ");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the request-based overload below logs errors, so returning here avoids
            // logging the same failure twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            LogUtils.showLog(TAG, "onReceivedError :" + description);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            boolean isForMainFrame = request.isForMainFrame();
            LogUtils.showLog(TAG, "onReceivedError code:" + error.getErrorCode() +
                    "  message:" + error.getDescription());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel aborts the load on any certificate error instead of proceeding.
            handler.cancel();
            LogUtils.showLog(TAG, "onReceivedSslError ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loads an empty document so the game page is unloaded before the view is detached and
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            // Detached from its parent before destroy(), so the view is destroyed while no longer
            // attached.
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
            // Drops queued bridge and payment messages so none of them runs after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (jsInterface != null) {
            jsInterface = null;
        }
        if (webGameListener != null) {
            webGameListener = null;
        }
        // Closes the AudioService state opened in onCreate.
        AudioService.getInstance().closeFeedKoalaWeb();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_web_game;
    }
}
