/*
 * Returns the fixed layout R.layout.follow_empty_recycler from onCreateView.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class FollowEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.follow_empty_recycler;
    }
}
