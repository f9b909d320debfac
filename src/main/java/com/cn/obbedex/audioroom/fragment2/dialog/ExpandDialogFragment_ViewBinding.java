/*
 * Binds the content field and the release label to ExpandDialogFragment, and routes clicks on the
 * release and cancel views to onViewClicked, which tells them apart by view id. Both click views
 * are kept so that unbind can remove their listeners as well as clear the fields.
 */
package com.cn.obbedex.audioroom.fragment2.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

// Generated code from Butter Knife. Do not modify!
public class ExpandDialogFragment_ViewBinding<T extends ExpandDialogFragment> implements Unbinder {
  protected T target;

  private View tvReleaseView;

  private View tvCancelView;

  public ExpandDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    // The release view is both a field, which the cooldown reads and rewrites, and a click target.
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onViewClicked'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is only a click target and gets no field on the fragment.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners so that the views no longer call back into the fragment; a
   * second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.tv_release = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
