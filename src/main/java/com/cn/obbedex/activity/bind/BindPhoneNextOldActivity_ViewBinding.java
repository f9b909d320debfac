/*
 * Binds BindPhoneNextOldActivity's views and sends clicks on confirm, countdown and back to its
 * onClick. A required view that is absent or of the wrong type makes the lookup throw. The
 * clickable views are held so unbind can strip their listeners. Unbind also nulls the target's
 * fields and leaves the binding unusable afterwards.
 */
package com.cn.obbedex.activity.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class BindPhoneNextOldActivity_ViewBinding<T extends BindPhoneNextOldActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Retained only for unbind; the activity gets the same view as iv_confirm.
   */
  private View confirmView;

  private View countdownView;

  private View backView;

  public BindPhoneNextOldActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    confirmView = view;
    // Debouncing drops a click that arrives before the main thread has finished the previous one,
    // so double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);

      }

    });
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'onClick'");
    target.tv_countdown = finder.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);

      }

    });
    target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = finder.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    // Back is bound for clicks only and is not stored on the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);

      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice raises an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_content = null;
    target.iv_confirm = null;
    target.tv_phone = null;
    target.tv_countdown = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;

    // Detaching listeners stops the views from keeping the activity reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;

    countdownView.setOnClickListener(null);
    countdownView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
