/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): both 1.x listeners in one. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
