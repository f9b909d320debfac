/*
 * Binds AudioRoomData entries to the home audio room item layout, loading each cover image with
 * Glide and showing the room name. The base adapter calls convert for every bound position.
 */
package com.cn.obbedex.audioroom.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomData;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class AudioRoomListFirstAdapter extends BaseQuickAdapter<AudioRoomData, BaseViewHolder> {

  public AudioRoomListFirstAdapter(RecyclerView recyclerView, List<AudioRoomData> data) {
    super(recyclerView, R.layout.item_home_audio_room, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AudioRoomData item, int position, boolean isScrolling) {
    ImageView imageView = helper.getView(R.id.icon);
    // Glide cancels any earlier load into this ImageView, so a recycled row does not show a stale
    // cover.
    Glide.with(mContext).load(item.getCoverImage()).into(imageView);

    helper.setText(R.id.tv_room_name, item.getName());
  }

}
