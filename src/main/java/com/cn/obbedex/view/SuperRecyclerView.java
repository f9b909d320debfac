/*
 * Nests a RecyclerView inside a SmartRefreshLayout and registers the refresh layout with LoadSir,
 * so the state frame sits inside this FrameLayout and covers only the list. A screen sets the
 * layout manager, adapter and listeners, may call showLoading, and then reports each page with
 * LoadSuccess or LoadError. Both of these first stop the refresh and load-more spinners and then
 * switch the state view. nothingToLoading closes load-more and adds an end-of-list footer to the
 * adapter only once.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.view.loadsir.callback.Callback;
import com.cn.obbedex.view.loadsir.callback.EmptyCallback;
import com.cn.obbedex.view.loadsir.callback.EmptyHomeCallback;
import com.cn.obbedex.view.loadsir.callback.ErrorCallback;
import com.cn.obbedex.view.loadsir.callback.FanEmptyCallback;
import com.cn.obbedex.view.loadsir.callback.FollowEmptyCallback;
import com.cn.obbedex.view.loadsir.callback.LoadingCallback;
import com.cn.obbedex.view.loadsir.core.LoadService;
import com.cn.obbedex.view.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Paged list with pull-to-refresh and load-more, and a state view over it: loading, empty (the
 * picture chosen with setLoadingEmptyView) or error. The list screens feed it pages through
 * LoadSuccess and LoadError.
 */
public class SuperRecyclerView<T> extends FrameLayout {

    /**
     * Which empty picture is shown when a load returns no rows.
     */
    public enum EmptyView {
        /**
         * Each value maps to one state class in getEmptyCallback; NORMAL is also the fallback
         * there.
         */
        NORMAL, HOMENORMAL, FAN, FOLLOW
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadService loadService;
    /**
     * Read only when LoadSuccess receives an empty page, so a change affects the next empty
     * result.
     */
    private EmptyView emptyView = EmptyView.NORMAL;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registration comes after refreshLayout is added to this view, because LoadService
        // inserts its frame into the target's parent at the target's index. The target already
        // needs that parent when it is registered.
        loadService = LoadSir.getDefault().register(refreshLayout);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListerner(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListerner(OnLoadmoreListener listener) {
        refreshLayout.setOnLoadmoreListener(listener);
    }

    public void setLoadingEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Starts a refresh as if the user had pulled the list down; the refresh listener runs.
     */
    public void setRefreshing() {
        refreshLayout.autoRefresh();
    }

    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * Ends the running refresh or load-more. With no rows the empty picture is shown, otherwise
     * the list.
     */
    public void LoadSuccess(ArrayList<T> list) {
        // Stopping both spinners first works whether the page came from a pull-down refresh or
        // from load-more.
        finishLoading();
        // A null list counts as empty. The check sees only this page, not the rows already in the
        // adapter.
        if (list == null || list.isEmpty()) {
            loadService.showCallback(getEmptyCallback());
        } else {
            loadService.showSuccess();
        }
    }

    public void LoadError() {
        finishLoading();
        // The error view stays over the list until a later LoadSuccess with rows calls
        // showSuccess.
        loadService.showCallback(ErrorCallback.class);
    }

    public void finishLoading() {
        // Both are finished because the caller does not say which gesture is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * The last page has been loaded: adds a "no more" footer to the list once.
     */
    public void nothingToLoading(BaseQuickAdapter adapter) {
        refreshLayout.finishLoadmore();
        // Any footer already in the adapter, not only this one, blocks adding a new one. A second
        // call after the last page therefore only finishes load-more.
        if (adapter.getFooterLayoutCount() > 0) {
            return;
        }
        TextView footer = new TextView(getContext());
        footer.setText("没有更多了");
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setGravity(Gravity.CENTER);
        // 12 dp of vertical padding, which is 24 px at density 2.0; the int cast drops any
        // fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addFooterView(footer);
    }

    /**
     * LoadService creates an instance of the returned class with its no-argument constructor if
     * none was registered through LoadSir.Builder.
     */
    private Class<? extends Callback> getEmptyCallback() {
        switch (emptyView) {
            case HOMENORMAL:
                return EmptyHomeCallback.class;
            case FAN:
                return FanEmptyCallback.class;
            case FOLLOW:
                return FollowEmptyCallback.class;
            case NORMAL:
            default:
                return EmptyCallback.class;
        }
    }
}
