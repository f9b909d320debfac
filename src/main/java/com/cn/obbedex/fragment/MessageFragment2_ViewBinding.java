/*
 * Connects MessageFragment2's view fields and click handling to the inflated layout, and later
 * undoes that connection. The constructor finds each required view by id through the Finder and
 * casts it into the fragment's field. For the seven clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards to onViewClicked. unbind clears the
 * fragment fields, detaches every listener and drops the target, so it can run only once per
 * binding.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.netease.nim.uikit.common.ui.drop.DropFake;

public class MessageFragment2_ViewBinding<T extends MessageFragment2> implements Unbinder {
  /**
   * The fragment receiving the bindings. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The other View fields below follow the same
   * pattern.
   */
  private View llGreetedView;

  private View myFansView;

  private View noticesLlView;

  private View moreFunctionView;

  private View clearView;

  private View chatRecordView;

  private View noticesLl2View;

  public MessageFragment2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.ll_greeted, "field 'llGreeted' and method 'onViewClicked'");
    target.llGreeted = finder.castView(view, R.id.ll_greeted, "field 'llGreeted'", LinearLayout.class);
    llGreetedView = view;
    // DebouncingOnClickListener ignores clicks that arrive while one is already being dispatched,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fans, "field 'myFans' and method 'onViewClicked'");
    target.myFans = finder.castView(view, R.id.my_fans, "field 'myFans'", LinearLayout.class);
    myFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.notices_ll, "field 'noticesLl' and method 'onViewClicked'");
    target.noticesLl = finder.castView(view, R.id.notices_ll, "field 'noticesLl'", LinearLayout.class);
    noticesLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views are bound as fields only and get no click listener.
    target.redDot = finder.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);
    target.llTopMessage = finder.findRequiredViewAsType(source, R.id.ll_top_message, "field 'llTopMessage'", LinearLayout.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tv_system_message = finder.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tv_system_message'", TextView.class);
    target.df_system_unread_number_tip = finder.findRequiredViewAsType(source, R.id.df_system_unread_number_tip, "field 'df_system_unread_number_tip'", DropFake.class);
    // ll_more_function, iv_clear, ll_chat_record and notices_ll2 get listeners but no fragment
    // field. onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_more_function, "method 'onViewClicked'");
    moreFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chat_record, "method 'onViewClicked'");
    chatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.notices_ll2, "method 'onViewClicked'");
    noticesLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's view fields so it no longer refers to the old view hierarchy.
    target.llGreeted = null;
    target.myFans = null;
    target.noticesLl = null;
    target.redDot = null;
    target.llTopMessage = null;
    target.ivArrow = null;
    target.tv_system_message = null;
    target.df_system_unread_number_tip = null;

    // Listeners are removed before the references are dropped, so later taps on views that are
    // still alive cannot reach the fragment.
    llGreetedView.setOnClickListener(null);
    llGreetedView = null;
    myFansView.setOnClickListener(null);
    myFansView = null;
    noticesLlView.setOnClickListener(null);
    noticesLlView = null;
    moreFunctionView.setOnClickListener(null);
    moreFunctionView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    chatRecordView.setOnClickListener(null);
    chatRecordView = null;
    noticesLl2View.setOnClickListener(null);
    noticesLl2View = null;

    this.target = null;
  }
}
