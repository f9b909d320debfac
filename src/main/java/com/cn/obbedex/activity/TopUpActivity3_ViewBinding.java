/*
 * Binds the top-up screen's views into a TopUpActivity3 instance and sends their clicks to its
 * onClick, then undoes both in unbind. The constructor looks up each required view from the source
 * through the Finder and assigns the ones the activity keeps as fields. It attaches a debouncing
 * click listener to five of them. The same view references are held here so unbind can detach
 * those listeners later. The constructor must run before unbind, and unbind may run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class TopUpActivity3_ViewBinding<T extends TopUpActivity3> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; each of the five view fields here plays the
   * same role for one clickable view.
   */
  private View view2131297863;

  private View view2131296361;

  private View view2131298108;

  private View view2131296923;

  private View view2131297956;

  public TopUpActivity3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.radioButton = finder.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.ali_pay, "field 'ali_pay' and method 'onClick'");
    target.ali_pay = finder.castView(view, R.id.ali_pay, "field 'ali_pay'", ImageView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_pay, "field 'wx_pay' and method 'onClick'");
    target.wx_pay = finder.castView(view, R.id.wx_pay, "field 'wx_pay'", ImageView.class);
    view2131298108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and protocol views are wired for clicks only, so the activity gets no field for
    // them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view2131297956 = view;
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
    // A second unbind finds target already null and fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirm = null;
    target.recyclerView = null;
    target.radioButton = null;
    target.ali_pay = null;
    target.wx_pay = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131298108.setOnClickListener(null);
    view2131298108 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;

    this.target = null;
  }
}
