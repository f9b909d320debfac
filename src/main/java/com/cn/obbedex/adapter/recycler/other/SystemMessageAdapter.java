/*
 * Shows system messages in a RecyclerView with two row types chosen from each bean's view type:
 * common rows show HTML-formatted text and a time, and bottom rows use a separate layout.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only common rows, so bottom rows show their layout as inflated. The time
 * is printed as a full date, or as a weekday plus hour and minute when TimeUtils reports that it
 * falls in this week.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.SystemListBean;
import com.cn.obbedex.databinding.ItemSystemListBinding;
import com.cn.obbedex.databinding.ItemSystemListBottomBinding;
import com.cn.obbedex.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<SystemListBean> list;
    /**
     * The bean's getViewType is compared with TYPE_BOTTOM, so a bean value of 1 means a bottom row
     * and any other value a common row.
     */
    private static final int TYPE_BOTTOM = 1;
    private static final int TYPE_COMMON = 0;

    public SystemMessageAdapter(Context context, List<SystemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Any type other than TYPE_BOTTOM falls through to the common layout.
        if (TYPE_BOTTOM == type) {
            ItemSystemListBottomBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_system_list_bottom, viewGroup, false);
            return new BottomHolder(binding);
        }
        ItemSystemListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_system_list, viewGroup, false);
        return new SystemMessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof SystemMessageHolder) {
                ((SystemMessageHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty list there is no bean to read, and the method falls back to
        // TYPE_COMMON.
        if (null != list && list.size() > 0) {
            if (TYPE_BOTTOM == list.get(position).getViewType()) {
                return TYPE_BOTTOM;
            }
        }
        return TYPE_COMMON;
    }

    private class SystemMessageHolder extends RecyclerView.ViewHolder {

        ItemSystemListBinding binding;
        int position;
        SystemListBean data;

        SystemMessageHolder(ItemSystemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void initData(Context context, int position, SystemListBean data) {
            this.position = position;
            this.data = data;
            // Html.fromHtml turns the markup in the display text into styled text for the view.
            this.binding.tvContent.setText(Html.fromHtml(data.getDisplay().getText()));
            // SimpleDateFormat.format accepts a Number and treats it as milliseconds since the
            // epoch, so the notice time is passed to it as a Double. The pattern always yields 16
            // characters.
            String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(Double.parseDouble(String.valueOf(data.getNoticeTime())));
            if (TimeUtils.isThisWeek(data.getNoticeTime())) {
                // substring(11) drops the ten-character date and the space that follows it,
                // leaving only HH:mm after the weekday name.
                time = TimeUtils.getWeekOfDate(new Date(data.getNoticeTime())) + " " + time.substring(11, time.length());
            }
            this.binding.tvTime.setText(time);
        }
    }

    private class BottomHolder extends RecyclerView.ViewHolder {

        ItemSystemListBottomBinding binding;
        int position;
        SystemListBean data;

        BottomHolder(ItemSystemListBottomBinding binding) {
            super(binding.getRoot());
        }

        public void initData(Context context, int position, SystemListBean data) {
            this.position = position;
            this.data = data;
        }
    }
}
