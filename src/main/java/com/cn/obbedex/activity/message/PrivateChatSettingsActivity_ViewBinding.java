/*
 * Looks up the settings screen's views through the Finder, stores iv_set_black in the activity,
 * and sends taps on five views to the activity's single onClick, which tells them apart by view
 * id. Each view is kept in a field so that unbind can detach its listener. unbind clears target,
 * so a second call throws.
 */
package com.cn.obbedex.activity.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class PrivateChatSettingsActivity_ViewBinding<T extends PrivateChatSettingsActivity> implements Unbinder {
  protected T target;

  private View view2131297019;

  private View view2131296923;

  private View view2131297133;

  private View view2131297104;

  private View view2131297168;

  public PrivateChatSettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_set_black, "field 'iv_set_black' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the activity's
    // field.
    target.iv_set_black = finder.castView(view, R.id.iv_set_black, "field 'iv_set_black'", ImageView.class);
    view2131297019 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which also helps keep the
    // blacklist toggle from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views bind only the click method, so no activity field is set for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_page, "method 'onClick'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_history, "method 'onClick'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_report, "method 'onClick'");
    view2131297168 = view;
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
    // Refuses a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's view reference so it no longer points into the released layout.
    target.iv_set_black = null;

    // Each stored view loses its listener, so later taps no longer reach the activity.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;

    // Clearing target is what the check at the top of unbind relies on.
    this.target = null;
  }
}
