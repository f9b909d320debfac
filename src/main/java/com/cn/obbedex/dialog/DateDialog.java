/*
 * Reuses the parent's three-wheel picker with its own layout and a year list holding the current
 * year and the four before it, and preselects today.
 */
package com.cn.obbedex.dialog;

import android.content.Context;

import com.cn.obbedex.R;

import java.util.Calendar;

/**
 * 选择查询日期：年、月、日三个滚轮（近几年），确认后回调所选日期 0 点的毫秒时间戳
 */
public class DateDialog extends DateChooseDialog {

    // 可选的年数（含今年）
    private static final int YEAR_COUNT = 5;

    public DateDialog(Context context) {
        super(context, R.layout.dialog_date, Calendar.getInstance().get(Calendar.YEAR) - YEAR_COUNT + 1);
    }

    /**
     * 默认选中今天
     */
    @Override
    protected void selectDefault() {
        Calendar today = Calendar.getInstance();
        // Index 4 is the last year entry, which is the current year. The month index equals the
        // zero-based Calendar month, and the day index is the day minus one.
        mWheelView1.setCurrentItem(YEAR_COUNT - 1);
        mWheelView2.setCurrentItem(today.get(Calendar.MONTH));
        mWheelView3.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
