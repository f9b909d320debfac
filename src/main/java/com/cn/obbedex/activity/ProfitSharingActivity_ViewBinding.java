/*
 * Binds a ProfitSharingActivity to its layout. Three TextViews go into the activity's fields, and
 * four views send their clicks to its onViewClicked. Each of those four views is kept in a field
 * so that unbind can remove its listener. The invite-code view is both a bound field and a click
 * target. unbind may run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ProfitSharingActivity_ViewBinding<T extends ProfitSharingActivity> implements Unbinder {
  protected T target;

  private View view2131298080;

  private View view2131297793;

  private View view2131298042;

  private View view2131296948;

  public ProfitSharingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // tvInviteCode is found once and then cast, so a single view both fills the field and receives
    // the listener; castView throws if it is not a TextView.
    view = finder.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode' and method 'onViewClicked'");
    target.tvInviteCode = finder.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.viewInvite, "method 'onViewClicked'");
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_ll, "method 'onViewClicked'");
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296948 = view;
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
    // A second call throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;
    target.tvInviteCode = null;
    target.tvMoney = null;

    // Listeners are removed before the fields are cleared, since each one captures target and
    // would otherwise keep the activity reachable from its view.
    view2131297793.setOnClickListener(null);
    view2131297793 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;

    this.target = null;
  }
}
