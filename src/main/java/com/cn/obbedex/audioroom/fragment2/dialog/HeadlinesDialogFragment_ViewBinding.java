/*
 * Binds the content field, the price label and the balance label to HeadlinesDialogFragment. It
 * also sends clicks on five views to the fragment's onViewClicked: cancel, release, minus, plus
 * and recharge. onViewClicked then tells the clicks apart by view id, so every listener here is
 * the same forwarding call. Each click view is kept in its own field so that unbind can remove its
 * listener. unbind also clears the three view fields on the fragment. A second unbind throws
 * instead of doing nothing.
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
public class HeadlinesDialogFragment_ViewBinding<T extends HeadlinesDialogFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  private View releaseView;

  private View lessView;

  private View addView;

  private View rechargeView;

  public HeadlinesDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_money_1 = finder.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view;
    // The cancel and release views are click targets only; the release handler reads the price
    // from tv_money_1, not from this view.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on plus or minus moves the price once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Minus and plus change the price label in steps of 500 through less and add.
    view = finder.findRequiredView(source, R.id.iv_less, "method 'onViewClicked'");
    lessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge view opens the top-up screen.
    view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Removes all five listeners and clears the fields, so that views outliving the fragment no
   * longer call into it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.tv_money_1 = null;
    target.tv_money = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    lessView.setOnClickListener(null);
    lessView = null;
    addView.setOnClickListener(null);
    addView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    this.target = null;
  }
}
