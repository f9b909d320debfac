/*
 * Connects a SettingActivity to its layout. The constructor looks up three TextViews and stores
 * them in the activity's fields. It then finds nine clickable views and sends every one of their
 * clicks to the activity's single onViewClicked, which must tell them apart by the view it is
 * given. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. unbind may run only once; afterwards the activity's bound fields are null and this
 * object holds no references.
 */
package com.cn.obbedex.acsc.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * T may be any subclass of SettingActivity, so the same binding also serves subclasses that keep
 * these fields and the click method.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the other view fields below do the
   * same for their own views.
   */
  private View view2131296547;

  private View view2131296468;

  private View view2131296787;

  private View view2131296589;

  private View view2131296578;

  private View view2131296286;

  private View view2131297198;

  private View view2131297130;

  private View view2131297095;

  /**
   * Each findRequired call throws if the view is missing from source or has the wrong type, so
   * construction fails at once rather than leaving a null field; the quoted strings only name the
   * member in that error.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cacheTv = finder.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = finder.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.tv_id_password_set = finder.findRequiredViewAsType(source, R.id.tv_id_password_set, "field 'tv_id_password_set'", TextView.class);
    // One local is reused for every clickable view, so each view is copied into its own field
    // before the local is reassigned.
    view = finder.findRequiredView(source, R.id.call_back, "method 'onViewClicked'");
    view2131296547 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blacklist_ll, "method 'onViewClicked'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearcache_ll, "method 'onViewClicked'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkforupdate_ll, "method 'onViewClicked'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus_ll, "method 'onViewClicked'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_out, "method 'onViewClicked'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_id_password, "method 'onViewClicked'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Level_password, "method 'onViewClicked'");
    view2131297095 = view;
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
    // A second unbind fails here, because target is nulled at the end, instead of failing later on
    // the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity no longer refers to the views once unbinding is
    // done.
    target.cacheTv = null;
    target.versionTv = null;
    target.tv_id_password_set = null;

    // Listeners are removed before the fields are nulled, since each anonymous listener captures
    // target and would otherwise keep the activity reachable from its view.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;

    // Nulling target last marks the binding as spent, which the check at the top depends on.
    this.target = null;
  }
}
