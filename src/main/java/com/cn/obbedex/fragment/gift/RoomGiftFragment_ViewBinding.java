/*
 * Writes ten of RoomGiftFragment's views into its fields, then looks up twelve clickable views
 * from one id table. Each of those gets a debouncing listener that passes the clicked view to
 * onViewClicked. The clicked views are kept in clickViews so unbind can detach every listener.
 * unbind then clears the fields and the target, and may run only once.
 */
package com.cn.obbedex.fragment.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds RoomGiftFragment's views and sends clicks from the send button, the preset-count rows, the
 * custom count, the recipient area, the whole-mic switch and the count area to onViewClicked.
 */
public class RoomGiftFragment_ViewBinding<T extends RoomGiftFragment> implements Unbinder {
  protected T target;

  /**
   * Filled in the order of the ids table, one view per id, and read only by unbind.
   */
  private View[] clickViews;

  public RoomGiftFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mGiftGridView = finder.findRequiredViewAsType(source, R.id.giftGridView, "field 'mGiftGridView'", RecyclerView.class);
    target.rv_recipient = finder.findRequiredViewAsType(source, R.id.rv_recipient, "field 'rv_recipient'", RecyclerView.class);
    target.tv_bottom_gift_number = finder.findRequiredViewAsType(source, R.id.tv_bottom_gift_number, "field 'tv_bottom_gift_number'", TextView.class);
    target.tv_recipient_name = finder.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tv_recipient_name'", TextView.class);
    target.iv_bottom_gift_number = finder.findRequiredViewAsType(source, R.id.iv_bottom_gift_number, "field 'iv_bottom_gift_number'", ImageView.class);
    target.iv_recipient_avatar = finder.findRequiredViewAsType(source, R.id.iv_recipient_avatar, "field 'iv_recipient_avatar'", ImageView.class);
    target.iv_recipient_is_show = finder.findRequiredViewAsType(source, R.id.iv_recipient_is_show, "field 'iv_recipient_is_show'", ImageView.class);
    target.fl_man_number = finder.findRequiredViewAsType(source, R.id.fl_man_number, "field 'fl_man_number'", FrameLayout.class);
    target.fl_gift_number = finder.findRequiredViewAsType(source, R.id.fl_gift_number, "field 'fl_gift_number'", FrameLayout.class);
    // tv_member_all is looked up here for the field and again by the same id in the loop below for
    // its listener.
    target.tv_member_all = finder.findRequiredViewAsType(source, R.id.tv_member_all, "field 'tv_member_all' and method 'onViewClicked'", TextView.class);
    // Adding a clickable view means adding its id here; every id must exist in the layout, or the
    // required lookup throws and binding stops.
    int[] ids = {R.id.confirm, R.id.ll_1, R.id.ll_10, R.id.ll_33, R.id.ll_66, R.id.ll_138, R.id.ll_520, R.id.ll_1314, R.id.ll_customize, R.id.ll_recipient_area, R.id.tv_member_all, R.id.ll_bottom_gift_number};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = finder.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // A new listener for each view, each capturing the final target, so all twelve hand their
      // own clicked view to the same method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Reads the field directly; target becomes null only at the end, so a second call throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGiftGridView = null;
    target.rv_recipient = null;
    target.tv_bottom_gift_number = null;
    target.tv_recipient_name = null;
    target.iv_bottom_gift_number = null;
    target.iv_recipient_avatar = null;
    target.iv_recipient_is_show = null;
    target.fl_man_number = null;
    target.fl_gift_number = null;
    target.tv_member_all = null;
    // Detaching each listener drops the views' references to listeners that hold the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    this.target = null;
  }
}
