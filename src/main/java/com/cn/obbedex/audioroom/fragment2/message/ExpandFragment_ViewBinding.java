/*
 * Finds each view of an ExpandFragment in the given source, stores it in the fragment's fields and
 * routes clicks on the avatar and the pinned bar to onClickView. unbind reverses this: it nulls
 * the fields, removes both click listeners and can run only once.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ExpandFragment_ViewBinding<T extends ExpandFragment> implements Unbinder {
  protected T target;

  private View view2131296920;

  private View view2131296783;

  public ExpandFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type. The quoted text
    // only names the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClickView'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    // Kept so that unbind can remove this view's click listener.
    view2131296920 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in the same main-loop pass as
    // one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_tag = finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_people = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = finder.findRequiredView(source, R.id.fl_top, "field 'fl_top' and method 'onClickView'");
    target.fl_top = finder.castView(view, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_content = null;
    target.iv_tag = null;
    target.tv_people = null;
    target.tv_money = null;
    target.fl_top = null;

    // Removing the listeners drops their references to the fragment.
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;

    this.target = null;
  }
}
