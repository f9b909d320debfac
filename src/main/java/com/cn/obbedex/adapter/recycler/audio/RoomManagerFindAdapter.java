/*
 * Shows RecommendBean entries as rows with a circular avatar, a name and an ID, and passes taps on
 * a row's add button back to the caller. The adapter keeps the list and listener given to its
 * constructor. Each bind copies the row's position and bean into the holder, and the holder's
 * click handler hands those stored values to OnRoomTagItemListener.itemClick.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.databinding.ItemRoomManagerFindBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

/**
 *     desc   : 推荐好友(Adapter)
 *              功能：推荐好友
 */
public class RoomManagerFindAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changes the owner makes appear only after it calls a notify method on
     * this adapter.
     */
    List<RecommendBean> list;
    /**
     * Must be non-null once rows can be tapped, because the click handler calls it directly.
     */
    OnRoomTagItemListener listener;

    public RoomManagerFindAdapter(Context mContext, List<RecommendBean> list, OnRoomTagItemListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Receives the position and bean that the tapped row held at its last bind, not a fresh lookup
     * in the list.
     */
    public interface OnRoomTagItemListener{
        void itemClick(int position, RecommendBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRoomManagerFindBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_manager_find, parent, false);
        return new RoomManagerFindHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, and the type check lets only holders made
        // by onCreateViewHolder reach initData.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomManagerFindHolder) {
                ((RoomManagerFindHolder) holder).initData(context,position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list!=null?list.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class RoomManagerFindHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomManagerFindBinding binding;
        /**
         * Rewritten on every bind, so a recycled holder reports the row it currently shows.
         */
        int position;
        RecommendBean data;
        RoomManagerFindHolder(ItemRoomManagerFindBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            // Registered once per holder; onClick later reads the position and data fields that
            // initData fills.
            binding.tvAdd.setOnClickListener(this);
        }

        public void initData(Context context, int position,RecommendBean data) {
            this.position = position;
            this.data = data;
            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivUserAvatar);
            binding.tvUserName.setText(data.getName());
            binding.tvId.setText("ID： "+data.getId());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_add:
                    RoomManagerFindAdapter.this.listener.itemClick(position,data);
                    break;
                default:
                    break;
            }
        }
    }
}
