/*
 * Shows report photos as rounded images, each with a delete icon whose tap sends the row's
 * position and image string to a listener. BaseQuickAdapter creates and recycles rows from
 * item_report_photo and calls convert for each item.
 */
package com.cn.obbedex.adapter.recycler.message;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    OnReportPhotoListener listener;
    Context mContext;
    public ReportPhotoAdapter(Context context,List<String> data,OnReportPhotoListener listener) {
        super(R.layout.item_report_photo, data);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item leaves the row's views as they were.
        if (item == null) return;
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        ImageUtils.loadRoundedImage(mContext,item,imageView,5);
        // The position is read when the icon is tapped, not at bind time; with no listener the tap
        // does nothing.
        ivDelete.setOnClickListener(view -> {
            if(listener!=null)
                listener.itemDeleteClick(helper.getPosition(),item);
        });
    }
    public interface OnReportPhotoListener {
        void itemClick(int pos,String data);

        void itemDeleteClick(int pos,String data);
    }
}
