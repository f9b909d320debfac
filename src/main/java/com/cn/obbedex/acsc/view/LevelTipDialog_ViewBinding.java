/*
 * Connects a LevelTipDialog to the views of its dialog. The constructor fills tv_level and routes
 * confirm-button clicks to the dialog's onClick, and unbind undoes both.
 */
package com.cn.obbedex.acsc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LevelTipDialog_ViewBinding<T extends LevelTipDialog> implements Unbinder {
  protected T target;

  private View view2131297904;

  public LevelTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    view2131297904 = finder.findRequiredView(source, R.id.tv_got_it, "method 'onClick'");
    // Clicks go through ButterKnife's debouncing listener, which ignores taps that arrive before
    // the previous one has been handled.
    view2131297904.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_level = null;

    view2131297904.setOnClickListener(null);
    view2131297904 = null;

    this.target = null;
  }
}
