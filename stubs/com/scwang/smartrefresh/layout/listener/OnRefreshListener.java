/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the 1.x refresh listener, which
 * the served 2.x layout can call directly. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The cast needs the layout passed in to also implement the 1.x RefreshLayout.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
