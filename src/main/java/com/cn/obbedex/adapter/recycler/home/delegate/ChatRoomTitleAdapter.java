/*
 * Shows a fixed number of title headers, inflated from item_audio_room_chatroom_title and placed
 * by the LayoutHelper passed in. The count is set only in the constructor, so this class offers no
 * way to show or hide the title afterwards. Binding does nothing, and the header appears exactly
 * as inflated.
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
import com.cn.obbedex.R;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomTitleBinding;

public class ChatRoomTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * Row count for the block: 1 shows the title once and 0 hides it.
     */
    private int count;

    public ChatRoomTitleAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ItemAudioRoomChatroomTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_chatroom_title, parent, false);
        return new ChatRoomTitleHolder(binding);
    }


    @Override
    public int getItemCount() {
        // Returned as given, with no check against any data list.
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Left empty because the header has no per-row data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    class ChatRoomTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAudioRoomChatroomTitleBinding binding;

        ChatRoomTitleHolder(ItemAudioRoomChatroomTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

}
