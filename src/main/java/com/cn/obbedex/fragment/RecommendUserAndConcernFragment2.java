/*
 * An empty BaseHttpFragment subclass: its layout id is 0, and initData, onSuccess and onFaild do
 * nothing.
 */
package com.cn.obbedex.fragment;

import com.cn.obbedex.base.BaseHttpFragment;

public class RecommendUserAndConcernFragment2 extends BaseHttpFragment {

  @Override
  public int getLayoutById() {
    return 0;
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(String url, String data, int requestId) {

  }

  @Override
  public void onFaild(String url, String data, int requestId) {

  }

}
