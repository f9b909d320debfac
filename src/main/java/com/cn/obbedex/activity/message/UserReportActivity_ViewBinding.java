/*
 * Connects a UserReportActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that pass taps on the confirm
 * row and back icon to the activity's onClick. It keeps the target and the two clickable views so
 * that unbind can later null the fields and detach the listeners. unbind works once per binding: a
 * second call finds target cleared and throws.
 */
package com.cn.obbedex.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserReportActivity_ViewBinding<T extends UserReportActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding was already
   * released.
   */
  protected T target;

  /**
   * Confirm row kept only so unbind can remove its click listener.
   */
  private View view2131297107;

  private View view2131296923;

  public UserReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tfl_type = finder.findRequiredViewAsType(source, R.id.tfl_type, "field 'tfl_type'", TagFlowLayout.class);
    target.et_report_content = finder.findRequiredViewAsType(source, R.id.et_report_content, "field 'et_report_content'", EditText.class);
    target.tv_report_content_number = finder.findRequiredViewAsType(source, R.id.tv_report_content_number, "field 'tv_report_content_number'", TextView.class);
    target.photo_recycler_view = finder.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photo_recycler_view'", RecyclerView.class);
    // The confirm row needs both a field and a listener, so it is fetched once as a plain View and
    // then cast, not looked up twice.
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onClick'");
    target.ll_confirm = finder.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    view2131297107 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on confirm reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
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
    // Stops a second unbind before it dereferences the click views it already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tfl_type = null;
    target.et_report_content = null;
    target.tv_report_content_number = null;
    target.photo_recycler_view = null;
    target.ll_confirm = null;
    target.tv_confirm = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it reachable.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
