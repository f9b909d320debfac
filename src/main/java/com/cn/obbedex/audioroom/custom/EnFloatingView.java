/*
 * Floating widget that inflates the pop_window layout into itself, shows a looping GIF and a room
 * icon loaded by URL, and offers a close button that removes the view and leaves the audio room.
 */
package com.cn.obbedex.audioroom.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.service.AudioService;

public class EnFloatingView extends FloatingMagnetView {
    private ImageView mIcon;
    private Context context;
    private final ImageView ivCloseRoom;

    public EnFloatingView(Context context) {
        super(context, null);
        this.context = context;
        inflate(context, R.layout.pop_window, this);
        mIcon = (ImageView) findViewById(R.id.iv_room);
        ivCloseRoom = (ImageView) findViewById(R.id.iv_close_room);
        ivCloseRoom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The view is removed first; leaving the room is only attempted when the
                // AudioService instance exists, so closing still works without the service.
                onRemove();
                if(AudioService.getInstance()!=null){
                    AudioService.getInstance().levelRoom();
                }
            }
        });
        ImageView img = findViewById(R.id.pic);

        // The GIF is loaded with the image view's own context.
        Glide.with(img.getContext())

                .asGif()

                .load(R.mipmap.ani)

                .into(img);
    }

    public void setIconImage(String url) {
        // Uses the context stored by the constructor; a new URL replaces the icon currently shown.
        Glide.with(context).load(url).into(mIcon);
    }
}
