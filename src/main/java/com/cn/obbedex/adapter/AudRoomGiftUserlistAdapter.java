/*
 * Shows a list of AudioRoomLineUserBean entries in a RecyclerView, one AudRoomGiftUserlistholder
 * row per entry. The caller fills or replaces the list with setData, appends with addData, and
 * sets a click listener. onBindViewHolder passes the Context, the entry at that position and the
 * current listener to the holder's update. A listener set after rows are bound therefore reaches
 * them only when they are bound again.
 */
package com.cn.obbedex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.AudRoomGiftUserlistholder;
import com.cn.obbedex.bean.AudioRoomLineUserBean;

import java.util.ArrayList;
import java.util.List;

public class AudRoomGiftUserlistAdapter extends RecyclerView.Adapter {
    private Context mactivity;
    private OnExtraItemClickListener mlistener;
    private List<AudioRoomLineUserBean> lineUserBeans = new ArrayList<>();



    public interface OnExtraItemClickListener {
        void onItemClick(AudioRoomLineUserBean audioRoomNetBean);
    }

    public AudRoomGiftUserlistAdapter(Context mactivity) {
        this.mactivity = mactivity;
    }


    public void setlistener(OnExtraItemClickListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Keeps the caller's list object, not a copy, so a later addData appends into that same list
     * and the caller sees the change.
     */
    public void setData(List<AudioRoomLineUserBean> lineUserBeans) {
        this.lineUserBeans = lineUserBeans;
        notifyDataSetChanged();
    }

    public void addData(List<AudioRoomLineUserBean> more) {
        lineUserBeans.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AudRoomGiftUserlistholder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudRoomGiftUserlistholder) {
            AudRoomGiftUserlistholder AudioRoomGiftUserlistholder = (AudRoomGiftUserlistholder) holder;
            AudioRoomGiftUserlistholder.update(mactivity, lineUserBeans.get(position), mlistener);
        }
    }

    @Override
    public int getItemCount() {
        return lineUserBeans.size();
    }


}
