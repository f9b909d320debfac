/*
 * Takes a secondary password and forwards it to one of four screens chosen by the activityName
 * extra, then closes itself; no request is sent from here. The confirm button is highlighted while
 * the field is non-empty. The forgot-password link opens ForgotSecondPasswordActivity only when
 * the current user has a bound phone. onSuccess and onFaild are empty, so no network result
 * affects this screen.
 */
package com.cn.obbedex.activity.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.IntegralExchangeActivity;
import com.cn.obbedex.activity.WithdrawResultActivity;
import com.cn.obbedex.activity.union.UnionGiftListActivity;
import com.cn.obbedex.activity.union.UnionWithdrawResultActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ToastUtils;

public class RedeemPasswordActivity extends BaseHttpActivity {
    EditText et_1;
    TextView tv_confirm;
    String activityName;

    public static void actionStart(Context context, String activity) {
        Intent intent = new Intent(context, RedeemPasswordActivity.class);
        intent.putExtra("activity", activity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_redeem_password;
    }


    @Override
    protected void initView() {
        super.initView();
        // The button is restyled on every keystroke but still receives clicks in either style;
        // into applies its own emptiness check.
        et_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_1.getText().length() > 0) {
                    tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_2);
                    tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
                } else {
                    tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_1);
                    tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Used both to pick the forward target and to pass on to ForgotSecondPasswordActivity, so
        // the destination survives a reset.
        activityName = getIntent().getStringExtra("activity");
    }

    @Override
    public void onSuccess(String url, String data, int id) {

    }

    @Override
    public void onFaild(String url, String data, int id) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                into();
                break;
            case R.id.tv_forgot_password:
                // Needs both a cached user bean and a non-empty bound phone; otherwise the user is
                // asked to bind a phone first.
                if (User.getUserBean() != null && !TextUtils.isEmpty(User.getUserBean().getBindingPhone())) {
                    ForgotSecondPasswordActivity.actionStart(this, activityName);
                    // This screen closes; the reset flow opens a new RedeemPasswordActivity after
                    // success.
                    finish();
                } else {
                    ToastUtils.show("该账号尚未绑定手机号，请先绑定手机号");
                }
                break;

            default:
                break;
        }
    }

    private void into() {
        // An empty field makes the tap do nothing and the screen stays open.
        if (et_1.getText().toString().length() > 0) {
            if (!TextUtils.isEmpty(activityName)) {
                // The name must match one of these exact strings; e.g. "WithdrawResultActivity"
                // sends the typed password and the name itself to WithdrawResultActivity.
                switch (activityName) {
                    case "UnionGiftListActivity":
                        UnionGiftListActivity.actionStart(RedeemPasswordActivity.this, et_1.getText().toString(), activityName);
                        break;
                    case "WithdrawResultActivity":
                        WithdrawResultActivity.actionStart(RedeemPasswordActivity.this, et_1.getText().toString(), activityName);
                        break;
                    case "IntegralExchangeActivity":
                        IntegralExchangeActivity.actionStart(RedeemPasswordActivity.this, et_1.getText().toString(), activityName);
                        break;
                    case "UnionWithdrawResultActivity":
                        UnionWithdrawResultActivity.actionStart(RedeemPasswordActivity.this, et_1.getText().toString(), activityName);
                        break;

                    default:
                        // An unknown name launches nothing.
                        break;
                }
            }
            // Reached for any non-empty entry, so an empty or unknown activityName closes the
            // screen without opening another.
            finish();

        }
    }

}
