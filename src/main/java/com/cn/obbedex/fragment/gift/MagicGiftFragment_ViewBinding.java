/*
 * Looks up MagicGiftFragment's views in the source once, writes ten of them into the fragment's
 * fields and gives twelve a debouncing click listener that passes the clicked view to the same
 * onViewClicked. All binding happens in the constructor, so the fields are usable as soon as it
 * returns. Every lookup is required, so a layout missing any of these ids fails the whole bind.
 * The clicked views are kept in private fields only so unbind can detach their listeners. unbind
 * then clears the fragment's fields and the target, and may be called only once.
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
 * Binds MagicGiftFragment's views and sends clicks from the select-all text, the confirm button, the
 * quantity and recipient areas and the preset-count rows to onViewClicked.
 */
public class MagicGiftFragment_ViewBinding<T extends MagicGiftFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; unbind sets it to null, which is what makes a second
   * unbind throw.
   */
  protected T target;

  /**
   * This and the View fields below each hold one clicked view, kept only so unbind can remove its
   * listener; the fragment never receives them.
   */
  private View tvMemberAllMagicView;

  private View confirmView;

  private View llBottomGiftNumberView;

  private View ll1314View;

  private View ll520View;

  private View ll138View;

  private View ll66View;

  private View ll33View;

  private View ll10View;

  private View ll1View;

  private View llRecipientAreaView;

  private View llCustomizeView;

  public MagicGiftFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clicked view in turn, so its value is copied into a private field right
    // after each lookup, before the next lookup overwrites it.
    View view;
    // The _magic ids tie these fields to this fragment's layout; a required lookup that finds
    // nothing throws, so no field is ever left null here.
    target.mGiftGridView = finder.findRequiredViewAsType(source, R.id.giftGridView_magic, "field 'mGiftGridView'", RecyclerView.class);
    target.fl_gift_number = finder.findRequiredViewAsType(source, R.id.fl_gift_number_magic, "field 'fl_gift_number'", FrameLayout.class);
    target.fl_man_number = finder.findRequiredViewAsType(source, R.id.fl_man_number_magic, "field 'fl_man_number'", FrameLayout.class);
    target.rv_recipient_magic = finder.findRequiredViewAsType(source, R.id.rv_recipient_magic, "field 'rv_recipient_magic'", RecyclerView.class);
    // tv_member_all is both a field and a click source: it is found once, cast to TextView for the
    // field, and that same view gets the listener.
    view = finder.findRequiredView(source, R.id.tv_member_all_magic, "field 'tv_member_all' and method 'onViewClicked'");
    target.tv_member_all = finder.castView(view, R.id.tv_member_all_magic, "field 'tv_member_all'", TextView.class);
    tvMemberAllMagicView = view;
    // ButterKnife's DebouncingOnClickListener shares one flag across all such listeners, so after
    // a click, further clicks on any bound view are ignored until the main thread next processes
    // its queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_recipient_is_show = finder.findRequiredViewAsType(source, R.id.iv_recipient_is_show, "field 'iv_recipient_is_show'", ImageView.class);
    target.iv_recipient_avatar = finder.findRequiredViewAsType(source, R.id.iv_recipient_avatar, "field 'iv_recipient_avatar'", ImageView.class);
    target.tv_recipient_name = finder.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tv_recipient_name'", TextView.class);
    target.tv_bottom_gift_number = finder.findRequiredViewAsType(source, R.id.tv_bottom_gift_number, "field 'tv_bottom_gift_number'", TextView.class);
    target.iv_bottom_gift_number = finder.findRequiredViewAsType(source, R.id.iv_bottom_gift_number, "field 'iv_bottom_gift_number'", ImageView.class);
    // confirm has no fragment field; the fragment learns of it only through the View passed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_gift_number, "method 'onViewClicked'");
    llBottomGiftNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preset-count rows are told apart only by the view handed to onViewClicked, because all
    // twelve listeners call the same method with no other argument.
    view = finder.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
    ll1314View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
    ll520View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_138, "method 'onViewClicked'");
    ll138View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
    ll66View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_33, "method 'onViewClicked'");
    ll33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_10, "method 'onViewClicked'");
    ll10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recipient_area, "method 'onViewClicked'");
    llRecipientAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customize, "method 'onViewClicked'");
    llCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches and forgets each clicked view, and
   * nulls target last so a later call hits the guard at its start.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGiftGridView = null;
    target.fl_gift_number = null;
    target.fl_man_number = null;
    target.rv_recipient_magic = null;
    target.tv_member_all = null;
    target.iv_recipient_is_show = null;
    target.iv_recipient_avatar = null;
    target.tv_recipient_name = null;
    target.tv_bottom_gift_number = null;
    target.iv_bottom_gift_number = null;

    // Setting the listener to null breaks the link from the view to a listener whose closure holds
    // the fragment, before the reference here is dropped.
    tvMemberAllMagicView.setOnClickListener(null);
    tvMemberAllMagicView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    llBottomGiftNumberView.setOnClickListener(null);
    llBottomGiftNumberView = null;
    ll1314View.setOnClickListener(null);
    ll1314View = null;
    ll520View.setOnClickListener(null);
    ll520View = null;
    ll138View.setOnClickListener(null);
    ll138View = null;
    ll66View.setOnClickListener(null);
    ll66View = null;
    ll33View.setOnClickListener(null);
    ll33View = null;
    ll10View.setOnClickListener(null);
    ll10View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    llRecipientAreaView.setOnClickListener(null);
    llRecipientAreaView = null;
    llCustomizeView.setOnClickListener(null);
    llCustomizeView = null;

    this.target = null;
  }
}
