/*
 * Binds each TraceBean record to a row showing its type, description, amount, icon and a relative
 * time. The update timestamp is formatted to a date string and parsed back into a Date.
 * getFriendlytime then picks the relative wording for that Date.
 */
package com.cn.obbedex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.TraceBean;
import com.cn.obbedex.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<TraceBean, BaseViewHolder> {

    public IncomeAdapter(List<TraceBean> data) {
        super(R.layout.item_item_expend_and_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraceBean item) {
        helper.setText(R.id.gift, item.getBizTypeText());
        helper.setText(R.id.gift_master, item.getDescription());
        // The flow text is joined directly to the amount with no separator, so any sign or
        // direction marker comes from the bean.
        helper.setText(R.id.money, item.getFlowText() + item.getAmount());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, so
        // updatedAt is treated as milliseconds; the parse below rebuilds a Date truncated to whole
        // seconds.
        String time = format.format(Double.parseDouble(String.valueOf(item.getUpdatedAt())));
        Date date = null;
        try {
            date = format.parse(time);
            helper.setText(R.id.time, getFriendlytime(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ImageUtils.loadImage3(App.getInstance(), item.getIcon(), (ImageView) helper.getView(R.id.gift_picture));

    }
    /***
     * 获取友好时间
     */
    public static String getFriendlytime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long lPre = date.getTime();
        long lNow = new Date().getTime();
        // The difference is in whole seconds, and a zero or future gap returns the locale string.
        // The checks then run from the largest unit down. For example, diff 7500 gives 7500/86400
        // = 0 and then 7500/3600 = 2, returning "2小时前". A day or more returns the yyyy/MM/dd HH:mm
        // date, and under 60 seconds returns "刚刚".
        long diff = (lNow - lPre) / 1000;
        if (diff <= 0) {
            return date.toLocaleString();
        }

        if (diff / (60 * 60 * 24) > 0) {
            return formatter.format(date);
        }

        if (diff / (60 * 60) > 0) {
            return diff / (60 * 60) + "小时前";
        }

        if (diff / (60) > 0) {
            return diff / 60 + "分钟前";
        }
        return "刚刚";
    }
}
