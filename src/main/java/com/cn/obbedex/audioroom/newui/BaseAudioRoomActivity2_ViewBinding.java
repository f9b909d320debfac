/*
 * Binds views from a BaseAudioRoomActivity2 layout into the target's fields and sends five
 * clickable views to the target's single onClick handler. unbind undoes all of this. The
 * constructor looks up each required id through the Finder and casts it to the field's declared
 * type. Views that only receive clicks are kept in private fields so that unbind can detach their
 * listeners. unbind can be called once; after that, every bound field on the target is null.
 */
package com.cn.obbedex.audioroom.newui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type parameter lets a subclass of BaseAudioRoomActivity2 use this binding. target is held
 * until unbind clears it.
 */
public class BaseAudioRoomActivity2_ViewBinding<T extends BaseAudioRoomActivity2> implements Unbinder {
  protected T target;

  /**
   * Holds the follow view only so unbind can remove its listener. The four fields below do the
   * same for the set-up, back, report and close views.
   */
  private View view2131297010;

  private View view2131297013;

  private View view2131297008;

  private View view2131297012;

  private View view2131297009;

  public BaseAudioRoomActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string only labels the field or method in the error raised when a required
    // id is missing.
    target.iv_bg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    // The follow view is both a field and a click source. It is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = finder.findRequiredView(source, R.id.iv_room_follow, "field 'iv_room_follow' and method 'onClick'");
    target.iv_room_follow = finder.castView(view, R.id.iv_room_follow, "field 'iv_room_follow'", ImageView.class);
    view2131297010 = view;
    // The debouncing listener collapses rapid repeat taps. All five views call the same
    // target.onClick, so onClick must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_room_tag = finder.findRequiredViewAsType(source, R.id.iv_room_tag, "field 'iv_room_tag'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_room_set_up, "field 'iv_room_set_up' and method 'onClick'");
    target.iv_room_set_up = finder.castView(view, R.id.iv_room_set_up, "field 'iv_room_set_up'", ImageView.class);
    view2131297013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_room_name = finder.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_room_user_id = finder.findRequiredViewAsType(source, R.id.tv_room_user_id, "field 'tv_room_user_id'", TextView.class);
    target.svgGorgeous = finder.findRequiredViewAsType(source, R.id.svg_gorgeous, "field 'svgGorgeous'", SVGAImageView.class);
    target.svg_all_view = finder.findRequiredViewAsType(source, R.id.svg_all_view, "field 'svg_all_view'", SVGAImageView.class);
    target.iv_audio_room_lock = finder.findRequiredViewAsType(source, R.id.iv_audio_room_lock, "field 'iv_audio_room_lock'", ImageView.class);
    // Back, report and close are bound only for clicks, so the target has no field for them.
    view = finder.findRequiredView(source, R.id.iv_room_back, "method 'onClick'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_room_report, "method 'onClick'");
    view2131297012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_room_close, "method 'onClick'");
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.view_pager = null;
    target.iv_room_follow = null;
    target.iv_room_tag = null;
    target.iv_room_set_up = null;
    target.tv_room_name = null;
    target.tv_room_user_id = null;
    target.svgGorgeous = null;
    target.svg_all_view = null;
    target.iv_audio_room_lock = null;

    // Removing each listener drops the anonymous listener's reference to target from the view.
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131297013.setOnClickListener(null);
    view2131297013 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297012.setOnClickListener(null);
    view2131297012 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;

    // Clearing target last is what makes the guard above fire if unbind runs again.
    this.target = null;
  }
}
