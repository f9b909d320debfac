/*
 * Reuses the real-name prompt flow of RealAudioDialog and swaps in the withdrawal layout, message
 * and certification type. Its own static getInstance is needed to create this subclass.
 */
package com.cn.obbedex.dialog.real;

import com.cn.obbedex.R;
import com.cn.obbedex.config.RealNameConfig;

/**
 * 提现前需要完成实名认证，确认后进入实名认证
 */
public class RealIntegralDialog extends RealAudioDialog {

    public static RealIntegralDialog getInstance() {
        return new RealIntegralDialog();
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_real_integral;
    }

    @Override
    protected String content() {
        return "根据相关规定，提现前需要完成实名认证";
    }

    @Override
    protected String realType() {
        return RealNameConfig.REAL_INTEGRAL_AUDIO;
    }
}
