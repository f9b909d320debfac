/*
 * Shows a room's ranked user list, one row per ConsumerListBean in list order, so the adapter
 * position is the rank. Each holder is created once with its click listeners; initData then fills
 * it on every bind and records the position and item that onClick later passes to
 * OnRoomTagItemListener. Rows show name, level, score, avatar, a level badge with a tinted
 * background, a sex icon, a follow button hidden when isFan is nonzero or the row is the signed-in
 * user, and a rank drawn as an icon for the first three and as text after that.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.ConsumerListBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.ItemCharmListBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

/**
 * 房间魅力榜
 */
public class CharmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding read whatever the caller's list holds at that
     * time.
     */
    List<ConsumerListBean> list;
    private Context context;
    OnRoomTagItemListener listener;

    public CharmListAdapter(Context context, List<ConsumerListBean> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCharmListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_charm_list, parent, false);
        return new ConsumerListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Skips binding when the list is null or empty, though getItemCount already reports zero
        // rows in those cases.
        if (list != null && list.size() > 0 && holder instanceof ConsumerListHolder) {
            ((ConsumerListHolder) holder).initData(context, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class ConsumerListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCharmListBinding binding;
        /**
         * Both fields are overwritten on each bind, so a recycled holder reports the row it
         * currently shows.
         */
        int position;
        ConsumerListBean data;

        ConsumerListHolder(ItemCharmListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            binding.ll.setOnClickListener(this);
            binding.tvAttention.setOnClickListener(this);
        }

        public void initData(Context context, int position, ConsumerListBean data) {
            this.position = position;
            this.data = data;
            //用户名
            binding.tvName.setText(data.getName());
            //用户等级
            binding.tvLevel.setText(String.valueOf(data.getLevel()));
            ImageUtils.loadImage3(context, data.getCharmLevelIcon(), binding.ivCharmLevel);
            //消费值
            int scoreValue = (int) data.getScore();
            // Shows the score after the int cast, which drops any fraction, so 12.9 reads 12.
            binding.tvConsumption.setText(String.valueOf(scoreValue));
            //设置用户头像
            ImageUtils.loadCircleImage(context, data.getAvatar(), binding.ivAvatar);
            //设置用户等级图标背景
            ImageUtils.loadImage(context, data.getIcon(), binding.ivLevel);
            // mutate gives this view its own drawable state, so tinting one row does not tint
            // other views built from the same resource; the background must be a GradientDrawable
            // or the cast throws.
            GradientDrawable colorDrawable = (GradientDrawable) binding.llLevel.getBackground().mutate();
            // An empty color keeps the drawable's current color; a string Color.parseColor cannot
            // read throws IllegalArgumentException.
            if (!TextUtils.isEmpty(data.getColor())) {
                colorDrawable.setColor(Color.parseColor(data.getColor()));
            }
            //用户性别
            if (1 == data.getSex()) {
                // Only sex 1 gets the male icon; 0 and every other value fall to the female icon
                // below.
                binding.ivSex.setImageResource(R.mipmap.item_male);
            } else {
                binding.ivSex.setImageResource(R.mipmap.item_woman);
            }
            //是否是本人
            String uid = String.valueOf(data.getId());
            // The row's id as text is compared with the signed-in user's id, and follow is offered
            // only when isFan is 0 and the row is someone else, so your own row never shows it.
            boolean isMe = !TextUtils.isEmpty(uid) && uid.equals(User.getAppUserId());
            //是否可以关注
            if (data.getIsFan() == 0 && !isMe) {
                binding.tvAttention.setVisibility(View.VISIBLE);
            } else {
                binding.tvAttention.setVisibility(View.GONE);
            }
            //设置排序号
            if (position == 0) {
                // Positions 0 and 1 get icons 1 and 2; all later ones pass icon 3, which setNumber
                // uses only at position 2, so position 5 shows the text 6.
                setNumber(position, R.mipmap.consumer_number_1);
            } else if (position == 1) {
                setNumber(position, R.mipmap.consumer_number_2);
            } else {
                setNumber(position, R.mipmap.consumer_number_3);
            }
        }

        /**
         * 前三名显示排名图标，其余显示排名文字
         *
         * @param position
         * @param drawableId
         */
        private void setNumber(int position, int drawableId) {
            if (position < 3) {
                binding.ivNumber.setImageResource(drawableId);
                binding.ivNumber.setVisibility(View.VISIBLE);
                binding.tvNumber.setVisibility(View.GONE);
            } else {
                binding.tvNumber.setText(String.valueOf(position + 1));
                binding.ivNumber.setVisibility(View.GONE);
                binding.tvNumber.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id to the listener with the position and item saved by the last
            // bind.
            switch (v.getId()) {
                case R.id.ll:
                    listener.itemClick(position, data);
                    break;
                case R.id.tv_attention:
                    listener.followClick(position, data);
                    break;
            }
        }
    }

    public interface OnRoomTagItemListener {
        /**
         * 点击
         *
         * @param position
         * @param data
         */
        void itemClick(int position, ConsumerListBean data);

        /**
         * 关注
         *
         * @param position
         * @param data
         */
        void followClick(int position, ConsumerListBean data);
    }
}
