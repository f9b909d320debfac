/*
 * Shows each MusicBean as a row with name, time and author, and shows the iv_music indicator only
 * for items whose isPlaying() is true.
 */
package com.cn.obbedex.audioroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.MusicBean;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public MusicListAdapter(List<MusicBean> data) {
        super(R.layout.item_music_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.music_name,item.getName());
        helper.setText(R.id.time,item.getTime());
        helper.setText(R.id.author,item.getAuthor());
        ImageView iv_music = helper.getView(R.id.iv_music);
        // Both branches set visibility because rows are recycled; setting only VISIBLE would leave
        // the indicator on reused rows.
        if (item.isPlaying()){
            iv_music.setVisibility(View.VISIBLE);
        }else {
            iv_music.setVisibility(View.GONE);
        }
    }
}
