/*
 * Connects LevelActivity2 to its layout. The constructor looks up every annotated view by id,
 * casts it and stores it in the activity's field. It then attaches click listeners for the back
 * arrow and the question mark that call the activity's onClick. The two click views are kept in
 * their own fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.king.view.circleprogressview.CircleProgressView;

public class LevelActivity2_ViewBinding<T extends LevelActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View view2131296923;

  private View view2131296966;

  public LevelActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. A layout that drops or retypes one of these views therefore fails at bind time rather
    // than later.
    target.ll_level = finder.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.iv_level = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.cpv_progress_level = finder.findRequiredViewAsType(source, R.id.cpv_progress_level, "field 'cpv_progress_level'", CircleProgressView.class);
    target.tv_consume_number = finder.findRequiredViewAsType(source, R.id.tv_consume_number, "field 'tv_consume_number'", TextView.class);
    target.tv_consume_rank = finder.findRequiredViewAsType(source, R.id.tv_consume_rank, "field 'tv_consume_rank'", TextView.class);
    target.tv_consume_surplus = finder.findRequiredViewAsType(source, R.id.tv_consume_surplus, "field 'tv_consume_surplus'", TextView.class);
    target.iv_charm = finder.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
    target.cpv_progress_charm = finder.findRequiredViewAsType(source, R.id.cpv_progress_charm, "field 'cpv_progress_charm'", CircleProgressView.class);
    target.tv_charm_number = finder.findRequiredViewAsType(source, R.id.tv_charm_number, "field 'tv_charm_number'", TextView.class);
    target.tv_charm_rank = finder.findRequiredViewAsType(source, R.id.tv_charm_rank, "field 'tv_charm_rank'", TextView.class);
    target.tv_charm_surplus = finder.findRequiredViewAsType(source, R.id.tv_charm_surplus, "field 'tv_charm_surplus'", TextView.class);
    view2131296923 = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap on back calls onClick once.
    view2131296923.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296966 = finder.findRequiredView(source, R.id.iv_level_question_mark, "method 'onClick'");
    // Both listeners forward to the same onClick, which tells them apart by view id.
    view2131296966.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to its views.
    target.ll_level = null;
    target.iv_level = null;
    target.tv_level = null;
    target.cpv_progress_level = null;
    target.tv_consume_number = null;
    target.tv_consume_rank = null;
    target.tv_consume_surplus = null;
    target.iv_charm = null;
    target.cpv_progress_charm = null;
    target.tv_charm_number = null;
    target.tv_charm_rank = null;
    target.tv_charm_surplus = null;

    // Each listener is removed before its view reference is dropped, so a late click can no longer
    // reach the activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;

    this.target = null;
  }
}
