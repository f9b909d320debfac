/*
 * Binds RoomGiftFragment2 to its layout. The constructor looks up five required views into the
 * fragment's fields and gives twelve clickable views a listener that forwards to onViewClicked,
 * keeping each of those views in its own field. unbind reverses this by clearing the fragment's
 * fields and removing every listener, and it can run only once per binding.
 */
package com.cn.obbedex.fragment.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

import eightbitlab.com.blurview.BlurView;

public class RoomGiftFragment2_ViewBinding<T extends RoomGiftFragment2> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener later.
   */
  private View view2131296615;

  private View view2131296667;

  private View view2131297393;

  private View view2131297770;

  private View view2131297124;

  private View view2131297088;

  private View view2131297093;

  private View view2131297089;

  private View view2131297094;

  private View view2131297092;

  private View view2131297087;

  private View view2131297086;

  @UiThread
  public RoomGiftFragment2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn; the view is copied into its own field before being
    // replaced.
    View view;
    target.mGiftGridView = finder.findRequiredViewAsType(source, R.id.giftGridView, "field 'mGiftGridView'", RecyclerView.class);
    target.mVideoRemaind = finder.findRequiredViewAsType(source, R.id.video_remaind, "field 'mVideoRemaind'", TextView.class);
    target.fl_gift_number = finder.findRequiredViewAsType(source, R.id.fl_gift_number, "field 'fl_gift_number'", FrameLayout.class);
    target.tv_gift_number = finder.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tv_gift_number'", TextView.class);
    target.blur = finder.findRequiredViewAsType(source, R.id.blur, "field 'blur'", BlurView.class);
    // All twelve clickable views route to the same fragment method, which switches on the view id.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131296615 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onViewClicked runs; the
    // fragment's send path also checks FastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_parent, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_relative, "method 'onViewClicked'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_up, "method 'onViewClicked'");
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_multiple, "method 'onViewClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven count presets follow the same pattern as the views above.
    view = finder.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_138, "method 'onViewClicked'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_33, "method 'onViewClicked'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_10, "method 'onViewClicked'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields so it no longer holds the views, then detaches and drops
   * each click listener, and finally releases the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGiftGridView = null;
    target.mVideoRemaind = null;
    target.fl_gift_number = null;
    target.tv_gift_number = null;
    target.blur = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;

    // Done last so the check above catches any later call.
    this.target = null;
  }
}
