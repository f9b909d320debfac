/*
 * Shows LanguageListBean entries as a list of tappable text items and reports the tapped entry to
 * OnRoomSendMsgListener. Each bind writes the text, stores the position and bean in the holder,
 * and rewrites the item's margins so only the first item gets a leading inset. A tap on the text
 * passes the stored position and bean to the listener.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.audio.LanguageListBean;
import com.cn.obbedex.databinding.ItemRoomSendMsgBinding;
import com.cn.obbedex.utils.DimensionUtil;

import java.util.List;

/**
 *     desc   : 发送消息(Adapter)
 *              功能：发送消息
 */
public class RoomSendMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<LanguageListBean> list;
    /**
     * Called from every tap on an item's text, so it must be non-null while the list is shown.
     */
    OnRoomSendMsgListener listener;

    public RoomSendMsgAdapter(Context mContext, List<LanguageListBean> list,OnRoomSendMsgListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    public interface OnRoomSendMsgListener{
        void itemClick(int position, LanguageListBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRoomSendMsgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_send_msg, parent, false);
        return new RoomThemeHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, matching the zero count from getItemCount.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomThemeHolder) {
                ((RoomThemeHolder) holder).initData(context,position, list.get(position));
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
        ItemRoomSendMsgBinding binding;
        int position;
        LanguageListBean data;

        RoomThemeHolder(ItemRoomSendMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once when the holder is created; onClick relies on the fields that
            // initData fills on each bind.
            binding.tvContent.setOnClickListener(this);
        }

        public void initData(Context context, int position, LanguageListBean data) {
            this.data= data;
            this.position=position;
            binding.tvContent.setText(data.getContent());
            // The cast requires the text view's parent in item_room_send_msg to be a LinearLayout,
            // since layout params take their type from the parent.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)binding.tvContent.getLayoutParams();
            //如果你想修改左上右下的margin
            int right = lp.getMarginEnd();
            // Both branches set every margin because holders are recycled: without the else, a
            // holder first bound at position 0 would keep its 16dp inset when rebound at position
            // 3. The end margin read above is passed back as the right margin, and top and bottom
            // are forced to 0.
            if(position == 0){
                lp.setMargins(DimensionUtil.dip2px(16),0,right,0);
            }else{
                lp.setMargins(0,0,right,0);
            }
            // Setting the params again makes the view request a new layout with the changed
            // margins.
            binding.tvContent.setLayoutParams(lp);
        }


        @Override
        public void onClick(View v) {
            // Only tv_content is registered with this listener, so it is the only id handled.
            switch (v.getId()){
                //语言
                case R.id.tv_content:
                    RoomSendMsgAdapter.this.listener.itemClick(position,data);
                    break;
            }
        }
    }
}
