/*
 * Shows a paged two-column grid of ProductBean items loaded by POST from a URL passed in the
 * fragment arguments, and opens SquareShowActivity for a tapped item. initData reads the URL,
 * registers for EventBus events and sets the grid. loadData then requests pages through the base
 * class. Sticky MessageEvents received on the main thread either patch one item's like count or
 * clear the list and reload from the first page.
 */
package com.cn.obbedex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.SquareShowActivity;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.ProductBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.ImageUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductAndFollowFragment extends BaseListFragment<ProductBean> {

    private String url;

    /**
     * The URL travels in the arguments Bundle under "url", which initData reads back, so it
     * survives fragment recreation.
     */
    public static ProductAndFollowFragment getInstance(final String url){
        ProductAndFollowFragment fragment=new ProductAndFollowFragment();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getItemLayoutById() {
        return R.layout.item_video;
    }

    @Override
    protected void onItemClick(View view, int pos, ProductBean item) {
        SquareShowActivity.actionStart(getActivity(),item);
    }

    @Override
    protected void bindItemData(BaseViewHolder holder, ProductBean item) {
        holder.setText(R.id.like_count,item.getLikeCount());
        ImageUtils.loadImageVedio(getActivity(),item.getThumbnailUrl(), (ImageView) holder.getView(R.id.pic));
        ImageUtils.loadCircleImage(getActivity(),item.getAvatar(), (ImageView) holder.getView(R.id.icon_head));
        ((ImageView) holder.getView(R.id.close)).setVisibility(View.GONE);
        // Copies the convert view's width and height into fresh FrameLayout params, dropping any
        // earlier margins before new ones are set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( holder.getConvertView().getLayoutParams());
        // With two columns and item i in column i % 2, position 0 gets left 20 and right 20, and
        // position 1 gets left 0 and right 20. The gap between the columns is then 20, and so are
        // the outer edges.
        if (holder.getLayoutPosition() % 2 == 1) {
            layoutParams.setMargins(0, 20, 20, 0);
        } else {
            layoutParams.setMargins(20, 20, 20, 0);
        }
        holder.getConvertView().setLayoutParams(layoutParams);
    }

    /**
     * Matches by id with TextUtils.equals, which tolerates nulls, updates only the first match and
     * then redraws the whole list.
     */
    public void updateItem(String videoId,String likeCount){
        if(mList.size()==0){
            return;
        }
        for(int i=0;i<mList.size();i++){
            if(TextUtils.equals(videoId,mList.get(i).getId())){
                ProductBean bean=mList.get(i);
                bean.setLikeCount(likeCount);
                mList.remove(i);
                mList.add(i,bean);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void loadData() {
        HashMap<String,String> params=ParamUtils.getListParams(pageIndex,pageSize);
        // Adds a fixed "type" of "1" to the paging parameters on every request.
        params.put("type","1");
        postHttp(url,params);
    }

    @Override
    protected void initData() {
        super.initData();
        url=getArguments().getString("url");
        // The isRegistered check keeps a repeated initData from registering twice, which EventBus
        // rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mSuperRecycler.setLayoutManager(layoutManager);
    }

    /**
     * As a sticky subscriber, this receives the most recent posted MessageEvent as soon as it
     * registers; nothing here removes that event, so it is delivered again on each new
     * registration.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getType() == EventConstants.VIDEO){
            if(event.getAction()==EventConstants.LIKE){
                updateItem(event.getId(),event.getData());
            }
        }else if(event.getType()==EventConstants.MAIN_HOME){
            if(event.getAction()==1100){
                // Clearing the list and resetting pageIndex to 0 before loadData makes the reload
                // start from the first page instead of appending.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex=0;
                loadData();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
