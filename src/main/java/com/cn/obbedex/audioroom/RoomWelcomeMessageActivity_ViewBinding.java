/*
 * Connects RoomWelcomeMessageActivity to its layout. The constructor looks up the editor and
 * counter views and assigns them to the activity's fields. It then routes clicks on the back and
 * save views to onViewClicked through debouncing listeners. unbind reverses all of this, nulling
 * the fields and detaching the listeners, and it may run only once.
 */
package com.cn.obbedex.audioroom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RoomWelcomeMessageActivity_ViewBinding<T extends RoomWelcomeMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The ivBack view, kept so unbind can detach its listener.
   */
  private View view2131296910;

  /**
   * The tv_save view, kept for the same reason.
   */
  private View view2131297974;

  public RoomWelcomeMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so
    // the activity does not receive null views here.
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296910 = view;
    // A debouncing listener drops extra clicks until the main thread handles its next message, so
    // a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297974 = view;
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
    // A second unbind fails fast, because target is nulled at the end of the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.et_content = null;
    target.tv_number = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297974.setOnClickListener(null);
    view2131297974 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
