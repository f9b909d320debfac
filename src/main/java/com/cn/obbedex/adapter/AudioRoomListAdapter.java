/*
 * Lists audio rooms with an optional banner row on top. getItemCount and getItemViewType together
 * decide the layout. When bannerlist has entries, position 0 is a Recommendherrdholder showing the
 * whole banner list and every room shifts down by one. When it is empty, every position is a
 * HomeAudioRoomHolder room row. onBindViewHolder undoes that shift when it picks the room, so all
 * three methods must follow the same banner rule.
 */
package com.cn.obbedex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.HomeAudioRoomHolder;
import com.cn.obbedex.adapter.viewholder.HomeAudioRoomListHolder;
import com.cn.obbedex.adapter.viewholder.Recommendherrdholder;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomListAdapter extends RecyclerView.Adapter {
    private Activity mactivity;
    private List<AudioRoomData> roomlist = new ArrayList<>();
    private List<BannerBean.DataBean> bannerlist = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder to choose the
     * holder.
     */
    private static final int LABEL = 2;
    private static final int BANNER = 1;
    public AudioRoomListAdapter(Activity mactivity) {
        this.mactivity = mactivity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==BANNER){
            return Recommendherrdholder.create(parent);
        }else if (viewType==LABEL){
            return HomeAudioRoomHolder.create(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Recommendherrdholder) {
            Recommendherrdholder recommendholder = (Recommendherrdholder) holder;
            recommendholder.update(mactivity, bannerlist);
        } else if (holder instanceof HomeAudioRoomListHolder) {
            // list holders are left unbound here

        } else if (holder instanceof HomeAudioRoomHolder) {
            HomeAudioRoomHolder homeAudioRoomHolder = (HomeAudioRoomHolder) holder;
            // Example: with 3 banners and 2 rooms there are 3 positions. Position 0 is the banner,
            // and positions 1 and 2 read rooms 0 and 1 through position minus 1. Without banners,
            // the position equals the room index.
            if (roomlist.size()>0){
                if (bannerlist.size()==0){
                    homeAudioRoomHolder.update(mactivity, roomlist.get(position));
                }else {
                    homeAudioRoomHolder.update(mactivity, roomlist.get(position - 1));
                }
            }
        }
    }


    public void setData(List<AudioRoomData> roomlist) {
        this.roomlist = roomlist;
        notifyDataSetChanged();
    }
    public void addData(List<AudioRoomData> more) {
        roomlist.addAll(more);
        notifyDataSetChanged();
    }


    public void setBannerList(List<BannerBean.DataBean> bannerlist) {
        // This clears the old list object before the reference is replaced. The stored list is
        // the adapter's own copy, so the caller's list is left untouched.
        this.bannerlist.clear();
        this.bannerlist = new ArrayList<>(bannerlist);
        notifyDataSetChanged();
    }

    /**
     * Adds one slot for the banner row only when there is at least one banner, so 5 rooms plus
     * banners gives 6 items and 5 rooms alone gives 5.
     */
    @Override
    public int getItemCount() {
        if (bannerlist.size() > 0) {
            return roomlist.size() + 1;
        } else {
            return roomlist.size();
        }
    }
    @Override
    public int getItemViewType(int position) {
        if (position==0){
            if (bannerlist.size()>0){
                return BANNER;
            }else {
                return LABEL;
            }
        }else {
            return LABEL;
        }
    }
}
