/*
 * Binds UserFragment's content frame and its two tab labels. Clicks on ll_new_user, ll_member and
 * bt_hi all go to the target's single onClick, which switches on the view id. Each click is
 * wrapped in a DebouncingOnClickListener, which drops a click that comes right after another one,
 * before the main thread has re-enabled clicks.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * The click views are held in fields only so that unbind can detach their listeners.
   */
  private View llNewUserView;
  private View llMemberView;
  private View btHiView;

  public UserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.fl_content = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tv_new_user = finder.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tv_new_user'", TextView.class);
    target.tv_member = finder.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    llNewUserView = finder.findRequiredView(source, R.id.ll_new_user, "method 'onClick'");
    llNewUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llMemberView = finder.findRequiredView(source, R.id.ll_member, "method 'onClick'");
    llMemberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    btHiView = finder.findRequiredView(source, R.id.bt_hi, "method 'onClick'");
    btHiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_content = null;
    target.tv_new_user = null;
    target.tv_member = null;

    // Detaching the listeners stops a later click from calling onClick on a fragment whose view
    // fields are now null.
    llNewUserView.setOnClickListener(null);
    llNewUserView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    btHiView.setOnClickListener(null);
    btHiView = null;

    this.target = null;
  }
}
