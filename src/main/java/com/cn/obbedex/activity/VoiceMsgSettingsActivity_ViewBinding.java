/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on the back
 * and save buttons to onViewClicked. The two clickable views are also kept here so unbind can
 * detach their listeners. After that, every field is nulled and a second unbind is refused.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.record.AudioRecordView;

public class VoiceMsgSettingsActivity_ViewBinding<T extends VoiceMsgSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, held only so unbind can remove its listener.
   */
  private View view2131296910;

  /**
   * Save button view, held for the same reason.
   */
  private View view2131296495;

  @UiThread
  public VoiceMsgSettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvVoice = finder.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.audioRecord = finder.findRequiredViewAsType(source, R.id.audioRecord, "field 'audioRecord'", AudioRecordView.class);
    target.llGreetingVoice = finder.findRequiredViewAsType(source, R.id.ll_greeting_voice, "field 'llGreetingVoice'", RelativeLayout.class);
    target.audioRecord2 = finder.findRequiredViewAsType(source, R.id.audioRecord2, "field 'audioRecord2'", AudioRecordView.class);
    target.llTop2 = finder.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    target.tvAudio = finder.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.llAudioVoice = finder.findRequiredViewAsType(source, R.id.ll_audio_voice, "field 'llAudioVoice'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.llTop = null;
    target.tvVoice = null;
    target.audioRecord = null;
    target.llGreetingVoice = null;
    target.audioRecord2 = null;
    target.llTop2 = null;
    target.tvAudio = null;
    target.llAudioVoice = null;
    target.btSave = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;

    this.target = null;
  }
}
