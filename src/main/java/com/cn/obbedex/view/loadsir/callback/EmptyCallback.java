/*
 * Supplies the layout id returned from onCreateView, R.layout.empty_recycler by default or any id
 * given to the constructor.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class EmptyCallback extends Callback {

    private int layoutId = R.layout.empty_recycler;

    public EmptyCallback() {
    }

    public EmptyCallback(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
