/*
 * A vlayout delegate adapter showing one card per AudioRoomData: cover, room name, popularity
 * count, host name, tag icon, host avatar and an animated GIF. The LayoutHelper passed in is
 * returned from onCreateLayoutHelper, so the parent DelegateAdapter arranges these rows by it.
 * Tapping a card enters that room through IntoAudioRoomUtil with the room and user ids; the
 * listener given to the constructor is stored but not called by this class.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomItemBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class ChatRoomAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    LayoutHelper layoutHelper;
    /**
     * Read on every getItemCount and bind, so the caller notifies after changing it.
     */
    List<AudioRoomData> list;
    OnDealDetailImageListener listener;

    public ChatRoomAdapter(Activity context, LayoutHelper layoutHelper, List<AudioRoomData> list, OnDealDetailImageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // Fixed at construction; onCreateLayoutHelper hands back this same instance.
        this.layoutHelper = layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemAudioRoomChatroomItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_chatroom_item, viewGroup, false);
        return new ChatRoomHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips binding for a null or empty list, where getItemCount already returns 0.
        if (list != null && list.size() > 0) {
            if (holder instanceof ChatRoomHolder) {
                ((ChatRoomHolder) holder).initData(context, position, list.get(position));
            }
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class ChatRoomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAudioRoomChatroomItemBinding binding;

        AudioRoomData data;
        /**
         * Both fields are refreshed on each bind; the card's click handler captures initData's
         * parameters instead of reading them.
         */
        int position;

        ChatRoomHolder(ItemAudioRoomChatroomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {


        }


        public void initData(final Activity context, int position, AudioRoomData data) {
            this.position = position;
            this.data = data;
            ImageUtils.loadImage5(context, data.getCoverImage(), binding.icon, R.mipmap.ic_launcher_circle);
            binding.tvRoomName.setText(data.getName());
            // getSentiment is shown as plain digits, e.g. 1520 displays "1520".
            binding.tvPeople.setText(String.valueOf(data.getSentiment()));
            binding.userName.setText(data.getUserName());
            ImageUtils.loadImage3(context, data.getTagUrl(), binding.ivTag);
            ImageUtils.loadCircleImage(context, data.getUserAvatar(), binding.userIcon);
            // asGif makes Glide decode the mipmap resource as an animated GIF, using the image
            // view's own context.
            Glide.with(binding.pic.getContext()).asGif().load(R.mipmap.ani).into(binding.pic);

            // A new click handler is set on every bind, capturing this bind's data and activity,
            // so a recycled card opens the room it currently shows.
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both ids are cast to long before being passed on.
                    IntoAudioRoomUtil.intoAudioRoom(context, (long) data.getId(), (long) data.getUserId());

                }
            });
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }


    /**
     * Declares itemClick with the bound position and room data.
     */
    public interface OnDealDetailImageListener {
        void itemClick(int position, AudioRoomData data);

    }


}
