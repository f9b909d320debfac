/*
 * Assigns the code field and the submit image, and routes taps on submit and skip to onViewClicked
 * through debouncing listeners. Both clickable views are kept in fields so that unbind can detach
 * their listeners before setting everything to null.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  private View view2131297830;

  private View view2131297827;

  public InviteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etInviteCode = finder.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    // tvSubmit is both a field and a click target, so the view is found once, cast to ImageView
    // for the field and also given the listener.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'", ImageView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This prevents unbinding twice, since target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInviteCode = null;
    target.tvSubmit = null;

    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;

    this.target = null;
  }
}
