/*
 * Lists report image URLs as rounded thumbnails, each with a close button that reports only the
 * row position, so the caller removes the entry by index.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnCloseClickListener listener;
    private List<String> mList = new ArrayList<>();

    public ReportPhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper,  String url) {
        ImageUtils.loadImage(mContext, url, (ImageView) helper.getView(R.id.pic));
        ImageView close = helper.getView(R.id.close);
        RoundImageView roundImageView = (RoundImageView) helper.getView(R.id.pic);
        roundImageView.setRadius(6);
        // The handler reads the holder position when tapped, so it reflects any moves since
        // binding. With no listener set, the tap does nothing. A fresh handler is attached on
        // every bind, replacing the one left by the previous item on a recycled holder.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(helper.getPosition());
                }
            }
        });

    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(int position);
    }
}
