/*
 * Row holder for a selectable audio room tag. update shows the tag text and shows or hides the
 * check mark from the item's selected flag. A tap shows the mark at once and reports the tag to
 * the adapter's listener. ButterKnife fills tvTag, tagSelect and tagLl in the constructor from
 * item_audio_room_tag.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomTagAdapter;
import com.cn.obbedex.bean.AudioRoomTagBean;

public class AudioRoomTagholder extends RecyclerView.ViewHolder {


    TextView tvTag;
    ImageView tagSelect;

    RelativeLayout tagLl;


    public static AudioRoomTagholder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_room_tag, parent, false);
        return new AudioRoomTagholder(view);
    }


    public AudioRoomTagholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void update(Activity activity, AudioRoomTagBean.DataBean data, AudioRoomTagAdapter.OnExtraItemClickListener listener) {
        tvTag.setText(data.getTag());
        tagLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mark appears before the listener runs. Other rows' marks change only when
                // they are rebound and read their own isSelected flags.
                tagSelect.setVisibility(View.VISIBLE);
                listener.onItemClick(data);
            }
        });

        // Set on every bind because holders are recycled; without the else branch, a reused row
        // would keep a previous tag's mark.
        if (data.isSelected()) {
            tagSelect.setVisibility(View.VISIBLE);
        } else {
            tagSelect.setVisibility(View.GONE);
        }


    }
}
