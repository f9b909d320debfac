/*
 * Lists photos, each with a rounded thumbnail and a close button that reports the row position and
 * the photo id to the listener set through setOnCloseClickListener.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.PhotoBean;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.RoundImageView;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private OnCloseClickListener listener;

    public PhotoAdapter(int layoutResId, List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhotoBean item) {
        ImageUtils.loadImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.pic));
        ImageView close = helper.getView(R.id.close);
        RoundImageView roundImageView = helper.getView(R.id.pic);

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position is also taken at click time, while item stays the bean bound here.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The id becomes a String through concatenation with an empty string.
                    listener.onCloseClick(helper.getPosition(),""+ item.getId());
                }
            }
        });

        roundImageView.setRadius(6);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(int position, String pictureId);
    }
}
