/*
 * Lists AudioRoomLineUserBean users with avatar, name and ID, plus a button whose label depends on
 * the user's creatorFlag, and forwards taps on that button to OnUserListItemListener. It extends
 * the swipe library's RecyclerSwipeAdapter, so besides the usual adapter methods it must supply
 * getSwipeLayoutResourceId. Binding stores the position and bean in the holder, and the click
 * handler later passes those stored values back to the listener, which decides what the tap does
 * for that user.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.databinding.ItemRoomManagerUserBinding;
import com.cn.obbedex.utils.ImageUtils;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

/**
 *     desc   : 用户(Adapter)
 *              功能：用户
 */
public class RoomManagerUserAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; the owner must notify the adapter after changing it, for example after a
     * user's creatorFlag changes, so the button label is redrawn.
     */
    List<AudioRoomLineUserBean> list;
    OnUserListItemListener listener;

    public RoomManagerUserAdapter(Context mContext, List<AudioRoomLineUserBean> list, OnUserListItemListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    public interface OnUserListItemListener{
        /**
         * Gets the position and bean stored at the row's last bind.
         */
        void itemClick(int position,AudioRoomLineUserBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRoomManagerUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_manager_user, parent, false);
        return new RoomManagerUserHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing; getItemCount reports 0 in the same cases.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomManagerUserHolder) {
                ((RoomManagerUserHolder) holder).initData(context,position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // RecyclerSwipeAdapter asks each row for its swipe layout id, and the row position is
        // returned as that value.
        return position;
    }

    private class RoomManagerUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomManagerUserBinding binding;
        /**
         * Set in initData and read in onClick, so the callback reports whatever this holder was
         * last bound to.
         */
        int position;
        AudioRoomLineUserBean data;
        RoomManagerUserHolder(ItemRoomManagerUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            // The listener is attached once per holder rather than on each bind.
            binding.tvAdd.setOnClickListener(this);
        }

        public void initData(Context context, int position,AudioRoomLineUserBean data) {
            this.position = position;
            this.data = data;
            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivUserAvatar);
            binding.tvUserName.setText(data.getName());
            binding.tvId.setText("ID: "+data.getId());
            // Only creatorFlag 1 gets the first label; every other value, for example 0 or 2, gets
            // the second, so a bean with flag 2 shows the same label as a bean with flag 0.
            if(data.getCreatorFlag() == 1){
                binding.tvAdd.setText("取消");
            }else {
                binding.tvAdd.setText("添加");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_add:
                    // Passes the fields filled by initData, not a fresh lookup in the list.
                    RoomManagerUserAdapter.this.listener.itemClick(position,data);
                    break;
                default:
                    break;
            }
        }
    }
}
