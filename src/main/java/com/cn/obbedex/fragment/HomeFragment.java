/*
 * Shows the fragment_home2 layout without loading any data, since initData is empty.
 */
package com.cn.obbedex.fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseFragment;

public class HomeFragment extends BaseFragment {



    @Override
    public int getLayoutById() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initData() {

    }

}
