/*
 * Turns a subclass into a paged, pull-to-refresh list screen. The subclass extends
 * BaseListActivity with a concrete item type, supplies the item layout, binding and click
 * handling, and implements loadData to request the page in pageIndex. The HTTP callbacks parse the
 * body as a CommonList of that item type, append its rows to mList and switch the no-more footer.
 * Refresh clears the list and restarts at page 0, load-more advances pageIndex only while pages
 * remain, and a failed advanced request steps it back.
 */
package com.cn.obbedex.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.view.SuperRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class BaseListActivity<T> extends BaseHttpActivity{
    protected SuperRecyclerView mSuperRecycler;
    protected BaseQuickAdapter mAdapter;
    protected ArrayList<T> mList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // initView runs before initData in onCreate, so the recycler view is found before the
        // adapter is attached to it.
        mSuperRecycler = findViewById(R.id.super_recycler_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutById(), mList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bindItemData(helper,item);
            }
        };

        mSuperRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSuperRecycler.setAdapter(mAdapter);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mList directly, with no header offset.
                BaseListActivity.this.onItemClick(view,position,mList.get(position));
            }
        });

        mSuperRecycler.setOnRefreshListerner(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mList.clear();
                pageIndex = 0;
                pageAdvanced = false;
                loadData();
            }
        });

        mSuperRecycler.setOnLoadMoreListerner(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // onSuccess removes footers unless the last page was reached, so a footer being
                // present ends load-more by just stopping the spinner.
                if(mAdapter.getFooterLayoutCount() > 0){
                    mSuperRecycler.finishLoading();
                    return;
                }
                pageAdvanced = false;
                // With totalPage 3 and pageIndex 1, 1 < 2, so pageIndex becomes 2 and pageAdvanced
                // is set. At pageIndex 2 nothing changes and loadData asks for page 2 again.
                if(commonList != null && pageIndex < commonList.getData().getTotalPage()-1){
                    pageIndex ++;
                    pageAdvanced = true;
                }
                loadData();
            }
        });
    }



    public void showLoading(){
        mSuperRecycler.showLoading();
    }
    public abstract void loadData();

    private CommonList<T> commonList = null;
    /**
     * True only while a request that moved pageIndex forward is pending, so onFaild knows whether
     * to step back.
     */
    private boolean pageAdvanced = false;

    @Override
    public void onSuccess(String url, String json, int what) {
        // Reads the type argument from the concrete subclass's superclass declaration. For class X
        // extends BaseListActivity<Foo>, types is [Foo] and t is CommonList<Foo>.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if(genericSuperclass instanceof ParameterizedType){
            Type[] types=((ParameterizedType)genericSuperclass).getActualTypeArguments();
            Type t=new ParameterizedTypeImpl(CommonList.class,types);
            commonList = parseJsonToBean(json,t);
            if(commonList == null){
                onFaild(url, json, what);
                return;
            }
            mList.addAll(commonList.getData().getRows());
        }
        // Cleared on success so that a later failure does not undo a page that loaded.
        pageAdvanced = false;

        mSuperRecycler.LoadSuccess(mList);

        // With totalPage 3, the no-more footer appears once pageIndex is 2 and rows exist.
        // Otherwise any footer is removed so load-more works again.
        if(pageIndex == commonList.getData().getTotalPage()-1 && mList.size() > 0){//没有更多数据
            mSuperRecycler.nothingToLoading(mAdapter);
        }else{
            if(mAdapter.getFooterLayoutCount() > 0 ){
                mAdapter.removeAllFooterView();
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFaild(String url, String json, int what) {
        if(pageAdvanced){
            pageIndex --;
            pageAdvanced = false;
        }
        mSuperRecycler.LoadError();
    }

    protected abstract void bindItemData(BaseViewHolder helper, T json);
    protected abstract int getItemLayoutById();
    protected abstract void onItemClick(View view, int position, T json);
    /**
     * These hide the pageIndex and pageSize inherited from BaseHttpActivity, so list code reads
     * and writes these copies.
     */
    public int pageIndex =0;
    public int pageSize = 20;

    /**
     * Minimal ParameterizedType so Gson can deserialize CommonList<Foo>. A null argument array
     * becomes an empty one, and the owner type is null.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null?args:new Type[0];
        }

        public Type[] getActualTypeArguments() {
            return this.args;
        }

        public Type getRawType() {
            return this.raw;
        }

        public Type getOwnerType() {
            return null;
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_base_list;
    }
}
