/*
 * Fills LoginSubAccountActivity's recycler view, avatar and name fields from the layout. It also
 * sends clicks on the back arrow and the confirm row to onViewClicked. unbind reverses both steps
 * and may run only once.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LoginSubAccountActivity_ViewBinding<T extends LoginSubAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back-arrow listener; the next field does the same for the
   * confirm row.
   */
  private View view2131296923;

  private View view2131297107;

  public LoginSubAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the
    // activity's layout must keep all three views.
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view2131296923 = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131297107 = finder.findRequiredView(source, R.id.ll_confirm, "method 'onViewClicked'");
    view2131297107.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of touching
    // the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.iv_avatar = null;
    target.tv_user_name = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    this.target = null;
  }
}
