/*
 * An empty fragment whose initData does nothing and whose layout id is 0.
 */
package com.cn.obbedex.fragment;

import com.cn.obbedex.base.BaseFragment;

public class CoinIntegralFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutById() {
        return 0;
    }

}
