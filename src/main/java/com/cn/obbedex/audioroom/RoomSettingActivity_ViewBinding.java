/*
 * Attaches the views of a RoomSettingActivity's layout to its fields and sends clicks on twelve of
 * them to the activity's single onViewClicked method. The constructor finds each view through the
 * Finder, casting those held in typed fields, and keeps every clickable view in its own private
 * field. unbind undoes this in a fixed order: it nulls each bound field on the activity, removes
 * the listener from each kept view, then drops the target, so it can run only once per binding.
 */
package com.cn.obbedex.audioroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * The type parameter lets this binding fill the fields of RoomSettingActivity or of any subclass
 * of it.
 */
public class RoomSettingActivity_ViewBinding<T extends RoomSettingActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats null as a sign that it
   * has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back view's click listener; each of the eleven view fields
   * below does the same for another clickable view.
   */
  private View view7f080040;

  private View view7f0802c8;

  private View view7f0802db;

  private View view7f0802c9;

  private View view7f0802bc;

  private View view7f0802c3;

  private View view7f080118;

  private View view7f080121;

  private View view7f080119;

  private View view7f0802d6;

  private View view7f080131;

  private View view7f080039;

  /**
   * source is the object the Finder searches for views; every lookup here is required, and each
   * quoted description string goes to the Finder for the message it reports when a view is absent
   * or of the wrong type.
   */
  public RoomSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the view just found until that view is stored in
    // its field and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f080040 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself, so the activity must tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Bound as an EditText, so the room name can be typed straight into this field.
    target.tvRoomName = finder.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", EditText.class);
    // Views that are both a field and clickable are found once as a plain View and then cast, so
    // the same object gets the listener and fills the field.
    view = finder.findRequiredView(source, R.id.ll_room_name, "field 'llRoomName' and method 'onViewClicked'");
    target.llRoomName = finder.castView(view, R.id.ll_room_name, "field 'llRoomName'", RelativeLayout.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftTag = finder.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'tvLeftTag'", TextView.class);
    target.tvRoomTag = finder.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
    target.tagRight = finder.findRequiredViewAsType(source, R.id.tag_right, "field 'tagRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_room_tag, "field 'llRoomTag' and method 'onViewClicked'");
    target.llRoomTag = finder.castView(view, R.id.ll_room_tag, "field 'llRoomTag'", RelativeLayout.class);
    view7f0802db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBanned = finder.findRequiredViewAsType(source, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    target.tvBannedNum = finder.findRequiredViewAsType(source, R.id.tv_banned_num, "field 'tvBannedNum'", TextView.class);
    target.bannedRight = finder.findRequiredViewAsType(source, R.id.banned_right, "field 'bannedRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_banned, "field 'llBanned' and method 'onViewClicked'");
    target.llBanned = finder.castView(view, R.id.ll_banned, "field 'llBanned'", RelativeLayout.class);
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlackNum = finder.findRequiredViewAsType(source, R.id.tv_black_num, "field 'tvBlackNum'", TextView.class);
    target.blackRight = finder.findRequiredViewAsType(source, R.id.black_right, "field 'blackRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_black, "field 'llBlack' and method 'onViewClicked'");
    target.llBlack = finder.castView(view, R.id.ll_black, "field 'llBlack'", RelativeLayout.class);
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mute Switch is bound as a field only; toggling it never reaches onViewClicked, so any
    // reaction to it must come from the activity itself.
    target.mute = finder.findRequiredViewAsType(source, R.id.mute, "field 'mute'", Switch.class);
    view = finder.findRequiredView(source, R.id.ll_manager, "field 'll_manager' and method 'onViewClicked'");
    target.ll_manager = finder.castView(view, R.id.ll_manager, "field 'll_manager'", RelativeLayout.class);
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_manager_num = finder.findRequiredViewAsType(source, R.id.tv_manager_num, "field 'tv_manager_num'", TextView.class);
    target.rl_mute = finder.findRequiredViewAsType(source, R.id.rl_mute, "field 'rl_mute'", RelativeLayout.class);
    target.iv_front_cover = finder.findRequiredViewAsType(source, R.id.iv_front_cover, "field 'iv_front_cover'", ImageView.class);
    target.tv_theme = finder.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_room_welcome, "field 'et_room_welcome' and method 'onViewClicked'");
    // Bound as a TextView rather than an EditText, and made clickable, so a tap on the welcome
    // text is handled by onViewClicked.
    target.et_room_welcome = finder.castView(view, R.id.et_room_welcome, "field 'et_room_welcome'", TextView.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_room_password = finder.findRequiredViewAsType(source, R.id.et_room_password, "field 'et_room_password'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_room_password, "field 'iv_room_password' and method 'onViewClicked'");
    target.iv_room_password = finder.castView(view, R.id.iv_room_password, "field 'iv_room_password'", ImageView.class);
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_room_welcome_2, "field 'et_room_welcome_2' and method 'onViewClicked'");
    target.et_room_welcome_2 = finder.castView(view, R.id.et_room_welcome_2, "field 'et_room_welcome_2'", TextView.class);
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_room_welcome_2 = finder.findRequiredViewAsType(source, R.id.ll_room_welcome_2, "field 'll_room_welcome_2'", RelativeLayout.class);
    // The front cover, theme and save views get a listener but no activity field, which is why
    // these lookups skip the cast and their descriptions name only the method.
    view = finder.findRequiredView(source, R.id.ll_room_front_cover, "method 'onViewClicked'");
    view7f0802d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_theme, "method 'onViewClicked'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view7f080039 = view;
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
    // A second call finds target already null and throws IllegalStateException instead of failing
    // on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields releases its hold on the layout's views once the binding
    // is gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.tvLeft = null;
    target.tvRoomName = null;
    target.llRoomName = null;
    target.tvLeftTag = null;
    target.tvRoomTag = null;
    target.tagRight = null;
    target.llRoomTag = null;
    target.tvBanned = null;
    target.tvBannedNum = null;
    target.bannedRight = null;
    target.llBanned = null;
    target.tvBlackNum = null;
    target.blackRight = null;
    target.llBlack = null;
    target.mute = null;
    target.ll_manager = null;
    target.tv_manager_num = null;
    target.rl_mute = null;
    target.iv_front_cover = null;
    target.tv_theme = null;
    target.et_room_welcome = null;
    target.et_room_password = null;
    target.iv_room_password = null;
    target.et_room_welcome_2 = null;
    target.ll_room_welcome_2 = null;

    // Each listener captures the target, so it is removed before the view field is dropped;
    // otherwise a later click would still call onViewClicked on an unbound activity.
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;

    // Cleared last, after all other cleanup has run, which arms the guard at the top of unbind.
    this.target = null;
  }
}
