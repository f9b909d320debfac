/*
 * Lists expand-section rows on the home screen, each with the user's round avatar, a tag image,
 * user name, text and member count. Holders register themselves once as the click listener for
 * both the row container and the avatar. onClick then tells the two apart by view id and calls
 * itemClick or avatarClick with the position and row saved at the last bind. The adapter reads
 * straight from the caller's list and uses a single view type.
 */
package com.cn.obbedex.adapter.recycler.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.databinding.ItemHomeExpandItemBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class HomeExpandItemAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<ExpandBean.Row> list;
    OnRoomTagItemListener listener;

    public HomeExpandItemAdapter(Context context, List<ExpandBean.Row> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        ItemHomeExpandItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_home_expand_item, parent,false);
        return new ExpandHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0){
            if(holder instanceof HomeExpandItemAdapter.ExpandHolder){
                ((HomeExpandItemAdapter.ExpandHolder) holder).initData(context,position,list.get(position));
            }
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
        ItemHomeExpandItemBinding binding;
        int position;
        ExpandBean.Row data;
        ExpandHolder(ItemHomeExpandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once in the constructor; the bound data changes per bind, the listeners
            // do not.
            binding.ll.setOnClickListener(this);
            binding.ivAvatar.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void initData(Context context, int position, ExpandBean.Row data){
            this.data = data;
            this.position = position;

            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivAvatar);
            ImageUtils.loadImage3(context,data.getTagUrl(),binding.ivTag);
            binding.tvUserName.setText(data.getUserName());
            binding.tvContent.setText(data.getText());
            // String.valueOf makes the count text, so setText does not read it as a resource id;
            // 12 shows as "12".
            binding.tvPeople.setText(String.valueOf(data.getMemberNum()));
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id: the row container calls itemClick, the avatar
            // calls avatarClick, each with the position and row from the latest initData.
            switch (view.getId()){
                case R.id.ll:
                    listener.itemClick(position,data);
                    break;
                case R.id.iv_avatar:
                    listener.avatarClick(position,data);
                    break;
            }
        }
    }

    /**
     * Implemented by the caller to handle both row and avatar taps.
     */
    public interface OnRoomTagItemListener{

        void itemClick(int position, ExpandBean.Row data);

        void avatarClick(int position, ExpandBean.Row data);
    }
}
