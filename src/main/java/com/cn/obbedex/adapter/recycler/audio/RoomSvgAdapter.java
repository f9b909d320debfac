/*
 * Plays a queue of SendGiftBean gift animations, one per row, and asks the owner to drop each
 * entry once its animation ends or fails. Binding a bean that has not played yet marks it played,
 * records the start time, attaches an SVGA callback and starts playback through
 * SvgMoveUtil.showMiniGift. onFinished, playException and playError each call
 * OnRoomSvgListener.removeData with the position and bean captured at that bind. A bean already
 * marked played is not restarted when its row is rebound, so scrolling or a notify call does not
 * replay a gift.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.databinding.ItemRoomSvgBinding;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

/**
 *     desc   : svg礼物(Adapter)
 *              功能：svg礼物
 */
public class RoomSvgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<SendGiftBean> list;
    /**
     * removeData is called from playback callbacks on every finished or failed gift, so it must be
     * non-null while gifts are shown.
     */
    OnRoomSvgListener listener;

    public RoomSvgAdapter(Context mContext, List<SendGiftBean> list, OnRoomSvgListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    public interface OnRoomSvgListener{
        void itemClick(int position, SendGiftBean data);
        /**
         * Gets the position and bean whose animation has finished or failed, so the owner can take
         * that entry out of the list.
         */
        void removeData(int position, SendGiftBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRoomSvgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_room_svg, parent, false);
        return new RoomSvgHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, matching the zero count from getItemCount.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomSvgHolder) {
                ((RoomSvgHolder) holder).initData(context,position, list.get(position));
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

    private class RoomSvgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomSvgBinding binding;
        int position;
        SendGiftBean data;

        RoomSvgHolder(ItemRoomSvgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.svgView.setOnClickListener(this);
        }

        public void initData(Context context, int position, SendGiftBean data) {
            this.data= data;
            this.position=position;
            // The played flag lives on the bean, not the holder, so it survives recycling: a bean
            // bound twice starts its animation only on the first bind.
            if(!data.isPlayed()){
                data.setPlayed(true);
                data.setCurrent(System.currentTimeMillis());
                // A new callback is attached for each gift that starts, so the view's callback
                // always refers to the gift it is now playing.
                binding.svgView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }
                    @Override
                    public void onFinished() {
                        // Uses the initData parameters captured by this anonymous class, i.e. the
                        // position and bean from the bind that started playback, not whatever the
                        // holder fields hold later.
                        listener.removeData(position,data);
                    }
                    @Override
                    public void onRepeat() {

                    }
                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });
                // Both failure paths remove the entry as well, so a gift that cannot play is still
                // handed to removeData.
                SvgMoveUtil.showMiniGift(context, binding.svgView, data, new SvgMoveUtil.OnPlaySvgListener() {
                    @Override
                    public void playException() {
                        listener.removeData(position,data);
                    }
                    @Override
                    public void playError() {
                        listener.removeData(position,data);
                    }
                });

            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.svg_view:
                    break;
            }
        }
    }
}
