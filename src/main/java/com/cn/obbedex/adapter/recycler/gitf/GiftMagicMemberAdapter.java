/*
 * Shows room seat users as avatar rows for a magic-gift member picker and passes row taps to a
 * listener given by the caller. The adapter draws straight from the caller's list, inflates one
 * data-binding layout per row and sizes itself from that list. Each holder saves its item and
 * position on bind and hands both to the listener when the row container is tapped. Selection
 * comes from each item's isSelected flag, so after changing flags the caller must notify the
 * adapter before rows redraw.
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
import com.cn.obbedex.databinding.ItemRoomMagicGiftMemberBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class GiftMagicMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<AudioRoomLineUserBean2> list;
    private OnGiftMagicMemberItemListener listener;

    public GiftMagicMemberAdapter(Context context, List<AudioRoomLineUserBean2> list, OnGiftMagicMemberItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Returns the list the adapter draws from, the same reference, so item changes made through it
     * appear on the next bind.
     */
    public List<AudioRoomLineUserBean2> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        ItemRoomMagicGiftMemberBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_room_magic_gift_member, parent,false);
        return new GiftMagicMemberItemHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0){
            if(holder instanceof GiftMagicMemberAdapter.GiftMagicMemberItemHolder){
                ((GiftMagicMemberAdapter.GiftMagicMemberItemHolder) holder).initData(context,position,list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the default view type, so one holder class serves all rows.
        return super.getItemViewType(position);
    }

    private class GiftMagicMemberItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRoomMagicGiftMemberBinding binding;
        int position;
        AudioRoomLineUserBean2 data;

        GiftMagicMemberItemHolder(ItemRoomMagicGiftMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder; the click reads whatever item the holder bound last.
            binding.ll.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void initData(Context context, int position, AudioRoomLineUserBean2 data){
            this.position = position;
            this.data = data;

            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivAvatar);
            binding.name.setText(data.getNick());
            // A seat position of -1 shows a fixed text label in place of a number.
            if(-1== data.getPosition()){
                binding.tvTag.setText("房主");
            }else {
                // Other positions are zero-based, so position 0 shows "1" and position 7 shows
                // "8".
                int tagNumber = data.getPosition() + 1;
                binding.tvTag.setText(String.valueOf(tagNumber));
            }

            // Both branches set state because holders are reused; without the else a recycled row
            // could keep an earlier item's selected look. INVISIBLE keeps the badge's space, so
            // the row does not shift.
            if(data.isSelected()){
                binding.ivAvatarSelected.setVisibility(View.VISIBLE);
                binding.tvTag.setBackgroundResource(R.drawable.item_room_gift_member_magic_tv_fillet_2);
            }else {
                binding.ivAvatarSelected.setVisibility(View.INVISIBLE);
                binding.tvTag.setBackgroundResource(R.drawable.item_room_gift_member_magic_tv_fillet);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll:
                    listener.itemClick(position,data);
                    break;
            }
        }
    }

    public interface OnGiftMagicMemberItemListener{

        void itemClick(int position, AudioRoomLineUserBean2 data);
    }
}
