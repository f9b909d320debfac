/*
 * Builds the gift member picker list: each row shows a seat user's round avatar, nickname and a
 * seat tag, and tapping the row reports that user to the listener passed in. The adapter reads
 * directly from the caller's list; onBindViewHolder hands each item to the holder, which stores it
 * with its position for the click. Selection is drawn from the item's isSelected flag, so the
 * caller updates flags and notifies the adapter to change the highlight.
 */
package com.cn.obbedex.adapter.recycler.gitf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.databinding.ItemRoomGiftMemberBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class GiftMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<AudioRoomLineUserBean2> list;
    OnRoomTagItemListener listener;

    public GiftMemberAdapter(Context context,List<AudioRoomLineUserBean2> list,OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemRoomGiftMemberBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_room_gift_member, parent,false);
        return new RoomTagItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0){
            if(holder instanceof RoomTagItemHolder){
                ((RoomTagItemHolder) holder).initData(context,position,list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row uses RoomTagItemHolder.
        return super.getItemViewType(position);
    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRoomGiftMemberBinding binding;
        int position;
        AudioRoomLineUserBean2 data;

        RoomTagItemHolder(ItemRoomGiftMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ll.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void initData(Context context,int position,AudioRoomLineUserBean2 data){
            this.position = position;
            this.data = data;

            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivAvatar);
            binding.name.setText(data.getNick());
            // -1 is shown with a fixed text label; any other value is shown one higher, e.g. 0 as
            // "1" and 4 as "5".
            if(-1== data.getPosition()){
                binding.tvTag.setText("房主");
            }else {
                int tagNumber = data.getPosition() + 1;
                binding.tvTag.setText(String.valueOf(tagNumber));
            }

            // Every bind sets both the badge and the tag background, since a reused holder would
            // otherwise keep the previous item's selection look.
            if(data.isSelected()){
                binding.ivAvatarSelected.setVisibility(View.VISIBLE);
                binding.tvTag.setBackgroundResource(R.drawable.item_room_gift_member_tv_fillet_2);
            }else {
                binding.ivAvatarSelected.setVisibility(View.INVISIBLE);
                binding.tvTag.setBackgroundResource(R.drawable.item_room_gift_member_tv_fillet);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll:
                    // Reports the position and item stored by the latest initData call.
                    listener.itemClick(position,data);
                    break;
            }
        }
    }

    public interface OnRoomTagItemListener{

        void itemClick(int position, AudioRoomLineUserBean2 data);
    }
}
