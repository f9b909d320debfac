/*
 * Returns the fixed layout R.layout.message_empty_recycler from onCreateView.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class MessageEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.message_empty_recycler;
    }
}
