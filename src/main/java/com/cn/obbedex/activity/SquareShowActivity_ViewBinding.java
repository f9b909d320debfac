/*
 * Connects SquareShowActivity's layout to its view fields and its click handler through
 * ButterKnife. The constructor looks up each required view in source and casts it into a field on
 * target. For nine of those views it also installs a debounced listener that forwards each click
 * to target.onViewClicked, and it keeps those nine views in private fields. unbind reverses all of
 * this by nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class SquareShowActivity_ViewBinding<T extends SquareShowActivity> implements Unbinder {
  /**
   * Held until unbind runs; setting it to null there is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these nine fields keeps one clickable view so that unbind can remove its listener.
   * Four of them (share, ivBack, flParent, more_menu) have no field on target, so these are the
   * only references this class holds to them.
   */
  private View view2131296646;

  private View view2131296353;

  private View view2131296374;

  private View view2131297663;

  private View view2131297607;

  private View view2131297288;

  private View view2131297621;

  private View view2131296910;

  private View view2131296770;

  /**
   * Lookups run in a fixed order. Each findRequiredView or findRequiredViewAsType call throws when
   * its id is absent, and the description string names the field or method in that error, so a
   * layout missing any of these ids cannot be bound at all.
   */
  public SquareShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same View object is stored in the field and,
    // for clickable views, also receives the listener below.
    view = finder.findRequiredView(source, R.id.jz_video, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.jz_video, "field 'mVideoView'", PLVideoTextureView.class);
    target.ivBackGround = finder.findRequiredViewAsType(source, R.id.image_view, "field 'ivBackGround'", ImageView.class);
    view = finder.findRequiredView(source, R.id.dianzan, "field 'ivDianZan' and method 'onViewClicked'");
    target.ivDianZan = finder.castView(view, R.id.dianzan, "field 'ivDianZan'", ImageView.class);
    view2131296646 = view;
    // The debouncing listener drops a repeated click that lands before the previous one has
    // finished dispatching. Every handler routes to the single onViewClicked, which has to tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanCount = finder.findRequiredViewAsType(source, R.id.zan_count, "field 'tvZanCount'", TextView.class);
    target.tvShareCount = finder.findRequiredViewAsType(source, R.id.share_count, "field 'tvShareCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.add_friend, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.add_friend, "field 'ivHead'", ImageView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvSign = finder.findRequiredViewAsType(source, R.id.sign, "field 'tvSign'", TextView.class);
    view = finder.findRequiredView(source, R.id.attention_text, "field 'tvAttention' and method 'onViewClicked'");
    // castView checks that the attention_text view is an ImageView and throws if it is not, so the
    // layout must declare it with that type.
    target.tvAttention = finder.castView(view, R.id.attention_text, "field 'tvAttention'", ImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_video, "field 'llStartVideo' and method 'onViewClicked'");
    target.llStartVideo = finder.castView(view, R.id.start_video, "field 'llStartVideo'", LinearLayout.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_gift, "field 'ivSendGift' and method 'onViewClicked'");
    target.ivSendGift = finder.castView(view, R.id.send_gift, "field 'ivSendGift'", ImageView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendGift = finder.findRequiredViewAsType(source, R.id.tvSendGift, "field 'tvSendGift'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.ivPause = finder.findRequiredViewAsType(source, R.id.ivPause, "field 'ivPause'", ImageView.class);
    target.mLlgiftcontent = finder.findRequiredViewAsType(source, R.id.llgiftcontent, "field 'mLlgiftcontent'", RewardLayout.class);
    // From here on the views are bound only for clicks; no field on target refers to them.
    view = finder.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flParent, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_menu, "method 'onViewClicked'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field. The nulling below can still reach the
    // activity, while a second unbind call already sees null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivBackGround = null;
    target.ivDianZan = null;
    target.tvZanCount = null;
    target.tvShareCount = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvAttention = null;
    target.llStartVideo = null;
    target.ivSendGift = null;
    target.tvSendGift = null;
    target.status = null;
    target.ivPause = null;
    target.mLlgiftcontent = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so these views no
    // longer keep the activity reachable after unbind.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
  }
}
