/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the served 2.0.5 layout under
 * its 1.x name, with the 1.x "Loadmore" calls mapped onto the 2.x "LoadMore" ones. The 1.x
 * listeners are 2.x listeners too, so setOnRefreshListener is the inherited 2.x one. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        setOnLoadMoreListener(listener);
        return this;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        setEnableLoadMore(enable);
        return this;
    }

    @Override
    public boolean autoLoadmore() {
        return autoLoadMore();
    }
}
