/*
 * Shows editable videos with their video_time text, thumbnail and a close button. A close click
 * reports the row position and the item's id, converted to text, to the listener set by
 * setOnCloseClickListener.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.VideoListBean;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.RoundImageView;

import java.util.List;

public class EditVideoAdapter extends BaseQuickAdapter<VideoListBean.DataBean,BaseViewHolder> {

    private OnCloseClickListener listener;


    public EditVideoAdapter(int layoutResId, List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {

        helper.setText(R.id.time,item.getVideo_time());

        ImageUtils.loadImage(mContext,item.getVideo_img(),(ImageView) helper.getView(R.id.pic));

        ImageView imageView = helper.getView(R.id.close);

        RoundImageView imageView1 = helper.getView(R.id.pic);

        // Reattached on each bind so the captured item matches what this recycled view now shows.
        // The position comes from helper.getPosition at click time, and clicks are ignored while
        // no listener is set.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCloseClick(helper.getPosition(),item.getId()+"");
                }
            }
        });

        imageView1.setRadius(6);

    }

    public interface OnCloseClickListener{
        void onCloseClick(int pos,String url);
    }

    public void setOnCloseClickListener(OnCloseClickListener liatener){
        this.listener = liatener;
    }
}
