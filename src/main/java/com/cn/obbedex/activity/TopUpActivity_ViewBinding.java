/*
 * Fills TopUpActivity's recycler view and title bar fields from the layout in the constructor and
 * sets them back to null in unbind, holding the target only until unbind.
 */
package com.cn.obbedex.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
  protected T target;

  public TopUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the ID is missing or has another
    // view type, so both views must exist in the layout.
    target.mSuperRecyclerView = finder.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mSuperRecyclerView'", RecyclerView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperRecyclerView = null;
    target.titleBar = null;

    this.target = null;
  }
}
