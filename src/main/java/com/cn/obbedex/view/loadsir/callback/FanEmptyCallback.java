/*
 * Returns the fixed layout R.layout.fans_empty_recycler from onCreateView.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class FanEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.fans_empty_recycler;
    }
}
