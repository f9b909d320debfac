/*
 * Lists videos with a thumbnail, a close button that reports position and video id, and a duration
 * label formatted as minutes and two-digit seconds.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.PhotoBean;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.RoundImageView;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private OnCloseClickListener listener;

    public VideoAdapter(int layoutResId, List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhotoBean item) {
        TextView time = helper.getView(R.id.time);
        // The label is made visible on every bind, so a recycled row always shows it.
        time.setVisibility(View.VISIBLE);
        // Duration is treated as seconds: 5 gives "0:05" and 42 gives "0:42". For 125, 125/60 = 2
        // and 125%60 = 5, which is padded to "2:05".
        if (item.getDuration() < 10){
            time.setText("0:0" + item.getDuration());
        }else if(item.getDuration() >= 10 && item.getDuration() < 60){
            time.setText("0:" + item.getDuration());
        }else if(item.getDuration() >= 60){
            time.setText(item.getDuration() / 60 + ":" + (item.getDuration() % 60 < 10 ? "0" : "") + item.getDuration() % 60);
        }
        ImageUtils.loadImage(mContext, item.getThumbnailUrl(), (ImageView) helper.getView(R.id.pic));
        ImageView close = helper.getView(R.id.close);
        RoundImageView roundImageView = helper.getView(R.id.pic);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when tapped, and the id is turned into a String by
                    // concatenation.
                    listener.onCloseClick(helper.getPosition(),""+item.getId());
                }
            }
        });

        roundImageView.setRadius(6);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(int position, String videoId);
    }
}
