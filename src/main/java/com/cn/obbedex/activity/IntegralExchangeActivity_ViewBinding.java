/*
 * Assigns the four views the activity uses and attaches debouncing click listeners to seven views,
 * all of which forward to the same onClick, which dispatches on the view id. Each clickable view
 * is kept in its own field so that unbind can detach its listener. unbind sets the view fields and
 * the stored views to null, and a second call throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.BrandTextView;

public class IntegralExchangeActivity_ViewBinding<T extends IntegralExchangeActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  private View view2131297082;

  private View view2131297084;

  private View view2131297081;

  private View view2131297863;

  private View view2131297996;

  private View view2131296930;

  public IntegralExchangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_integral = finder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", BrandTextView.class);
    // The recycler_view id is bound to the recyclerView field, and a missing id fails at bind time
    // with the field name in the message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.et_integral = finder.findRequiredViewAsType(source, R.id.et_integral, "field 'et_integral'", EditText.class);
    target.tv_integral_content = finder.findRequiredViewAsType(source, R.id.tv_integral_content, "field 'tv_integral_content'", TextView.class);
    // Every listener below calls onClick, so a new clickable id needs both a listener here and a
    // case in onClick's switch.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on an amount button
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_200, "method 'onClick'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_520, "method 'onClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_18800, "method 'onClick'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This prevents unbinding twice, since target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_integral = null;
    target.recyclerView = null;
    target.et_integral = null;
    target.tv_integral_content = null;

    // Removing each listener drops its reference to target, so none of these views still holds the
    // activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;

    // After this, any further unbind call throws.
    this.target = null;
  }
}
