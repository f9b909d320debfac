/*
 * Binds a list of AudioRoomData to HomeAudioRoomHolder rows, one row per room, and passes the
 * Activity along to the holder's update. setData swaps in the caller's list and redraws
 * everything, and there is a single view type.
 */
package com.cn.obbedex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.HomeAudioRoomHolder;
import com.cn.obbedex.bean.AudioRoomData;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomAdapter extends RecyclerView.Adapter {
    private Activity mactivity;
    private List<AudioRoomData> roomlist = new ArrayList<>();

    public AudioRoomAdapter(Activity mactivity) {
        this.mactivity = mactivity;
    }

    /**
     * Stores the caller's list itself, not a copy, and getItemCount reads its size directly, so
     * the list must stay non-null once it is set.
     */
    public void setData(List<AudioRoomData> roomlist) {
        this.roomlist = roomlist;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HomeAudioRoomHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeAudioRoomHolder) {
            HomeAudioRoomHolder homeAudioRoomHolder = (HomeAudioRoomHolder) holder;
            homeAudioRoomHolder.update(mactivity, roomlist.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roomlist.size();
    }
}
