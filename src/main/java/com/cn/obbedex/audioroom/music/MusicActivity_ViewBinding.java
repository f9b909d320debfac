/*
 * Binds MusicActivity's views and clicks. The constructor finds each required view in source
 * through finder and stores the views the activity uses in its fields. It also routes every
 * clickable view to target.onClick through a debouncing listener. The fields named view2131296920
 * and so on hold the clickable views so unbind can detach their listeners. unbind clears the
 * target's fields, the listeners and these references, and it can run only once.
 */
package com.cn.obbedex.audioroom.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.MarqueTextView;

public class MusicActivity_ViewBinding<T extends MusicActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's click listener; the same applies to each view field
   * below.
   */
  private View view2131296920;

  private View view2131297117;

  private View view2131296996;

  private View view2131296970;

  private View view2131296933;

  private View view2131296981;

  private View view2131297037;

  private View view2131296963;

  private View view2131296990;

  private View view2131297038;

  public MusicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view2131296920 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. It then passes
    // the view to target.onClick, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_follow_into, "field 'll_follow_into' and method 'onClick'");
    target.ll_follow_into = finder.castView(view, R.id.ll_follow_into, "field 'll_follow_into'", LinearLayout.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_room_avatar = finder.findRequiredViewAsType(source, R.id.iv_room_avatar, "field 'iv_room_avatar'", ImageView.class);
    target.tv_in_the_room = finder.findRequiredViewAsType(source, R.id.tv_in_the_room, "field 'tv_in_the_room'", MarqueTextView.class);
    target.iv_music_poster = finder.findRequiredViewAsType(source, R.id.iv_music_poster, "field 'iv_music_poster'", ImageView.class);
    target.tv_music_name = finder.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loop, "field 'iv_loop' and method 'onClick'");
    target.iv_loop = finder.castView(view, R.id.iv_loop, "field 'iv_loop'", ImageView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv_music_progress = finder.findRequiredViewAsType(source, R.id.tv_music_progress, "field 'tv_music_progress'", TextView.class);
    target.tv_music_progress_max = finder.findRequiredViewAsType(source, R.id.tv_music_progress_max, "field 'tv_music_progress_max'", TextView.class);
    // iv_close and the buttons below have no field in the activity. Only their click listener is
    // bound, and the view is kept here for unbind.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_music_list, "method 'onClick'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_volume, "method 'onClick'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zoom_out, "method 'onClick'");
    view2131297038 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.iv_avatar = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.ll_follow_into = null;
    target.iv_room_avatar = null;
    target.tv_in_the_room = null;
    target.iv_music_poster = null;
    target.tv_music_name = null;
    target.iv_play = null;
    target.iv_loop = null;
    target.seekBar = null;
    target.tv_music_progress = null;
    target.tv_music_progress_max = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;

    this.target = null;
  }
}
