/*
 * Shows the attentioning layout and closes the screen when tv_finish or ivBack is tapped. Both
 * fields are filled by AttentioningActivity_ViewBinding, and initData dereferences them, so they
 * must be bound before it runs.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;

public class AttentioningActivity extends BaseActivity {

    Button tv_finish;
    ImageView ivBack;

    @Override
    protected int getLayoutById() {
        return R.layout.attentioning;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_finish.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
