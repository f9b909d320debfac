/*
 * Supplies a vlayout section with one row: an auto-playing, looping banner carousel. The row
 * exists only while the shared list of banner entries is non-empty. Binding hands the whole list
 * to the BannerViewPager through HomeBannerItemAdapter. Page taps go to OnChatRoomBannerListener
 * with the page index and its entry. DelegateAdapter gets back the layout helper passed to the
 * constructor, unchanged.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.banner.HomeBannerItemAdapter;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.databinding.ItemAudioRoomBannerBinding;
import com.cn.obbedex.utils.DimensionUtil;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference, so entries the caller adds or removes show up in the next count and bind.
     */
    List<BannerBean.DataBean> list;
    OnChatRoomBannerListener listener;
    LayoutHelper layoutHelper;

    public HomeBannerAdapter(Activity context, LayoutHelper layoutHelper, List<BannerBean.DataBean> list, OnChatRoomBannerListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.layoutHelper = layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        ItemAudioRoomBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_banner, parent, false);
        return new ChatRoomHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no entries the banner is not configured, so create() is never reached with a null
        // or empty list.
        if (list == null || list.size() <= 0) return;
        if (holder instanceof ChatRoomHolder) {
            ((ChatRoomHolder)holder).initData(context, position,list);
        }
    }

    @Override
    public int getItemCount() {
        // Every entry goes into one carousel row, so any non-empty list gives a count of 1; four
        // banners still count as 1.
        if (list != null && list.size() > 0) {
            return 1;
        }
        return 0;
    }

    class ChatRoomHolder extends RecyclerView.ViewHolder {
        List<BannerBean.DataBean> data;
        ItemAudioRoomBannerBinding binding;
        int position;

        ChatRoomHolder(ItemAudioRoomBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void initData(Context context, int position, List<BannerBean.DataBean> data) {
            // The click callback reads this field when a tap happens, so it looks entries up in
            // the list from the latest bind.
            this.position = position;
            this.data = data;
            // Pages switch every 5 × 1000 = 5000 ms with a 500 ms scroll animation. Page margin
            // and reveal width are 10 dp converted to pixels, and the indicator is hidden.
            // create(data) ends the chain and builds the pages from the list.
            binding.bannerView
                    .setIndicatorVisibility(View.GONE)
                    .setInterval(5 * 1000)
                    .setCanLoop(true)
                    .setAutoPlay(true)
                    .setPageStyle(0)
                    .setPageMargin(DimensionUtil.dip2px(App.getInstance(), 10))
                    .setRevealWidth(DimensionUtil.dip2px(App.getInstance(), 10))
                    .setIndicatorSliderColor(ContextCompat.getColor(App.getInstance(), R.color.white), ContextCompat.getColor(App.getInstance(), R.color.white))
                    .setIndicatorGravity(0)
                    .setScrollDuration(500)
                    .setAdapter(new HomeBannerItemAdapter(context))
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(int i) {
                            // i is the page index within data, so data.get(i) is the tapped entry.
                            listener.itemClick(i,data.get(i));
                        }
                    })
                    .create(data);

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public interface OnChatRoomBannerListener {
        void itemClick(int position, BannerBean.DataBean data);
    }
}
