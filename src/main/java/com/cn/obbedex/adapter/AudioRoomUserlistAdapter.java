/*
 * Shows AudioRoomLineUserBean entries as AudioRoomUserlistholder rows. On each bind it passes the
 * Activity, the entry and the current listener to the holder's update. setData replaces the
 * backing list and addData appends to it, and both call notifyDataSetChanged so every visible row
 * is rebound.
 */
package com.cn.obbedex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.AudioRoomUserlistholder;
import com.cn.obbedex.bean.AudioRoomLineUserBean;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomUserlistAdapter extends RecyclerView.Adapter {
    private Activity mactivity;
    private OnExtraItemClickListener mlistener;
    private List<AudioRoomLineUserBean> lineUserBeans = new ArrayList<>();

    public interface OnExtraItemClickListener {
        void onItemClick(AudioRoomLineUserBean audioRoomNetBean);
    }

    public AudioRoomUserlistAdapter(Activity mactivity) {
        this.mactivity = mactivity;
    }


    public void setlistener(OnExtraItemClickListener mlistener) {
        this.mlistener = mlistener;
    }

    public void setData(List<AudioRoomLineUserBean> lineUserBeans) {
        this.lineUserBeans = lineUserBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list was last given to setData, which is the caller's own object. If
     * setData was never called, it appends to the adapter's initial empty list.
     */
    public void addData(List<AudioRoomLineUserBean> more) {
        lineUserBeans.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AudioRoomUserlistholder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudioRoomUserlistholder) {
            AudioRoomUserlistholder audioRoomUserlistholder = (AudioRoomUserlistholder) holder;
            audioRoomUserlistholder.update(mactivity, lineUserBeans.get(position), mlistener);
        }
    }

    @Override
    public int getItemCount() {
        return lineUserBeans.size();
    }


}
