/*
 * Shows expressions, each row an icon and a name from an ExpressionBean. A holder registers its
 * click listener once when created; each bind stores the row's position and item so a tap on the
 * row passes them to OnExpandItemListener.itemClick.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.ExpressionBean;
import com.cn.obbedex.databinding.ItemDialogEmoticonBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

/**
 * 表情
 */
public class EmoticonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's own list; a null list yields zero rows.
     */
    List<ExpressionBean> list;
    private Context context;
    OnExpandItemListener listener;

    public EmoticonsAdapter(Context context, List<ExpressionBean> list, OnExpandItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDialogEmoticonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_dialog_emoticon, parent, false);
        return new ExpandHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Binds only when there is data and the holder is the expected type.
        if (list != null && list.size() > 0 && holder instanceof ExpandHolder) {
            ((ExpandHolder) holder).initData(context, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class ExpandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemDialogEmoticonBinding binding;
        int position;
        ExpressionBean data;

        ExpandHolder(ItemDialogEmoticonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder; the row it reports comes from the fields set in
            // initData.
            binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, ExpressionBean data) {
            this.data = data;
            this.position = position;
            // Runs on every bind, so a recycled holder's fields and views both switch to the new
            // item.
            ImageUtils.loadImage3(context, data.getIcon(), binding.ivIcon);
            binding.tvName.setText(data.getName());
        }

        @Override
        public void onClick(View v) {
            // Only the row id is handled; clicks from any other view are ignored.
            switch (v.getId()) {
                case R.id.ll:
                    listener.itemClick(position, data);
                    break;
            }
        }
    }

    /**
     * Receives the position and item of the tapped row.
     */
    public interface OnExpandItemListener {
        /**
         * 点击
         *
         * @param position
         * @param data
         */
        void itemClick(int position, ExpressionBean data);
    }
}
