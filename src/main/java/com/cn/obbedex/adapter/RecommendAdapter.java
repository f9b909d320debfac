/*
 * A plain RecyclerView adapter for recommendations: every row is a Recommendholder, bound with the
 * activity and the bean at its position. setData replaces the list and addData appends to it, and
 * both redraw the whole list.
 */
package com.cn.obbedex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.adapter.viewholder.Recommendholder;
import com.cn.obbedex.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {
    private Activity mactivity;
    private List<RecommendBean> recommendBeans = new ArrayList<>();

    public RecommendAdapter(Activity mactivity) {
        this.mactivity = mactivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return Recommendholder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check only guards the cast.
        if (holder instanceof Recommendholder){
            Recommendholder recommendholder = (Recommendholder) holder;
            recommendholder.update(mactivity,recommendBeans.get(position));
        }
    }

    public void setData(List<RecommendBean> dataBeans) {
        // The caller's list object itself is stored, so later addData calls append into that same
        // list.
        this.recommendBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void addData(List<RecommendBean> beans) {
        recommendBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recommendBeans.size();
    }
}
