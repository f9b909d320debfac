/*
 * Lets the user pick a price on a SeekBar within a range fetched from the server, then posts the
 * chosen value. initData shows the incoming "price" extra and requests the range; onSuccess stores
 * min and max and sets up the bar and labels. The bar listener clamps each position into the range
 * and keeps the result in mProgress. The title bar's right text is enabled only when the shown
 * price differs from the starting one. Pressing it posts mProgress; the success reply for that
 * post dismisses the loading dialog and closes the screen.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.utils.SafetyUitl;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoCallPriceActivity extends BaseHttpActivity {

    TextView rangePrice;
    SeekBar seekBar;

    /**
     * The last clamped price from the bar; this, not the label text, is the value sent on save.
     */
    int mProgress;

    /**
     * Both stay 0 until the range response arrives. Until then the bar listener turns any positive
     * progress into 0, because it is above max.
     */
    int max;
    int min;
    TextView txt_min;
    TextView txt_max;
    TextView tv2;
    TitleBar titleBar;
    /**
     * The starting price from the intent, kept as a string so it can be compared with the label
     * text after a drag.
     */
    String value;

    @Override
    public void onSuccess(String url, String str, int resultCode) {
        // Both requests report back through this one callback, so the request URL decides which
        // branch runs.
        switch (url) {
            case "http://203.0.113.1:81/user/anchor/price-range":
                try {
                    // Expects a "data" object holding int "max" and "min". Any parse error skips
                    // the rest of this branch, so the labels and bar keep their earlier state.
                    JSONObject obj = new JSONObject(str).getJSONObject("data");
                    this.max = obj.getInt("max");
                    this.min = obj.getInt("min");
                    txt_min.setText("" + this.min);
                    txt_max.setText("" + this.max);
                    // The bar runs one past max, e.g. max 500 gives positions 0..501. The listener
                    // maps the last position back to 500.
                    seekBar.setMax(this.max + 1);
                    String txt = String.format(getResources().getString(R.string.coins_price), this.max);
                    tv2.setText(txt);

                } catch (Exception e) {

                }
                break;
            // Handles the save reply: it hides the loading dialog shown by the save click and then
            // closes the activity.
            case "http://203.0.113.1:81/user/anchor/price/adjust":
                loading.dismiss();
                ToastUtils.show("修改价格!");
                finish();
                break;
        }

    }

    @Override
    public void onFaild(String url, String str, int resultCode) {

    }

    @Override
    protected int getLayoutById() {

        return R.layout.activity_video_call_price;
    }


    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftImage(R.mipmap.icon_back_black);
        titleBar.setTitleColor(R.color.color_222222);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The range request is sent first, but the price from the intent is shown and set on the
        // bar at once, before min and max are known.
        getHttp("http://203.0.113.1:81/user/anchor/price-range", new HashMap());
        mTitleBar.setrightUnclick();
        value = getIntent().getStringExtra("price");
        mProgress = SafetyUitl.tryInt(value);
        rangePrice.setText(value);
        // The listener is attached only after this, so setting the starting progress does not run
        // the clamping code.
        seekBar.setProgress(mProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps to the range max(min, 1)..max. The shown and saved price follow the
                // clamped value, not the bar position.
                if (progress > max) {
                    progress = max;
                } else if (progress < Math.max(min, 1)) {
                    progress = Math.max(min, 1);
                }
                rangePrice.setText(String.valueOf(progress));
                mProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Compares the label with the starting string. For example, if value is "120" and
                // the user drags away and back to 120, the labels match and saving stays disabled.
                String p = rangePrice.getText().toString();
                if (p.equals(value)) {
                    mTitleBar.setrightUnclick();
                } else
                    mTitleBar.setRightColor("保存");
            }
        });

        mTitleBar.setOnRightTextClickListener(new TitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The dialog shown here is dismissed in onSuccess's adjust branch.
                loading.show();
                Map<String, String> params = new HashMap<>();
                params.put("price", String.valueOf(mProgress));
                postHttp("http://203.0.113.1:81/user/anchor/price/adjust", params);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds this activity's view fields after the base class's onCreate has run.
        ButterKnife.bind(this);

    }


}
