/*
 * Lists users for room management, each row showing a circular avatar, name and "ID: " with the
 * user id, plus an add button. The adapter extends the swipe library's RecyclerSwipeAdapter; its
 * holder registers the add button once, each bind saves the row's position and item, and a tap on
 * the add button hands them to OnUserListItemListener.itemClick.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.databinding.ItemRoomManagerBinding;
import com.cn.obbedex.utils.ImageUtils;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

/**
 * 房间管理
 */
public class RoomManagerAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor; a null list produces no rows.
     */
    List<AudioRoomLineUserBean> list;
    private Context context;
    OnUserListItemListener listener;

    public RoomManagerAdapter(Context context, List<AudioRoomLineUserBean> list, OnUserListItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRoomManagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_manager, parent, false);
        return new RoomManagerHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Binds only with a non-empty list and a holder of this adapter's type.
        if (list != null && list.size() > 0 && holder instanceof RoomManagerHolder) {
            ((RoomManagerHolder) holder).initData(context, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return position;
    }

    private class RoomManagerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomManagerBinding binding;
        int position;
        AudioRoomLineUserBean data;

        RoomManagerHolder(ItemRoomManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once here rather than on every bind.
            initView();
        }

        private void initView() {
            // The add button is the only clickable view; tapping elsewhere in the row reports
            // nothing.
            binding.tvAdd.setOnClickListener(this);
        }

        public void initData(Context context, int position, AudioRoomLineUserBean data) {
            // Position and item are refreshed on every bind so a recycled row reports the user it
            // now shows.
            this.position = position;
            this.data = data;
            //设置用户头像
            ImageUtils.loadCircleImage(context, data.getAvatar(), binding.ivUserAvatar);
            binding.tvUserName.setText(data.getName());
            // An id of 1024 displays as ID: 1024.
            binding.tvId.setText("ID: " + data.getId());
        }

        @Override
        public void onClick(View v) {
            // Only the add button's id is handled, and it forwards the saved row to itemClick.
            switch (v.getId()) {
                case R.id.tv_add:
                    listener.itemClick(position, data);
                    break;
            }
        }
    }

    /**
     * 用户item的点击事件
     */
    public interface OnUserListItemListener {
        /**
         * 点击添加按钮
         *
         * @param position
         * @param data
         */
        void itemClick(int position, AudioRoomLineUserBean data);
    }
}
