/*
 * Binds RoomGiftDialog's views and clicks. The constructor looks up the required views through the
 * finder, writes six of them into the dialog's fields, and gives thirteen views a debouncing click
 * listener that forwards to onViewClicked. Each clicked view is also kept in its own field so that
 * unbind can detach its listener. unbind clears the dialog's view fields, removes every listener
 * and then drops the target, so it may run only once; a second call throws IllegalStateException.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RoomGiftDialog_ViewBinding<T extends RoomGiftDialog> implements Unbinder {
  /**
   * Dialog being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131231119;

  private View view2131230824;

  private View view2131230971;

  private View view2131231154;

  private View view2131231177;

  private View view2131230977;

  private View view2131230974;

  private View view2131230973;

  private View view2131230972;

  private View view2131230970;

  private View view2131230967;

  private View view2131230966;

  private View view2131230965;

  public RoomGiftDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each lookup, and its value is copied to a field before the next lookup
    // overwrites it.
    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type, so
    // the dialog layout must contain all of these views.
    target.mGiftGridView = finder.findRequiredViewAsType(source, R.id.giftGridView, "field 'mGiftGridView'", RecyclerView.class);
    target.mVideoRemaind = finder.findRequiredViewAsType(source, R.id.video_remaind, "field 'mVideoRemaind'", TextView.class);
    // all_bt is both stored in allBt and wired to onViewClicked, so it is looked up once and then
    // cast.
    view = finder.findRequiredView(source, R.id.all_bt, "field 'allBt' and method 'onViewClicked'");
    target.allBt = finder.castView(view, R.id.all_bt, "field 'allBt'", TextView.class);
    view2131231119 = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first one,
    // then forwards the click to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fl_gift_number = finder.findRequiredViewAsType(source, R.id.fl_gift_number, "field 'fl_gift_number'", FrameLayout.class);
    target.tv_gift_number = finder.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tv_gift_number'", TextView.class);
    // The remaining views are only wired for clicks, and onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_parent, "method 'onViewClicked'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent_relative shares the send action with confirm in onViewClicked.
    view = finder.findRequiredView(source, R.id.parent_relative, "method 'onViewClicked'");
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_up, "method 'onViewClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_multiple, "method 'onViewClicked'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preset count views each lead to a setGiftNumber call with their own count.
    view = finder.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_138, "method 'onViewClicked'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_33, "method 'onViewClicked'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_10, "method 'onViewClicked'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    view2131230965 = view;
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
    // The check runs first, so a second unbind fails at once instead of reaching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the dialog's view fields are null again, as they were before binding.
    target.mGiftGridView = null;
    target.mVideoRemaind = null;
    target.allBt = null;
    target.recyclerview = null;
    target.fl_gift_number = null;
    target.tv_gift_number = null;

    // Removing each listener stops clicks from reaching the dialog once it is unbound.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
