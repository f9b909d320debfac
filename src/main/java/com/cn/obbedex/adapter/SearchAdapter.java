/*
 * Binds search results to rows with a name, a description and a circular avatar, and hides the
 * divider on the last row.
 */
package com.cn.obbedex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.SearchBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.DataBean, BaseViewHolder> {


    /**
     * This is the same list object handed to the base class, so its size follows changes made
     * through that list.
     */
    List dataLocal;
    public SearchAdapter(int layoutResId, List<SearchBean.DataBean> data) {
        super(layoutResId, data);
        this.dataLocal = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean item) {
        helper.setText(R.id.name, item.getUser_name())
                .setText(R.id.sign, item.getUser_describe());
        ImageUtils.loadCircleImage(mContext, item.getUser_logo(), (ImageView) helper.getView(R.id.icon));
        int layoutPosition = helper.getLayoutPosition();
        // With five results, only position 4 hides viewLine.
        if (layoutPosition == dataLocal.size()-1){
            helper.setVisible(R.id.viewLine,false);
        }
    }
}
