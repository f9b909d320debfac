/*
 * Binds a SettingActivity's views and routes its clicks. The constructor looks up required views
 * in the source through the Finder, fills five view fields on the target, and attaches debounced
 * click listeners to twelve views that all call the target's single onViewClicked. Each view that
 * got a listener is kept in its own field so unbind can reach it again. unbind reverses all of
 * this: it nulls the target's view fields, removes every listener and drops the target. The
 * constructor must run first, and unbind can run only once.
 */
package com.cn.obbedex.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one view whose listener was set in the constructor, so unbind can
   * remove it without another lookup.
   */
  private View view2131689956;

  private View view2131690193;

  private View view2131690194;

  private View view2131690196;

  private View view2131690197;

  private View view2131690198;

  private View view2131690200;

  private View view2131690203;

  private View view2131690208;

  private View view2131690209;

  private View view2131690210;

  private View view2131690211;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused as a scratch slot for each lookup before the view is copied into its own field.
    View view;
    // The quoted description is what the library reports if the view is missing or has the wrong
    // type, so binding fails here rather than at first use.
    target.cacheTv = finder.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = finder.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.tv_id_password_set = finder.findRequiredViewAsType(source, R.id.tv_id_password_set, "field 'tv_id_password_set'", TextView.class);
    // ll_bind_phone is looked up once and used both as a target field and as a click source, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.ll_bind_phone, "field 'll_bind_phone' and method 'onViewClicked'");
    target.ll_bind_phone = finder.castView(view, R.id.ll_bind_phone, "field 'll_bind_phone'", LinearLayout.class);
    view2131690211 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view passes itself here, so onViewClicked has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tv_real_name = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    // This and the following views only get a listener; no field on the target is assigned for
    // them.
    view = finder.findRequiredView(source, R.id.call_back, "method 'onViewClicked'");
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blacklist_ll, "method 'onViewClicked'");
    view2131690194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
    view2131690196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearcache_ll, "method 'onViewClicked'");
    view2131690197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkforupdate_ll, "method 'onViewClicked'");
    view2131690198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus_ll, "method 'onViewClicked'");
    view2131690200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_out, "method 'onViewClicked'");
    view2131690203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_id_password, "method 'onViewClicked'");
    view2131690193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Level_password, "method 'onViewClicked'");
    view2131690208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_real_name, "method 'onViewClicked'");
    view2131690209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_leave, "method 'onViewClicked'");
    view2131690210 = view;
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
    // A second call finds target already null and fails here instead of dereferencing views that
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, reading these fields on the activity gives null, so any use after unbind must
    // check for it.
    target.cacheTv = null;
    target.versionTv = null;
    target.tv_id_password_set = null;
    target.ll_bind_phone = null;
    target.tv_real_name = null;

    // Each listener holds a reference to target, so removing them keeps the views from keeping the
    // activity reachable.
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;
    view2131690194.setOnClickListener(null);
    view2131690194 = null;
    view2131690196.setOnClickListener(null);
    view2131690196 = null;
    view2131690197.setOnClickListener(null);
    view2131690197 = null;
    view2131690198.setOnClickListener(null);
    view2131690198 = null;
    view2131690200.setOnClickListener(null);
    view2131690200 = null;
    view2131690203.setOnClickListener(null);
    view2131690203 = null;
    view2131690193.setOnClickListener(null);
    view2131690193 = null;
    view2131690208.setOnClickListener(null);
    view2131690208 = null;
    view2131690209.setOnClickListener(null);
    view2131690209 = null;
    view2131690210.setOnClickListener(null);
    view2131690210 = null;

    // Cleared last so that a failure partway through unbind still leaves target set.
    this.target = null;
  }
}
