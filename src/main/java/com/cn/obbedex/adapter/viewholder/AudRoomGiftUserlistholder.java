/*
 * Row holder for a user list in an audio room's gift panel. create inflates item_room_gift_user,
 * and the constructor lets ButterKnife fill imgUserAvater. update loads the user's avatar as a
 * circle and forwards a tap anywhere on the row to the adapter's listener with that user.
 */
package com.cn.obbedex.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudRoomGiftUserlistAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.utils.ImageUtils;

public class AudRoomGiftUserlistholder extends RecyclerView.ViewHolder {


    ImageView imgUserAvater;


    public static AudRoomGiftUserlistholder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_gift_user, parent, false);
        return new AudRoomGiftUserlistholder(view);
    }


    public AudRoomGiftUserlistholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void update(Context context, AudioRoomLineUserBean data, AudRoomGiftUserlistAdapter.OnExtraItemClickListener listener) {
        // The avatar view must already be bound by ButterKnife in the constructor, or this load
        // has no target.
        ImageUtils.loadCircleImage(context, data.getAvatar(), imgUserAvater);

        // A new listener replaces the previous one on each update, so a recycled row reports the
        // user it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });




    }
}
