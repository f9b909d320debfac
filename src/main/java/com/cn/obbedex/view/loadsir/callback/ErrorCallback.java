/*
 * Supplies the layout id returned from onCreateView, R.layout.layout_error by default or any id
 * given to the constructor.
 */
package com.cn.obbedex.view.loadsir.callback;

import com.cn.obbedex.R;

public class ErrorCallback extends Callback {

    private int layoutId = R.layout.layout_error;

    public ErrorCallback() {
    }

    public ErrorCallback(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    protected int onCreateView() {
        return layoutId;
    }
}
