/*
 * Shows a list of avatar frame beans in a RecyclerView, one bound layout per row with the frame's
 * icon and a background that marks its state. The adapter keeps the caller's list and reads it on
 * every bind, so the caller changes the beans and notifies the adapter to refresh rows. Each
 * holder remembers the position and bean it was last bound to, and a tap on the frame container
 * passes those two to the listener.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.databinding.ItemAvatarFrameBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class AvatarFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<RoomThemeBean> list;
    OnAvatarFrameListener listener;

    public AvatarFrameAdapter(Context context, List<RoomThemeBean> list, OnAvatarFrameListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemAvatarFrameBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_avatar_frame, viewGroup, false);
        return new AvatarFrameHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds only when the list holds items; RecyclerView asks for rows only while getItemCount
        // is above zero, so normal binds always pass this check.
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof AvatarFrameHolder) {
                ((AvatarFrameHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one holder made in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public interface OnAvatarFrameListener {
        void itemClick(int position, RoomThemeBean data);
    }

    private class AvatarFrameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAvatarFrameBinding binding;
        int position;
        RoomThemeBean data;

        AvatarFrameHolder(ItemAvatarFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is set once per holder and reads position and data at click time,
            // so it reports whichever row the holder was last bound to.
            binding.llFrame.setOnClickListener(this);
        }

        public void initData(Context context, int position, RoomThemeBean data) {
            this.position = position;
            this.data = data;
            ImageUtils.loadImage3(context, data.getItemIcon(),binding.ivAvatarFrame);
            setSelectedView(data);
        }

        private void setSelectedView(RoomThemeBean data) {
            // A flag of 1 wins over the selected state, so such a frame gets the in-use background
            // even when it is also selected. Otherwise a selected frame gets the rounded drawable
            // and any other frame a plain color background.
            if (1 == data.getFlag()) {
                binding.llFrame.setBackgroundResource(R.mipmap.iv_avatar_frame_use);
            } else {
                if (data.isSelected()) {
                    binding.llFrame.setBackgroundResource(R.drawable.item_avatar_frame_ll_fillet);
                } else {
                    binding.llFrame.setBackgroundResource(R.color.color_00ffffff);
                }
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_frame:
                    listener.itemClick(position, data);
                    break;
            }
        }
    }
}
