/*
 * Fills a photo-upload grid: items with a URL show the photo and a close button, and items without
 * one show an upload placeholder. Both actions go to one listener interface, set through
 * setOnCommitClickListener and read at tap time.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.EditPhotoBean;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.RoundImageView;

import java.util.List;

public class UploadPicturesAdapter extends BaseQuickAdapter<EditPhotoBean.DataBean, BaseViewHolder>  {

    private OnCloseClickListener listener;
    public UploadPicturesAdapter(int layoutResId, List<EditPhotoBean.DataBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(final BaseViewHolder helper, final EditPhotoBean.DataBean item) {
        RoundImageView pic = helper.getView(R.id.pic);
        ImageView close = helper.getView(R.id.close);
        // A null URL marks the item as the upload slot rather than a photo.
        if (item.getUrl() != null){
            close.setVisibility(View.VISIBLE);
            pic.setOnClickListener(null);

            ImageUtils.loadImage(mContext, item.getUrl(), pic);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is rechecked on the bound item at tap time, so a close tap does
                    // nothing if that item's URL has since become null.
                    if (listener != null && item.getUrl() != null) {
                        listener.onCloseClick(helper.getPosition(),""+item.getId());
                    }
                }
            });
        }else{
            // The picture is only given a click listener in this branch; a real photo clears any
            // upload listener left on a recycled holder.
            pic.setImageResource(R.mipmap.upload_photo);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Likewise, the upload callback fires only while the bound item still has no
                    // URL.
                    if (listener !=null && item.getUrl() == null){
                        listener.onUploadClick();
                    }
                }
            });
            // Close must be hidden here because a recycled holder may have shown it for a photo.
            close.setVisibility(View.GONE);
        }
        pic.setRadius(6);

    }

    public void setOnCommitClickListener(OnCloseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(int position, String pictureId);
        void onUploadClick();
    }
}
