/*
 * Wires the user-card dialog's views into an AudioRoomUserDialog. The constructor looks up each
 * view in source and stores it in the target's fields. Clicks on the four action buttons
 * (downWheatBt, closeSpeakBt, mutedBt, kitRoomBt) all go to the target's single onClick, which
 * must tell them apart by view id. Those clickable views are also kept in this object's own fields
 * so unbind can detach their listeners. unbind clears every field it set and then the target
 * reference, so it may run only once; a second call throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AudioRoomUserDialog_ViewBinding<T extends AudioRoomUserDialog> implements Unbinder {
  /**
   * Becomes null at the end of unbind, and unbind relies on that null to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the down-wheat button; the three view
   * fields below do the same for the other clickable buttons.
   */
  private View view2131296657;

  private View view2131296575;

  private View view2131297308;

  private View view2131297040;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if its id is absent from source,
   * so the layout must contain all seventeen ids; the description string names the field in that
   * error.
   */
  public AudioRoomUserDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A separate lookup and castView, instead of one typed lookup, keeps the plain View so it can
    // be stored for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.down_wheat_bt, "field 'downWheatBt' and method 'onClick'");
    target.downWheatBt = finder.castView(view, R.id.down_wheat_bt, "field 'downWheatBt'", ImageView.class);
    view2131296657 = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the first one has
    // been handled, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_speak_bt, "field 'closeSpeakBt' and method 'onClick'");
    target.closeSpeakBt = finder.castView(view, R.id.close_speak_bt, "field 'closeSpeakBt'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.muted_bt, "field 'mutedBt' and method 'onClick'");
    target.mutedBt = finder.castView(view, R.id.muted_bt, "field 'mutedBt'", ImageView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kit_room_bt, "field 'kitRoomBt' and method 'onClick'");
    target.kitRoomBt = finder.castView(view, R.id.kit_room_bt, "field 'kitRoomBt'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only display data, so they are fetched already cast and get no listener.
    target.imgUserAvater = finder.findRequiredViewAsType(source, R.id.img_user_avater, "field 'imgUserAvater'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rlUser = finder.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvCoins = finder.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.llIntroduction = finder.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.btFloww = finder.findRequiredViewAsType(source, R.id.bt_floww, "field 'btFloww'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so a repeat call fails here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downWheatBt = null;
    target.closeSpeakBt = null;
    target.mutedBt = null;
    target.kitRoomBt = null;
    target.imgUserAvater = null;
    target.tvUserName = null;
    target.tvId = null;
    target.sex = null;
    target.sexTv = null;
    target.sexRl = null;
    target.status = null;
    target.rlUser = null;
    target.tvCoins = null;
    target.tvIntroduction = null;
    target.llIntroduction = null;
    target.llTop = null;
    target.btFloww = null;

    // Removing the listeners drops the anonymous listener objects, which hold the target, so the
    // dialog is no longer reachable through its views.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;

    this.target = null;
  }
}
