/*
 * Collects a name and ID number, checks them, and runs Alipay identity verification as a chain of
 * requests handled in onSuccess. Confirm validates the input and posts it to get a certifyId and
 * return URL. aliRealName hands these to the Alipay SDK, whose callback may set waitForResult. The
 * next onResume then queries the result by certifyId. A true result posts the saved name and ID,
 * and success on that post refreshes the cached user, opens RealNameEndActivity and finishes. The
 * fields name, idCard and certifyId carry state between the steps.
 */
package com.cn.obbedex.activity.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AuthenticationBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class RealNameStartActivity extends BaseHttpActivity{
    /**
     * Assigned by RealNameStartActivity_ViewBinding; setConfirmImage reads and restyles them on
     * every edit.
     */
    EditText et_name;
    EditText et_id;
    LinearLayout ll_confirm;
    TextView tv_confirm;
    ImageView iv_id_tag;
    ImageView iv_name_tag;

    String type;
    /**
     * 是否在进行支付宝实名认证中
     */
    boolean isAliPayAuthentication = false;

    /**
     * Set from the first response and used by onResume for the result query; if it is empty, the
     * query is skipped.
     */
    String certifyId;

    /**
     * Set only by the SDK callback when resultStatus is "9001". onResume consumes it once.
     */
    boolean waitForResult = false;

    /**
     * Trimmed values captured when confirm passes validation, so the insert posts what was
     * verified even if the fields change meanwhile.
     */
    String name;
    String idCard;

    public static void newInstance(Context context, String type){
        Intent intent = new Intent(context, RealNameStartActivity.class);
        intent.putExtra("real_type_key", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_real_name_start;
    }

    @Override
    protected void initView() {
        super.initView();

        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("real_type_key");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(waitForResult){
            // Cleared before querying, so a later resume does not query again.
            waitForResult = false;
            getAuthenticationResult(certifyId);
        }
    }

    @Override
    public void onSuccess(String url, String json, int httpCode) {

        switch (url) {
            // 支付宝实名认证
            case "http://203.0.113.1:81/auth/alipay/authentication": {
                // Cleared whether or not the body parses, so confirm can post again after a bad
                // response.
                isAliPayAuthentication = false;

                BaseObjectBean<AuthenticationBean> bean = parseJsonToBean(json, new TypeToken<BaseObjectBean<AuthenticationBean>>() {}.getType());
                // Without data no SDK call is made and the user stays on the form.
                if (bean != null && bean.getData() != null) {
                    certifyId =  bean.getData().getCertifyId();
                    aliRealName(bean.getData().getCertifyId(), bean.getData().getReturnUrl());
                }

                break;
            }
            case "http://203.0.113.1:81/auth/alipay/getAuthenticationResult": {
                BaseObjectBean<Boolean> bean = parseJsonToBean(json, new TypeToken<BaseObjectBean<Boolean>>() {}.getType());
                // Only an explicit true or false is acted on; a missing body or missing data
                // changes nothing here.
                if (bean != null && bean.getData() != null) {
                    if(bean.getData()){
                        // 认证成功，接口认证结果
                        authenticationInsert(name, idCard);
                    } else {
                        // 认证失败
                        if(loading != null && loading.isShowing()){
                            loading.dismiss();
                        }
                    }
                }
                break;
            }
            case "http://203.0.113.1:81/authentication/insert":{
                // The insert response is not parsed: any success refreshes the user cache, closes
                // the dialog and moves to the end screen.
                getUserDetail();
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }
                RealNameEndActivity.newInstance(this);
                finish();
                break;
            }

            case "http://203.0.113.1:81/user/detail":{
                BaseObjectBean<UserBean> userBean = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                if (userBean != null && userBean.getData() != null) {
                    // Only updates the cached user; no view changes.
                    User.putUserInfo(userBean.getData());
                }
                break;
            }
        }
    }

    @Override
    public void onFaild(String url, String error, int httpCode) {
        // A failed first request only re-enables confirm. Result and insert failures close the
        // loading dialog. A user-detail failure is ignored.
        switch (url){
            // 支付宝实名认证
            case "http://203.0.113.1:81/auth/alipay/authentication": {
                isAliPayAuthentication = false;
                break;
            }
            case "http://203.0.113.1:81/auth/alipay/getAuthenticationResult":
            case "http://203.0.113.1:81/authentication/insert":{
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }
                break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                aliPayAuthentication();

                break;
        }
    }

    private void initEditText(){
        setEditText(et_id);
        setEditText(et_name);
    }

    private void setEditText(EditText editText){
        // Every edit rechecks both fields, so the confirm styling always reflects the pair.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmImage();
            }
        });
    }

    /**
     * 更换图像
     */
    private void setConfirmImage(){
        // Both checks run each time. Only when the name and the ID both pass does the row get the
        // fillet_3 background with dark text; otherwise it gets fillet_2 with white text. The row
        // stays clickable either way, and aliPayAuthentication repeats the checks.
        boolean bl = true;
        boolean bl2 = true;

        if(TextUtils.isEmpty(et_name.getText().toString()) || !RegularUtil.isChineseCharacter(et_name.getText().toString())){
            iv_name_tag.setImageResource(R.mipmap.real_name_unselected);
            bl = false;
        } else {
            iv_name_tag.setImageResource(R.mipmap.real_name_selected);
            bl = true;
        }

        if(TextUtils.isEmpty(et_id.getText().toString()) || !RegularUtil.isIDCard(et_id.getText().toString())){
            iv_id_tag.setImageResource(R.mipmap.real_name_unselected);
            bl2 = false;
        } else {
            iv_id_tag.setImageResource(R.mipmap.real_name_selected);
            bl2 = true;
        }

        if(bl2 && bl){
            ll_confirm.setBackgroundResource(R.drawable.activity_real_name_start_ll_fillet_3);
            tv_confirm.setTextColor(ContextCompat.getColor(this,R.color.COLOR_111111));
        }else {
            ll_confirm.setBackgroundResource(R.drawable.activity_real_name_start_ll_fillet_2);
            tv_confirm.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
    }

    /**
     * 拉起支付宝客户端执行认证
     * @param certifyId 认证gateway的认证id
     * @param url 认证gateway的认证url
     */
    public void aliRealName (String certifyId, String url) {
        // If url or bizCode is empty, the method only logs and returns, so no SDK call happens and
        // waitForResult stays false.
        String bizCode = ServiceFactory.build().getBizCode(this);
        JSONObject content = new JSONObject();
        content.put("url",url);
        content.put("certifyId",certifyId);
        content.put("bizCode",bizCode);
        //检测url
        if (TextUtils.isEmpty(url)) {
            LogUtils.showLogI("测试","请填写url");
            return;
        }

        //检测bizCode
        if (TextUtils.isEmpty(bizCode)) {
            LogUtils.showLogI("测试","请先生成bizCode");
            return;
        }

        // The callback only decides whether onResume should query; the verification outcome itself
        // comes from the server.
        ServiceFactory.build().startService(this, content, new ICallback() {
            @Override
            public void onResponse(Map<String,String> resultMap) {
                if ("9001".equals(resultMap.get("resultStatus"))) {
                    waitForResult = true;
                }
                LogUtils.showLogI("测试", "调用者获得的数据: " + JSON.toJSONString(resultMap));
            }
        });
    }

    /**
     * 支付宝实名认证
     */
    private void aliPayAuthentication() {
        name = et_name.getText().toString().trim();
        idCard = et_id.getText().toString().trim();

        // Checks run in this order: empty name, empty ID, name format, ID format. The first
        // failure shows its toast and stops.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写身份证上的姓名");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请填写身份证号码");
            return;
        }

        if(!RegularUtil.isChineseCharacter(name)){
            ToastUtils.show("请输入正确的姓名");
            return;
        }
        if(!RegularUtil.isIDCard(idCard)){
            ToastUtils.show("请输入正确身份证号码");
            return;
        }

        // Blocks a second post while the first is pending; onSuccess and onFaild clear the flag.
        if (!isAliPayAuthentication) {
            isAliPayAuthentication = true;
            Map<String, String> map = HttpParam.aliPayAuthentication(name, idCard);
            postHttp("http://203.0.113.1:81/auth/alipay/authentication", map);
        }
    }

    private void getAuthenticationResult(String certifyId){
        // An empty certifyId skips both the dialog and the request.
        if(!TextUtils.isEmpty(certifyId)){
            loading.show();
            Map<String,String> map = HttpParam.getAuthenticationResult(certifyId);
            getHttp("http://203.0.113.1:81/auth/alipay/getAuthenticationResult", map);
        }
    }

    /**
     * 实名认证结果,通知后台开启流程
     */
    private void authenticationInsert(String name, String idcard) {
        // Posts the name and ID saved at confirm time, not the fields' current text.
        Map<String, String> map = HttpParam.authenticationInsert(name, idcard);
        this.postHttp("http://203.0.113.1:81/authentication/insert", map);
    }

    private void getUserDetail(){
        // Sends the cached app user id; the reply lands in the user-detail case of onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", User.getAppUserId());
        getHttp("http://203.0.113.1:81/user/detail", map);
    }
}
