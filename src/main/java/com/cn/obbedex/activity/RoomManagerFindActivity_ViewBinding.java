/*
 * Finds the activity's RecyclerView and EditText by id and assigns them into its fields. It also
 * attaches debounced click listeners to the back and clear views, which forward to onViewClicked.
 * unbind undoes all of this and may be called only once, because it clears the target.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RoomManagerFindActivity_ViewBinding<T extends RoomManagerFindActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131296910;

  /**
   * Keeps the clear view so unbind can detach its listener.
   */
  private View view2131296930;

  public RoomManagerFindActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and the description
    // string names the field in the error.
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296910 = view;
    // DebouncingOnClickListener ignores clicks that come in right after one it has just handled,
    // so a double tap does not run the handler twice.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The views are nulled so the activity stops holding them after unbinding.
    target.recycler_view = null;
    target.et_content = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;

    this.target = null;
  }
}
