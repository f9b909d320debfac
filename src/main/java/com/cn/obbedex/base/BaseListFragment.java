/*
 * Paged list fragment that works like BaseListActivity but with its own load timing. initEvent
 * starts the first loadData once listeners are set, and hiding the fragment after a successful
 * load clears the list and reloads page 0. Refresh keeps old rows on screen; onSuccess clears them
 * when the response is for page 0, then parses a CommonList of the subclass's item type, appends
 * the rows and updates the no-more footer. Load-more and the failure roll-back follow the same
 * pageIndex and pageAdvanced scheme.
 */
package com.cn.obbedex.base;

import android.util.Log;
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

public abstract class BaseListFragment<T> extends BaseHttpFragment {
    protected SuperRecyclerView<T> mSuperRecycler;
    protected BaseQuickAdapter mAdapter;
    protected LinearLayoutManager mLayoutManager;


    public boolean isRefreshing = false;
    /**
     * Set to true after the first successful onSuccess; onHiddenChanged reloads only once it is
     * true.
     */
    public boolean  hasLoading = false;

    protected ArrayList<T> mList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Searches the fragment's root view mView rather than the activity.
        mSuperRecycler =  mView.findViewById(R.id.super_recycler_view);
    }

    @Override
    protected void initData() {
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutById(), mList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bindItemData(helper,item);
            }

        };
        mLayoutManager = new LinearLayoutManager(getActivity());
        mSuperRecycler.setLayoutManager(mLayoutManager);
        mSuperRecycler.setAdapter(mAdapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment becomes visible to the user while already resumed, onResume is called
        // again so subclass overrides can react to becoming visible in a pager.
        if(getUserVisibleHint() && isResumed()){
            onResume();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: the fragment is hidden after a load of 10 rows. The rows and footer go, the
        // loading state shows and page 0 is requested, so the list is fresh when shown again.
        if(hidden  && hasLoading ){
            mList.clear();
            if(mAdapter.getFooterLayoutCount() > 0){
                mAdapter.removeAllFooterView();
            }
            mAdapter.notifyDataSetChanged();
            mSuperRecycler.showLoading();
            pageIndex = 0;
            pageAdvanced = false;
            loadData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click arriving while mList is empty.
                if(mList.size() > 0)
                BaseListFragment.this.onItemClick(view,position,mList.get(position));
            }
        });

        mSuperRecycler.setOnRefreshListerner(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // mList is not cleared here. onSuccess removes the old rows when the page 0
                // response arrives, so they stay visible in the meantime.
                pageIndex =0;
                pageAdvanced = false;
                loadData();
            }
        });

        mSuperRecycler.setOnLoadMoreListerner(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                if(mAdapter.getFooterLayoutCount() > 0){
                    mSuperRecycler.finishLoading();
                    return;
                }
                pageAdvanced = false;
                if(commonList != null && pageIndex < commonList.getData().getTotalPage()-1){
                    pageIndex ++;
                    pageAdvanced = true;
                }

                loadData();
            }
        });

        // The first page is requested here, after both listeners are registered.
        loadData();
    }



    public abstract void loadData();

    private CommonList<T> commonList = null;
    private boolean pageAdvanced = false;

    @Override
    public void onSuccess(String url, String json, int what) {
        // Timing logs are skipped for subclasses whose class name contains follow.
        if(!getClass().getName().contains("follow")){
            Log.e("post_time", "volley end ok time=" +  System.currentTimeMillis());
        }

        // Responses from this one endpoint are ignored here, leaving the list, paging state and
        // footer untouched.
        if(url.equals("http://203.0.113.1:81/message/greet")){
            return;
        }

        if(pageIndex == 0){
            // The header offset is 1 if any header exists. With a header and 10 old rows,
            // positions 1 to 10 are reported removed.
            int headerCount = mAdapter.getHeaderLayoutCount()>0?1:0;
            int oldCount = mList.size();
            if(oldCount > 0 ){
                mList.clear();
                mAdapter.notifyItemRangeRemoved(headerCount, oldCount);
            }
        }

        Type genericSuperclass = getClass().getGenericSuperclass();
        if(genericSuperclass instanceof ParameterizedType){
            Type[] types=((ParameterizedType)genericSuperclass).getActualTypeArguments();
            Type t= new BaseListFragment.ParameterizedTypeImpl(CommonList.class,types);
            // Resolves to the static Type overload in BaseHttpFragment, which uses a default Gson
            // and returns null on failure; that case is handled just below as onFaild.
            commonList = parseJsonToBean(json,t);
            if(commonList == null){
                onFaild(url, json, what);
                return;
            }
            mList.addAll(commonList.getData().getRows());
        }
        pageAdvanced = false;


        mSuperRecycler.LoadSuccess(mList);

        // Same last-page test as the activity: with totalPage 3, the no-more footer appears at
        // pageIndex 2 when rows exist.
        if(pageIndex == commonList.getData().getTotalPage()-1 && mList.size() > 0){//没有更多数据
            mSuperRecycler.nothingToLoading(mAdapter);
        }else{
            if(mAdapter.getFooterLayoutCount() > 0 ){
                mAdapter.removeAllFooterView();
            }
        }

        mAdapter.notifyDataSetChanged();
        hasLoading = true;
    }

    @Override
    public void onFaild(String url, String json, int what) {
        // Undoes a load-more advance: a failed request for page 2 that came from page 1 restores
        // pageIndex to 1.
        if(pageAdvanced){
            pageIndex --;
            pageAdvanced = false;
        }
        mSuperRecycler.LoadError();
        if(!getClass().getName().contains("follow")){
            Log.e("post_time", "volley end error time=" +  System.currentTimeMillis());
        }
    }

    protected abstract void bindItemData(BaseViewHolder helper, T json);
    protected abstract int getItemLayoutById();
    protected abstract void onItemClick( View view, int position, T json);

    public int pageIndex =0;
    /**
     * Fragment lists default to 10 rows per page, against 20 in BaseListActivity.
     */
    public int pageSize = 10;

    @Override
    public int getLayoutById() {
        return R.layout.fragment_base_list;
    }

    /**
     * Inner rather than static, so each instance holds a reference to its fragment; otherwise the
     * same as BaseListActivity.ParameterizedTypeImpl.
     */
    public class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null?args:new Type[0];
        }

        public Type[] getActualTypeArguments() {
            return args;
        }

        public Type getRawType() {
            return raw;
        }

        public Type getOwnerType() {
            return null;
        }
    }
}
