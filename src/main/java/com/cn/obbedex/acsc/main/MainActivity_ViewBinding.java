/*
 * Assigns MainActivity's myTabHost from the source, failing if the tabhost id is missing. unbind
 * clears it once; a repeated call throws.
 */
package com.cn.obbedex.acsc.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.BottomTabHost;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
   protected T target;

    public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.myTabHost = finder.findRequiredViewAsType(source, R.id.tabhost, "field 'myTabHost'", BottomTabHost.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTabHost = null;

    this.target = null;
    }
    }
