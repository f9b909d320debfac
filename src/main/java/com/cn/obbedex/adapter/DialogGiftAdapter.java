/*
 * Binds gift entries to a row with name, price and icon, and marks a selected entry with the
 * bg_gift_selected background.
 */
package com.cn.obbedex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class DialogGiftAdapter extends BaseQuickAdapter<GiftDisplayBean.DataBean,BaseViewHolder> {


    public DialogGiftAdapter(int layoutResId,  List<GiftDisplayBean.DataBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, GiftDisplayBean.DataBean item) {
        // The price is turned into text by appending an empty string.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.num,item.getPrice()+"");
         ImageUtils.loadImage2(mContext, item.getIcon(), (ImageView) helper.getView(R.id.pic));
         // Both branches are needed because rows are recycled. Setting resource 0 removes a
         // highlight left over from a previously bound selected item.
         if (item.isSelected()){
             helper.setBackgroundRes(R.id.parent,R.drawable.bg_gift_selected);
         }else {
             helper.setBackgroundRes(R.id.parent,0);
         }
    }
}
