/*
 * Lists RoomThemeBean room backgrounds with an image, a name, an optional expiry date, a free or
 * time-limited tag and a selection marker, and reports taps to OnRoomThemeItemListener. Binding
 * fills the row from the bean and stores the bean and position in the holder, and a tap on the row
 * container passes them back. The marker is chosen from two bean fields, flag and isSelected, so
 * the owner changes what is marked by updating beans and rebinding the rows.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.databinding.ItemRoomThemeBinding;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

/**
 *     desc   : 房间背景(Adapter)
 *              功能：房间背景
 */
public class RoomThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<RoomThemeBean> list;
    /**
     * Called on every row tap, so it must be non-null while the list is shown.
     */
    OnRoomThemeItemListener listener;

    public RoomThemeAdapter(Context mContext, List<RoomThemeBean> list, OnRoomThemeItemListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    public interface OnRoomThemeItemListener{
        void itemClick(int position,RoomThemeBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRoomThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_theme, parent, false);
        return new RoomThemeHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, matching the zero count from getItemCount.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomThemeHolder) {
                ((RoomThemeHolder) holder).initData(context,position,list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class RoomThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomThemeBinding binding;
        RoomThemeBean data;
        int position;
        RoomThemeHolder(ItemRoomThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row container is the click target, registered once per holder.
            binding.rl.setOnClickListener(this);
        }

        public void initData(Context context,int position, RoomThemeBean data){
            this.data=data;
            this.position=position;
            // Image and name are written on every bind, so a recycled row never keeps the previous
            // theme's values.
            ImageUtils.loadImage3(context,data.getItemIcon(),binding.ivTheme);
            binding.tvContent.setText(data.getItemName());

            // Any expirationDate above 0 is formatted by DateUtils.stampToDate2 and shown in
            // parentheses; 0 or a negative value hides the view with GONE so it takes no space.
            if(data.getExpirationDate() > 0){
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText("(有效期:"+DateUtils.stampToDate2(data.getExpirationDate())+")");
            }else {
                binding.tvDate.setVisibility(View.GONE);
            }
            // 收费标识：0：免费；1：限时；
            switch (data.getFreeFlag()){
                // Only 0 and 1 set the tag; for any other value nothing is written, so the text
                // stays as left by the layout or by this holder's previous bind.
                case 0:
                    binding.tvTag.setText("免费");
                    break;
                case 1:
                    binding.tvTag.setText("限时");
                    break;
            }
            // Runs last so the marker reflects the flag and isSelected values of this bean.
            setSelectedView(data);
        }

        private void setSelectedView(RoomThemeBean data) {
            // flag 1 takes priority over selection. For example, flag 1 with isSelected false
            // still shows the first icon, flag 0 with isSelected true shows the second, and flag 0
            // with isSelected false hides the marker.
            if(data.getFlag() == 1){
                binding.ivThemeSelected.setImageResource(R.mipmap.iv_room_theme_selected_2);
                binding.ivThemeSelected.setVisibility(View.VISIBLE);
            }else {
                if(data.isSelected()){
                    binding.ivThemeSelected.setImageResource(R.mipmap.iv_room_theme_selected_type_2);
                    binding.ivThemeSelected.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same
                    // layout whether marked or not.
                    binding.ivThemeSelected.setVisibility(View.INVISIBLE);
                }
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl:
                    // Passes the bean and position stored by the last initData call.
                    RoomThemeAdapter.this.listener.itemClick(position,data);
                    break;
            }
        }
    }
}
