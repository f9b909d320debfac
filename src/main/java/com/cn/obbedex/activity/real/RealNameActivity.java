/*
 * Entry screen of real-name verification. It reads a verification type from its launch intent and
 * forwards it to RealNameStartActivity when the confirm row is tapped. It also shows a help line
 * whose tail opens customer service. Each instance adds itself to RealNameConfig in onCreate and
 * removes itself in onDestroy; RealNameEndActivity later calls clearRealMap on the same config.
 * The HTTP callbacks are empty because this screen sends no requests.
 */
package com.cn.obbedex.activity.real;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.CustomerServiceConfig;
import com.cn.obbedex.config.RealNameConfig;

public class RealNameActivity extends BaseHttpActivity {

    /**
     * Assigned by RealNameActivity_ViewBinding; initText writes to it, so the binding must already
     * have run.
     */
    TextView tv_customer_service;

    /**
     * Verification type taken from the "real_type_key" extra; it is null if the caller set none,
     * and it is passed on unchanged.
     */
    String type;


    /**
     * Puts type under the same key that initData reads back.
     */
    public static void newInstance(Context context, String type) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("real_type_key", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeRealMap in onDestroy, so the config only holds screens that are still
        // alive.
        RealNameConfig.addRealMap(this);
    }

    @Override
    protected void onDestroy() {
        RealNameConfig.removeRealMap(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();

        initText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        type = getIntent().getStringExtra("real_type_key");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_real_name;
    }

    /**
     * Receives taps from the back icon and the confirm row through the binding; any other id has
     * no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                RealNameStartActivity.newInstance(this, type);
                break;
        }
    }

    /**
     * Offset 8 skips the seven-character prompt and the space at index 7, so both spans cover
     * indexes 8 to 14: the six characters after the space.
     */
    private void initText() {
        SpannableString spf = new SpannableString("实名遇到问题请 点击联系客服");
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9D2B"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CustomerServiceConfig.startCustomerService(RealNameActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去下划线
                ds.setUnderlineText(false);
            }
        };
        // "点击联系客服" 可点击并高亮
        spf.setSpan(clickableSpan, 8, spf.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spf.setSpan(blackColorSpan, 8, spf.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never get taps; the transparent
        // highlight hides the tap flash on the link.
        tv_customer_service.setMovementMethod(LinkMovementMethod.getInstance());
        tv_customer_service.setHighlightColor(Color.TRANSPARENT);
        tv_customer_service.setText(spf);
    }

    @Override
    public void onSuccess(String url, String json, int httpCode) {

    }

    @Override
    public void onFaild(String url, String error, int httpCode) {

    }
}
