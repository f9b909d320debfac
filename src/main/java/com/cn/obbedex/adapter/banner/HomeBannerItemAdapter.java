/*
 * Supplies the home banner's pages: each page inflates one image layout, and a private holder
 * loads the page's image into it. The banner library calls createViewHolder with each inflated
 * view, then onBind, which hands the item straight to the holder's bindData.
 */
package com.cn.obbedex.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.utils.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 首页banner图适配器
 */
public class HomeBannerItemAdapter extends BaseBannerAdapter<BannerBean.DataBean, BaseViewHolder<BannerBean.DataBean>> {
    private Context context;

    public HomeBannerItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onBind(BaseViewHolder<BannerBean.DataBean> holder, BannerBean.DataBean data, int position, int pageSize) {
        // Binding is handed to the holder, which keeps the ImageView and does the loading.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder<BannerBean.DataBean> createViewHolder(View view, int i) {
        return new NewViewHolder(view);
    }

    @Override
    protected int getViewType(int position) {
        return super.getViewType(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_audio_room_banner_item;
    }

    private class NewViewHolder extends BaseViewHolder<BannerBean.DataBean> {
        ImageView imageView;

        public NewViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every later bind.
            imageView = view.findViewById(R.id.image);
        }

        @Override
        public void bindData(BannerBean.DataBean data, int position, int pageSize) {
            // A null item loads nothing, so the view keeps whatever it last showed.
            if (data != null) {
                ImageUtils.loadImage(context, data.getImage(), imageView);
            }
        }
    }
}
