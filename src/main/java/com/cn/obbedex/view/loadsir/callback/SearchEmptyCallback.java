/*
 * Returns the fixed layout R.layout.search_empty_recycler from onCreateView.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class SearchEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.search_empty_recycler;
    }
}
