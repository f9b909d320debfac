/*
 * Shows gifts in two layouts chosen per item: entries whose viewType is 1 use the free-gift
 * layout, and all others use the common one. The MultiTypeDelegate set up in the constructor maps
 * each item to a type and each type to a layout. convert then dispatches on the holder's view type
 * to the matching setter. Both setters mark a selected item with the same highlight background.
 */
package com.cn.obbedex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.TimeUtils;

import java.util.List;

public class DialogGiftAdapter2 extends BaseQuickAdapter<GiftDisplayBean.DataBean, BaseViewHolder> {

    private static final int TYPE_COMMON = 0;
    private static final int TYPE_GRATIS = 1;

    public DialogGiftAdapter2(List<GiftDisplayBean.DataBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<GiftDisplayBean.DataBean>() {
            @Override
            protected int getItemType(GiftDisplayBean.DataBean giftDisplayBean) {
                if (giftDisplayBean.getViewType() == 1) {
                    return TYPE_GRATIS;
                } else {
                    return TYPE_COMMON;
                }
            }
        });

        // Each type code must be registered with a layout here, and convert has no case for any
        // other code.
        getMultiTypeDelegate().registerItemType(TYPE_COMMON, R.layout.item_gift_show)
                .registerItemType(TYPE_GRATIS, R.layout.item_gift_show_gtatis);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftDisplayBean.DataBean item) {

        switch (helper.getItemViewType()) {
            // 普通礼物
            case TYPE_COMMON:
                setCommonView(helper, item);
                break;
            // 免费礼物
            case TYPE_GRATIS:
                setGratisView(helper, item);
                break;
        }
    }

    private void setGratisView(BaseViewHolder helper, GiftDisplayBean.DataBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.tv_number, "×" + item.getFreeGiftNumber());
        // Below 5 free gifts, the num view shows the price value passed through
        // TimeUtils.formatTime, or empty text when the price is negative. At 5 or more it shows a
        // fixed full-count label instead. For example, a count of 3 with price -1 shows an empty
        // string.
        if (item.getFreeGiftNumber() < 5){
            helper.setText(R.id.num, item.getPrice() >= 0 ? TimeUtils.formatTime(item.getPrice()) : "");
        }else {
            helper.setText(R.id.num, "数量已满");
        }
        ImageUtils.loadImage2(mContext, item.getIcon(), (ImageView) helper.getView(R.id.pic));
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.parent, R.drawable.bg_gift_selected);
        } else {
            helper.setBackgroundRes(R.id.parent, 0);
        }
    }

    private void setCommonView(BaseViewHolder helper, GiftDisplayBean.DataBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.num, item.getPrice() + "");
        ImageUtils.loadImage2(mContext, item.getIcon(), (ImageView) helper.getView(R.id.pic));
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.parent, R.drawable.bg_gift_selected);
        } else {
            helper.setBackgroundRes(R.id.parent, 0);
        }
    }
}
