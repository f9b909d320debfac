/*
 * Shows inventory items as gift cells through a multi-type delegate. Two view types are registered
 * with their own layouts, but the delegate maps every item to TYPE_GIFT. So convert always routes
 * to setGiftView, which fills in the name, count, icon, price and selection background.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.InventoryBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {
    private final static int TYPE_GIFT = 0;
    private final static int TYPE_COMMON = 1;

    public InventoryAdapter(List<InventoryBean> data) {
        super(data);
        // The type chosen here decides which registered layout is inflated and which branch
        // convert takes; it ignores the bean and always returns TYPE_GIFT.
        setMultiTypeDelegate(new MultiTypeDelegate<InventoryBean>() {
            @Override
            protected int getItemType(InventoryBean inventoryBean) {
                return TYPE_GIFT;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_GIFT, R.layout.fragment_item_inventory_gift)
                .registerItemType(TYPE_COMMON, R.layout.fragment_item_inventory_common);

    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        // A view type with no matching case leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case TYPE_GIFT:
                setGiftView(helper, item);
                break;
            case TYPE_COMMON:
                setCommonView(helper, item);
                break;
        }
    }

    private void setGiftView(BaseViewHolder helper, InventoryBean item) {
        helper.setText(R.id.name, item.getItemName())
                .setText(R.id.tv_number, "×" + item.getDebrisNum());

        // 设置礼物图标
        ImageUtils.loadImage2(mContext, item.getItemIcon(), (ImageView) helper.getView(R.id.pic));

        // 设置价格
        TextView tvPrice = helper.getView(R.id.num);
        ImageView ivCoin = helper.getView(R.id.iv_num);
        // A freeFlag of 0 means free: the coin icon is hidden and the price reads "免费" in a muted
        // color. Any other value shows the coin and the numeric price in a highlight color. Both
        // branches set visibility and color, because a recycled holder may carry the other state.
        if (item.getFreeFlag() == 0) {
            ivCoin.setVisibility(View.GONE);
            tvPrice.setText("免费");
            tvPrice.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.COLOR_99FFFFFF));
        } else {
            ivCoin.setVisibility(View.VISIBLE);
            tvPrice.setText(String.valueOf(item.getPrice()));
            tvPrice.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.COLOR_FFA017));
        }

        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.parent, R.drawable.bg_gift_selected);
        } else {
            // Resource id 0 clears the background so a recycled cell does not keep the selected
            // frame.
            helper.setBackgroundRes(R.id.parent, 0);
        }
    }

    private void setCommonView(BaseViewHolder helper, InventoryBean item) {
    }
}
