/*
 * Supplies a vlayout section with one row: a horizontal list of tags. The caller's list decides
 * whether the row exists. On bind, the holder copies that list into its own list, which backs
 * RoomTagItemAdapter, and then refreshes that adapter. Tag taps come back through
 * OnRoomTagItemListener with the tag's position and entry.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.home.RoomTagItemAdapter;
import com.cn.obbedex.bean.home.TagListBean;
import com.cn.obbedex.databinding.ItemAudioRoomTagListBinding;

import java.util.ArrayList;
import java.util.List;

public class RoomTagAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, but the holder copies its contents on each bind, so edits appear on
     * screen only after a rebind.
     */
    List<TagListBean> list;
    OnRoomTagItemListener listener;

    public RoomTagAdapter(Context context, LayoutHelper layoutHelper, List<TagListBean> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.listener = listener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAudioRoomTagListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_tag_list, parent, false);
        return new RoomTagHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no tags the copy is skipped, so the holder keeps showing the tags from its last
        // bind.
        if (list == null || list.size() <= 0) return;
        if (holder instanceof RoomTagHolder) {
            ((RoomTagHolder)holder).initData(context, position, list);
        }
    }

    @Override
    public int getItemCount() {
        // All tags share one row, so any non-empty list gives a count of 1.
        if (list != null && list.size() > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class RoomTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoomTagItemAdapter roomTagItemAdapter;
        /**
         * Separate from the adapter's list. This instance backs RoomTagItemAdapter and is refilled
         * in place, so the inner adapter never needs a new list.
         */
        List<TagListBean> list;
        ItemAudioRoomTagListBinding binding;

        RoomTagHolder(ItemAudioRoomTagListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            list = new ArrayList<>();

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            // Tag taps are passed unchanged to the outer listener.
            roomTagItemAdapter = new RoomTagItemAdapter(context, list, (position, data) -> listener.itemClick(position, data));
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(roomTagItemAdapter);
        }

        public void initData(Context context, int position, List<TagListBean> list) {
            if (this.list == null || roomTagItemAdapter == null) return;
            // Clearing first makes each bind a full replacement; 5 old tags and 3 new ones leave
            // 3.
            this.list.clear();
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            // A full notify is used because the copied tags may differ at any position.
            roomTagItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    public interface OnRoomTagItemListener {
        void itemClick(int position, TagListBean data);
    }
}
