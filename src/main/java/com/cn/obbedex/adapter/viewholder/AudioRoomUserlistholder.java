/*
 * Row holder for the online user list of an audio room. update shows a circular avatar, the name,
 * the id and a sex icon, and forwards a tap anywhere on the row to the adapter's listener with
 * that user. ButterKnife fills the view fields in the constructor from item_online_user.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomUserlistAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.utils.ImageUtils;

public class AudioRoomUserlistholder extends RecyclerView.ViewHolder {


    ImageView imgUserAvater;

    TextView tvUserName;

    ImageView sex;

    RelativeLayout sexRl;

    TextView status;

    LinearLayout parentStatus;

    TextView tvId;

    public static AudioRoomUserlistholder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_user, parent, false);
        return new AudioRoomUserlistholder(view);
    }


    public AudioRoomUserlistholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void update(Activity activity, AudioRoomLineUserBean data, AudioRoomUserlistAdapter.OnExtraItemClickListener listener) {
        ImageUtils.loadCircleImage(activity, data.getAvatar(), imgUserAvater);
        tvUserName.setText(data.getName());
        // String.valueOf turns the id into text, so setText does not take a number as a string
        // resource id.
        tvId.setText(String.valueOf(data.getId()));
        // Replaced on every update, so a recycled row always reports the user it is currently
        // showing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });

        // Only sex code 1 gets the male icon; any other value, such as 0 or 2, gets the female
        // one.
        if (data.getSex() == 1) {
            sex.setBackground(activity.getDrawable(R.mipmap.item_male));
        } else {
            sex.setBackground(activity.getDrawable(R.mipmap.item_woman));
        }


    }
}
