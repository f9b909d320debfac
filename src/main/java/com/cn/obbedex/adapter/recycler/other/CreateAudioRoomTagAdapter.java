/*
 * Renders room tag beans in a RecyclerView as tappable text labels, each with one of two
 * background drawables picked from the bean's selected flag. The adapter reads the caller's list
 * on each bind. A tap only forwards the holder's last bound position and bean to the listener, so
 * a change in selection shows once the caller updates the beans and notifies the adapter.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomTagBean;
import com.cn.obbedex.databinding.ItemCreateAudioRoomTagBinding;

import java.util.List;

public class CreateAudioRoomTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<AudioRoomTagBean.DataBean> list;
    OnRoomTagItemListener listener;

    public CreateAudioRoomTagAdapter(Context context, List<AudioRoomTagBean.DataBean> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemCreateAudioRoomTagBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_create_audio_room_tag, viewGroup, false);
        return new RoomTagItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Guards against a null or empty list; with no items getItemCount is 0 and no row is
        // bound.
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof RoomTagItemHolder) {
                ((RoomTagItemHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is returned, so all rows share one layout and holder.
        return super.getItemViewType(position);
    }

    public interface OnRoomTagItemListener {
        void itemClick(int position, AudioRoomTagBean.DataBean data);
    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemCreateAudioRoomTagBinding binding;
        int position;
        AudioRoomTagBean.DataBean data;

        RoomTagItemHolder(ItemCreateAudioRoomTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the tag text view reacts to taps, and the listener is attached once when the
            // holder is created.
            this.binding.tvTag.setOnClickListener(this);
        }

        public void initData(Context context, int position, AudioRoomTagBean.DataBean data) {
            this.position = position;
            this.data = data;
            this.binding.tvTag.setText(data.getTag());
            // A background is set in both branches, so a recycled view never keeps the drawable of
            // the row it showed before.
            if (data.isSelected()) {
                this.binding.tvTag.setBackgroundResource(R.drawable.item_create_audio_room_tag_tv_fillet_2);
            } else {
                this.binding.tvTag.setBackgroundResource(R.drawable.item_create_audio_room_tag_tv_fillet_1);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_tag:
                    // Passes the position stored at bind time, so the listener gets the index from
                    // the holder's last bind.
                    listener.itemClick(position, data);
                    break;
            }
        }
    }
}
