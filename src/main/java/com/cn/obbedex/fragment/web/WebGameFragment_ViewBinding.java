/*
 * Sets WebGameFragment.webView from R.id.web_view on construction and clears it in unbind. A
 * second unbind throws IllegalStateException, because the first one nulls target.
 */
package com.cn.obbedex.fragment.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.LollipopFixedWebView;

public class WebGameFragment_ViewBinding<T extends WebGameFragment> implements Unbinder {
  protected T target;

  public WebGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LollipopFixedWebView.
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
