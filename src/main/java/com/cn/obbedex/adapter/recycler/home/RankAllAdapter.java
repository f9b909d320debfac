/*
 * Shows a ranking list in a RecyclerView, one row per RankAllBean, with rank number, name, level,
 * score, sex icon and avatar, where the first three rows get a larger avatar and a frame image.
 * Each holder attaches its click listeners once when created; initData then rebinds every view on
 * each bind and stores the position and bean so clicks report the row currently shown. rankType,
 * given in the constructor or through setRankType, picks whether the score reads as coins
 * contributed or as charm value; setRankType does not notify the adapter itself.
 */
package com.cn.obbedex.adapter.recycler.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.home.RankAllBean;
import com.cn.obbedex.databinding.ItemRankAllBinding;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class RankAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list's size on each call, so rows follow whatever the list holds
     * when the RecyclerView next lays out or is notified.
     */
    List<RankAllBean> list;
    OnRoomTagItemListener listener;
    /**
     * "1" selects the contribution wording in initData; any other value, including null, selects
     * the charm wording.
     */
    String rankType;

    public RankAllAdapter(Context context, List<RankAllBean> list, String rankType, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.rankType = rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemRankAllBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rank_all, viewGroup, false);
        return new ConsumerListHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With a null or empty list getItemCount is 0, so this guard only matters if a bind
        // arrives anyway.
        if (list != null && list.size() > 0) {
            if (holder instanceof ConsumerListHolder) {
                ((ConsumerListHolder) holder).initData(context, position, list.get(position));
            }
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }

    private class ConsumerListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRankAllBinding binding;
        /**
         * position and data are overwritten on every bind, so a recycled holder's onClick reports
         * the row it now shows.
         */
        int position;
        RankAllBean data;

        ConsumerListHolder(ItemRankAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {

            // Listeners are set once per holder; the adapter's listener field is read only when a
            // click happens.
            binding.ll.setOnClickListener(this);
            binding.ivFollow.setOnClickListener(this);
        }


        public void initData(final Context context, int position, RankAllBean data) {
            this.position = position;
            this.data = data;
            binding.tvName.setText(data.getName());

            binding.tvLevel.setText(String.valueOf(data.getLevel()));
            // The shown rank is 1-based: position 0 displays "1", position 9 displays "10".
            binding.tvNumber.setText(String.valueOf(position + 1));
            ImageUtils.loadImage3(context, data.getCharmLevelIcon(), binding.ivCharmLevel);
            // The score is cast to int before display, so any fractional part is dropped, e.g.
            // 12.7 shows as 12.
            int score = (int) data.getScore();
            if ("1".equals(rankType)) {
                binding.tvConsumption.setText("贡献" + score + "币");
            } else {
                binding.tvConsumption.setText(score + "魅力值");
            }
            ImageUtils.loadCircleImage(context, data.getAvatar(), binding.ivAvatar);
            ImageUtils.loadImage(context, data.getIcon(), binding.ivLevel);
            // mutate() gives this row its own copy of the background drawable, so setting one
            // row's colour does not change other rows that share it; the cast requires the
            // background to be a GradientDrawable.
            GradientDrawable gradientDrawable = ((GradientDrawable) binding.llLevel.getBackground().mutate());
            if (!TextUtils.isEmpty(data.getColor())) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                gradientDrawable.setColor(Color.parseColor(data.getColor()));
            }

            if (1 == data.getSex()) {
                //男
                binding.ivSex.setImageResource(R.mipmap.item_male);
            } else {
                //女
                binding.ivSex.setImageResource(R.mipmap.item_woman);
            }
            //是否在房间
            if ("1".equals(data.getInRoomFlag())) {
                // The follow icon appears only when the in-room flag is exactly "1"; GONE keeps it
                // from taking up space in other rows.
                binding.ivFollow.setVisibility(View.VISIBLE);
            } else {
                binding.ivFollow.setVisibility(View.GONE);
            }

            setAvatarFrame(position);
        }


        /**
         * Positions 0 to 2 get a 60dp avatar with a visible frame; any later position gets 46dp
         * with the frame hidden. Both sizes are set explicitly because a holder that showed rank 1
         * can be rebound to rank 10.
         */
        private void setAvatarFrame(int position) {
            ViewGroup.LayoutParams params = binding.ivAvatar.getLayoutParams();
            //头像框
            if (position > 2) {
                //除去1、2、3的其他排名
                params.width = DimensionUtil.dip2px(46);
                params.height = DimensionUtil.dip2px(46);
                binding.ivAvatarFrame.setVisibility(View.GONE);
            } else {
                params.width = DimensionUtil.dip2px(60);
                params.height = DimensionUtil.dip2px(60);
                binding.ivAvatarFrame.setVisibility(View.VISIBLE);
            }
            // Setting the params back on the view makes it lay out again with the new size.
            binding.ivAvatar.setLayoutParams(params);
            // Only positions 0, 1 and 2 choose a frame image; other positions skip the switch, and
            // their frame is already hidden above.
            switch (position) {
                case 0:
                    //第一名
                    binding.ivAvatarFrame.setImageResource(R.mipmap.iv_rank_all_no_1);
                    break;
                case 1:
                    //第2名
                    binding.ivAvatarFrame.setImageResource(R.mipmap.iv_rank_all_no_2);

                    break;
                case 2:
                    //第3名
                    binding.ivAvatarFrame.setImageResource(R.mipmap.iv_rank_all_no_3);

                    break;
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll:
                    // The listener is called without a null check, so the constructor needs a
                    // non-null listener or a click throws.
                    listener.itemClick(position, data);
                    break;

                case R.id.iv_follow:
                    listener.followClick(position, data);
                    break;

            }
        }


    }


    /**
     * Callbacks receive the bound position and bean: itemClick for the row container, followClick
     * for the follow icon.
     */
    public interface OnRoomTagItemListener {
        void itemClick(int position, RankAllBean data);

        void followClick(int position, RankAllBean data);

    }


}
