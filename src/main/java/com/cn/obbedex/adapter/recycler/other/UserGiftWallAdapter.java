/*
 * Shows a user's gift wall entries in a RecyclerView, each row with the gift name, its count and
 * its icon. The adapter reads the caller's list on every bind through a single row type. Each
 * holder records the position and bean from its last bind.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.PresentsWall;
import com.cn.obbedex.databinding.ItemUserGiftWallBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class UserGiftWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<PresentsWall> list;
    OnRoomTagItemListener listener;

    public UserGiftWallAdapter(Context context, List<PresentsWall> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemUserGiftWallBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_gift_wall, viewGroup, false);
        return new RoomTagItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding when the list is null or empty, the same cases in which getItemCount
        // reports zero rows.
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof RoomTagItemHolder) {
                ((RoomTagItemHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is returned, so every row is a RoomTagItemHolder.
        return super.getItemViewType(position);
    }

    public interface OnRoomTagItemListener {
        void itemClick(int position, PresentsWall data);
    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemUserGiftWallBinding binding;
        int position;
        PresentsWall data;

        RoomTagItemHolder(ItemUserGiftWallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void initData(Context context, int position, PresentsWall data) {
            this.position = position;
            this.data = data;
            // Name and count are joined with a spaced multiplication sign, so a gift named Rose
            // with a num of 2 shows "Rose × 2".
            binding.tvGift.setText(data.getGiftName() + " × " + data.getNum());
            ImageUtils.loadImage3(context, data.getIcon(), binding.ivGift);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
}
