/*
 * Shows AudioRoomLineUserBean2 entries as circle-cropped avatars with a selection marker that
 * follows each item's selected flag. To move the marker, change the flag on the item and have the
 * adapter rebind the row; views are never changed directly.
 */
package com.cn.obbedex.audioroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;

import java.util.List;

public class LiveListAdapter2 extends BaseQuickAdapter<AudioRoomLineUserBean2, BaseViewHolder> {

  public LiveListAdapter2(List<AudioRoomLineUserBean2> list) {
    super(R.layout.item_room_gift_user, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, AudioRoomLineUserBean2 item) {
    ImageView imageView = helper.getView(R.id.img_user_avater);
    String url = item.getAvatar();
    Glide.with(mContext).load(url).apply(new RequestOptions().circleCrop()).into(imageView);

    ImageView select = helper.getView(R.id.iv_select);

    // Both branches set visibility because rows are recycled; GONE also frees the marker's space.
    if (item.isSelected()) {
      select.setVisibility(View.VISIBLE);
    } else {
      select.setVisibility(View.GONE);
    }
  }
}
