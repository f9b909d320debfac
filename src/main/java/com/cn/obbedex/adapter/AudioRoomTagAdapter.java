/*
 * Shows a list of AudioRoomTagBean.DataBean tags, one AudioRoomTagholder row each. The Activity
 * and the click listener are handed to the holder's update at bind time. The listener field is
 * read on each bind, so rows bound before setlistener is called were given the earlier value.
 */
package com.cn.obbedex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.AudioRoomTagholder;
import com.cn.obbedex.bean.AudioRoomTagBean;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomTagAdapter extends RecyclerView.Adapter {
    private Activity mactivity;
    private OnExtraItemClickListener mlistener;
    private List<AudioRoomTagBean.DataBean> tagBeans = new ArrayList<>();



    public interface OnExtraItemClickListener {
        void onItemClick(AudioRoomTagBean.DataBean audioRoomNetBean);
    }

    public AudioRoomTagAdapter(Activity mactivity) {
        this.mactivity = mactivity;
    }


    public void setlistener(OnExtraItemClickListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Only replaces the list reference and makes no notify call. Rows already on screen show the
     * new list only when the caller triggers a refresh or the RecyclerView rebinds them.
     */
    public void setData(List<AudioRoomTagBean.DataBean> roomlist) {
        this.tagBeans = roomlist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AudioRoomTagholder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudioRoomTagholder) {
            AudioRoomTagholder audioRoomTagholder = (AudioRoomTagholder) holder;
            audioRoomTagholder.update(mactivity, tagBeans.get(position), mlistener);
        }
    }

    @Override
    public int getItemCount() {
        return tagBeans.size();
    }


}
