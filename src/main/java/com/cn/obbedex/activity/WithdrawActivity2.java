/*
 * Lets the user review and submit the bank account that withdrawals are paid to. On start it asks
 * for the user detail and for any saved withdrawal account. Both replies return through onSuccess,
 * keyed by URL, and both write the name and ID fields, so whichever reply is handled last wins.
 * Edits recolour the confirm button. A tap on it checks the card and phone, then opens a dialog,
 * and only the dialog's OK button posts the create request. A 200 reply to that request closes the
 * screen.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonBean;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.TipDialog;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class WithdrawActivity2 extends BaseHttpActivity {

    /**
     * et_user_name and et_id are plain TextViews filled only from server replies and carry no
     * watcher, so checkEdit runs only when one of the four EditTexts changes.
     */
    TextView et_user_name;
    TextView et_id;
    EditText et_card;
    EditText et_bank1;
    EditText et_bank2;
    EditText et_phone;
    TextView bt_confirm;

    private TipDialog mTipDialog;
    /**
     * Holds the last parsed withdrawal-account reply and stays null until the query returns.
     */
    private WithDrawMessageBean mWithDrawMessageBean;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_withdraw_index2;
    }


    @Override
    protected void initView() {

        // Runs before initEditView and initDialog, which dereference the view fields, so those
        // fields must already be assigned by the time this method is called.
        super.initView();

        initEditView();

        initDialog();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both requests go out without waiting for each other, and either reply may arrive first.
        getUserData();
        getAccountWithdraw();
    }


    @Override
    public void onSuccess(String url, String data, int what) {

        // Dispatch uses the exact URL string, so each case must match the string passed to getHttp
        // or postHttp character for character; replies for any other URL are ignored.
        switch (url) {

            case "http://203.0.113.10:81/user/detail":
                BaseObjectBean<UserBean> baseObjectBean = parseJsonToBean(data, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean userBean = baseObjectBean.getData();
                // A reply without data leaves both the stored user and the fields untouched.
                if (userBean == null) {
                    break;
                }
                User.putUserInfo(userBean);
                et_id.setText(userBean.getIdCard());
                et_user_name.setText(userBean.getUserRealName());
                break;
            case "http://203.0.113.10:81/account/withdraw-account/query":
                mWithDrawMessageBean = parseJsonToBean(data, WithDrawMessageBean.class);
                // Only code 200 with non-null data fills the form. Setting text on the EditTexts
                // fires their watchers, so checkEdit re-runs and the button colour follows the
                // loaded values.
                if (mWithDrawMessageBean.getCode() == 200) {
                    if (mWithDrawMessageBean.getData() != null) {
                        et_user_name.setText(mWithDrawMessageBean.getData().getUserName());
                        et_id.setText(mWithDrawMessageBean.getData().getIdNo());
                        et_bank1.setText(mWithDrawMessageBean.getData().getHeadBankName());
                        et_bank2.setText(mWithDrawMessageBean.getData().getBankName());
                        et_card.setText(mWithDrawMessageBean.getData().getAccount());
                        et_phone.setText(mWithDrawMessageBean.getData().getContact());
                    }
                }
                break;
            case "http://203.0.113.10:81/account/withdraw-account/create":
                CommonBean bean = parseJsonToBean(data, CommonBean.class);
                // This reply's code is compared as the string "200", while the account query above
                // compares an int.
                if (bean.getCode().equals("200")) {
                    ToastUtils.show(" 绑定成功");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String data, int what) {

    }

    /**
     * Receives clicks from bt_confirm, iv_back and tv_protocol through the listeners attached by
     * WithdrawActivity2_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_protocol:
                WebActivity2.jumpWebActivity(WithdrawActivity2.this, "http://203.0.113.10:81/rules/cloudAccountFeeSettlementServiceAgreement", "结算协议");
                break;
            case R.id.bt_confirm:
                checkConfirm();
                break;
        }
    }


    private void initEditView() {
        addChangedListener(et_card);
        addChangedListener(et_bank1);
        addChangedListener(et_bank2);
        addChangedListener(et_phone);
    }

    /**
     * Only onTextChanged acts, and every keystroke re-checks all six fields.
     */
    private void addChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The background is only visual: fillet3 if any of the six fields is empty, fillet2 once all
     * are filled. For example, a blank et_bank2 keeps fillet3. checkConfirm never consults it, so
     * taps still reach validation.
     */
    private void checkEdit() {
        if (TextUtils.isEmpty(et_user_name.getText().toString()) ||
                TextUtils.isEmpty(et_id.getText().toString()) ||
                TextUtils.isEmpty(et_card.getText().toString()) ||
                TextUtils.isEmpty(et_bank1.getText().toString()) ||
                TextUtils.isEmpty(et_bank2.getText().toString()) ||
                TextUtils.isEmpty(et_phone.getText().toString())) {
            bt_confirm.setBackgroundResource(R.drawable.activity_withdraw_index_tv_fillet3);
        } else {
            bt_confirm.setBackgroundResource(R.drawable.activity_withdraw_index_tv_fillet2);
        }
    }

    private void checkConfirm() {
        // The card check is by length only: an 8-character entry is rejected, while any 9
        // characters pass.
        if (et_card.getText().toString().length() < 9) {
            ToastUtils.show("请输入正确的银行卡号码");
            return;
        }

        if (!RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }

        // Passing both checks only shows the dialog, and nothing is sent until its OK button is
        // tapped.
        mTipDialog.show();
    }

    private void initDialog() {

        // OK dismisses the dialog before calling subWithdraw; Cancel only dismisses.
        mTipDialog = new TipDialog(WithdrawActivity2.this, view -> {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    mTipDialog.dismiss();
                    break;
                case R.id.btn_ok:
                    mTipDialog.dismiss();
                    subWithdraw();
                    break;
            }
        });
        // 0: title, 1: text, 3: cancel button, 2: ok button
        mTipDialog.setContent(0, "确认提交");
        mTipDialog.setContent(1, "确认提交？如果您的信息有误，您将无法完成取款.");
        mTipDialog.setContent(3, "取消");
        mTipDialog.setContent(2, "提交");
    }

    private void getAccountWithdraw() {
        // The account query is sent with an empty parameter map.
        HashMap<String, String> mHashMap = new HashMap<>();
        getHttp("http://203.0.113.10:81/account/withdraw-account/query", mHashMap);
    }

    private void subWithdraw() {
        // Starts from ParamUtils.getParamsWithdraw() and adds the six form values, plus a fixed
        // currency "CNY" and payMethod "11" on every request.
        HashMap<String, String> mHashMap = ParamUtils.getParamsWithdraw();
        mHashMap.put("userName", et_user_name.getText().toString());
        mHashMap.put("idNo", et_id.getText().toString());
        mHashMap.put("account", et_card.getText().toString());
        mHashMap.put("headBankName", et_bank1.getText().toString());
        mHashMap.put("bankName", et_bank2.getText().toString());
        mHashMap.put("currency", "CNY");
        mHashMap.put("contact", et_phone.getText().toString());
        mHashMap.put("payMethod", "11");
        postHttp("http://203.0.113.10:81/account/withdraw-account/create", mHashMap);
    }

    private void getUserData() {
        getHttp("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());
    }
}
