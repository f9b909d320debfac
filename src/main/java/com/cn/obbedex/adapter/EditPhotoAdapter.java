/*
 * Shows editable photos with a close button. A close click reports the row position and the item's
 * id, as text, to the listener set by setOnCloseClickListener.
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

public class EditPhotoAdapter extends BaseQuickAdapter<EditPhotoBean.DataBean,BaseViewHolder> {

    private OnCloseClickListener listener;


    public EditPhotoAdapter(int layoutResId, List<EditPhotoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditPhotoBean.DataBean item) {

        ImageUtils.loadImage(mContext,item.getUrl(),(ImageView) helper.getView(R.id.pic));

        ImageView imageView = helper.getView(R.id.close);

        RoundImageView imageView1 = helper.getView(R.id.pic);

        // A new listener is attached on every bind, replacing the one left from the item this
        // recycled view held before. The position is read at click time, and nothing happens while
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
