/*
 * Finds the views of a MessageFragment3 and assigns its view fields. Seven clickable views are
 * wired to onViewClicked through debouncing listeners. Each of these views is also kept in a
 * private field so that unbind can detach its listener, null out the target's fields, and release
 * the target. Every lookup is required, so the layout must contain all the ids used here.
 */
package com.cn.obbedex.fragment.message2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class MessageFragment3_ViewBinding<T extends MessageFragment3> implements Unbinder {
  protected T target;

  /**
   * The seven fields below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297130;

  private View view2131297310;

  private View view2131297337;

  private View view2131297150;

  private View view2131296930;

  private View view2131297103;

  private View view2131297338;

  public MessageFragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Greeting, fans and notices entries are both stored on the target and wired for clicks.
    // castView checks that each is a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_greeted, "field 'llGreeted' and method 'onViewClicked'");
    target.llGreeted = finder.castView(view, R.id.ll_greeted, "field 'llGreeted'", LinearLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fans, "field 'myFans' and method 'onViewClicked'");
    target.myFans = finder.castView(view, R.id.my_fans, "field 'myFans'", LinearLayout.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notices_ll, "field 'noticesLl' and method 'onViewClicked'");
    target.noticesLl = finder.castView(view, R.id.notices_ll, "field 'noticesLl'", LinearLayout.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are assigned to the target but get no click listener.
    target.redDot = finder.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);
    target.tv_system_message = finder.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tv_system_message'", TextView.class);
    target.llTopMessage = finder.findRequiredViewAsType(source, R.id.ll_top_message, "field 'llTopMessage'", LinearLayout.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // These four views are wired for clicks but not stored on the target, so onViewClicked tells
    // them apart only by id.
    view = finder.findRequiredView(source, R.id.ll_more_function, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chat_record, "method 'onViewClicked'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notices_ll2, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it nulls each target field and detaches and drops all seven
   * listeners, so the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGreeted = null;
    target.myFans = null;
    target.noticesLl = null;
    target.redDot = null;
    target.tv_system_message = null;
    target.llTopMessage = null;
    target.ivArrow = null;

    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;

    this.target = null;
  }
}
