/*
 * Shows a payment result image picked by an intent extra. actionStart stores the mode as
 * "actionMode", and initData reads it back and sets icon_bg's background to the success or the
 * failure image.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;

public class PaymentResultActivity extends BaseActivity {


    ImageView icon_bg;

    /**
     * Callers pass SUCCESS or FAIL to actionStart. Any other value, including 0 when the extra is
     * absent, matches no case and leaves the background unchanged.
     */
    public static final int SUCCESS = 0x11;
    public static final int FAIL = 0x12;

    private int mActionMode;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_payment_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mActionMode = getIntent().getIntExtra("actionMode",0);

        switch (mActionMode){

            case SUCCESS:

                icon_bg.setBackground(getResources().getDrawable(R.mipmap.successful_payment));

                break;


            case FAIL:

                icon_bg.setBackground(getResources().getDrawable(R.mipmap.failure_recharge));


                break;

        }
    }

    public static void actionStart(Context context, int mActionMode) {
        Intent intent = new Intent(context, PaymentResultActivity.class);
        intent.putExtra("actionMode",mActionMode);

        context.startActivity(intent);
    }
}
