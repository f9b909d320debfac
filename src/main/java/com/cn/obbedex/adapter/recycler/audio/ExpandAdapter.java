/*
 * Lists ExpandBean rows, each showing a circular avatar, a tag image, user name, text and member
 * count. A holder wires the row and the avatar to one click handler when created; every bind
 * records position and item, and onClick tells OnExpandItemListener which of the two was tapped.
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
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.databinding.ItemFragmentExpandBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

/**
 * 扩展
 */
public class ExpandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is used directly; null gives zero rows.
     */
    List<ExpandBean.Row> list;
    private Context context;
    OnExpandItemListener listener;

    public ExpandAdapter(Context context, List<ExpandBean.Row> list, OnExpandItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFragmentExpandBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_expand, parent, false);
        return new ExpandHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Nothing is bound when the list is null or empty or the holder is of another type.
        if (list != null && list.size() > 0 && holder instanceof ExpandHolder) {
            ((ExpandHolder) holder).initData(context, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    private class ExpandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemFragmentExpandBinding binding;
        int position;
        ExpandBean.Row data;

        ExpandHolder(ItemFragmentExpandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Row and avatar share this holder as listener, and onClick tells them apart by view
            // id.
            binding.ll.setOnClickListener(this);
            binding.ivAvatar.setOnClickListener(this);
        }

        public void initData(Context context, int position, ExpandBean.Row data) {
            this.data = data;
            // Saved on every bind so clicks after recycling report this row, not an earlier one.
            this.position = position;
            ImageUtils.loadCircleImage(context, data.getAvatar(), binding.ivAvatar);
            ImageUtils.loadImage3(context, data.getTagUrl(), binding.ivTag);
            binding.tvUserName.setText(data.getUserName());
            binding.tvContent.setText(data.getText());
            // Converted to text first, since setText with a bare int would be taken as a string
            // resource id.
            binding.tvPeople.setText(String.valueOf(data.getMemberNum()));
        }

        @Override
        public void onClick(View v) {
            // A tap on the row goes to itemClick and a tap on the avatar to avatarClick, each with
            // the saved position and item.
            switch (v.getId()) {
                case R.id.ll:
                    listener.itemClick(position, data);
                    break;
                case R.id.iv_avatar:
                    listener.avatarClick(position, data);
                    break;
            }
        }
    }

    public interface OnExpandItemListener {
        /**
         * 点击
         *
         * @param position
         * @param data
         */
        void itemClick(int position, ExpandBean.Row data);

        /**
         * 头像
         *
         * @param position
         * @param data
         */
        void avatarClick(int position, ExpandBean.Row data);
    }
}
