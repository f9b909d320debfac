/*
 * Binds ProductBean items to a row showing a like count, a thumbnail and a round avatar, with the
 * close icon always hidden. Each bind also rebuilds the row's layout params, so odd and even
 * positions get different margins.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.ProductBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class AuthDetailVideoAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public AuthDetailVideoAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.like_count, subZeroAndDot(item.getLikeCount()));
        ImageUtils.loadImageVedio(App.getInstance(),  item.getThumbnailUrl(), (ImageView) helper.getView(R.id.pic));
        ImageUtils.loadCircleImage(App.getInstance(),  item.getAvatar(), (ImageView) helper.getView(R.id.icon_head));
        helper.getView(R.id.close).setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(helper.getConvertView().getLayoutParams());
        // Odd layout positions get no left margin and even ones get 20 on the left. Every position
        // gets 20 on top and right.
        int position = helper.getLayoutPosition();
        if ((position % 2) == 1) {
            params.setMargins(0, 20, 20, 0);
        } else {
            params.setMargins(20, 20, 20, 0);
        }
        helper.getConvertView().setLayoutParams(params);
    }

    /**
     * Trims trailing zeros after a decimal point, then drops a dangling point, so "12.500" becomes
     * "12.5" and "3.0" becomes "3". Text with no point, such as "100", is returned unchanged, and
     * so is text whose point is at index 0.
     */
    public String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
