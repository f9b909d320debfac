/*
 * Runs a coin top-up screen: it fetches the coin packages offered for the current payType into a
 * three-column grid, keeps one package selected and creates a recharge order on confirm. The order
 * response goes from onSuccess to startPay, which launches either the Alipay PayTask on a worker
 * thread or a signed WeChat PayReq. Alipay results come back through mHandler, and a WeChat result
 * is picked up in onResume from the static WXPayEntryActivity.payCode. A success reports endMoney
 * to OpenInstall and reloads the user detail. isPayLoading, startMoney, endMoney and
 * selectedPosition are the state these steps share.
 */
package com.cn.obbedex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.decoration.TopUpItemDecoration;
import com.cn.obbedex.adapter.recycler.topup.TopUpAdapter;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CoinTopUpBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.MD5;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.utils.ali.PayResult;
import com.cn.obbedex.wxapi.WXPayEntryActivity;
import com.fm.openinstall.OpenInstall;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpActivity3 extends BaseHttpActivity {

    /**
     * Set in initView; mHandler checks it so that a result arriving after the reference is cleared
     * falls back to a toast instead of a dialog.
     */
    WeakReference<TopUpActivity3> mTopUpActivity3;
    private IWXAPI api;
    TextView tvConfirm;
    RecyclerView recyclerView;
    CheckBox radioButton;
    TopUpAdapter adapter;
    ImageView ali_pay, wx_pay;

    List<CoinTopUpBean.Coin> coinList;
    /**
     * Index into coinList of the chosen package; payMoney reads it, so it is reset to 0 whenever
     * the list is reloaded.
     */
    int selectedPosition = 0;
    /**
     * Starts at 9, so the first list request uses 9, and setPayType(9) does nothing until another
     * type has been picked.
     */
    int payType = 9;
    /**
     * Set while a create-order request is in flight and cleared by either its success or its
     * failure callback, so repeated confirm taps cannot create a second order.
     */
    boolean isPayLoading = false;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_top_up_3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // payCode is a static field of WXPayEntryActivity; it is reset to -100 at once so later
        // resumes do not report the same payment again.
        if(WXPayEntryActivity.payCode == 0){
            WXPayEntryActivity.payCode = -100;
            OpenInstall.reportEffectPoint("200000",endMoney);
            getUserDetail();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTopUpActivity3 = new WeakReference<>(this);
        initWeChat();
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        getAccountRechargeList();
    }

    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(getApplication(),"YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initRecyclerView() {
        coinList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(TopUpActivity3.this,3);
        TopUpItemDecoration itemDecoration = new TopUpItemDecoration(DimensionUtil.dip2px(TopUpActivity3.this,12),DimensionUtil.dip2px(TopUpActivity3.this,12));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        // The callback ignores taps on the package that is already selected. Otherwise it clears
        // every flag before setting the tapped one, which keeps a single selection, and then
        // redraws the whole grid.
        adapter = new TopUpAdapter(TopUpActivity3.this, coinList, (position, bean) -> {
            if(!bean.isSelected()){
                clearSelected();
                coinList.get(position).setSelected(true);
                if(adapter != null){
                    selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Changes flags only, so callers must call notifyDataSetChanged themselves; does nothing when
     * coinList is null.
     */
    private void clearSelected(){
        if(coinList != null){
            for(CoinTopUpBean.Coin item : coinList){
                item.setSelected(false);
            }
        }
    }

    /**
     * Picking the current type again returns before any work, which avoids a redundant list
     * request. Only 9 and 10 swap the icons, but any new value is stored and triggers a reload.
     */
    private void setPayType(int type){
        if(type == payType)
            return;
        else
            payType = type;
        if(type == 9){
            ali_pay.setImageResource(R.mipmap.top_up_alipay2);
            wx_pay.setImageResource(R.mipmap.top_up_wx1);
        } else if(type == 10){
            ali_pay.setImageResource(R.mipmap.top_up_alipay1);
            wx_pay.setImageResource(R.mipmap.top_up_wx2);
        }
        // Packages are fetched per payType, so the list is reloaded here; the reload's onSuccess
        // handling resets the selection to the first package.
        getAccountRechargeList();
    }

    /**
     * Expects the response JSON to hold data.payParam.payResponse. For 9 that string goes to
     * Alipay as it is; for 10 it is itself JSON, and its prepay_id starts the WeChat request. Any
     * other type starts nothing.
     */
    private void startPay(String result, int type){
        try {
            JSONObject object = new JSONObject(result);
            if (type == 9) {
                // Copies the amount recorded by accountRecharge, so it becomes the value reported
                // once the payment succeeds; for example, a 98 package sets startMoney to 98 and
                // then endMoney to 98.
                endMoney = startMoney;
                JSONObject payParam = object.getJSONObject("data").getJSONObject("payParam");
                String payResponse = payParam.getString("payResponse");
                payV2(payResponse);
            } else if (type == 10) {
                endMoney = startMoney;
                JSONObject payParam = object.getJSONObject("data").getJSONObject("payParam");
                String payResponse = payParam.getString("payResponse");
                JSONObject object1 = new JSONObject(payResponse);
                String prepayId = object1.getString("prepay_id");
                wxPay(prepayId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread, and the
     * result map is posted to mHandler under SDK_PAY_FLAG.
     */
    public void payV2(final String payInfo) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(TopUpActivity3.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so
     * messages are handled on the main thread, where dialogs and toasts can be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if(mTopUpActivity3 == null || mTopUpActivity3.get() == null){
                        // Reached when the weak reference is unset or cleared: only a toast is
                        // shown, and endMoney is reported only if it is positive.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if(endMoney > 0){
                                OpenInstall.reportEffectPoint("200000",endMoney);
                            }
                            ToastUtils.show("支付成功");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }else {
                        // In this branch the report is sent without an amount check, and the user
                        // detail is reloaded so the new data is stored.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            LogUtils.showLogI("测试","测试 支付成功 resultInfo:"+resultInfo);
                            OpenInstall.reportEffectPoint("200000",mTopUpActivity3.get().endMoney);
                            mTopUpActivity3.get().showAlert(mTopUpActivity3.get(), "支付成功",true);
                            mTopUpActivity3.get().getUserDetail();
                        } else {
                            LogUtils.showLogI("测试","测试 支付失败 resultStatus:"+resultStatus);
                            LogUtils.showLogI("测试","测试 支付失败 resultInfo:"+resultInfo);
                            mTopUpActivity3.get().showAlert(mTopUpActivity3.get(), "支付失败", false);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the WeChat pay request and signs it with an MD5 of the request fields joined in a
     * fixed order.
     */
    private void wxPay(String prepayId){
        String packageValue = "Sign=WXPay";
        String noncestr = MD5.getRandomString(10);
        String timestamp = String.valueOf(DateUtils.getSecondTimestampTwo(new Date()));
        // The names, order and values in this string must stay in step with the PayReq fields set
        // below; changing one without the other makes the sign stop matching.
        String sb = "appId=" + "YOUR_WECHAT_APP_ID" +
                "&partnerId=" + "YOUR_WECHAT_PARTNER_ID" +
                "&prepayId=" + prepayId + "&packageValue=" + packageValue + "&nonceStr=" + noncestr + "&timeStamp=" + timestamp;
        String md5 = MD5.getMD5(sb);
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = md5;

        // The outcome is not returned here; it arrives through WXPayEntryActivity.payCode and is
        // handled in onResume.
        api.sendReq(request);

    }

    private void showAlert(Context ctx, String msg, boolean isSuccess) {
        showAlert(ctx, msg,isSuccess, null);
    }

    /**
     * Shows a one-button dialog; the button has no listener of its own and only closes the dialog.
     */
    private void showAlert(Context ctx, String msg, boolean isSuccess, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(String url, String result, int type) {
        switch (url){
            case "http://203.0.113.10:81/account/recharge/coin-item/list":
                CoinTopUpBean bean = parseJsonToBean(result,CoinTopUpBean.class);
                // The list is cleared and refilled in place because the adapter was built with
                // this same list object.
                coinList.clear();
                coinList.addAll(bean.getData());
                // Selecting index 0 keeps selectedPosition inside the new list; a stale index from
                // a longer earlier list would make payMoney read past the end.
                if(coinList != null && coinList.size() > 0){
                    clearSelected();
                    coinList.get(0).setSelected(true);
                    selectedPosition = 0;
                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                break;
            case "http://203.0.113.10:81/account/recharge/create":
                // The flag is cleared before the payment starts, so a failed or cancelled payment
                // can be retried.
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                isPayLoading = false;
                startPay(result,type);
                break;
            case "http://203.0.113.10:81/user/detail":
                Type type3 = new TypeToken<BaseObjectBean<UserBean>>(){}.getType();
                BaseObjectBean<UserBean> bean3 = (BaseObjectBean<UserBean>) parseJsonToBean(result,type3);
                UserBean userBean = bean3.getData();
                User.putUserInfo(userBean);
                // 更新语音房中的角色
                if(AudioService.getInstance()!= null && AudioService.getInstance().getAudioRoomData() != null && AudioService.getInstance().getAudioRoomData().getNeteaseRoomId() > 0){
                    NeteaseUtil.updateMyRoomRole(String.valueOf(AudioService.getInstance().getAudioRoomData().getNeteaseRoomId()));
                }
                break;
        }
    }

    /**
     * startMoney is the amount of the order being created; endMoney is copied from it once the
     * order succeeds, and it is the value the success path reports.
     */
    long startMoney,endMoney;
    @Override
    public void onFaild(String url, String result, int type) {
        switch (url){
            // Only a failed order creation needs handling here: the loading dialog is closed and
            // the guard is cleared, so confirm works again.
            case "http://203.0.113.10:81/account/recharge/create":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                isPayLoading = false;
                break;
        }
    }

    /**
     * Dispatches by view id; the two payment icons only change payType, while tv_confirm starts
     * the purchase.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_protocol:
                String url = "http://203.0.113.10:81/rules/rechargeAgreement";
                WebActivity2.jumpWebActivity(TopUpActivity3.this,url,"充值协议");
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_confirm:
                payMoney();
                break;
            case R.id.ali_pay:
                setPayType(9);
                break;
            case R.id.wx_pay:
                setPayType(10);
                break;
        }
    }

    private void back() {
        finish();
    }
    /**
     * Nothing is sent unless the agreement checkbox is checked, and nothing is sent when the list
     * is empty.
     */
    private void payMoney() {
        if (radioButton.isChecked()) {
            if(coinList != null && coinList.size() > 0 && coinList.get(selectedPosition) != null){
                // cashAmount is a string that is parsed as a float and then truncated to a long;
                // for example, "98.00" gives 98 and "6.5" gives 6.
                long money = (long)Float.parseFloat(coinList.get(selectedPosition).getCashAmount());
                accountRecharge(coinList.get(selectedPosition).getId(),money);
            }
        } else {
            ToastUtils.show("需要同意充值协议");
        }
    }
    private void getAccountRechargeList(){
        postHttp("http://203.0.113.10:81/account/recharge/coin-item/list", ParamUtils.getCoinList("CNY",payType,"COIN"));
    }
    public void accountRecharge(String coinId,long money) {

        if(isPayLoading){
            return;
        }
        if(loading != null) {
            loading.show();
        }
        // startMoney holds the amount until the create response arrives, and then startPay copies
        // it into endMoney.
        isPayLoading = true;
        startMoney = money;
        //9支付宝,10微信支付
        postHttp("http://203.0.113.10:81/account/recharge/create", ParamUtils.creatRecharge("CNY", coinId, payType + "", "1", "1"),payType);
    }
    /**
     * Reloads the user's profile; the response is stored by the user detail case in onSuccess.
     */
    private void getUserDetail(){
        getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(User.getAppUserId()));
    }
}
