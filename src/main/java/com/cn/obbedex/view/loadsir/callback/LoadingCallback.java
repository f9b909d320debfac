/*
 * Loading state shown by SuperRecyclerView.showLoading; its only override returns the loading
 * layout id.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

/**
 * Loading state: the loading layout, whose image (id loading) the caller animates.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
