/*
 * Wires AVChatActiviity's views into its fields by resource id and routes clicks on hangup,
 * hangup2 and answer to onViewClicked. The constructor does all the work and fails fast if any
 * required view is absent from the layout. unbind reverses it by nulling every field, detaching
 * the three listeners and clearing target. A second unbind throws. Views that carry listeners are
 * also kept in private fields, since unbind needs them after the target's own fields are nulled.
 * Adding a view to the layout binding means adding both a lookup here and a matching null in
 * unbind.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.rewardlayout.RewardLayout;

public class AVChatActiviity_ViewBinding<T extends AVChatActiviity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners, which hold a
   * reference to the target activity.
   */
  private View hangupClickedView;

  private View hangup2ClickedView;

  private View answerClickedView;

  /**
   * The order of lookups does not matter, but each one must succeed; a missing id or wrong view
   * type throws from the finder, with the quoted description in the message.
   */
  public AVChatActiviity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.noanswerName = finder.findRequiredViewAsType(source, R.id.noanswerName, "field 'noanswerName'", TextView.class);
    target.tvCalltext = finder.findRequiredViewAsType(source, R.id.tv_calltext, "field 'tvCalltext'", TextView.class);
    target.parentNoanswerShow = finder.findRequiredViewAsType(source, R.id.parent_noanswer_show, "field 'parentNoanswerShow'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nameLl = finder.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.timetv = finder.findRequiredViewAsType(source, R.id.time, "field 'timetv'", TextView.class);
    View view;
    // Views that are both a field and a click source are looked up once with findRequiredView,
    // then cast, so the same View instance gets the listener.
    view = finder.findRequiredView(source, R.id.hangup, "field 'hangup' and method 'onViewClicked'");
    target.hangup = finder.castView(view, R.id.hangup, "field 'hangup'", ImageView.class);
    hangupClickedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one press on hangup cannot trigger
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onViewClicked, so that method must branch on the clicked view's
        // id to tell hangup, hangup2 and answer apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hangup2, "field 'hangup2' and method 'onViewClicked'");
    target.hangup2 = finder.castView(view, R.id.hangup2, "field 'hangup2'", ImageView.class);
    hangup2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer, "field 'answer' and method 'onViewClicked'");
    target.answer = finder.castView(view, R.id.answer, "field 'answer'", ImageView.class);
    answerClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound as fields only; none gets a listener, so none is stored for
    // unbind.
    target.parentAnswer = finder.findRequiredViewAsType(source, R.id.parent_answer, "field 'parentAnswer'", FrameLayout.class);
    target.imgBlur = finder.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    target.blur = finder.findRequiredViewAsType(source, R.id.blur, "field 'blur'", LinearLayout.class);
    // hangup3 has no click binding, unlike hangup and hangup2, so any click handling for it must
    // be set up in the activity itself.
    target.hangup3 = finder.findRequiredViewAsType(source, R.id.hangup3, "field 'hangup3'", ImageView.class);
    target.imgVoice = finder.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.giftView = finder.findRequiredViewAsType(source, R.id.gift_view, "field 'giftView'", ImageView.class);
    target.soundOff = finder.findRequiredViewAsType(source, R.id.sound_off, "field 'soundOff'", LinearLayout.class);
    target.videoLook = finder.findRequiredViewAsType(source, R.id.video_look, "field 'videoLook'", ImageView.class);
    target.videoTurn = finder.findRequiredViewAsType(source, R.id.video_turn, "field 'videoTurn'", ImageView.class);
    target.reverse = finder.findRequiredViewAsType(source, R.id.reverse, "field 'reverse'", LinearLayout.class);
    target.parentConnect = finder.findRequiredViewAsType(source, R.id.parent_connect, "field 'parentConnect'", RelativeLayout.class);
    target.llgiftcontent = finder.findRequiredViewAsType(source, R.id.llgiftcontent, "field 'llgiftcontent'", RewardLayout.class);
    target.giftGridView = finder.findRequiredViewAsType(source, R.id.giftGridView, "field 'giftGridView'", RecyclerView.class);
    target.videoRemaind = finder.findRequiredViewAsType(source, R.id.video_remaind, "field 'videoRemaind'", TextView.class);
    target.aliPay = finder.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", TextView.class);
    target.sendGift = finder.findRequiredViewAsType(source, R.id.send_gift, "field 'sendGift'", TextView.class);
    target.giftLinearLayout = finder.findRequiredViewAsType(source, R.id.giftLinearLayout, "field 'giftLinearLayout'", LinearLayout.class);
    target.tvVoiceChat = finder.findRequiredViewAsType(source, R.id.tv_voice_chat, "field 'tvVoiceChat'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag; it is nulled at the end of unbind, so a repeated
    // call fails here instead of hitting null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.noanswerName = null;
    target.tvCalltext = null;
    target.parentNoanswerShow = null;
    target.name = null;
    target.nameLl = null;
    target.timetv = null;
    target.hangup = null;
    target.hangup2 = null;
    target.answer = null;
    target.parentAnswer = null;
    target.imgBlur = null;
    target.blur = null;
    target.hangup3 = null;
    target.imgVoice = null;
    target.giftView = null;
    target.soundOff = null;
    target.videoLook = null;
    target.videoTurn = null;
    target.reverse = null;
    target.parentConnect = null;
    target.llgiftcontent = null;
    target.giftGridView = null;
    target.videoRemaind = null;
    target.aliPay = null;
    target.sendGift = null;
    target.giftLinearLayout = null;
    target.tvVoiceChat = null;

    // Listeners are removed because each anonymous listener captures target; leaving them would
    // keep the activity reachable through its views.
    hangupClickedView.setOnClickListener(null);
    hangupClickedView = null;
    hangup2ClickedView.setOnClickListener(null);
    hangup2ClickedView = null;
    answerClickedView.setOnClickListener(null);
    answerClickedView = null;

    this.target = null;
  }
}
