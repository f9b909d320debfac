/*
 * Supplies a vlayout section with one title row, present only while the shared Integer list is
 * non-empty. Tapping the row's ll view calls OnHomeExpandTitleListener.itemClick. Nothing is bound
 * per position. The llAll view's visibility is set once, when the holder is created.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.databinding.ItemHomeExpandTitleBinding;

import java.util.List;

public class HomeExpandTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private OnHomeExpandTitleListener listener;
    /**
     * Only its size is read. It decides whether the title row exists and whether llAll is shown.
     */
    private List<Integer> list;

    public HomeExpandTitleAdapter(Activity context, LayoutHelper layoutHelper, List<Integer> list, OnHomeExpandTitleListener listener) {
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
        ItemHomeExpandTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_expand_title, parent, false);
        return new ChatRoomTitleHolder(binding);
    }

    @Override
    public int getItemCount() {
        // One row for any non-empty list, none otherwise; the list's values are not used.
        if (list != null && list.size() > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class ChatRoomTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHomeExpandTitleBinding binding;

        ChatRoomTitleHolder(ItemHomeExpandTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ll.setOnClickListener(this);

            // This runs only when the holder is created, so later changes to the list do not
            // change llAll on an existing holder.
            if (list.size() > 0) {
                binding.llAll.setVisibility(View.VISIBLE);
            } else {
                binding.llAll.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            // Only the ll view has this holder as its click listener, so every click that arrives
            // here passes the id check.
            int id = v.getId();//查看全部点击
            if (id == R.id.ll) {
                listener.itemClick();
            }
        }
    }

    /**
     * Notified with no arguments when the title row's ll view is tapped.
     */
    public interface OnHomeExpandTitleListener {
        void itemClick();
    }
}
