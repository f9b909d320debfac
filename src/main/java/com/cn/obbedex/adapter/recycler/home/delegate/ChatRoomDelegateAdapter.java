/*
 * Wraps the whole room list into a single vlayout row that holds a pull-up-to-load-more refresh
 * layout around a nested two-column grid. The holder builds the inner adapter from the list field
 * when it is created, and every later bind calls notifyDataSetChanged on it and closes any
 * load-more footer still open. Load-more requests and grid item clicks leave through
 * OnDealDetailImageListener, and rebinding this one row is what refreshes the grid.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ChatRoomDelegateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    LayoutHelper layoutHelper;
    List<AudioRoomData> list;
    OnDealDetailImageListener listener;
    public ChatRoomDelegateAdapter(Activity context, LayoutHelper layoutHelper, List<AudioRoomData> list,OnDealDetailImageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemAudioRoomChatroomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_chatroom, viewGroup, false);
        return new ChatRoomHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatRoomHolder) {
            ((ChatRoomHolder) holder).initData(context,position);
        }
    }


    @Override
    public int getItemCount() {
        // The whole list is one row: 20 rooms give 1, and a null or empty list gives 0 so the
        // block disappears.
        return list != null&&list.size()>0 ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class ChatRoomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAudioRoomChatroomBinding binding;

        /**
         * Fully qualified because the simple name ChatRoomAdapter resolves to the delegate adapter
         * in this package, not the home one used here.
         */
        com.cn.obbedex.adapter.recycler.home.ChatRoomAdapter adapter;
        int position;
        ChatRoomHolder(ItemAudioRoomChatroomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            initSmartRefreshView();
            initRecyclerView();
        }


        private void initSmartRefreshView() {
            // Pull-down refresh is off; only the pull-up load-more gesture works.
            binding.srl.setEnableRefresh(false);
            binding.srl.setEnableLoadmore(true);
            binding.srl.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
                @Override
                public void onLoadmore(final RefreshLayout refreshlayout) {
                    // The listener is called without a null check, so the constructor needs a
                    // non-null one.
                    listener.loadMore();
                }
            });
        }
        private void initRecyclerView() {
            // Two spans, so the rooms fill two columns.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
            // Grid item clicks are forwarded unchanged to the outer listener.
            adapter = new com.cn.obbedex.adapter.recycler.home.ChatRoomAdapter(context,list, (position, itemData) -> listener.itemClick(position,itemData));
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // Tells the RecyclerView that its size may change with its contents.
            binding.recyclerView.setHasFixedSize(false);
            binding.recyclerView.setAdapter(adapter);
        }
        public void initData(final Activity activity, int position) {
            this.position = position;
            // A bind while load-more is still running closes the footer, so rebinding after new
            // data ends the loading state.
            if (binding.srl.isLoading()) {
                binding.srl.finishLoadmore();
            }
            // The entire inner grid is redrawn on every bind of this row.
            adapter.notifyDataSetChanged();

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }


    /**
     * itemClick carries the clicked room; loadMore fires when the user pulls up at the bottom.
     */
    public interface OnDealDetailImageListener {
        void itemClick(int position, AudioRoomData data);
        void loadMore();

    }


}
