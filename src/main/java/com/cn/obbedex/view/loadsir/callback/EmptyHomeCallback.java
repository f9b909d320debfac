/*
 * Supplies the layout id returned from onCreateView, R.layout.empty_home_recycler by default or
 * any id passed to the constructor.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class EmptyHomeCallback extends Callback {

    private int layoutId = R.layout.empty_home_recycler;

    public EmptyHomeCallback() {
    }

    public EmptyHomeCallback(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
