/*
 * Shows a single empty-state view, inflated from item_audio_room_chatroom_empty, as one vlayout
 * block when the given list has any element, and nothing when it is null or empty. The element
 * values are never read; only whether the list has any elements matters. Binding does nothing, so
 * the view always looks as inflated.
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
import com.cn.obbedex.databinding.ItemAudioRoomChatroomEmptyBinding;

import java.util.List;

public class ChatRoomEmptyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * Only checked for null or emptiness; a list holding just the value 0 still shows the block.
     */
    private List<Integer> list;

    public ChatRoomEmptyAdapter(Activity context, LayoutHelper layoutHelper, List<Integer> list) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the parent DelegateAdapter places the
        // block by it.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ItemAudioRoomChatroomEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_chatroom_empty, parent, false);
        return new ChatRoomEmptyHolder(binding);
    }


    @Override
    public int getItemCount() {
        // Caps the count at one: a list of 5 elements still gives one row.
        if (list != null && list.size() > 0)
            return 1;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Nothing to bind; the layout carries all its content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    class ChatRoomEmptyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAudioRoomChatroomEmptyBinding binding;

        ChatRoomEmptyHolder(ItemAudioRoomChatroomEmptyBinding binding) {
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
