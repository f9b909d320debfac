/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the 1.x refresh layout type
 * that the 1.x listeners receive, with the calls spelt the 1.x way ("Loadmore"). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Declares just three of the 1.x layout's many calls.
     */
    RefreshLayout finishLoadmore();

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean autoLoadmore();
}
