/*
 * Row holder that embeds a nested RecyclerView of audio rooms in the home list. update builds a
 * fresh AudioRoomAdapter, attaches it with a two-column grid, and hands it the given list of
 * AudioRoomData. The recyclerview field is filled by ButterKnife in the constructor from
 * item_list_home_audio_room.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomAdapter;
import com.cn.obbedex.bean.AudioRoomData;

import java.util.List;

public class HomeAudioRoomListHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerview;

    private AudioRoomAdapter audioRoomAdapter;


    public static HomeAudioRoomListHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_home_audio_room, parent, false);
        return new HomeAudioRoomListHolder(view);
    }


    public HomeAudioRoomListHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void update(Activity activity, List<AudioRoomData> list) {

            // A new adapter and layout manager are created on each update. Nothing from a previous
            // bind of this recycled holder carries over, and the grid always has 2 columns.
            audioRoomAdapter = new AudioRoomAdapter(activity);
            recyclerview.setAdapter(audioRoomAdapter);
            recyclerview.setLayoutManager(new GridLayoutManager(activity, 2));

            // The data is set after the adapter is attached, so the nested list shows the passed
            // rooms once laid out.
            audioRoomAdapter.setData(list);

    }
}
