/*
 * Fills the fields of the user-info dialog with views looked up by id from its layout, and wires
 * six views to the dialog's shared onClick. Most views are only looked up and cast. Four of them
 * are both stored in a field and given a listener. fl_muted and fl_kit_room get only a listener
 * and no field. unbind nulls every field the constructor set and removes every listener. It can
 * succeed once per instance.
 */
package com.cn.obbedex.audioroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AudioRoomUserClickDialog_ViewBinding<T extends AudioRoomUserClickDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled. It becomes null after unbind, and unbind checks for that
   * null.
   */
  protected T target;

  /**
   * These six view fields exist only so unbind can detach the click listeners. They are the only
   * views in this class that carry a listener.
   */
  private View imgUserAvaterView;

  private View ivMeHomeView;

  private View down_boxView;

  private View close_boxView;

  private View flMutedView;

  private View flKitRoomView;

  public AudioRoomUserClickDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if the id is missing or if
    // the view is not the requested type. For example, a layout where muted_bt is an ImageView
    // would fail here, before any later field is bound.
    target.downWheatBt = finder.findRequiredViewAsType(source, R.id.down_wheat_bt, "field 'downWheatBt'", TextView.class);
    // closeSpeakBt, along with downWheatBt, mutedBt and kitRoomBt, is only stored. None of these
    // four gets a listener in this class.
    target.closeSpeakBt = finder.findRequiredViewAsType(source, R.id.close_speak_bt, "field 'closeSpeakBt'", TextView.class);
    target.mutedBt = finder.findRequiredViewAsType(source, R.id.muted_bt, "field 'mutedBt'", TextView.class);
    target.kitRoomBt = finder.findRequiredViewAsType(source, R.id.kit_room_bt, "field 'kitRoomBt'", TextView.class);
    // Views that need both a field and a listener use the two-step form. findRequiredView, then
    // castView, keeps one View reference for the listener and for unbind, and puts the typed one
    // in the field.
    view = finder.findRequiredView(source, R.id.img_user_avater, "field 'imgUserAvater' and method 'onClick'");
    target.imgUserAvater = finder.castView(view, R.id.img_user_avater, "field 'imgUserAvater'", ImageView.class);
    imgUserAvaterView = view;
    // Debounced: a second tap that arrives before the first has been handled does not call onClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ll_report = finder.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    // sexRl is bound as a LinearLayout despite its name, and rlUser just below as a
    // RelativeLayout. The class passed here must match the layout's actual view type, or binding
    // throws.
    target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", LinearLayout.class);
    target.rlUser = finder.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvCoins = finder.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.llIntroduction = finder.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    target.ll_message = finder.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.ll_me_home = finder.findRequiredViewAsType(source, R.id.ll_me_home, "field 'll_me_home'", LinearLayout.class);
    target.ll_follow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_send_gift = finder.findRequiredViewAsType(source, R.id.ll_send_gift, "field 'll_send_gift'", LinearLayout.class);
    target.ll_homeowner = finder.findRequiredViewAsType(source, R.id.ll_homeowner, "field 'll_homeowner'", LinearLayout.class);
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv_follow = finder.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    target.iv_message = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    // iv_me_home is both a field and a click source. ll_me_home, bound above, is only a field.
    view = finder.findRequiredView(source, R.id.iv_me_home, "field 'iv_me_home' and method 'onClick'");
    target.iv_me_home = finder.castView(view, R.id.iv_me_home, "field 'iv_me_home'", ImageView.class);
    ivMeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_send_gift = finder.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'iv_send_gift'", ImageView.class);
    target.tv_fee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_connect = finder.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
    // owner_fee, owner_rate and rl_coins are all required RelativeLayouts. A layout variant
    // without them cannot be bound by this class.
    target.owner_fee = finder.findRequiredViewAsType(source, R.id.owner_fee, "field 'owner_fee'", RelativeLayout.class);
    target.owner_rate = finder.findRequiredViewAsType(source, R.id.owner_rate, "field 'owner_rate'", RelativeLayout.class);
    target.rl_coins = finder.findRequiredViewAsType(source, R.id.rl_coins, "field 'rl_coins'", RelativeLayout.class);
    target.user_control = finder.findRequiredViewAsType(source, R.id.user_control, "field 'user_control'", LinearLayout.class);
    // down_box and close_box are LinearLayouts that take clicks. onClick receives the LinearLayout
    // itself, so the dialog must match on R.id.down_box and R.id.close_box rather than on a
    // child's id.
    view = finder.findRequiredView(source, R.id.down_box, "field 'down_box' and method 'onClick'");
    target.down_box = finder.castView(view, R.id.down_box, "field 'down_box'", LinearLayout.class);
    down_boxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_box, "field 'close_box' and method 'onClick'");
    target.close_box = finder.castView(view, R.id.close_box, "field 'close_box'", LinearLayout.class);
    close_boxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_follow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tag_img = finder.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
    target.tag_box = finder.findRequiredViewAsType(source, R.id.tag_box, "field 'tag_box'", LinearLayout.class);
    target.iv_track = finder.findRequiredViewAsType(source, R.id.iv_track, "field 'iv_track'", ImageView.class);
    target.iv_into = finder.findRequiredViewAsType(source, R.id.iv_into, "field 'iv_into'", ImageView.class);
    target.ll_top_tool = finder.findRequiredViewAsType(source, R.id.ll_top_tool, "field 'll_top_tool'", LinearLayout.class);
    target.iv_charm = finder.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
    // v_bottom is bound as a plain View with no cast, so any view type with this id is accepted.
    target.v_bottom = finder.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
    target.iv_real_name = finder.findRequiredViewAsType(source, R.id.iv_real_name, "field 'iv_real_name'", ImageView.class);
    // Only a listener is attached here. The dialog has no field for fl_muted or fl_kit_room and
    // sees them only as the View passed to onClick.
    view = finder.findRequiredView(source, R.id.fl_muted, "method 'onClick'");
    flMutedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_kit_room, "method 'onClick'");
    flKitRoomView = view;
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
    // Fails fast on a repeated call, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each of the 43 dialog fields that the constructor set, so they must not be used after
    // unbind.
    target.downWheatBt = null;
    target.closeSpeakBt = null;
    target.mutedBt = null;
    target.kitRoomBt = null;
    target.imgUserAvater = null;
    target.tvUserName = null;
    target.ll_report = null;
    target.tvId = null;
    target.sex = null;
    target.sexTv = null;
    target.sexRl = null;
    target.rlUser = null;
    target.tvCoins = null;
    target.tvIntroduction = null;
    target.llIntroduction = null;
    target.ll_message = null;
    target.ll_me_home = null;
    target.ll_follow = null;
    target.ll_send_gift = null;
    target.ll_homeowner = null;
    target.llTop = null;
    target.iv_follow = null;
    target.iv_message = null;
    target.iv_me_home = null;
    target.iv_send_gift = null;
    target.tv_fee = null;
    target.tv_connect = null;
    target.owner_fee = null;
    target.owner_rate = null;
    target.rl_coins = null;
    target.user_control = null;
    target.down_box = null;
    target.close_box = null;
    target.tv_follow = null;
    target.tv_level = null;
    target.tag_img = null;
    target.tag_box = null;
    target.iv_track = null;
    target.iv_into = null;
    target.ll_top_tool = null;
    target.iv_charm = null;
    target.v_bottom = null;
    target.iv_real_name = null;

    // Detaches all six listeners and drops the binding's own references to those views.
    imgUserAvaterView.setOnClickListener(null);
    imgUserAvaterView = null;
    ivMeHomeView.setOnClickListener(null);
    ivMeHomeView = null;
    down_boxView.setOnClickListener(null);
    down_boxView = null;
    close_boxView.setOnClickListener(null);
    close_boxView = null;
    flMutedView.setOnClickListener(null);
    flMutedView = null;
    flKitRoomView.setOnClickListener(null);
    flKitRoomView = null;

    // Cleared last, so a later unbind hits the check above.
    this.target = null;
  }
}
